/*
 * Keeps typed references to the four named views of the fragment_exchange_voucher layout, whose
 * root must be a RelativeLayout. Either inflate overload inflates the layout and passes its root
 * to bind. bind finds each child in a fixed order and creates the instance only after all four are
 * present. It shares the header_iv, loading_view and smart_refresh_layout IDs with
 * FragmentExchangeGoodsBinding, and differs only in the list view it binds.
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

public final class FragmentExchangeVoucherBinding implements ViewBinding {
  /**
   * Only bind sets this, casting the root to RelativeLayout after the four lookups succeed, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView myVouchersRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentExchangeVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView headerIv, @NonNull LoadingView loadingView,
      @NonNull RecyclerView myVouchersRv, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.loadingView = loadingView;
    this.myVouchersRv = myVouchersRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangeVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangeVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_exchange_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangeVoucherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id set to the ID of the view that was not found. Finishing the block returns
    // the binding without reaching the exception code.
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

      // The only ID this layout does not share with FragmentExchangeGoodsBinding. Lookups search
      // beneath this root only, so the shared IDs still resolve to this layout's own views.
      id = R.id.my_vouchers_rv;
      RecyclerView myVouchersRv = ViewBindings.findChildViewById(rootView, id);
      if (myVouchersRv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Every argument passed its null check above, which keeps the @NonNull promise on the public
      // fields.
      return new FragmentExchangeVoucherBinding((RelativeLayout) rootView, headerIv, loadingView,
          myVouchersRv, smartRefreshLayout);
    }
    // Example: if my_vouchers_rv is absent, getResourceName yields its full package:type/entry
    // name, and the thrown message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
