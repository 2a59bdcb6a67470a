/*
 * Exposes the views of one pop_batch_cost_details_item_adapter_layout row: six LinearLayoutCompat
 * containers and seven CustomFontWeightTextView values under a LinearLayoutCompat root. The
 * inflate methods create the row and pass its root to bind, which fetches all thirteen children by
 * id and builds the binding only if every one exists. The binding only hands the views over; it
 * writes no text and changes no visibility, so filling them is left to the caller.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class PopBatchCostDetailsItemAdapterLayoutBinding implements ViewBinding {
  /**
   * Unlike the pop dialog bindings, this root has no field of its own, so getRoot is the only way
   * to reach it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The six containers are found by their own ids and assigned once in the constructor; none is
   * ever null after bind returns.
   */
  @NonNull
  public final LinearLayoutCompat llCouponParent;

  @NonNull
  public final LinearLayoutCompat llFreightParent;

  @NonNull
  public final LinearLayoutCompat llInsuranceFeeParent;

  @NonNull
  public final LinearLayoutCompat llOtherFeeParent;

  @NonNull
  public final LinearLayoutCompat llReceiverInfoParent;

  @NonNull
  public final LinearLayoutCompat llServiceChargeParent;

  /**
   * The seven value views are exposed as found, and their text is whatever the layout or a caller
   * set.
   */
  @NonNull
  public final CustomFontWeightTextView tvCouponValue;

  @NonNull
  public final CustomFontWeightTextView tvFreightValue;

  @NonNull
  public final CustomFontWeightTextView tvInsuranceFeeValue;

  @NonNull
  public final CustomFontWeightTextView tvOtherFeeValue;

  @NonNull
  public final CustomFontWeightTextView tvReceiverName;

  @NonNull
  public final CustomFontWeightTextView tvReceiverPhone;

  @NonNull
  public final CustomFontWeightTextView tvServiceChargeValue;

  /**
   * Private so that instances come only from bind, which passes a constructor argument only after
   * its lookup returned non-null.
   */
  private PopBatchCostDetailsItemAdapterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llCouponParent, @NonNull LinearLayoutCompat llFreightParent,
      @NonNull LinearLayoutCompat llInsuranceFeeParent,
      @NonNull LinearLayoutCompat llOtherFeeParent,
      @NonNull LinearLayoutCompat llReceiverInfoParent,
      @NonNull LinearLayoutCompat llServiceChargeParent,
      @NonNull CustomFontWeightTextView tvCouponValue,
      @NonNull CustomFontWeightTextView tvFreightValue,
      @NonNull CustomFontWeightTextView tvInsuranceFeeValue,
      @NonNull CustomFontWeightTextView tvOtherFeeValue,
      @NonNull CustomFontWeightTextView tvReceiverName,
      @NonNull CustomFontWeightTextView tvReceiverPhone,
      @NonNull CustomFontWeightTextView tvServiceChargeValue) {
    this.rootView = rootView;
    this.llCouponParent = llCouponParent;
    this.llFreightParent = llFreightParent;
    this.llInsuranceFeeParent = llInsuranceFeeParent;
    this.llOtherFeeParent = llOtherFeeParent;
    this.llReceiverInfoParent = llReceiverInfoParent;
    this.llServiceChargeParent = llServiceChargeParent;
    this.tvCouponValue = tvCouponValue;
    this.tvFreightValue = tvFreightValue;
    this.tvInsuranceFeeValue = tvInsuranceFeeValue;
    this.tvOtherFeeValue = tvOtherFeeValue;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvServiceChargeValue = tvServiceChargeValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container until it is later added to
   * one.
   */
  @NonNull
  public static PopBatchCostDetailsItemAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBatchCostDetailsItemAdapterLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params without attaching the
    // view. This is the form a RecyclerView adapter needs, since the RecyclerView adds item views
    // itself.
    View root = inflater.inflate(R.layout.pop_batch_cost_details_item_adapter_layout, parent, false);
    if (attachToParent) {
      // Attaching with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBatchCostDetailsItemAdapterLayoutBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break and names
    // the missing view.
    int id;
    missingId: {
      // Lookups run in field order, and the first absent id stops the scan, so only one missing
      // view is reported even when several are absent.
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

      id = R.id.llOtherFeeParent;
      LinearLayoutCompat llOtherFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (llOtherFeeParent == null) {
        break missingId;
      }

      id = R.id.llReceiverInfoParent;
      LinearLayoutCompat llReceiverInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverInfoParent == null) {
        break missingId;
      }

      id = R.id.llServiceChargeParent;
      LinearLayoutCompat llServiceChargeParent = ViewBindings.findChildViewById(rootView, id);
      if (llServiceChargeParent == null) {
        break missingId;
      }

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

      id = R.id.tvOtherFeeValue;
      CustomFontWeightTextView tvOtherFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFeeValue == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      CustomFontWeightTextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      CustomFontWeightTextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tvServiceChargeValue;
      CustomFontWeightTextView tvServiceChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeValue == null) {
        break missingId;
      }

      // The cast assumes a LinearLayoutCompat root; any other root type throws ClassCastException
      // only after all thirteen lookups have succeeded.
      return new PopBatchCostDetailsItemAdapterLayoutBinding((LinearLayoutCompat) rootView,
          llCouponParent, llFreightParent, llInsuranceFeeParent, llOtherFeeParent,
          llReceiverInfoParent, llServiceChargeParent, tvCouponValue, tvFreightValue,
          tvInsuranceFeeValue, tvOtherFeeValue, tvReceiverName, tvReceiverPhone,
          tvServiceChargeValue);
    }
    // For example, if every lookup up to tvReceiverName succeeds but tvReceiverPhone is absent, id
    // equals R.id.tvReceiverPhone and the message ends with a name such as
    // package:id/tvReceiverPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
