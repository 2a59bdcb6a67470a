/*
 * Wraps the inflated activity_shopee_pay_status layout and keeps typed references to its children,
 * including a nested binding for the included title bar. The inflate methods inflate the layout
 * and pass the new view to bind; bind can also be called on a view that already exists. bind looks
 * up each required child by id in a fixed order and builds the instance only if every lookup
 * succeeds. All references are final and set once in the private constructor.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ActivityShopeePayStatusBinding implements ViewBinding {
  /**
   * Root of the layout returned by getRoot; mainLayout holds the same object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout llOrderDetail;

  /**
   * Not searched for by id: bind fills it by casting the root itself, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final SourceSansProBoldTextView payTv;

  @NonNull
  public final SourceSansProBoldTextView reorderTv;

  @NonNull
  public final SourceSansProRegularTextView statusDesTv;

  @NonNull
  public final LottieAnimationView statusLv;

  @NonNull
  public final SourceSansProBoldTextView statusTitleTv;

  /**
   * Binding for the included title bar, built by CommonWhiteTitlebarBinding.bind from the view
   * found under R.id.tltle.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding tltle;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ActivityShopeePayStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout llOrderDetail,
      @NonNull LinearLayoutCompat mainLayout, @NonNull SourceSansProBoldTextView payTv,
      @NonNull SourceSansProBoldTextView reorderTv,
      @NonNull SourceSansProRegularTextView statusDesTv, @NonNull LottieAnimationView statusLv,
      @NonNull SourceSansProBoldTextView statusTitleTv, @NonNull CommonWhiteTitlebarBinding tltle) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llOrderDetail = llOrderDetail;
    this.mainLayout = mainLayout;
    this.payTv = payTv;
    this.reorderTv = reorderTv;
    this.statusDesTv = statusDesTv;
    this.statusLv = statusLv;
    this.statusTitleTv = statusTitleTv;
    this.tltle = tltle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityShopeePayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopeePayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and the view is added by hand below, so the parent is used for
    // layout params and attaching happens only when requested.
    View root = inflater.inflate(R.layout.activity_shopee_pay_status, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopeePayStatusBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llOrderDetail;
      LinearLayout llOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDetail == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, before the ids
      // after it are checked.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      id = R.id.pay_tv;
      SourceSansProBoldTextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.reorder_tv;
      SourceSansProBoldTextView reorderTv = ViewBindings.findChildViewById(rootView, id);
      if (reorderTv == null) {
        break missingId;
      }

      id = R.id.status_des_tv;
      SourceSansProRegularTextView statusDesTv = ViewBindings.findChildViewById(rootView, id);
      if (statusDesTv == null) {
        break missingId;
      }

      id = R.id.status_lv;
      LottieAnimationView statusLv = ViewBindings.findChildViewById(rootView, id);
      if (statusLv == null) {
        break missingId;
      }

      id = R.id.status_title_tv;
      SourceSansProBoldTextView statusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTitleTv == null) {
        break missingId;
      }

      id = R.id.tltle;
      View tltle = ViewBindings.findChildViewById(rootView, id);
      if (tltle == null) {
        break missingId;
      }
      CommonWhiteTitlebarBinding binding_tltle = CommonWhiteTitlebarBinding.bind(tltle);

      return new ActivityShopeePayStatusBinding((LinearLayoutCompat) rootView, ivStatus,
          llOrderDetail, mainLayout, payTv, reorderTv, statusDesTv, statusLv, statusTitleTv,
          binding_tltle);
    }
    // id still holds the id set just before the lookup that failed, so the message names that
    // view, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
