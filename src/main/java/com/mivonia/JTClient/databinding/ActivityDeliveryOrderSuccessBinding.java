/*
 * Binds the views of the activity_delivery_order_success layout to typed fields, so callers avoid
 * repeated lookups and casts. Both inflate overloads build the view tree and pass its root to
 * bind. Bind resolves nine child views by id and stops at the first absent one with a
 * NullPointerException that names it. An instance exists only when every lookup succeeds, so all
 * public fields are non-null and fixed for its lifetime.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ActivityDeliveryOrderSuccessBinding implements ViewBinding {
  /**
   * The layout's top-level RelativeLayout; the public rl field refers to the same object, since
   * bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout dropoffTimeLl;

  @NonNull
  public final SourceSansProRegularTextView dropoffTimeTv;

  @NonNull
  public final LinearLayout helpLl;

  @NonNull
  public final QMUIRoundLinearLayout llQRDetailsListPopParent;

  @NonNull
  public final SourceSansProBoldTextView okTv;

  @NonNull
  public final SourceSansProRegularTextView pickupTipsTv;

  @NonNull
  public final TextView redQuestionBtn;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView toNearbyTv;

  /**
   * Private so that only bind creates instances, which guarantees every argument was found in the
   * inflated tree.
   */
  private ActivityDeliveryOrderSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout dropoffTimeLl,
      @NonNull SourceSansProRegularTextView dropoffTimeTv, @NonNull LinearLayout helpLl,
      @NonNull QMUIRoundLinearLayout llQRDetailsListPopParent,
      @NonNull SourceSansProBoldTextView okTv, @NonNull SourceSansProRegularTextView pickupTipsTv,
      @NonNull TextView redQuestionBtn, @NonNull RelativeLayout rl, @NonNull TextView toNearbyTv) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.dropoffTimeLl = dropoffTimeLl;
    this.dropoffTimeTv = dropoffTimeTv;
    this.helpLl = helpLl;
    this.llQRDetailsListPopParent = llQRDetailsListPopParent;
    this.okTv = okTv;
    this.pickupTipsTv = pickupTipsTv;
    this.redQuestionBtn = redQuestionBtn;
    this.rl = rl;
    this.toNearbyTv = toNearbyTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached,
    // which suits setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a given parent only supplies layout params, and the root
    // is attached by hand below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_delivery_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderSuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first in the
      // sequence is reported; with both ok_tv and to_nearby_tv absent, the message names ok_tv.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.dropoff_time_ll;
      LinearLayout dropoffTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (dropoffTimeLl == null) {
        break missingId;
      }

      id = R.id.dropoff_time_tv;
      SourceSansProRegularTextView dropoffTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (dropoffTimeTv == null) {
        break missingId;
      }

      id = R.id.help_ll;
      LinearLayout helpLl = ViewBindings.findChildViewById(rootView, id);
      if (helpLl == null) {
        break missingId;
      }

      id = R.id.llQRDetailsListPopParent;
      QMUIRoundLinearLayout llQRDetailsListPopParent = ViewBindings.findChildViewById(rootView, id);
      if (llQRDetailsListPopParent == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      SourceSansProBoldTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.pickup_tips_tv;
      SourceSansProRegularTextView pickupTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pickupTipsTv == null) {
        break missingId;
      }

      id = R.id.red_question_btn;
      TextView redQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (redQuestionBtn == null) {
        break missingId;
      }

      // rl is the root itself rather than a child found by id, so it needs no null check; a root
      // that is not a RelativeLayout throws a ClassCastException here.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.to_nearby_tv;
      TextView toNearbyTv = ViewBindings.findChildViewById(rootView, id);
      if (toNearbyTv == null) {
        break missingId;
      }

      return new ActivityDeliveryOrderSuccessBinding((RelativeLayout) rootView, animationView,
          dropoffTimeLl, dropoffTimeTv, helpLl, llQRDetailsListPopParent, okTv, pickupTipsTv,
          redQuestionBtn, rl, toNearbyTv);
    }
    // getResourceName returns the full package:type/entry name, so the message ends with something
    // like id/help_ll rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
