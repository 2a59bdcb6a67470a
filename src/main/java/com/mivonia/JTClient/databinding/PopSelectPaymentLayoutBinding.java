/*
 * Gives typed access to the fifteen views of the pop_select_payment_layout layout under a
 * RelativeLayout root. Four image views sit alongside their own RelativeLayout containers,
 * together with three LinearLayoutCompat groups, two description text views and a close icon.
 * Callers get an instance from inflate, which always ends in bind, or from bind on an existing
 * tree. bind resolves fourteen children by ID; the fifteenth view, rlPopParent, is the root
 * itself. The fields are final and non-null once construction succeeds.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class PopSelectPaymentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView rather than CheckBox, like all four cb* fields here. ImageView is not
   * Checkable, so any selected look must be set through image or state calls by the caller.
   */
  @NonNull
  public final ImageView cbCash;

  @NonNull
  public final ImageView cbCcCash;

  @NonNull
  public final ImageView cbGoPay;

  @NonNull
  public final ImageView cbShopeePay;

  @NonNull
  public final AppCompatImageView ivClosePop;

  @NonNull
  public final LinearLayoutCompat llContentLayout;

  @NonNull
  public final LinearLayoutCompat llOnlinePaymentParent;

  @NonNull
  public final LinearLayoutCompat llServiceChargeParent;

  @NonNull
  public final RelativeLayout rlCashParent;

  @NonNull
  public final RelativeLayout rlCcCashParent;

  @NonNull
  public final RelativeLayout rlGoPayParent;

  /**
   * Refers to the same object as rootView, once typed as the root returned by getRoot and once as
   * a public field.
   */
  @NonNull
  public final RelativeLayout rlPopParent;

  @NonNull
  public final RelativeLayout rlShopeePayParent;

  @NonNull
  public final CustomFontWeightTextView tvCcCashDes;

  @NonNull
  public final CustomFontWeightTextView tvServiceChargeDes;

  /**
   * Arguments are matched by position, and several runs share a type: four ImageViews, five
   * RelativeLayouts and two text views. Swapping two in the bind call would still compile and
   * silently bind the wrong views.
   */
  private PopSelectPaymentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cbCash, @NonNull ImageView cbCcCash, @NonNull ImageView cbGoPay,
      @NonNull ImageView cbShopeePay, @NonNull AppCompatImageView ivClosePop,
      @NonNull LinearLayoutCompat llContentLayout,
      @NonNull LinearLayoutCompat llOnlinePaymentParent,
      @NonNull LinearLayoutCompat llServiceChargeParent, @NonNull RelativeLayout rlCashParent,
      @NonNull RelativeLayout rlCcCashParent, @NonNull RelativeLayout rlGoPayParent,
      @NonNull RelativeLayout rlPopParent, @NonNull RelativeLayout rlShopeePayParent,
      @NonNull CustomFontWeightTextView tvCcCashDes,
      @NonNull CustomFontWeightTextView tvServiceChargeDes) {
    this.rootView = rootView;
    this.cbCash = cbCash;
    this.cbCcCash = cbCcCash;
    this.cbGoPay = cbGoPay;
    this.cbShopeePay = cbShopeePay;
    this.ivClosePop = ivClosePop;
    this.llContentLayout = llContentLayout;
    this.llOnlinePaymentParent = llOnlinePaymentParent;
    this.llServiceChargeParent = llServiceChargeParent;
    this.rlCashParent = rlCashParent;
    this.rlCcCashParent = rlCcCashParent;
    this.rlGoPayParent = rlGoPayParent;
    this.rlPopParent = rlPopParent;
    this.rlShopeePayParent = rlShopeePayParent;
    this.tvCcCashDes = tvCcCashDes;
    this.tvServiceChargeDes = tvServiceChargeDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectPaymentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to generate LayoutParams for the root. Adding the view
    // is left to the attachToParent branch, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectPaymentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it holds the first ID in this order
    // that was not found.
    missingId: {
      id = R.id.cbCash;
      ImageView cbCash = ViewBindings.findChildViewById(rootView, id);
      if (cbCash == null) {
        break missingId;
      }

      id = R.id.cbCcCash;
      ImageView cbCcCash = ViewBindings.findChildViewById(rootView, id);
      if (cbCcCash == null) {
        break missingId;
      }

      id = R.id.cbGoPay;
      ImageView cbGoPay = ViewBindings.findChildViewById(rootView, id);
      if (cbGoPay == null) {
        break missingId;
      }

      id = R.id.cbShopeePay;
      ImageView cbShopeePay = ViewBindings.findChildViewById(rootView, id);
      if (cbShopeePay == null) {
        break missingId;
      }

      id = R.id.ivClosePop;
      AppCompatImageView ivClosePop = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePop == null) {
        break missingId;
      }

      id = R.id.llContentLayout;
      LinearLayoutCompat llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.llOnlinePaymentParent;
      LinearLayoutCompat llOnlinePaymentParent = ViewBindings.findChildViewById(rootView, id);
      if (llOnlinePaymentParent == null) {
        break missingId;
      }

      id = R.id.llServiceChargeParent;
      LinearLayoutCompat llServiceChargeParent = ViewBindings.findChildViewById(rootView, id);
      if (llServiceChargeParent == null) {
        break missingId;
      }

      id = R.id.rlCashParent;
      RelativeLayout rlCashParent = ViewBindings.findChildViewById(rootView, id);
      if (rlCashParent == null) {
        break missingId;
      }

      id = R.id.rlCcCashParent;
      RelativeLayout rlCcCashParent = ViewBindings.findChildViewById(rootView, id);
      if (rlCcCashParent == null) {
        break missingId;
      }

      id = R.id.rlGoPayParent;
      RelativeLayout rlGoPayParent = ViewBindings.findChildViewById(rootView, id);
      if (rlGoPayParent == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused, so a non-RelativeLayout root throws
      // ClassCastException here once the earlier lookups have passed.
      RelativeLayout rlPopParent = (RelativeLayout) rootView;

      id = R.id.rlShopeePayParent;
      RelativeLayout rlShopeePayParent = ViewBindings.findChildViewById(rootView, id);
      if (rlShopeePayParent == null) {
        break missingId;
      }

      id = R.id.tvCcCashDes;
      CustomFontWeightTextView tvCcCashDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCcCashDes == null) {
        break missingId;
      }

      id = R.id.tvServiceChargeDes;
      CustomFontWeightTextView tvServiceChargeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeDes == null) {
        break missingId;
      }

      // The second rootView cast repeats the one made for rlPopParent, so both constructor
      // arguments are the same view.
      return new PopSelectPaymentLayoutBinding((RelativeLayout) rootView, cbCash, cbCcCash, cbGoPay,
          cbShopeePay, ivClosePop, llContentLayout, llOnlinePaymentParent, llServiceChargeParent,
          rlCashParent, rlCcCashParent, rlGoPayParent, rlPopParent, rlShopeePayParent, tvCcCashDes,
          tvServiceChargeDes);
    }
    // Only a missing child leads here. For example, a tree lacking tvCcCashDes gives "Missing
    // required view with ID: " followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
