/*
 * Holds typed references to the views of the insurance and coupon layout, so callers can reach
 * them without repeating ID lookups. Either inflate overload inflates the layout resource, may add
 * it to a parent, and passes the new tree to bind. Callers can also call bind directly on a tree
 * inflated elsewhere. bind looks up each required child by ID in a fixed order. It either builds
 * the instance from all of them or throws, naming the first ID it could not find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;

/**
 * Auto generated from resources in com.mivonia.JTClient
 * 增值服务----保险 优惠券 layout
 */
public final class IncludeServerInsuranceCouponLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is the same object as llOtherFunctionParent,
   * because bind uses the root for that field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbInsuredSwitch;

  @NonNull
  public final SourceSansProRegularEditView etInsuranceFee;

  @NonNull
  public final LinearLayoutCompat llCouponParent;

  @NonNull
  public final LinearLayoutCompat llInsuranceParent;

  @NonNull
  public final LinearLayoutCompat llInsuranceSwitchParent;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot return
   * the same LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat llOtherFunctionParent;

  @NonNull
  public final LinearLayoutCompat llOtherServerLayout;

  @NonNull
  public final LinearLayoutCompat llParentGoodsValueParent;

  @NonNull
  public final LinearLayoutCompat llParentInsuredParent;

  @NonNull
  public final LinearLayoutCompat llServiceTypeParent;

  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final RecyclerView rvServiceType;

  @NonNull
  public final CustomFontWeightTextView tvCheckRules;

  @NonNull
  public final CustomFontWeightTextView tvCouponMoney;

  @NonNull
  public final CustomFontWeightTextView tvCouponName;

  @NonNull
  public final CustomFontWeightTextView tvInsuranceFee;

  @NonNull
  public final AppCompatTextView tvInsuranceHelp;

  @NonNull
  public final CustomFontWeightTextView tvTermsAndConditions;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores the arguments without checks of its own.
   */
  private IncludeServerInsuranceCouponLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbInsuredSwitch, @NonNull SourceSansProRegularEditView etInsuranceFee,
      @NonNull LinearLayoutCompat llCouponParent, @NonNull LinearLayoutCompat llInsuranceParent,
      @NonNull LinearLayoutCompat llInsuranceSwitchParent,
      @NonNull LinearLayoutCompat llOtherFunctionParent,
      @NonNull LinearLayoutCompat llOtherServerLayout,
      @NonNull LinearLayoutCompat llParentGoodsValueParent,
      @NonNull LinearLayoutCompat llParentInsuredParent,
      @NonNull LinearLayoutCompat llServiceTypeParent, @NonNull RecyclerView rvInsurance,
      @NonNull RecyclerView rvServiceType, @NonNull CustomFontWeightTextView tvCheckRules,
      @NonNull CustomFontWeightTextView tvCouponMoney, @NonNull CustomFontWeightTextView tvCouponName,
      @NonNull CustomFontWeightTextView tvInsuranceFee, @NonNull AppCompatTextView tvInsuranceHelp,
      @NonNull CustomFontWeightTextView tvTermsAndConditions) {
    this.rootView = rootView;
    this.cbInsuredSwitch = cbInsuredSwitch;
    this.etInsuranceFee = etInsuranceFee;
    this.llCouponParent = llCouponParent;
    this.llInsuranceParent = llInsuranceParent;
    this.llInsuranceSwitchParent = llInsuranceSwitchParent;
    this.llOtherFunctionParent = llOtherFunctionParent;
    this.llOtherServerLayout = llOtherServerLayout;
    this.llParentGoodsValueParent = llParentGoodsValueParent;
    this.llParentInsuredParent = llParentInsuredParent;
    this.llServiceTypeParent = llServiceTypeParent;
    this.rvInsurance = rvInsurance;
    this.rvServiceType = rvServiceType;
    this.tvCheckRules = tvCheckRules;
    this.tvCouponMoney = tvCouponMoney;
    this.tvCouponName = tvCouponName;
    this.tvInsuranceFee = tvInsuranceFee;
    this.tvInsuranceHelp = tvInsuranceHelp;
    this.tvTermsAndConditions = tvTermsAndConditions;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static IncludeServerInsuranceCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeServerInsuranceCouponLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still serves to build fitting layout
    // params for the root. Attaching is done separately below so that bind gets the layout root
    // and not the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.include_server_insurance_coupon_layout, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so a
    // caller passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat whose descendants hold every ID below, each with a
   * matching view class. A wrong root type, or a view of another class under one of these IDs,
   * fails with ClassCastException rather than the message below.
   */
  @NonNull
  public static IncludeServerInsuranceCouponLayoutBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below. When all
    // lookups succeed, the method returns from inside the block.
    missingId: {
      id = R.id.cbInsuredSwitch;
      // findChildViewById searches the root's children and their descendants, so a view may sit at
      // any depth. It returns null when the ID is absent.
      AppCompatCheckBox cbInsuredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbInsuredSwitch == null) {
        break missingId;
      }

      id = R.id.etInsuranceFee;
      SourceSansProRegularEditView etInsuranceFee = ViewBindings.findChildViewById(rootView, id);
      if (etInsuranceFee == null) {
        break missingId;
      }

      id = R.id.llCouponParent;
      LinearLayoutCompat llCouponParent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponParent == null) {
        break missingId;
      }

      id = R.id.llInsuranceParent;
      LinearLayoutCompat llInsuranceParent = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceParent == null) {
        break missingId;
      }

      id = R.id.llInsuranceSwitchParent;
      LinearLayoutCompat llInsuranceSwitchParent = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceSwitchParent == null) {
        break missingId;
      }

      // findChildViewById does not match the root itself, so the root is cast instead of searched
      // for. A root of another type throws ClassCastException here, once the first five lookups
      // have passed.
      LinearLayoutCompat llOtherFunctionParent = (LinearLayoutCompat) rootView;

      id = R.id.llOtherServerLayout;
      LinearLayoutCompat llOtherServerLayout = ViewBindings.findChildViewById(rootView, id);
      if (llOtherServerLayout == null) {
        break missingId;
      }

      id = R.id.llParentGoodsValueParent;
      LinearLayoutCompat llParentGoodsValueParent = ViewBindings.findChildViewById(rootView, id);
      if (llParentGoodsValueParent == null) {
        break missingId;
      }

      id = R.id.llParentInsuredParent;
      LinearLayoutCompat llParentInsuredParent = ViewBindings.findChildViewById(rootView, id);
      if (llParentInsuredParent == null) {
        break missingId;
      }

      id = R.id.llServiceTypeParent;
      LinearLayoutCompat llServiceTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTypeParent == null) {
        break missingId;
      }

      id = R.id.rvInsurance;
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.rvServiceType;
      RecyclerView rvServiceType = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceType == null) {
        break missingId;
      }

      id = R.id.tvCheckRules;
      CustomFontWeightTextView tvCheckRules = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckRules == null) {
        break missingId;
      }

      id = R.id.tvCouponMoney;
      CustomFontWeightTextView tvCouponMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMoney == null) {
        break missingId;
      }

      id = R.id.tvCouponName;
      CustomFontWeightTextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tvInsuranceFee;
      CustomFontWeightTextView tvInsuranceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceFee == null) {
        break missingId;
      }

      id = R.id.tvInsuranceHelp;
      AppCompatTextView tvInsuranceHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceHelp == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditions;
      CustomFontWeightTextView tvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditions == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so none of the @NonNull fields can
      // be null.
      return new IncludeServerInsuranceCouponLayoutBinding((LinearLayoutCompat) rootView,
          cbInsuredSwitch, etInsuranceFee, llCouponParent, llInsuranceParent,
          llInsuranceSwitchParent, llOtherFunctionParent, llOtherServerLayout,
          llParentGoodsValueParent, llParentInsuredParent, llServiceTypeParent, rvInsurance,
          rvServiceType, tvCheckRules, tvCouponMoney, tvCouponName, tvInsuranceFee, tvInsuranceHelp,
          tvTermsAndConditions);
    }
    // Example: if tvCouponName is absent, id still holds R.id.tvCouponName. getResourceName turns
    // that ID into its full package:id/tvCouponName form, which ends the exception message.
    // Lookups after the first failure are never made.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
