package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;

/**
 * {@code OrderCouponTipsSuccessLayoutBinding} is a view-binding container for the
 * {@code order_coupon_tips_success_layout.xml} layout. It offers type-safe references to each
 * widget defined in that layout so application code can interact with the UI
 * without performing manual {@code findViewById} calls.
 */
public final class OrderCouponTipsSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCouponTips;

  private OrderCouponTipsSuccessLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCouponTips) {
    this.rootView = rootView;
    this.llCouponTips = llCouponTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCouponTipsSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCouponTipsSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.order_coupon_tips_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookups: the layout's only bound view is its root, so nothing can be missing beyond
   * the root itself.
   */
  @NonNull
  public static OrderCouponTipsSuccessLayoutBinding bind(@NonNull View rootView) {
    // Explicit check because, unlike the other bindings, no lookup would otherwise fail on a null
    // root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llCouponTips is the root itself, so both fields reference the same LinearLayout; a root of
    // another type throws ClassCastException.
    LinearLayout llCouponTips = (LinearLayout) rootView;

    return new OrderCouponTipsSuccessLayoutBinding((LinearLayout) rootView, llCouponTips);
  }
}
