/*
 * Wraps the view_order_calculate_fee layout in a holder with typed fields for three row
 * containers, five text views and the root itself. bind looks each child up in a fixed order and
 * throws, naming the first missing id, before any holder is built. The rounded
 * QMUIRoundLinearLayout root is returned by getRoot and is also stored as llOrderFeeParent, so
 * both give the same view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ViewOrderCalculateFeeBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDiscountCouponParent;

  @NonNull
  public final LinearLayoutCompat llHiddenAmountParent;

  @NonNull
  public final LinearLayoutCompat llInsuranceFeeParent;

  @NonNull
  public final QMUIRoundLinearLayout llOrderFeeParent;

  @NonNull
  public final AppCompatTextView tvChargedWeight;

  @NonNull
  public final AppCompatTextView tvDiscountCoupon;

  @NonNull
  public final AppCompatTextView tvFreight;

  @NonNull
  public final AppCompatTextView tvInsuranceFee;

  @NonNull
  public final AppCompatTextView tvSubtotal;

  private ViewOrderCalculateFeeBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull LinearLayoutCompat llDiscountCouponParent,
      @NonNull LinearLayoutCompat llHiddenAmountParent,
      @NonNull LinearLayoutCompat llInsuranceFeeParent,
      @NonNull QMUIRoundLinearLayout llOrderFeeParent, @NonNull AppCompatTextView tvChargedWeight,
      @NonNull AppCompatTextView tvDiscountCoupon, @NonNull AppCompatTextView tvFreight,
      @NonNull AppCompatTextView tvInsuranceFee, @NonNull AppCompatTextView tvSubtotal) {
    this.rootView = rootView;
    this.llDiscountCouponParent = llDiscountCouponParent;
    this.llHiddenAmountParent = llHiddenAmountParent;
    this.llInsuranceFeeParent = llInsuranceFeeParent;
    this.llOrderFeeParent = llOrderFeeParent;
    this.tvChargedWeight = tvChargedWeight;
    this.tvDiscountCoupon = tvDiscountCoupon;
    this.tvFreight = tvFreight;
    this.tvInsuranceFee = tvInsuranceFee;
    this.tvSubtotal = tvSubtotal;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderCalculateFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderCalculateFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_order_calculate_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderCalculateFeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.llDiscountCouponParent;
      // The generic lookup casts to LinearLayoutCompat, so a child with this id but of another
      // type fails with ClassCastException instead of reaching the null check.
      LinearLayoutCompat llDiscountCouponParent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCouponParent == null) {
        break missingId;
      }

      id = R.id.llHiddenAmountParent;
      LinearLayoutCompat llHiddenAmountParent = ViewBindings.findChildViewById(rootView, id);
      if (llHiddenAmountParent == null) {
        break missingId;
      }

      id = R.id.llInsuranceFeeParent;
      LinearLayoutCompat llInsuranceFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceFeeParent == null) {
        break missingId;
      }

      // This is the root itself rather than a child lookup, so it has no missing-id check. It is
      // cast after the three row containers are found, so a missing container is reported before a
      // wrong root type is.
      QMUIRoundLinearLayout llOrderFeeParent = (QMUIRoundLinearLayout) rootView;

      // Each lookup reassigns the id first, which keeps the message accurate. If all three
      // containers exist but tvChargedWeight does not, the exception names tvChargedWeight.
      id = R.id.tvChargedWeight;
      AppCompatTextView tvChargedWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedWeight == null) {
        break missingId;
      }

      id = R.id.tvDiscountCoupon;
      AppCompatTextView tvDiscountCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCoupon == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      AppCompatTextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvInsuranceFee;
      AppCompatTextView tvInsuranceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceFee == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      AppCompatTextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object stored in llOrderFeeParent.
      return new ViewOrderCalculateFeeBinding((QMUIRoundLinearLayout) rootView,
          llDiscountCouponParent, llHiddenAmountParent, llInsuranceFeeParent, llOrderFeeParent,
          tvChargedWeight, tvDiscountCoupon, tvFreight, tvInsuranceFee, tvSubtotal);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
