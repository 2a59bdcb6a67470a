/*
 * Binds the activity_push_setting layout, a LinearLayout root holding four CheckBox views and four
 * RelativeLayout views, to final typed fields. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up the eight ids in a fixed order and stops at the first absent one;
 * otherwise it hands all eight to the private constructor. The binding holds only these references
 * and keeps no other state.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cancelOrderCb;

  @NonNull
  public final CheckBox deliveredCb;

  @NonNull
  public final CheckBox deliveryCb;

  @NonNull
  public final CheckBox processCb;

  @NonNull
  public final RelativeLayout setCancelOrderBtn;

  @NonNull
  public final RelativeLayout setDeliveredBtn;

  @NonNull
  public final RelativeLayout setDeliveryBtn;

  @NonNull
  public final RelativeLayout setProcessBtn;

  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cancelOrderCb, @NonNull CheckBox deliveredCb, @NonNull CheckBox deliveryCb,
      @NonNull CheckBox processCb, @NonNull RelativeLayout setCancelOrderBtn,
      @NonNull RelativeLayout setDeliveredBtn, @NonNull RelativeLayout setDeliveryBtn,
      @NonNull RelativeLayout setProcessBtn) {
    this.rootView = rootView;
    this.cancelOrderCb = cancelOrderCb;
    this.deliveredCb = deliveredCb;
    this.deliveryCb = deliveryCb;
    this.processCb = processCb;
    this.setCancelOrderBtn = setCancelOrderBtn;
    this.setDeliveredBtn = setDeliveredBtn;
    this.setDeliveryBtn = setDeliveryBtn;
    this.setProcessBtn = setProcessBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no container layout params are applied to the root, and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root rather than the
    // parent, and that root is the view bind must receive.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so a true flag with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Ids are checked in declaration order, from cancel_order_cb to set_process_btn. If
    // delivery_cb and set_process_btn are both absent, only delivery_cb is reported, because the
    // block is left at the first failure.
    missingId: {
      id = R.id.cancel_order_cb;
      CheckBox cancelOrderCb = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderCb == null) {
        break missingId;
      }

      id = R.id.delivered_cb;
      CheckBox deliveredCb = ViewBindings.findChildViewById(rootView, id);
      if (deliveredCb == null) {
        break missingId;
      }

      id = R.id.delivery_cb;
      CheckBox deliveryCb = ViewBindings.findChildViewById(rootView, id);
      if (deliveryCb == null) {
        break missingId;
      }

      id = R.id.process_cb;
      CheckBox processCb = ViewBindings.findChildViewById(rootView, id);
      if (processCb == null) {
        break missingId;
      }

      id = R.id.set_cancel_order_btn;
      // findChildViewById returns whatever type the assignment asks for. A view of another class
      // under one of these ids therefore throws ClassCastException on this line, not the
      // missing-view exception.
      RelativeLayout setCancelOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (setCancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.set_delivered_btn;
      RelativeLayout setDeliveredBtn = ViewBindings.findChildViewById(rootView, id);
      if (setDeliveredBtn == null) {
        break missingId;
      }

      id = R.id.set_delivery_btn;
      RelativeLayout setDeliveryBtn = ViewBindings.findChildViewById(rootView, id);
      if (setDeliveryBtn == null) {
        break missingId;
      }

      id = R.id.set_process_btn;
      RelativeLayout setProcessBtn = ViewBindings.findChildViewById(rootView, id);
      if (setProcessBtn == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeeded. The root is cast here, after
      // the lookups, so a root that is not a LinearLayout fails with ClassCastException only once
      // every child was found.
      return new ActivityPushSettingBinding((LinearLayout) rootView, cancelOrderCb, deliveredCb,
          deliveryCb, processCb, setCancelOrderBtn, setDeliveredBtn, setDeliveryBtn, setProcessBtn);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
