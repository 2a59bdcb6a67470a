/*
 * Binds the fragment_point_activity_list layout, whose root is a RelativeLayout, to four typed
 * child views. The inflate overloads create the tree and pass it to bind. bind resolves each child
 * by id and throws on the first one it cannot find. Holding the returned instance keeps references
 * to the whole view tree.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPointActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView myOrderListRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Only bind calls this constructor, after checking every argument for null.
   */
  private FragmentPointActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerIv, @NonNull LoadingView loadingView,
      @NonNull RecyclerView myOrderListRv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.loadingView = loadingView;
    this.myOrderListRv = myOrderListRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens explicitly below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_point_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointActivityListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in alphabetical id order: header_iv, loading_view, my_order_list_rv, then
    // smart_refresh_layout. The first null stops the search.
    missingId: {
      id = R.id.header_iv;
      // findChildViewById searches only below rootView. If the view under an id has an unexpected
      // class, the typed assignment throws ClassCastException.
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.my_order_list_rv;
      RecyclerView myOrderListRv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListRv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // All four children were found. The cast requires the root to be a RelativeLayout.
      return new FragmentPointActivityListBinding((RelativeLayout) rootView, headerIv, loadingView,
          myOrderListRv, smartRefreshLayout);
    }
    // Names the id of the first missing view, so the exception message says which one the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
