/*
 * Binds the views of the order_detail_old_pop layout to typed, final fields, so callers can reach
 * each child without doing their own lookups. A binding comes from inflate, which builds the
 * layout and passes the new root to bind, or from calling bind directly on a root that already
 * exists. bind finds every child by its R.id in a fixed order and hands the results by position to
 * the private constructor, so a binding exists only when every view was found. The root must be a
 * RelativeLayout, and it is stored twice, as rootView and as popRl.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.DashView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

/**
 * Holds one reference per bound view. Every field is final and set once in the constructor, so a
 * binding never switches to a different view after bind returns.
 */
public final class OrderDetailOldPopBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind casts the same rootView for popRl, so
   * both fields refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.close_iv. Like every public field except popRl, it is filled in bind by
   * searching rootView's children for its id.
   */
  @NonNull
  public final ImageView closeIv;

  /**
   * Typed as the custom DashView, like itemInsuranceDash, so the view carrying R.id.dash_line in
   * the layout must be a DashView, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final DashView dashLine;

  @NonNull
  public final LinearLayout dimensionLl;

  @NonNull
  public final SourceSansProRegularTextView dimensionTv;

  @NonNull
  public final SourceSansProRegularTextView fromAddressTv;

  @NonNull
  public final SourceSansProRegularTextView fromCityTv;

  @NonNull
  public final LinearLayout fromInfoLl;

  @NonNull
  public final SourceSansProRegularTextView fromPhoneTv;

  @NonNull
  public final SourceSansProRegularTextView fromPostcodeTv;

  /**
   * Typed as the bold widget, unlike the regular-weight text fields around it. If the view's class
   * changes in the layout, this type must change with it, or bind fails on the cast.
   */
  @NonNull
  public final SourceSansProBoldTextView fromUserTv;

  @NonNull
  public final LinearLayout goodsTypeLl;

  @NonNull
  public final SourceSansProRegularTextView goodsTypeTv;

  @NonNull
  public final ImageView insuranceTipsIv;

  @NonNull
  public final LinearLayout insuranceTipsLl;

  @NonNull
  public final SourceSansProRegularTextView insuranceTipsTv;

  @NonNull
  public final SourceSansProRegularTextView insuranceTitleTv;

  @NonNull
  public final SourceSansProBoldTextView itemDetailTv;

  @NonNull
  public final DashView itemInsuranceDash;

  @NonNull
  public final LinearLayout itemInsuranceLl;

  /**
   * Declared as a plain TextView, so any TextView subclass may carry R.id.item_title_tv in the
   * layout. The fields typed to the SourceSansPro widgets demand that exact class or a subclass of
   * it.
   */
  @NonNull
  public final TextView itemTitleTv;

  /**
   * Bound from R.id.layout. OrderDetailPopupWindowBinding binds the same id, but each lookup
   * searches only the root passed to its own bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageView pointGray2Iv;

  @NonNull
  public final ImageView pointGrayIv;

  /**
   * Not looked up by id: bind takes it straight from rootView, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout popRl;

  @NonNull
  public final SourceSansProRegularTextView receiverTitle;

  @NonNull
  public final SourceSansProRegularTextView senderTitleTv;

  @NonNull
  public final SourceSansProRegularTextView toAddressTv;

  @NonNull
  public final SourceSansProRegularTextView toCityTv;

  @NonNull
  public final LinearLayout toInfoLl;

  @NonNull
  public final SourceSansProRegularTextView toPhoneTv;

  @NonNull
  public final SourceSansProRegularTextView toPostcodeTv;

  @NonNull
  public final SourceSansProBoldTextView toUserTv;

  @NonNull
  public final SourceSansProRegularTextView valueLabel;

  @NonNull
  public final LinearLayout valueLl;

  @NonNull
  public final SourceSansProRegularTextView valueTv;

  @NonNull
  public final LinearLayout weightDimensionLl;

  @NonNull
  public final LinearLayout weightLl;

  @NonNull
  public final SourceSansProRegularTextView weightTv;

  @NonNull
  public final SourceSansProRegularTextView weightUnitTv;

  /**
   * Private, so the only way to get a binding is through bind, which calls this only after every
   * lookup returned non-null. Arguments are matched by position, and many share the type
   * SourceSansProRegularTextView, so swapping two of them in bind's call would still compile but
   * tie fields to the wrong views.
   */
  private OrderDetailOldPopBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull DashView dashLine, @NonNull LinearLayout dimensionLl,
      @NonNull SourceSansProRegularTextView dimensionTv,
      @NonNull SourceSansProRegularTextView fromAddressTv,
      @NonNull SourceSansProRegularTextView fromCityTv, @NonNull LinearLayout fromInfoLl,
      @NonNull SourceSansProRegularTextView fromPhoneTv,
      @NonNull SourceSansProRegularTextView fromPostcodeTv,
      @NonNull SourceSansProBoldTextView fromUserTv, @NonNull LinearLayout goodsTypeLl,
      @NonNull SourceSansProRegularTextView goodsTypeTv, @NonNull ImageView insuranceTipsIv,
      @NonNull LinearLayout insuranceTipsLl, @NonNull SourceSansProRegularTextView insuranceTipsTv,
      @NonNull SourceSansProRegularTextView insuranceTitleTv,
      @NonNull SourceSansProBoldTextView itemDetailTv, @NonNull DashView itemInsuranceDash,
      @NonNull LinearLayout itemInsuranceLl, @NonNull TextView itemTitleTv,
      @NonNull LinearLayout layout, @NonNull ImageView pointGray2Iv,
      @NonNull ImageView pointGrayIv, @NonNull RelativeLayout popRl,
      @NonNull SourceSansProRegularTextView receiverTitle,
      @NonNull SourceSansProRegularTextView senderTitleTv,
      @NonNull SourceSansProRegularTextView toAddressTv,
      @NonNull SourceSansProRegularTextView toCityTv, @NonNull LinearLayout toInfoLl,
      @NonNull SourceSansProRegularTextView toPhoneTv,
      @NonNull SourceSansProRegularTextView toPostcodeTv,
      @NonNull SourceSansProBoldTextView toUserTv, @NonNull SourceSansProRegularTextView valueLabel,
      @NonNull LinearLayout valueLl, @NonNull SourceSansProRegularTextView valueTv,
      @NonNull LinearLayout weightDimensionLl, @NonNull LinearLayout weightLl,
      @NonNull SourceSansProRegularTextView weightTv,
      @NonNull SourceSansProRegularTextView weightUnitTv) {
    // Each field takes its same-named parameter once. The order of these assignments does not
    // matter; only the argument order in bind does.
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.dashLine = dashLine;
    this.dimensionLl = dimensionLl;
    this.dimensionTv = dimensionTv;
    this.fromAddressTv = fromAddressTv;
    this.fromCityTv = fromCityTv;
    this.fromInfoLl = fromInfoLl;
    this.fromPhoneTv = fromPhoneTv;
    this.fromPostcodeTv = fromPostcodeTv;
    this.fromUserTv = fromUserTv;
    this.goodsTypeLl = goodsTypeLl;
    this.goodsTypeTv = goodsTypeTv;
    this.insuranceTipsIv = insuranceTipsIv;
    this.insuranceTipsLl = insuranceTipsLl;
    this.insuranceTipsTv = insuranceTipsTv;
    this.insuranceTitleTv = insuranceTitleTv;
    this.itemDetailTv = itemDetailTv;
    this.itemInsuranceDash = itemInsuranceDash;
    this.itemInsuranceLl = itemInsuranceLl;
    this.itemTitleTv = itemTitleTv;
    this.layout = layout;
    this.pointGray2Iv = pointGray2Iv;
    this.pointGrayIv = pointGrayIv;
    this.popRl = popRl;
    this.receiverTitle = receiverTitle;
    this.senderTitleTv = senderTitleTv;
    this.toAddressTv = toAddressTv;
    this.toCityTv = toCityTv;
    this.toInfoLl = toInfoLl;
    this.toPhoneTv = toPhoneTv;
    this.toPostcodeTv = toPostcodeTv;
    this.toUserTv = toUserTv;
    this.valueLabel = valueLabel;
    this.valueLl = valueLl;
    this.valueTv = valueTv;
    this.weightDimensionLl = weightDimensionLl;
    this.weightLl = weightLl;
    this.weightTv = weightTv;
    this.weightUnitTv = weightUnitTv;
  }

  /**
   * Implements ViewBinding and narrows the return type from View to RelativeLayout, so callers can
   * use the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The layout_ attributes on the layout's root
   * element therefore produce no LayoutParams, and the caller must place the root itself.
   */
  @NonNull
  public static OrderDetailOldPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. Otherwise parent.addView below is
   * called on null and throws a NullPointerException.
   */
  @NonNull
  public static OrderDetailOldPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout's own root rather
    // than parent, which is the view bind must search. parent is still passed so the inflater can
    // build LayoutParams for the root.
    View root = inflater.inflate(R.layout.order_detail_old_pop, parent, false);
    // Attaching is done here rather than by the inflater, so the returned root stays the layout
    // root even when it joins parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown while the root
    // is already attached to parent.
    return bind(root);
  }

  /**
   * Finds each child of rootView by id and throws if any is absent, so a returned binding never
   * holds a null field. rootView must be a RelativeLayout, since it is cast both for popRl and for
   * the constructor. Example: with close_iv present and dash_line absent, id holds R.id.dash_line
   * when the block breaks, and the message names that resource.
   */
  @NonNull
  public static OrderDetailOldPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below. id is set before each lookup, so at the break it names the view that was
    // missing. Lookups stop at the first gap in this order, so only one id is reported even when
    // several views are absent.
    missingId: {
      id = R.id.close_iv;
      // findChildViewById returns null when no child of rootView carries the id, and the null
      // check turns that into a break. A view of the wrong class fails instead on the assignment,
      // with a ClassCastException.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.dash_line;
      DashView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.dimension_ll;
      LinearLayout dimensionLl = ViewBindings.findChildViewById(rootView, id);
      if (dimensionLl == null) {
        break missingId;
      }

      id = R.id.dimension_tv;
      SourceSansProRegularTextView dimensionTv = ViewBindings.findChildViewById(rootView, id);
      if (dimensionTv == null) {
        break missingId;
      }

      id = R.id.from_address_tv;
      SourceSansProRegularTextView fromAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTv == null) {
        break missingId;
      }

      id = R.id.from_city_tv;
      SourceSansProRegularTextView fromCityTv = ViewBindings.findChildViewById(rootView, id);
      if (fromCityTv == null) {
        break missingId;
      }

      id = R.id.from_info_ll;
      LinearLayout fromInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (fromInfoLl == null) {
        break missingId;
      }

      id = R.id.from_phone_tv;
      SourceSansProRegularTextView fromPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (fromPhoneTv == null) {
        break missingId;
      }

      id = R.id.from_postcode_tv;
      SourceSansProRegularTextView fromPostcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (fromPostcodeTv == null) {
        break missingId;
      }

      id = R.id.from_user_tv;
      SourceSansProBoldTextView fromUserTv = ViewBindings.findChildViewById(rootView, id);
      if (fromUserTv == null) {
        break missingId;
      }

      id = R.id.goodsType_ll;
      LinearLayout goodsTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeLl == null) {
        break missingId;
      }

      id = R.id.goodsType_tv;
      SourceSansProRegularTextView goodsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTypeTv == null) {
        break missingId;
      }

      id = R.id.insurance_tips_iv;
      ImageView insuranceTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTipsIv == null) {
        break missingId;
      }

      id = R.id.insurance_tips_ll;
      LinearLayout insuranceTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTipsLl == null) {
        break missingId;
      }

      id = R.id.insurance_tips_tv;
      SourceSansProRegularTextView insuranceTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTipsTv == null) {
        break missingId;
      }

      id = R.id.insurance_title_tv;
      SourceSansProRegularTextView insuranceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTitleTv == null) {
        break missingId;
      }

      id = R.id.item_detail_tv;
      SourceSansProBoldTextView itemDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailTv == null) {
        break missingId;
      }

      id = R.id.item_insurance_dash;
      DashView itemInsuranceDash = ViewBindings.findChildViewById(rootView, id);
      if (itemInsuranceDash == null) {
        break missingId;
      }

      id = R.id.item_insurance_ll;
      LinearLayout itemInsuranceLl = ViewBindings.findChildViewById(rootView, id);
      if (itemInsuranceLl == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.point_gray2_iv;
      ImageView pointGray2Iv = ViewBindings.findChildViewById(rootView, id);
      if (pointGray2Iv == null) {
        break missingId;
      }

      id = R.id.point_gray_iv;
      ImageView pointGrayIv = ViewBindings.findChildViewById(rootView, id);
      if (pointGrayIv == null) {
        break missingId;
      }

      // The root itself serves as popRl, so there is no lookup or null check and id keeps
      // R.id.point_gray_iv. A root that is not a RelativeLayout throws a ClassCastException here,
      // before the lookups that follow.
      RelativeLayout popRl = (RelativeLayout) rootView;

      id = R.id.receiver_title;
      SourceSansProRegularTextView receiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverTitle == null) {
        break missingId;
      }

      id = R.id.sender_title_tv;
      SourceSansProRegularTextView senderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (senderTitleTv == null) {
        break missingId;
      }

      id = R.id.to_address_tv;
      SourceSansProRegularTextView toAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTv == null) {
        break missingId;
      }

      id = R.id.to_city_tv;
      SourceSansProRegularTextView toCityTv = ViewBindings.findChildViewById(rootView, id);
      if (toCityTv == null) {
        break missingId;
      }

      id = R.id.to_info_ll;
      LinearLayout toInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (toInfoLl == null) {
        break missingId;
      }

      id = R.id.to_phone_tv;
      SourceSansProRegularTextView toPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (toPhoneTv == null) {
        break missingId;
      }

      id = R.id.to_postcode_tv;
      SourceSansProRegularTextView toPostcodeTv = ViewBindings.findChildViewById(rootView, id);
      if (toPostcodeTv == null) {
        break missingId;
      }

      id = R.id.to_user_tv;
      SourceSansProBoldTextView toUserTv = ViewBindings.findChildViewById(rootView, id);
      if (toUserTv == null) {
        break missingId;
      }

      id = R.id.value_label;
      SourceSansProRegularTextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      id = R.id.value_ll;
      LinearLayout valueLl = ViewBindings.findChildViewById(rootView, id);
      if (valueLl == null) {
        break missingId;
      }

      id = R.id.value_tv;
      SourceSansProRegularTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      id = R.id.weight_dimension_ll;
      LinearLayout weightDimensionLl = ViewBindings.findChildViewById(rootView, id);
      if (weightDimensionLl == null) {
        break missingId;
      }

      id = R.id.weight_ll;
      LinearLayout weightLl = ViewBindings.findChildViewById(rootView, id);
      if (weightLl == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      SourceSansProRegularTextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      id = R.id.weight_unit_tv;
      SourceSansProRegularTextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. rootView is cast again
      // for the first parameter and is the same object passed as popRl.
      return new OrderDetailOldPopBinding((RelativeLayout) rootView, closeIv, dashLine, dimensionLl,
          dimensionTv, fromAddressTv, fromCityTv, fromInfoLl, fromPhoneTv, fromPostcodeTv,
          fromUserTv, goodsTypeLl, goodsTypeTv, insuranceTipsIv, insuranceTipsLl, insuranceTipsTv,
          insuranceTitleTv, itemDetailTv, itemInsuranceDash, itemInsuranceLl, itemTitleTv, layout,
          pointGray2Iv, pointGrayIv, popRl, receiverTitle, senderTitleTv, toAddressTv, toCityTv,
          toInfoLl, toPhoneTv, toPostcodeTv, toUserTv, valueLabel, valueLl, valueTv,
          weightDimensionLl, weightLl, weightTv, weightUnitTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which view the layout lacks rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    // The message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
