/*
 * Binds the order-modify layout, whose LinearLayout root holds a confirm Button and a
 * NoScrollViewPager, and exposes both as typed fields. inflate loads
 * R.layout.activity_delivery_order_modify and passes the root to bind. bind looks up ok_btn and
 * then pager, and throws a NullPointerException naming the first one that is absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.NoScrollViewPager;

public final class ActivityDeliveryOrderModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final NoScrollViewPager pager;

  private ActivityDeliveryOrderModifyBinding(@NonNull LinearLayout rootView, @NonNull Button okBtn,
      @NonNull NoScrollViewPager pager) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_order_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderModifyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ok_btn;
      // The lookup result is cast to Button on assignment, so a view of another class under ok_btn
      // throws ClassCastException instead of counting as missing.
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityDeliveryOrderModifyBinding((LinearLayout) rootView, okBtn, pager);
    }
    // If ok_btn is absent, the message names it even when pager is also absent, because the
    // lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
