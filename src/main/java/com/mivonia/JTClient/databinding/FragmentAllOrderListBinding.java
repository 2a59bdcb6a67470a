/*
 * Keeps typed references to the views of the fragment_all_order_list layout so callers need not
 * look them up one by one. Both inflate overloads inflate that layout and hand its root to bind.
 * bind finds eight required children beneath the root and passes them, with the root, to the
 * private constructor. bind can also be called directly on a view inflated elsewhere. The
 * constructor is reached only after every lookup succeeded, so no field of a built instance is
 * null, and the binding holds no other state.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAllOrderListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout only after all lookups
   * succeed, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endDateTv;

  @NonNull
  public final LinearLayout filterLl;

  @NonNull
  public final TextView fromDateTv;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView myOrderListRv;

  @NonNull
  public final RecyclerView orderStatusRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentAllOrderListBinding(@NonNull RelativeLayout rootView, @NonNull TextView endDateTv,
      @NonNull LinearLayout filterLl, @NonNull TextView fromDateTv, @NonNull ImageView headerIv,
      @NonNull LoadingView loadingView, @NonNull RecyclerView myOrderListRv,
      @NonNull RecyclerView orderStatusRv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.endDateTv = endDateTv;
    this.filterLl = filterLl;
    this.fromDateTv = fromDateTv;
    this.headerIv = headerIv;
    this.loadingView = loadingView;
    this.myOrderListRv = myOrderListRv;
    this.orderStatusRv = orderStatusRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_* attributes get no container to resolve against
    // and the view is not attached, so the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false even when attachToParent is true. parent only supplies layout
    // params here, and addView below does the attaching, so bind receives the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.fragment_all_order_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllOrderListBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check leaves this labeled block with id still holding the ID just searched for.
    // Falling through to the return means all eight views were found.
    missingId: {
      id = R.id.end_date_tv;
      TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.filter_ll;
      LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLl == null) {
        break missingId;
      }

      id = R.id.from_date_tv;
      TextView fromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTv == null) {
        break missingId;
      }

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

      id = R.id.my_order_list_rv;
      RecyclerView myOrderListRv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderListRv == null) {
        break missingId;
      }

      id = R.id.order_status_rv;
      RecyclerView orderStatusRv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusRv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The generic lookups above already checked each child's type at assignment, so this cast of
      // the root is the last type requirement.
      return new FragmentAllOrderListBinding((RelativeLayout) rootView, endDateTv, filterLl,
          fromDateTv, headerIv, loadingView, myOrderListRv, orderStatusRv, smartRefreshLayout);
    }
    // Example: if filter_ll is absent, id equals R.id.filter_ll when the block is left,
    // getResourceName yields its full package:type/entry name, and the exception message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
