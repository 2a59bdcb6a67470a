/*
 * Holds typed references to the views of the activity_delivery_order_package layout, so callers
 * can use its check boxes, radio buttons, ComplexInput fields, text views and submit button
 * without looking them up. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be called directly on a tree that already exists. bind finds each child
 * view by id in a fixed order, and the private constructor stores them in public final fields. If
 * any lookup fails, no binding is built and a NullPointerException names the first missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.ComplexInputMenuShort;

public final class ActivityDeliveryOrderPackageBinding implements ViewBinding {
  /**
   * The top view of the layout, kept private and exposed only through getRoot. bind casts the
   * supplied root to LinearLayoutCompat, so a layout whose top view has another type fails there
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public fields are set once by the constructor and never reassigned, so a binding keeps
   * pointing at the same views. bind guarantees that none of them is null.
   */
  @NonNull
  public final CheckBox addInsuranceCb;

  @NonNull
  public final ImageButton borderIb;

  @NonNull
  public final CheckBox dimensionCb;

  @NonNull
  public final LinearLayout dimensionLl;

  @NonNull
  public final RadioButton documentsRb;

  @NonNull
  public final RadioButton goodsRb;

  @NonNull
  public final RadioGroup goodsRg;

  @NonNull
  public final ComplexInput heightCi;

  @NonNull
  public final TextView insuranceFeeTv;

  @NonNull
  public final TextView insuranceTipsTv;

  @NonNull
  public final TextView insuranceTv;

  @NonNull
  public final ComplexInput itemCi;

  @NonNull
  public final EditText itemValueEt;

  @NonNull
  public final ComplexInput lengthCi;

  @NonNull
  public final ComplexInput quantityCi;

  @NonNull
  public final LinearLayout selCouponLl;

  @NonNull
  public final ImageView selDelVoucherImg;

  @NonNull
  public final ComplexInput serviceCi;

  @NonNull
  public final ComplexInputMenuShort serviceCim;

  @NonNull
  public final LinearLayout serviceLl;

  @NonNull
  public final ImageView serviceQuestionIv;

  @NonNull
  public final LinearLayout serviceRect;

  @NonNull
  public final TextView shipmentFeeTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView totalTv;

  @NonNull
  public final TextView totalWeightTv;

  @NonNull
  public final TextView voucherCount;

  @NonNull
  public final TextView voucherFeeTv;

  @NonNull
  public final TextView voucherName;

  @NonNull
  public final ComplexInput weightCi;

  @NonNull
  public final ComplexInput widthCi;

  /**
   * Private, so an instance can only come from bind, which reaches this constructor only after
   * every lookup has returned a view. The arguments are stored as given.
   */
  private ActivityDeliveryOrderPackageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox addInsuranceCb, @NonNull ImageButton borderIb, @NonNull CheckBox dimensionCb,
      @NonNull LinearLayout dimensionLl, @NonNull RadioButton documentsRb,
      @NonNull RadioButton goodsRb, @NonNull RadioGroup goodsRg, @NonNull ComplexInput heightCi,
      @NonNull TextView insuranceFeeTv, @NonNull TextView insuranceTipsTv,
      @NonNull TextView insuranceTv, @NonNull ComplexInput itemCi, @NonNull EditText itemValueEt,
      @NonNull ComplexInput lengthCi, @NonNull ComplexInput quantityCi,
      @NonNull LinearLayout selCouponLl, @NonNull ImageView selDelVoucherImg,
      @NonNull ComplexInput serviceCi, @NonNull ComplexInputMenuShort serviceCim,
      @NonNull LinearLayout serviceLl, @NonNull ImageView serviceQuestionIv,
      @NonNull LinearLayout serviceRect, @NonNull TextView shipmentFeeTv, @NonNull Button submitBtn,
      @NonNull TextView totalTv, @NonNull TextView totalWeightTv, @NonNull TextView voucherCount,
      @NonNull TextView voucherFeeTv, @NonNull TextView voucherName, @NonNull ComplexInput weightCi,
      @NonNull ComplexInput widthCi) {
    this.rootView = rootView;
    this.addInsuranceCb = addInsuranceCb;
    this.borderIb = borderIb;
    this.dimensionCb = dimensionCb;
    this.dimensionLl = dimensionLl;
    this.documentsRb = documentsRb;
    this.goodsRb = goodsRb;
    this.goodsRg = goodsRg;
    this.heightCi = heightCi;
    this.insuranceFeeTv = insuranceFeeTv;
    this.insuranceTipsTv = insuranceTipsTv;
    this.insuranceTv = insuranceTv;
    this.itemCi = itemCi;
    this.itemValueEt = itemValueEt;
    this.lengthCi = lengthCi;
    this.quantityCi = quantityCi;
    this.selCouponLl = selCouponLl;
    this.selDelVoucherImg = selDelVoucherImg;
    this.serviceCi = serviceCi;
    this.serviceCim = serviceCim;
    this.serviceLl = serviceLl;
    this.serviceQuestionIv = serviceQuestionIv;
    this.serviceRect = serviceRect;
    this.shipmentFeeTv = shipmentFeeTv;
    this.submitBtn = submitBtn;
    this.totalTv = totalTv;
    this.totalWeightTv = totalWeightTv;
    this.voucherCount = voucherCount;
    this.voucherFeeTv = voucherFeeTv;
    this.voucherName = voucherName;
    this.weightCi = weightCi;
    this.widthCi = widthCi;
  }

  /**
   * Returns the very object that bind received, and every public field is a descendant of it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no LayoutParams for the top view from a
   * parent, and the caller places the returned root itself.
   */
  @NonNull
  public static ActivityDeliveryOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * without a check. When it is false, parent may be null and the root is returned unattached.
   */
  @NonNull
  public static ActivityDeliveryOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than the parent. Passing parent still lets the inflater build
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_delivery_order_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a complete binding or throws, and never returns a binding with a null field.
   * rootView must be this layout's top view, because the lookups search beneath it and the root
   * itself is cast.
   */
  @NonNull
  public static ActivityDeliveryOrderPackageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The normal path leaves this labeled block by return, and break is taken only when a lookup
    // returns null. The code after the block therefore runs only for a missing view, with id still
    // holding that view's id.
    missingId: {
      id = R.id.add_insurance_cb;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with this id but another class fails here with a ClassCastException rather than being
      // reported as missing.
      CheckBox addInsuranceCb = ViewBindings.findChildViewById(rootView, id);
      if (addInsuranceCb == null) {
        break missingId;
      }

      id = R.id.border_ib;
      ImageButton borderIb = ViewBindings.findChildViewById(rootView, id);
      if (borderIb == null) {
        break missingId;
      }

      id = R.id.dimension_cb;
      CheckBox dimensionCb = ViewBindings.findChildViewById(rootView, id);
      if (dimensionCb == null) {
        break missingId;
      }

      id = R.id.dimension_ll;
      LinearLayout dimensionLl = ViewBindings.findChildViewById(rootView, id);
      if (dimensionLl == null) {
        break missingId;
      }

      id = R.id.documents_rb;
      RadioButton documentsRb = ViewBindings.findChildViewById(rootView, id);
      if (documentsRb == null) {
        break missingId;
      }

      id = R.id.goods_rb;
      RadioButton goodsRb = ViewBindings.findChildViewById(rootView, id);
      if (goodsRb == null) {
        break missingId;
      }

      id = R.id.goods_rg;
      RadioGroup goodsRg = ViewBindings.findChildViewById(rootView, id);
      if (goodsRg == null) {
        break missingId;
      }

      // The custom ComplexInput and ComplexInputMenuShort widgets are found the same way as
      // platform views: the id selects the view, and the declared type only governs the cast.
      id = R.id.height_ci;
      ComplexInput heightCi = ViewBindings.findChildViewById(rootView, id);
      if (heightCi == null) {
        break missingId;
      }

      id = R.id.insurance_fee_tv;
      TextView insuranceFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceFeeTv == null) {
        break missingId;
      }

      id = R.id.insurance_tips_tv;
      TextView insuranceTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTipsTv == null) {
        break missingId;
      }

      id = R.id.insurance_tv;
      TextView insuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTv == null) {
        break missingId;
      }

      id = R.id.item_ci;
      ComplexInput itemCi = ViewBindings.findChildViewById(rootView, id);
      if (itemCi == null) {
        break missingId;
      }

      id = R.id.item_value_et;
      EditText itemValueEt = ViewBindings.findChildViewById(rootView, id);
      if (itemValueEt == null) {
        break missingId;
      }

      id = R.id.length_ci;
      ComplexInput lengthCi = ViewBindings.findChildViewById(rootView, id);
      if (lengthCi == null) {
        break missingId;
      }

      id = R.id.quantity_ci;
      ComplexInput quantityCi = ViewBindings.findChildViewById(rootView, id);
      if (quantityCi == null) {
        break missingId;
      }

      id = R.id.sel_coupon_ll;
      LinearLayout selCouponLl = ViewBindings.findChildViewById(rootView, id);
      if (selCouponLl == null) {
        break missingId;
      }

      id = R.id.sel_del_voucher_img;
      ImageView selDelVoucherImg = ViewBindings.findChildViewById(rootView, id);
      if (selDelVoucherImg == null) {
        break missingId;
      }

      id = R.id.service_ci;
      ComplexInput serviceCi = ViewBindings.findChildViewById(rootView, id);
      if (serviceCi == null) {
        break missingId;
      }

      id = R.id.service_cim;
      ComplexInputMenuShort serviceCim = ViewBindings.findChildViewById(rootView, id);
      if (serviceCim == null) {
        break missingId;
      }

      id = R.id.service_ll;
      LinearLayout serviceLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceLl == null) {
        break missingId;
      }

      id = R.id.service_question_iv;
      ImageView serviceQuestionIv = ViewBindings.findChildViewById(rootView, id);
      if (serviceQuestionIv == null) {
        break missingId;
      }

      id = R.id.service_rect;
      LinearLayout serviceRect = ViewBindings.findChildViewById(rootView, id);
      if (serviceRect == null) {
        break missingId;
      }

      id = R.id.shipment_fee_tv;
      TextView shipmentFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (shipmentFeeTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.total_tv;
      TextView totalTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTv == null) {
        break missingId;
      }

      id = R.id.total_weight_tv;
      TextView totalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightTv == null) {
        break missingId;
      }

      id = R.id.voucher_count;
      TextView voucherCount = ViewBindings.findChildViewById(rootView, id);
      if (voucherCount == null) {
        break missingId;
      }

      id = R.id.voucher_fee_tv;
      TextView voucherFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (voucherFeeTv == null) {
        break missingId;
      }

      id = R.id.voucher_name;
      TextView voucherName = ViewBindings.findChildViewById(rootView, id);
      if (voucherName == null) {
        break missingId;
      }

      id = R.id.weight_ci;
      ComplexInput weightCi = ViewBindings.findChildViewById(rootView, id);
      if (weightCi == null) {
        break missingId;
      }

      // This is the last lookup. If weight_ci and width_ci are both absent, only weight_ci is
      // reported, because checking stops at the first null.
      id = R.id.width_ci;
      ComplexInput widthCi = ViewBindings.findChildViewById(rootView, id);
      if (widthCi == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded, so the root is cast only after every child
      // has been found.
      return new ActivityDeliveryOrderPackageBinding((LinearLayoutCompat) rootView,
          addInsuranceCb, borderIb, dimensionCb, dimensionLl, documentsRb, goodsRb, goodsRg,
          heightCi, insuranceFeeTv, insuranceTipsTv, insuranceTv, itemCi, itemValueEt, lengthCi,
          quantityCi, selCouponLl, selDelVoucherImg, serviceCi, serviceCim, serviceLl,
          serviceQuestionIv, serviceRect, shipmentFeeTv, submitBtn, totalTv, totalWeightTv,
          voucherCount, voucherFeeTv, voucherName, weightCi, widthCi);
    }
    // getResourceName turns the numeric id back into its full name, of the form package:id/entry.
    // For example, the name ends in id/height_ci when heightCi is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an exception instead of returning null, so callers never need to null-check a
    // binding or its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
