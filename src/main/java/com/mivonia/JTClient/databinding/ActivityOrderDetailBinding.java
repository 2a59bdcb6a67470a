/*
 * Finds the views of the activity_order_detail layout and keeps a typed reference to each so
 * screen code can reach them without its own lookups. Use inflate to build the view tree from the
 * layout, or bind when the tree already exists. Both routes end in bind, which looks up every id
 * one by one in a fixed order. If any lookup comes back null, bind throws a NullPointerException
 * that names the first missing id in that order. The private constructor only stores what bind
 * found, and getRoot hands back the root it was given.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CircleImageView;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.DashView;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

/**
 * Holds one final public reference for each looked-up id in the layout, plus the root. An instance
 * can only come from bind, directly or through inflate, so every field points into one view tree.
 * The class only references the views; it does not watch or update them, and it stays valid only
 * as long as that tree is in use.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Same object as mainLayout, because bind passes the root view for both. getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound from R.id.bar_code_ll. The declared type must match the layout element or be one of its
   * supertypes; otherwise bind throws ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final LinearLayout barCodeLl;

  /**
   * Bound from R.id.barcode_iv. The id has no underscore inside "barcode", unlike bar_code_ll
   * above, which is why the two field names differ in case.
   */
  @NonNull
  public final ImageView barcodeIv;

  /**
   * Bound from R.id.billnum_tv and typed as the bold custom text widget, so the layout must use
   * that widget or a subclass of it.
   */
  @NonNull
  public final SourceSansProBoldTextView billnumTv;

  /**
   * Bound from R.id.cancel_order_tv with the same bold text widget type as billnumTv.
   */
  @NonNull
  public final SourceSansProBoldTextView cancelOrderTv;

  @NonNull
  public final LinearLayout codeLl;

  /**
   * Bound from R.id.dash_line. It is one of two DashView fields; the other is itemInsuranceDash.
   */
  @NonNull
  public final DashView dashLine;

  /**
   * Bound from R.id.delivery_point_call_btn. It is one of four ImageButton fields, with
   * locationIb, sprinterCallBtn and sprinterMessageBtn.
   */
  @NonNull
  public final ImageButton deliveryPointCallBtn;

  @NonNull
  public final LinearLayout deliveryPointCallLl;

  /**
   * Bound from R.id.delivery_point_info_layout and typed LinearLayout, while deliveryPointLayout
   * below is a RelativeLayout. The "Layout" suffix does not tell which container type a field has.
   */
  @NonNull
  public final LinearLayout deliveryPointInfoLayout;

  /**
   * Bound from R.id.delivery_point_layout as a RelativeLayout, so any layout params set on its
   * children in code must be RelativeLayout params.
   */
  @NonNull
  public final RelativeLayout deliveryPointLayout;

  @NonNull
  public final TextView deliveryPointNameTv;

  @NonNull
  public final TextView deliveryPointPhoneTv;

  @NonNull
  public final LinearLayout dimensionLl;

  @NonNull
  public final SourceSansProRegularTextView dimensionTv;

  @NonNull
  public final LinearLayout dropoffTipsLl;

  @NonNull
  public final TextView dropoffTipsTv;

  @NonNull
  public final LinearLayout feeLl;

  /**
   * The from-prefixed fields are bound from ids that share the same from_ prefix, for example
   * R.id.from_address_tv. The to-prefixed fields further down follow the same pattern with to_.
   */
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

  @NonNull
  public final SourceSansProBoldTextView fromUserTv;

  /**
   * Bound from R.id.goodsType_ll. This id mixes camel case and an underscore, so the field name
   * cannot be used to guess the id.
   */
  @NonNull
  public final LinearLayout goodsTypeLl;

  @NonNull
  public final SourceSansProRegularTextView goodsTypeTv;

  /**
   * Bound from R.id.insurance_label. It is one of six CustomFontWeightTextView fields, with
   * insuranceTv, ratesLabel, ratesTv, tvPaymentMethod and tvServiceCharge.
   */
  @NonNull
  public final CustomFontWeightTextView insuranceLabel;

  @NonNull
  public final LinearLayout insuranceLl;

  @NonNull
  public final ImageView insuranceTipsIv;

  @NonNull
  public final LinearLayout insuranceTipsLl;

  @NonNull
  public final SourceSansProRegularTextView insuranceTipsTv;

  /**
   * Bound from R.id.insurance_title_tv. It uses the regular-weight custom text widget, a different
   * declared type from the insuranceLabel and insuranceTv fields it sits next to.
   */
  @NonNull
  public final SourceSansProRegularTextView insuranceTitleTv;

  @NonNull
  public final CustomFontWeightTextView insuranceTv;

  @NonNull
  public final SourceSansProBoldTextView itemDetailTv;

  /**
   * Bound from R.id.item_insurance_dash, the second DashView in the layout.
   */
  @NonNull
  public final DashView itemInsuranceDash;

  @NonNull
  public final LinearLayout itemInsuranceLl;

  @NonNull
  public final LinearLayout itemQuantityLl;

  @NonNull
  public final TextView itemTitleTv;

  /**
   * Bound from R.id.ivOrderCopy. This id and ivWaybillCopy, llPaymentMethod,
   * llServiceChargeParent, tvPaymentMethod and tvServiceCharge are spelled exactly like their
   * fields, in camel case, unlike the snake_case ids elsewhere.
   */
  @NonNull
  public final ImageView ivOrderCopy;

  @NonNull
  public final ImageView ivWaybillCopy;

  @NonNull
  public final LinearLayout llPaymentMethod;

  @NonNull
  public final LinearLayout llServiceChargeParent;

  /**
   * Bound from R.id.loading_view and typed as the custom LoadingView widget.
   */
  @NonNull
  public final LoadingView loadingView;

  /**
   * Bound from R.id.location_ib, one of the four ImageButton fields.
   */
  @NonNull
  public final ImageButton locationIb;

  @NonNull
  public final SourceSansProSemiBoldTextView logoTv;

  /**
   * Not looked up by id. bind casts the root view itself into this field, so it is the same object
   * as rootView and as the result of getRoot.
   */
  @NonNull
  public final LinearLayoutCompat mainLayout;

  @NonNull
  public final SourceSansProRegularTextView myOrderDatetimeTv;

  @NonNull
  public final SourceSansProBoldTextView myOrderNumberTv;

  @NonNull
  public final SourceSansProSemiBoldTextView myOrderStatusTv;

  /**
   * Bound from R.id.order_number_rl and typed ConstraintLayout, despite the Rl ending. trackRl is
   * the same.
   */
  @NonNull
  public final ConstraintLayout orderNumberRl;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final ImageView orderStatusIv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final ImageView pointGray2Iv;

  @NonNull
  public final ImageView pointGrayIv;

  @NonNull
  public final ImageView productTypeIv;

  /**
   * Bound from R.id.qr_code_ll. Like the barcode pair, the container id splits "qr_code" while the
   * image id qrcode_iv does not.
   */
  @NonNull
  public final LinearLayout qrCodeLl;

  @NonNull
  public final ImageView qrcodeIv;

  @NonNull
  public final TextView quantityDetailTv;

  @NonNull
  public final LinearLayout quantityLl;

  @NonNull
  public final TextView quantityTitleTv;

  @NonNull
  public final LinearLayout rateLl;

  /**
   * Bound from R.id.rates_label. The label fields do not share one declared type: ratesLabel and
   * insuranceLabel are CustomFontWeightTextView, remarkLabel is a TextView, and valueLabel uses
   * the regular custom widget.
   */
  @NonNull
  public final CustomFontWeightTextView ratesLabel;

  @NonNull
  public final CustomFontWeightTextView ratesTv;

  @NonNull
  public final SourceSansProRegularTextView receiverTitle;

  @NonNull
  public final LinearLayout remarkContentLl;

  @NonNull
  public final TextView remarkLabel;

  @NonNull
  public final TextView remarkTv;

  @NonNull
  public final LinearLayout remarksLl;

  @NonNull
  public final SourceSansProRegularTextView senderTitleTv;

  @NonNull
  public final LinearLayout serviceLl;

  @NonNull
  public final TextView servicesDetailTv;

  /**
   * Bound from R.id.show_status_cb. It is the only CheckBox field, so its checked state comes from
   * the widget itself and not from this class.
   */
  @NonNull
  public final CheckBox showStatusCb;

  @NonNull
  public final ImageButton sprinterCallBtn;

  @NonNull
  public final LinearLayout sprinterCallLl;

  /**
   * Bound from R.id.sprinter_icon_iv and typed as the custom CircleImageView, not as a plain
   * ImageView.
   */
  @NonNull
  public final CircleImageView sprinterIconIv;

  /**
   * Bound from R.id.sprinter_info_layout as a RelativeLayout, matching the container type of
   * deliveryPointLayout.
   */
  @NonNull
  public final RelativeLayout sprinterInfoLayout;

  @NonNull
  public final ImageButton sprinterMessageBtn;

  @NonNull
  public final TextView sprinterNameTv;

  @NonNull
  public final TextView sprinterTv;

  @NonNull
  public final SourceSansProRegularTextView toAddressTv;

  @NonNull
  public final SourceSansProRegularTextView toCityTv;

  @NonNull
  public final LinearLayout toInfoLl;

  @NonNull
  public final LinearLayout toNearbyLl;

  @NonNull
  public final TextView toNearbyTv;

  @NonNull
  public final SourceSansProRegularTextView toPhoneTv;

  @NonNull
  public final SourceSansProRegularTextView toPostcodeTv;

  @NonNull
  public final SourceSansProBoldTextView toUserTv;

  @NonNull
  public final LinearLayout trackLl;

  /**
   * Bound from R.id.track_rl and typed ConstraintLayout. It sorts before trackingBtn because the
   * capital R comes before lowercase letters.
   */
  @NonNull
  public final ConstraintLayout trackRl;

  /**
   * Bound from R.id.tracking_btn. Its declared type is the bold custom text widget, not a Button,
   * so click listeners attach to that text view.
   */
  @NonNull
  public final SourceSansProBoldTextView trackingBtn;

  @NonNull
  public final CustomFontWeightTextView tvPaymentMethod;

  @NonNull
  public final CustomFontWeightTextView tvServiceCharge;

  @NonNull
  public final SourceSansProSemiBoldTextView typeTv;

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

  /**
   * Bound from R.id.weight_unit_tv. It is the last field in order, so its lookup is the final
   * check before bind builds the instance.
   */
  @NonNull
  public final SourceSansProRegularTextView weightUnitTv;

  /**
   * Private so that only bind can create instances. It does no null checks because bind has
   * already confirmed each argument is non-null. The parameters follow the same field-name order
   * as the fields and the lookups.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout barCodeLl, @NonNull ImageView barcodeIv,
      @NonNull SourceSansProBoldTextView billnumTv,
      @NonNull SourceSansProBoldTextView cancelOrderTv, @NonNull LinearLayout codeLl,
      @NonNull DashView dashLine, @NonNull ImageButton deliveryPointCallBtn,
      @NonNull LinearLayout deliveryPointCallLl, @NonNull LinearLayout deliveryPointInfoLayout,
      @NonNull RelativeLayout deliveryPointLayout, @NonNull TextView deliveryPointNameTv,
      @NonNull TextView deliveryPointPhoneTv, @NonNull LinearLayout dimensionLl,
      @NonNull SourceSansProRegularTextView dimensionTv, @NonNull LinearLayout dropoffTipsLl,
      @NonNull TextView dropoffTipsTv, @NonNull LinearLayout feeLl,
      @NonNull SourceSansProRegularTextView fromAddressTv,
      @NonNull SourceSansProRegularTextView fromCityTv, @NonNull LinearLayout fromInfoLl,
      @NonNull SourceSansProRegularTextView fromPhoneTv,
      @NonNull SourceSansProRegularTextView fromPostcodeTv,
      @NonNull SourceSansProBoldTextView fromUserTv, @NonNull LinearLayout goodsTypeLl,
      @NonNull SourceSansProRegularTextView goodsTypeTv,
      @NonNull CustomFontWeightTextView insuranceLabel, @NonNull LinearLayout insuranceLl,
      @NonNull ImageView insuranceTipsIv, @NonNull LinearLayout insuranceTipsLl,
      @NonNull SourceSansProRegularTextView insuranceTipsTv,
      @NonNull SourceSansProRegularTextView insuranceTitleTv,
      @NonNull CustomFontWeightTextView insuranceTv, @NonNull SourceSansProBoldTextView itemDetailTv,
      @NonNull DashView itemInsuranceDash, @NonNull LinearLayout itemInsuranceLl,
      @NonNull LinearLayout itemQuantityLl, @NonNull TextView itemTitleTv,
      @NonNull ImageView ivOrderCopy, @NonNull ImageView ivWaybillCopy,
      @NonNull LinearLayout llPaymentMethod, @NonNull LinearLayout llServiceChargeParent,
      @NonNull LoadingView loadingView, @NonNull ImageButton locationIb,
      @NonNull SourceSansProSemiBoldTextView logoTv, @NonNull LinearLayoutCompat mainLayout,
      @NonNull SourceSansProRegularTextView myOrderDatetimeTv,
      @NonNull SourceSansProBoldTextView myOrderNumberTv,
      @NonNull SourceSansProSemiBoldTextView myOrderStatusTv,
      @NonNull ConstraintLayout orderNumberRl, @NonNull TextView orderNumberTv,
      @NonNull ImageView orderStatusIv, @NonNull TextView orderStatusTv,
      @NonNull ImageView pointGray2Iv, @NonNull ImageView pointGrayIv,
      @NonNull ImageView productTypeIv, @NonNull LinearLayout qrCodeLl,
      @NonNull ImageView qrcodeIv, @NonNull TextView quantityDetailTv,
      @NonNull LinearLayout quantityLl, @NonNull TextView quantityTitleTv,
      @NonNull LinearLayout rateLl, @NonNull CustomFontWeightTextView ratesLabel,
      @NonNull CustomFontWeightTextView ratesTv, @NonNull SourceSansProRegularTextView receiverTitle,
      @NonNull LinearLayout remarkContentLl, @NonNull TextView remarkLabel, @NonNull TextView remarkTv,
      @NonNull LinearLayout remarksLl, @NonNull SourceSansProRegularTextView senderTitleTv,
      @NonNull LinearLayout serviceLl, @NonNull TextView servicesDetailTv,
      @NonNull CheckBox showStatusCb, @NonNull ImageButton sprinterCallBtn,
      @NonNull LinearLayout sprinterCallLl, @NonNull CircleImageView sprinterIconIv,
      @NonNull RelativeLayout sprinterInfoLayout, @NonNull ImageButton sprinterMessageBtn,
      @NonNull TextView sprinterNameTv, @NonNull TextView sprinterTv,
      @NonNull SourceSansProRegularTextView toAddressTv,
      @NonNull SourceSansProRegularTextView toCityTv, @NonNull LinearLayout toInfoLl,
      @NonNull LinearLayout toNearbyLl, @NonNull TextView toNearbyTv,
      @NonNull SourceSansProRegularTextView toPhoneTv,
      @NonNull SourceSansProRegularTextView toPostcodeTv, @NonNull SourceSansProBoldTextView toUserTv,
      @NonNull LinearLayout trackLl, @NonNull ConstraintLayout trackRl,
      @NonNull SourceSansProBoldTextView trackingBtn,
      @NonNull CustomFontWeightTextView tvPaymentMethod,
      @NonNull CustomFontWeightTextView tvServiceCharge, @NonNull SourceSansProSemiBoldTextView typeTv,
      @NonNull SourceSansProRegularTextView valueLabel, @NonNull LinearLayout valueLl,
      @NonNull SourceSansProRegularTextView valueTv, @NonNull LinearLayout weightDimensionLl,
      @NonNull LinearLayout weightLl, @NonNull SourceSansProRegularTextView weightTv,
      @NonNull SourceSansProRegularTextView weightUnitTv) {
    // bind passes the root view both here and as mainLayout, so these two fields always hold the
    // same object.
    this.rootView = rootView;
    this.barCodeLl = barCodeLl;
    this.barcodeIv = barcodeIv;
    this.billnumTv = billnumTv;
    this.cancelOrderTv = cancelOrderTv;
    this.codeLl = codeLl;
    this.dashLine = dashLine;
    this.deliveryPointCallBtn = deliveryPointCallBtn;
    this.deliveryPointCallLl = deliveryPointCallLl;
    this.deliveryPointInfoLayout = deliveryPointInfoLayout;
    this.deliveryPointLayout = deliveryPointLayout;
    this.deliveryPointNameTv = deliveryPointNameTv;
    this.deliveryPointPhoneTv = deliveryPointPhoneTv;
    this.dimensionLl = dimensionLl;
    this.dimensionTv = dimensionTv;
    this.dropoffTipsLl = dropoffTipsLl;
    this.dropoffTipsTv = dropoffTipsTv;
    this.feeLl = feeLl;
    this.fromAddressTv = fromAddressTv;
    this.fromCityTv = fromCityTv;
    this.fromInfoLl = fromInfoLl;
    this.fromPhoneTv = fromPhoneTv;
    this.fromPostcodeTv = fromPostcodeTv;
    this.fromUserTv = fromUserTv;
    this.goodsTypeLl = goodsTypeLl;
    this.goodsTypeTv = goodsTypeTv;
    this.insuranceLabel = insuranceLabel;
    this.insuranceLl = insuranceLl;
    this.insuranceTipsIv = insuranceTipsIv;
    this.insuranceTipsLl = insuranceTipsLl;
    this.insuranceTipsTv = insuranceTipsTv;
    this.insuranceTitleTv = insuranceTitleTv;
    this.insuranceTv = insuranceTv;
    this.itemDetailTv = itemDetailTv;
    this.itemInsuranceDash = itemInsuranceDash;
    this.itemInsuranceLl = itemInsuranceLl;
    this.itemQuantityLl = itemQuantityLl;
    this.itemTitleTv = itemTitleTv;
    this.ivOrderCopy = ivOrderCopy;
    this.ivWaybillCopy = ivWaybillCopy;
    this.llPaymentMethod = llPaymentMethod;
    this.llServiceChargeParent = llServiceChargeParent;
    this.loadingView = loadingView;
    this.locationIb = locationIb;
    this.logoTv = logoTv;
    // Receives the root view cast to LinearLayoutCompat, the same reference stored in rootView.
    this.mainLayout = mainLayout;
    this.myOrderDatetimeTv = myOrderDatetimeTv;
    this.myOrderNumberTv = myOrderNumberTv;
    this.myOrderStatusTv = myOrderStatusTv;
    this.orderNumberRl = orderNumberRl;
    this.orderNumberTv = orderNumberTv;
    this.orderStatusIv = orderStatusIv;
    this.orderStatusTv = orderStatusTv;
    this.pointGray2Iv = pointGray2Iv;
    this.pointGrayIv = pointGrayIv;
    this.productTypeIv = productTypeIv;
    this.qrCodeLl = qrCodeLl;
    this.qrcodeIv = qrcodeIv;
    this.quantityDetailTv = quantityDetailTv;
    this.quantityLl = quantityLl;
    this.quantityTitleTv = quantityTitleTv;
    this.rateLl = rateLl;
    this.ratesLabel = ratesLabel;
    this.ratesTv = ratesTv;
    this.receiverTitle = receiverTitle;
    this.remarkContentLl = remarkContentLl;
    this.remarkLabel = remarkLabel;
    this.remarkTv = remarkTv;
    this.remarksLl = remarksLl;
    this.senderTitleTv = senderTitleTv;
    this.serviceLl = serviceLl;
    this.servicesDetailTv = servicesDetailTv;
    this.showStatusCb = showStatusCb;
    this.sprinterCallBtn = sprinterCallBtn;
    this.sprinterCallLl = sprinterCallLl;
    this.sprinterIconIv = sprinterIconIv;
    this.sprinterInfoLayout = sprinterInfoLayout;
    this.sprinterMessageBtn = sprinterMessageBtn;
    this.sprinterNameTv = sprinterNameTv;
    this.sprinterTv = sprinterTv;
    this.toAddressTv = toAddressTv;
    this.toCityTv = toCityTv;
    this.toInfoLl = toInfoLl;
    this.toNearbyLl = toNearbyLl;
    this.toNearbyTv = toNearbyTv;
    this.toPhoneTv = toPhoneTv;
    this.toPostcodeTv = toPostcodeTv;
    this.toUserTv = toUserTv;
    this.trackLl = trackLl;
    this.trackRl = trackRl;
    this.trackingBtn = trackingBtn;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvServiceCharge = tvServiceCharge;
    this.typeTv = typeTv;
    this.valueLabel = valueLabel;
    this.valueLl = valueLl;
    this.valueTv = valueTv;
    this.weightDimensionLl = weightDimensionLl;
    this.weightLl = weightLl;
    this.weightTv = weightTv;
    this.weightUnitTv = weightUnitTv;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayoutCompat return type, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // rootView is final, so this returns the same root that bind received, for the whole life of
    // the instance.
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent, LayoutInflater ignores the layout_
   * attributes on the layout's root element, so the returned root has no layout params until it is
   * added somewhere.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The attach branch in the three-argument overload is never
    // taken, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_order_detail and binds it. The parent, if given, supplies layout params, and
   * attachToParent decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root.
    // With true, LayoutInflater would return the parent instead, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching is done by hand instead of inside inflate. If attachToParent is true while parent
    // is null, the addView call below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to the parent. If a view is missing, the exception
    // comes after the parent already holds the new root.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_order_detail, or any LinearLayoutCompat with every
   * listed id below it. Each lookup happens in field-name order, and the first one that fails ends
   * the method with an exception.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it keeps its value after a break. At that point it
    // holds the id of the lookup that just failed.
    int id;
    // Labeled block used as a forward jump. The success path returns from inside it, so the code
    // after the block runs only when some lookup returned null.
    missingId: {
      // Each step sets id before looking it up. If bar_code_ll is absent, for example, id still
      // holds R.id.bar_code_ll when control reaches the exception code, so the message can name
      // it.
      id = R.id.bar_code_ll;
      // ViewBindings.findChildViewById searches the children of rootView and not rootView itself.
      // Its generic result is cast to the declared type here, so a view with this id but of an
      // unrelated type throws ClassCastException at this assignment.
      LinearLayout barCodeLl = ViewBindings.findChildViewById(rootView, id);
      // A null result skips every remaining lookup. Only the first missing id is ever reported,
      // even if later ones are missing too.
      if (barCodeLl == null) {
        break missingId;
      }

      // Looks up barcode_iv, spelled differently from bar_code_ll above. A typo here would show up
      // only as a missing-view exception at runtime.
      id = R.id.barcode_iv;
      ImageView barcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIv == null) {
        break missingId;
      }

      id = R.id.billnum_tv;
      SourceSansProBoldTextView billnumTv = ViewBindings.findChildViewById(rootView, id);
      if (billnumTv == null) {
        break missingId;
      }

      id = R.id.cancel_order_tv;
      SourceSansProBoldTextView cancelOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderTv == null) {
        break missingId;
      }

      id = R.id.code_ll;
      LinearLayout codeLl = ViewBindings.findChildViewById(rootView, id);
      if (codeLl == null) {
        break missingId;
      }

      id = R.id.dash_line;
      DashView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.delivery_point_call_btn;
      ImageButton deliveryPointCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointCallBtn == null) {
        break missingId;
      }

      id = R.id.delivery_point_call_ll;
      LinearLayout deliveryPointCallLl = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointCallLl == null) {
        break missingId;
      }

      id = R.id.delivery_point_info_layout;
      LinearLayout deliveryPointInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointInfoLayout == null) {
        break missingId;
      }

      id = R.id.delivery_point_layout;
      RelativeLayout deliveryPointLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointLayout == null) {
        break missingId;
      }

      id = R.id.delivery_point_name_tv;
      TextView deliveryPointNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointNameTv == null) {
        break missingId;
      }

      id = R.id.delivery_point_phone_tv;
      TextView deliveryPointPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPointPhoneTv == null) {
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

      id = R.id.dropoff_tips_ll;
      LinearLayout dropoffTipsLl = ViewBindings.findChildViewById(rootView, id);
      if (dropoffTipsLl == null) {
        break missingId;
      }

      id = R.id.dropoff_tips_tv;
      TextView dropoffTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (dropoffTipsTv == null) {
        break missingId;
      }

      id = R.id.fee_ll;
      LinearLayout feeLl = ViewBindings.findChildViewById(rootView, id);
      if (feeLl == null) {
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

      // This id is goodsType_ll, mixing camel case and an underscore. A layout that renames it to
      // goods_type_ll would fail here.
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

      id = R.id.insurance_label;
      CustomFontWeightTextView insuranceLabel = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLabel == null) {
        break missingId;
      }

      id = R.id.insurance_ll;
      LinearLayout insuranceLl = ViewBindings.findChildViewById(rootView, id);
      if (insuranceLl == null) {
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

      id = R.id.insurance_tv;
      CustomFontWeightTextView insuranceTv = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTv == null) {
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

      id = R.id.item_quantity_ll;
      LinearLayout itemQuantityLl = ViewBindings.findChildViewById(rootView, id);
      if (itemQuantityLl == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // Camel-case id that matches the field name exactly, unlike the snake_case ids around it.
      id = R.id.ivOrderCopy;
      ImageView ivOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCopy == null) {
        break missingId;
      }

      id = R.id.ivWaybillCopy;
      ImageView ivWaybillCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillCopy == null) {
        break missingId;
      }

      id = R.id.llPaymentMethod;
      LinearLayout llPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llServiceChargeParent;
      LinearLayout llServiceChargeParent = ViewBindings.findChildViewById(rootView, id);
      if (llServiceChargeParent == null) {
        break missingId;
      }

      // The declared LoadingView type must match the layout element. Any other view with this id
      // throws ClassCastException rather than the missing-id message.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.location_ib;
      ImageButton locationIb = ViewBindings.findChildViewById(rootView, id);
      if (locationIb == null) {
        break missingId;
      }

      id = R.id.logo_tv;
      SourceSansProSemiBoldTextView logoTv = ViewBindings.findChildViewById(rootView, id);
      if (logoTv == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because findChildViewById never returns the root
      // itself. The cast throws ClassCastException if the root is not a LinearLayoutCompat. It
      // leaves id unchanged, and it sits here only because of where mainLayout falls in field-name
      // order.
      LinearLayoutCompat mainLayout = (LinearLayoutCompat) rootView;

      id = R.id.my_order_datetime_tv;
      SourceSansProRegularTextView myOrderDatetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderDatetimeTv == null) {
        break missingId;
      }

      id = R.id.my_order_number_tv;
      SourceSansProBoldTextView myOrderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderNumberTv == null) {
        break missingId;
      }

      id = R.id.my_order_status_tv;
      SourceSansProSemiBoldTextView myOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.order_number_rl;
      ConstraintLayout orderNumberRl = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberRl == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.order_status_iv;
      ImageView orderStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      // point_gray2_iv is checked before point_gray_iv, following field-name order rather than the
      // order of the views in the layout.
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

      id = R.id.product_type_iv;
      ImageView productTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (productTypeIv == null) {
        break missingId;
      }

      // qr_code_ll and qrcode_iv, looked up next, differ only in the underscore, in the same way
      // as the barcode pair.
      id = R.id.qr_code_ll;
      LinearLayout qrCodeLl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLl == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      id = R.id.quantity_detail_tv;
      TextView quantityDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityDetailTv == null) {
        break missingId;
      }

      id = R.id.quantity_ll;
      LinearLayout quantityLl = ViewBindings.findChildViewById(rootView, id);
      if (quantityLl == null) {
        break missingId;
      }

      id = R.id.quantity_title_tv;
      TextView quantityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitleTv == null) {
        break missingId;
      }

      id = R.id.rate_ll;
      LinearLayout rateLl = ViewBindings.findChildViewById(rootView, id);
      if (rateLl == null) {
        break missingId;
      }

      id = R.id.rates_label;
      CustomFontWeightTextView ratesLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratesLabel == null) {
        break missingId;
      }

      id = R.id.rates_tv;
      CustomFontWeightTextView ratesTv = ViewBindings.findChildViewById(rootView, id);
      if (ratesTv == null) {
        break missingId;
      }

      id = R.id.receiver_title;
      SourceSansProRegularTextView receiverTitle = ViewBindings.findChildViewById(rootView, id);
      if (receiverTitle == null) {
        break missingId;
      }

      id = R.id.remark_content_ll;
      LinearLayout remarkContentLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkContentLl == null) {
        break missingId;
      }

      id = R.id.remark_label;
      TextView remarkLabel = ViewBindings.findChildViewById(rootView, id);
      if (remarkLabel == null) {
        break missingId;
      }

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.remarks_ll;
      LinearLayout remarksLl = ViewBindings.findChildViewById(rootView, id);
      if (remarksLl == null) {
        break missingId;
      }

      id = R.id.sender_title_tv;
      SourceSansProRegularTextView senderTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (senderTitleTv == null) {
        break missingId;
      }

      id = R.id.service_ll;
      LinearLayout serviceLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceLl == null) {
        break missingId;
      }

      id = R.id.services_detail_tv;
      TextView servicesDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (servicesDetailTv == null) {
        break missingId;
      }

      // The only CheckBox lookup. A layout element of another type with this id throws
      // ClassCastException at this assignment.
      id = R.id.show_status_cb;
      CheckBox showStatusCb = ViewBindings.findChildViewById(rootView, id);
      if (showStatusCb == null) {
        break missingId;
      }

      id = R.id.sprinter_call_btn;
      ImageButton sprinterCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (sprinterCallBtn == null) {
        break missingId;
      }

      id = R.id.sprinter_call_ll;
      LinearLayout sprinterCallLl = ViewBindings.findChildViewById(rootView, id);
      if (sprinterCallLl == null) {
        break missingId;
      }

      id = R.id.sprinter_icon_iv;
      CircleImageView sprinterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (sprinterIconIv == null) {
        break missingId;
      }

      id = R.id.sprinter_info_layout;
      RelativeLayout sprinterInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (sprinterInfoLayout == null) {
        break missingId;
      }

      id = R.id.sprinter_message_btn;
      ImageButton sprinterMessageBtn = ViewBindings.findChildViewById(rootView, id);
      if (sprinterMessageBtn == null) {
        break missingId;
      }

      id = R.id.sprinter_name_tv;
      TextView sprinterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinterNameTv == null) {
        break missingId;
      }

      id = R.id.sprinter_tv;
      TextView sprinterTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinterTv == null) {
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

      id = R.id.to_nearby_ll;
      LinearLayout toNearbyLl = ViewBindings.findChildViewById(rootView, id);
      if (toNearbyLl == null) {
        break missingId;
      }

      id = R.id.to_nearby_tv;
      TextView toNearbyTv = ViewBindings.findChildViewById(rootView, id);
      if (toNearbyTv == null) {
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

      id = R.id.track_ll;
      LinearLayout trackLl = ViewBindings.findChildViewById(rootView, id);
      if (trackLl == null) {
        break missingId;
      }

      // Cast to ConstraintLayout, the same as order_number_rl, even though both ids end in rl.
      id = R.id.track_rl;
      ConstraintLayout trackRl = ViewBindings.findChildViewById(rootView, id);
      if (trackRl == null) {
        break missingId;
      }

      id = R.id.tracking_btn;
      SourceSansProBoldTextView trackingBtn = ViewBindings.findChildViewById(rootView, id);
      if (trackingBtn == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      CustomFontWeightTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvServiceCharge;
      CustomFontWeightTextView tvServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceCharge == null) {
        break missingId;
      }

      id = R.id.type_tv;
      SourceSansProSemiBoldTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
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

      // Last lookup. If it succeeds, every field has a non-null view and construction can proceed.
      id = R.id.weight_unit_tv;
      SourceSansProRegularTextView weightUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat again, producing the same object that mainLayout
      // already holds. The arguments follow the constructor's field-name order.
      return new ActivityOrderDetailBinding((LinearLayoutCompat) rootView, barCodeLl, barcodeIv,
          billnumTv, cancelOrderTv, codeLl, dashLine, deliveryPointCallBtn, deliveryPointCallLl,
          deliveryPointInfoLayout, deliveryPointLayout, deliveryPointNameTv, deliveryPointPhoneTv,
          dimensionLl, dimensionTv, dropoffTipsLl, dropoffTipsTv, feeLl, fromAddressTv, fromCityTv,
          fromInfoLl, fromPhoneTv, fromPostcodeTv, fromUserTv, goodsTypeLl, goodsTypeTv,
          insuranceLabel, insuranceLl, insuranceTipsIv, insuranceTipsLl, insuranceTipsTv,
          insuranceTitleTv, insuranceTv, itemDetailTv, itemInsuranceDash, itemInsuranceLl,
          itemQuantityLl, itemTitleTv, ivOrderCopy, ivWaybillCopy, llPaymentMethod,
          llServiceChargeParent, loadingView, locationIb, logoTv, mainLayout, myOrderDatetimeTv,
          myOrderNumberTv, myOrderStatusTv, orderNumberRl, orderNumberTv, orderStatusIv,
          orderStatusTv, pointGray2Iv, pointGrayIv, productTypeIv, qrCodeLl, qrcodeIv,
          quantityDetailTv, quantityLl, quantityTitleTv, rateLl, ratesLabel, ratesTv, receiverTitle,
          remarkContentLl, remarkLabel, remarkTv, remarksLl, senderTitleTv, serviceLl,
          servicesDetailTv, showStatusCb, sprinterCallBtn, sprinterCallLl, sprinterIconIv,
          sprinterInfoLayout, sprinterMessageBtn, sprinterNameTv, sprinterTv, toAddressTv, toCityTv,
          toInfoLl, toNearbyLl, toNearbyTv, toPhoneTv, toPostcodeTv, toUserTv, trackLl, trackRl,
          trackingBtn, tvPaymentMethod, tvServiceCharge, typeTv, valueLabel, valueLl, valueTv,
          weightDimensionLl, weightLl, weightTv, weightUnitTv);
    }
    // Reached only through a break. getResourceName turns the int id into a name of the form
    // package:id/entry, such as one ending in id/weight_unit_tv, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with a readable message rather than a
    // custom exception type. Callers that want to tell a missing view from other failures can only
    // match on this type and the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
