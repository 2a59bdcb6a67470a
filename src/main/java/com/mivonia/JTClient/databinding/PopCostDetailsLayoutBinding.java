/*
 * Wraps the pop_cost_details_layout view tree in typed references: a RelativeLayout root, a close
 * image, a content container, six more LinearLayoutCompat containers and six
 * CustomFontWeightTextView value views. Both inflate overloads build the tree and hand it to bind.
 * bind looks up all fourteen children by id in a fixed order and returns a binding only when every
 * one is found. Otherwise it throws an exception that names the first missing id. The binding
 * holds only final references and keeps no other state.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class PopCostDetailsLayoutBinding implements ViewBinding {
  /**
   * This holds the same object as rlPopParent, since bind passes the one cast root into both
   * constructor slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClosePop;

  @NonNull
  public final LinearLayoutCompat llContentLayout;

  @NonNull
  public final LinearLayoutCompat llCouponParent;

  @NonNull
  public final LinearLayoutCompat llFreightParent;

  @NonNull
  public final LinearLayoutCompat llInsuranceFeeParent;

  @NonNull
  public final LinearLayoutCompat llOtherParent;

  @NonNull
  public final LinearLayoutCompat llServiceChargeParent;

  @NonNull
  public final LinearLayoutCompat llTotalParent;

  /**
   * This field is filled from the root itself rather than from a lookup, so it can never be
   * reported missing. Apart from being public, it matches rootView.
   */
  @NonNull
  public final RelativeLayout rlPopParent;

  @NonNull
  public final CustomFontWeightTextView tvCouponValue;

  @NonNull
  public final CustomFontWeightTextView tvFreightValue;

  @NonNull
  public final CustomFontWeightTextView tvInsuranceFeeValue;

  @NonNull
  public final CustomFontWeightTextView tvOtherValue;

  @NonNull
  public final CustomFontWeightTextView tvServiceChargeValue;

  @NonNull
  public final CustomFontWeightTextView tvTotalValue;

  /**
   * The constructor is private, so bind is the only way to build a binding. Many arguments share
   * the type LinearLayoutCompat or CustomFontWeightTextView. Swapping two of the same type would
   * still compile but store the wrong views, so the order here must match the call in bind.
   */
  private PopCostDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClosePop, @NonNull LinearLayoutCompat llContentLayout,
      @NonNull LinearLayoutCompat llCouponParent, @NonNull LinearLayoutCompat llFreightParent,
      @NonNull LinearLayoutCompat llInsuranceFeeParent,
      @NonNull LinearLayoutCompat llOtherParent,
      @NonNull LinearLayoutCompat llServiceChargeParent, @NonNull LinearLayoutCompat llTotalParent,
      @NonNull RelativeLayout rlPopParent, @NonNull CustomFontWeightTextView tvCouponValue,
      @NonNull CustomFontWeightTextView tvFreightValue,
      @NonNull CustomFontWeightTextView tvInsuranceFeeValue,
      @NonNull CustomFontWeightTextView tvOtherValue,
      @NonNull CustomFontWeightTextView tvServiceChargeValue,
      @NonNull CustomFontWeightTextView tvTotalValue) {
    this.rootView = rootView;
    this.ivClosePop = ivClosePop;
    this.llContentLayout = llContentLayout;
    this.llCouponParent = llCouponParent;
    this.llFreightParent = llFreightParent;
    this.llInsuranceFeeParent = llInsuranceFeeParent;
    this.llOtherParent = llOtherParent;
    this.llServiceChargeParent = llServiceChargeParent;
    this.llTotalParent = llTotalParent;
    this.rlPopParent = rlPopParent;
    this.tvCouponValue = tvCouponValue;
    this.tvFreightValue = tvFreightValue;
    this.tvInsuranceFeeValue = tvInsuranceFeeValue;
    this.tvOtherValue = tvOtherValue;
    this.tvServiceChargeValue = tvServiceChargeValue;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view handed to bind, typed as RelativeLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static PopCostDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCostDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent is passed only so its layout params can
    // shape root. Attaching happens separately just below.
    View root = inflater.inflate(R.layout.pop_cost_details_layout, parent, false);
    if (attachToParent) {
      // Only a caller that asks to attach reaches this line. addView is called on parent directly,
      // so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCostDetailsLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    // Example: if llInsuranceFeeParent is absent, the checks for ivClosePop, llContentLayout,
    // llCouponParent and llFreightParent pass first. id is left at R.id.llInsuranceFeeParent, and
    // the later lookups never run. If several views are missing, only the earliest in this order
    // is named.
    missingId: {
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

      id = R.id.llCouponParent;
      LinearLayoutCompat llCouponParent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponParent == null) {
        break missingId;
      }

      id = R.id.llFreightParent;
      LinearLayoutCompat llFreightParent = ViewBindings.findChildViewById(rootView, id);
      if (llFreightParent == null) {
        break missingId;
      }

      id = R.id.llInsuranceFeeParent;
      LinearLayoutCompat llInsuranceFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceFeeParent == null) {
        break missingId;
      }

      id = R.id.llOtherParent;
      LinearLayoutCompat llOtherParent = ViewBindings.findChildViewById(rootView, id);
      if (llOtherParent == null) {
        break missingId;
      }

      id = R.id.llServiceChargeParent;
      LinearLayoutCompat llServiceChargeParent = ViewBindings.findChildViewById(rootView, id);
      if (llServiceChargeParent == null) {
        break missingId;
      }

      id = R.id.llTotalParent;
      LinearLayoutCompat llTotalParent = ViewBindings.findChildViewById(rootView, id);
      if (llTotalParent == null) {
        break missingId;
      }

      // This is a cast rather than a lookup, so id keeps the previous value. A root of another
      // type fails here with ClassCastException, not with the missing-view message.
      RelativeLayout rlPopParent = (RelativeLayout) rootView;

      id = R.id.tvCouponValue;
      CustomFontWeightTextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tvFreightValue;
      CustomFontWeightTextView tvFreightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFreightValue == null) {
        break missingId;
      }

      id = R.id.tvInsuranceFeeValue;
      CustomFontWeightTextView tvInsuranceFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceFeeValue == null) {
        break missingId;
      }

      id = R.id.tvOtherValue;
      CustomFontWeightTextView tvOtherValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherValue == null) {
        break missingId;
      }

      id = R.id.tvServiceChargeValue;
      CustomFontWeightTextView tvServiceChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeValue == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      CustomFontWeightTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Every lookup above has succeeded by this point, so none of the fields passed in is null.
      // The root is cast once more for rootView, alongside rlPopParent.
      return new PopCostDetailsLayoutBinding((RelativeLayout) rootView, ivClosePop,
          llContentLayout, llCouponParent, llFreightParent, llInsuranceFeeParent, llOtherParent,
          llServiceChargeParent, llTotalParent, rlPopParent, tvCouponValue, tvFreightValue,
          tvInsuranceFeeValue, tvOtherValue, tvServiceChargeValue, tvTotalValue);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    // For example, a missing tvTotalValue is reported with an entry of tvTotalValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
