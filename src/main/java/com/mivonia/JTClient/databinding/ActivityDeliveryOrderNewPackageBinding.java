/*
 * Binds the new-package layout, a RelativeLayout holding three checkboxes, several
 * ComplexInputWithIcon inputs with matching text labels, plain divider Views, a submit TextView
 * and an included title bar. Both inflate overloads load
 * R.layout.activity_delivery_order_new_package and pass the root to bind. bind resolves 34
 * children by id, one after another, and takes the thirty-fifth field, layout, from the root
 * itself. It calls the private constructor only after every lookup succeeds, so each public field
 * of an instance is non-null. A missing id ends the process with a NullPointerException that names
 * that id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputWithIcon;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ActivityDeliveryOrderNewPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as the public layout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SourceSansProRegularTextView cityTitleTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final CheckBox dimensionCb;

  /**
   * Typed as a plain View, so callers get only generic View operations such as visibility, and any
   * widget class under dimension_line satisfies the lookup.
   */
  @NonNull
  public final View dimensionLine;

  @NonNull
  public final LinearLayout dimensionLl;

  @NonNull
  public final CheckBox documentsCb;

  @NonNull
  public final RelativeLayout documentsLl;

  @NonNull
  public final View documentsV;

  @NonNull
  public final LinearLayout goodTypeLl;

  @NonNull
  public final LinearLayout goodTypeOk;

  @NonNull
  public final RelativeLayout goodTypeRl;

  @NonNull
  public final CheckBox goodsCb;

  @NonNull
  public final RelativeLayout goodsLl;

  /**
   * The first of the ComplexInputWithIcon fields; goods type, height, item, length, quantity,
   * weight and width each get one.
   */
  @NonNull
  public final ComplexInputWithIcon goodsTypeCi;

  @NonNull
  public final View goodsTypeV;

  @NonNull
  public final View goodsV;

  @NonNull
  public final ComplexInputWithIcon heightCi;

  @NonNull
  public final SourceSansProRegularTextView heightTv;

  @NonNull
  public final ImageView helpIv;

  @NonNull
  public final ComplexInputWithIcon itemCi;

  /**
   * Filled by casting the root, not by an id lookup, so it is always the same object as rootView.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ComplexInputWithIcon lengthCi;

  @NonNull
  public final SourceSansProRegularTextView lengthTv;

  @NonNull
  public final SourceSansProRegularTextView postcodeTitleTv;

  @NonNull
  public final ComplexInputWithIcon quantityCi;

  @NonNull
  public final SourceSansProRegularTextView quantitytitleTv;

  @NonNull
  public final LinearLayout serviceLl;

  /**
   * The only field typed as a bare TextView, so any TextView or subclass under submit_tv binds
   * here.
   */
  @NonNull
  public final TextView submitTv;

  @NonNull
  public final SourceSansProRegularTextView successTv;

  /**
   * Holds the nested title-bar binding, not the raw included view.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titlebar;

  @NonNull
  public final SourceSansProRegularTextView totalWeightTv;

  @NonNull
  public final ComplexInputWithIcon weightCi;

  @NonNull
  public final SourceSansProRegularTextView weightTv;

  @NonNull
  public final ComplexInputWithIcon widthCi;

  @NonNull
  public final SourceSansProRegularTextView widthTv;

  /**
   * Private, so instances come only from bind. The parameter order matches the argument list in
   * bind, and both must change together when a view is added or removed, or values land in the
   * wrong fields.
   */
  private ActivityDeliveryOrderNewPackageBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceSansProRegularTextView cityTitleTv, @NonNull ImageView closeIv,
      @NonNull CheckBox dimensionCb, @NonNull View dimensionLine,
      @NonNull LinearLayout dimensionLl, @NonNull CheckBox documentsCb,
      @NonNull RelativeLayout documentsLl, @NonNull View documentsV, @NonNull LinearLayout goodTypeLl,
      @NonNull LinearLayout goodTypeOk, @NonNull RelativeLayout goodTypeRl,
      @NonNull CheckBox goodsCb, @NonNull RelativeLayout goodsLl,
      @NonNull ComplexInputWithIcon goodsTypeCi, @NonNull View goodsTypeV, @NonNull View goodsV,
      @NonNull ComplexInputWithIcon heightCi, @NonNull SourceSansProRegularTextView heightTv,
      @NonNull ImageView helpIv, @NonNull ComplexInputWithIcon itemCi,
      @NonNull RelativeLayout layout, @NonNull ComplexInputWithIcon lengthCi,
      @NonNull SourceSansProRegularTextView lengthTv,
      @NonNull SourceSansProRegularTextView postcodeTitleTv,
      @NonNull ComplexInputWithIcon quantityCi,
      @NonNull SourceSansProRegularTextView quantitytitleTv, @NonNull LinearLayout serviceLl,
      @NonNull TextView submitTv, @NonNull SourceSansProRegularTextView successTv,
      @NonNull CommonWhiteTitlebarBinding titlebar,
      @NonNull SourceSansProRegularTextView totalWeightTv, @NonNull ComplexInputWithIcon weightCi,
      @NonNull SourceSansProRegularTextView weightTv, @NonNull ComplexInputWithIcon widthCi,
      @NonNull SourceSansProRegularTextView widthTv) {
    this.rootView = rootView;
    this.cityTitleTv = cityTitleTv;
    this.closeIv = closeIv;
    this.dimensionCb = dimensionCb;
    this.dimensionLine = dimensionLine;
    this.dimensionLl = dimensionLl;
    this.documentsCb = documentsCb;
    this.documentsLl = documentsLl;
    this.documentsV = documentsV;
    this.goodTypeLl = goodTypeLl;
    this.goodTypeOk = goodTypeOk;
    this.goodTypeRl = goodTypeRl;
    this.goodsCb = goodsCb;
    this.goodsLl = goodsLl;
    this.goodsTypeCi = goodsTypeCi;
    this.goodsTypeV = goodsTypeV;
    this.goodsV = goodsV;
    this.heightCi = heightCi;
    this.heightTv = heightTv;
    this.helpIv = helpIv;
    this.itemCi = itemCi;
    this.layout = layout;
    this.lengthCi = lengthCi;
    this.lengthTv = lengthTv;
    this.postcodeTitleTv = postcodeTitleTv;
    this.quantityCi = quantityCi;
    this.quantitytitleTv = quantitytitleTv;
    this.serviceLl = serviceLl;
    this.submitTv = submitTv;
    this.successTv = successTv;
    this.titlebar = titlebar;
    this.totalWeightTv = totalWeightTv;
    this.weightCi = weightCi;
    this.weightTv = weightTv;
    this.widthCi = widthCi;
    this.widthTv = widthTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderNewPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderNewPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When attachToParent is true the root is added by hand, so that
    // case needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_delivery_order_new_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderNewPackageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are missing, the one that comes
      // first in that order is reported.
      id = R.id.city_title_tv;
      // findChildViewById's result is cast to the local type on assignment. A view of another
      // class under this id therefore throws ClassCastException instead of being reported as
      // missing.
      SourceSansProRegularTextView cityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dimension_cb;
      CheckBox dimensionCb = ViewBindings.findChildViewById(rootView, id);
      if (dimensionCb == null) {
        break missingId;
      }

      id = R.id.dimension_line;
      View dimensionLine = ViewBindings.findChildViewById(rootView, id);
      if (dimensionLine == null) {
        break missingId;
      }

      id = R.id.dimension_ll;
      LinearLayout dimensionLl = ViewBindings.findChildViewById(rootView, id);
      if (dimensionLl == null) {
        break missingId;
      }

      id = R.id.documents_cb;
      CheckBox documentsCb = ViewBindings.findChildViewById(rootView, id);
      if (documentsCb == null) {
        break missingId;
      }

      id = R.id.documents_ll;
      RelativeLayout documentsLl = ViewBindings.findChildViewById(rootView, id);
      if (documentsLl == null) {
        break missingId;
      }

      id = R.id.documents_v;
      View documentsV = ViewBindings.findChildViewById(rootView, id);
      if (documentsV == null) {
        break missingId;
      }

      id = R.id.good_type_ll;
      LinearLayout goodTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (goodTypeLl == null) {
        break missingId;
      }

      id = R.id.good_type_ok;
      LinearLayout goodTypeOk = ViewBindings.findChildViewById(rootView, id);
      if (goodTypeOk == null) {
        break missingId;
      }

      id = R.id.good_type_rl;
      RelativeLayout goodTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (goodTypeRl == null) {
        break missingId;
      }

      id = R.id.goods_cb;
      CheckBox goodsCb = ViewBindings.findChildViewById(rootView, id);
      if (goodsCb == null) {
        break missingId;
      }

      id = R.id.goods_ll;
      RelativeLayout goodsLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsLl == null) {
        break missingId;
      }

      id = R.id.goods_type_ci;
      ComplexInputWithIcon goodsTypeCi = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeCi == null) {
        break missingId;
      }

      id = R.id.goods_type_v;
      View goodsTypeV = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeV == null) {
        break missingId;
      }

      id = R.id.goods_v;
      View goodsV = ViewBindings.findChildViewById(rootView, id);
      if (goodsV == null) {
        break missingId;
      }

      id = R.id.height_ci;
      ComplexInputWithIcon heightCi = ViewBindings.findChildViewById(rootView, id);
      if (heightCi == null) {
        break missingId;
      }

      id = R.id.height_tv;
      SourceSansProRegularTextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.help_iv;
      ImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.item_ci;
      ComplexInputWithIcon itemCi = ViewBindings.findChildViewById(rootView, id);
      if (itemCi == null) {
        break missingId;
      }

      // Taken between the item_ci and length_ci lookups. A root that is not a RelativeLayout
      // throws ClassCastException here, after the first twenty lookups have already succeeded.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.length_ci;
      ComplexInputWithIcon lengthCi = ViewBindings.findChildViewById(rootView, id);
      if (lengthCi == null) {
        break missingId;
      }

      id = R.id.length_tv;
      SourceSansProRegularTextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.postcode_title_tv;
      SourceSansProRegularTextView postcodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.quantity_ci;
      ComplexInputWithIcon quantityCi = ViewBindings.findChildViewById(rootView, id);
      if (quantityCi == null) {
        break missingId;
      }

      id = R.id.quantitytitle_tv;
      SourceSansProRegularTextView quantitytitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quantitytitleTv == null) {
        break missingId;
      }

      id = R.id.service_ll;
      LinearLayout serviceLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceLl == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.success_tv;
      SourceSansProRegularTextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.titlebar;
      // Looked up as a plain View, because the included layout is wrapped by its own binding
      // below, not stored directly.
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Runs only after the included view is found. Any failure inside the nested bind comes from
      // the title bar's own children, not from this layout's ids.
      CommonWhiteTitlebarBinding binding_titlebar = CommonWhiteTitlebarBinding.bind(titlebar);

      id = R.id.total_weight_tv;
      SourceSansProRegularTextView totalWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (totalWeightTv == null) {
        break missingId;
      }

      id = R.id.weight_ci;
      ComplexInputWithIcon weightCi = ViewBindings.findChildViewById(rootView, id);
      if (weightCi == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      SourceSansProRegularTextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      id = R.id.width_ci;
      ComplexInputWithIcon widthCi = ViewBindings.findChildViewById(rootView, id);
      if (widthCi == null) {
        break missingId;
      }

      id = R.id.width_tv;
      SourceSansProRegularTextView widthTv = ViewBindings.findChildViewById(rootView, id);
      if (widthTv == null) {
        break missingId;
      }

      // Passes binding_titlebar instead of the raw titlebar view, and passes the cast root twice,
      // once as rootView and once through layout.
      return new ActivityDeliveryOrderNewPackageBinding((RelativeLayout) rootView, cityTitleTv,
          closeIv, dimensionCb, dimensionLine, dimensionLl, documentsCb, documentsLl, documentsV,
          goodTypeLl, goodTypeOk, goodTypeRl, goodsCb, goodsLl, goodsTypeCi, goodsTypeV, goodsV,
          heightCi, heightTv, helpIv, itemCi, layout, lengthCi, lengthTv, postcodeTitleTv,
          quantityCi, quantitytitleTv, serviceLl, submitTv, successTv, binding_titlebar,
          totalWeightTv, weightCi, weightTv, widthCi, widthTv);
    }
    // Example: if every lookup up to submit_tv succeeds but success_tv is absent, id still holds
    // R.id.success_tv. getResourceName then yields a name ending in id/success_tv, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
