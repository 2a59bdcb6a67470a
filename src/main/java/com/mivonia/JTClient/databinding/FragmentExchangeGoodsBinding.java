/*
 * Keeps typed references to the four named views of the fragment_exchange_goods layout, whose root
 * must be a RelativeLayout. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds each child in turn, then builds the instance through the private constructor.
 * Because that constructor runs only after all four lookups succeed, no field of a returned
 * binding is null.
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

public final class FragmentExchangeGoodsBinding implements ViewBinding {
  /**
   * Set only through bind, which casts the root to RelativeLayout after the children are found, so
   * any other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView myGoodsRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentExchangeGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerIv, @NonNull LoadingView loadingView, @NonNull RecyclerView myGoodsRv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.loadingView = loadingView;
    this.myGoodsRv = myGoodsRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new root instead of parent, which is what bind must
    // search. Attaching, when requested, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exchange_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeGoodsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is assigned before each lookup, so a break out of this block leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.my_goods_rv;
      RecyclerView myGoodsRv = ViewBindings.findChildViewById(rootView, id);
      if (myGoodsRv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when header_iv, loading_view, my_goods_rv and smart_refresh_layout were all
      // found beneath rootView.
      return new FragmentExchangeGoodsBinding((RelativeLayout) rootView, headerIv, loadingView,
          myGoodsRv, smartRefreshLayout);
    }
    // Example: if my_goods_rv is absent, id holds R.id.my_goods_rv, and the message is the fixed
    // prefix followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
