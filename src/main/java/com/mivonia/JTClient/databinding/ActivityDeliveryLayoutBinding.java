/*
 * Binds the activity_delivery_layout layout, whose LinearLayoutCompat root contains a ScrollView
 * and two included layouts. bind looks up the include roots and wraps each in its own binding
 * class. Callers therefore reach the included children through inCouponTips and titleBar rather
 * than plain views.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityDeliveryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A nested binding, not a view; its own fields are filled by
   * OrderCouponTipsSuccessLayoutBinding.bind when this object is built.
   */
  @NonNull
  public final OrderCouponTipsSuccessLayoutBinding inCouponTips;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final ScrollView nsvParent;

  @NonNull
  public final TitleBarLayoutBinding titleBar;

  private ActivityDeliveryLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull OrderCouponTipsSuccessLayoutBinding inCouponTips,
      @NonNull LinearLayoutCompat layout, @NonNull ScrollView nsvParent,
      @NonNull TitleBarLayoutBinding titleBar) {
    this.rootView = rootView;
    this.inCouponTips = inCouponTips;
    this.layout = layout;
    this.nsvParent = nsvParent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delivery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.inCouponTips;
      // Found as a plain View because only its id is checked here. The nested bind that follows
      // validates its children and may throw its own missing-view error before nsvParent or
      // titleBar are looked up.
      View inCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (inCouponTips == null) {
        break missingId;
      }
      OrderCouponTipsSuccessLayoutBinding binding_inCouponTips = OrderCouponTipsSuccessLayoutBinding.bind(inCouponTips);

      // layout is the root itself, obtained by cast, so layout and getRoot() return the same
      // object.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.nsvParent;
      ScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarLayoutBinding binding_titleBar = TitleBarLayoutBinding.bind(titleBar);

      return new ActivityDeliveryLayoutBinding((LinearLayoutCompat) rootView, binding_inCouponTips,
          layout, nsvParent, binding_titleBar);
    }
    // Only ids looked up in this method end up here; errors thrown by the two nested bind calls
    // propagate straight out of those calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
