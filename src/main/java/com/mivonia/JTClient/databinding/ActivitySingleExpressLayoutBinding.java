/*
 * Binds the views of the activity_single_express_layout resource to typed, non-null fields, so
 * callers can reach them without doing their own lookups. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up each required child by id in a fixed order,
 * wraps the included coupon section in its own nested binding, and hands everything to the private
 * constructor. The root must be a RelativeLayout, and it is stored twice: as rootView for getRoot
 * and as layoutParent. If a required child is absent, bind throws before any binding object
 * exists, so a caller never gets a partly filled one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ActivitySingleExpressLayoutBinding implements ViewBinding {
  /**
   * This is the inflated root that getRoot returns. It is the same object as layoutParent, because
   * bind casts rootView for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clReceiverParent;

  @NonNull
  public final ConstraintLayout clSenderParent;

  /**
   * This is not a view but the binding of an included layout, built from the view with id
   * includeServerInsuranceCoupon. Its own fields reach that section's children.
   */
  @NonNull
  public final IncludeServerInsuranceCouponLayoutBinding includeServerInsuranceCoupon;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackBtn;

  @NonNull
  public final AppCompatImageView ivLocationSwap;

  @NonNull
  public final AppCompatImageView ivPayment;

  /**
   * This field is not looked up by id. bind sets it to the root itself, so it and getRoot refer to
   * one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayoutCompat llBottomParent;

  @NonNull
  public final LinearLayoutCompat llCostDetailsParent;

  @NonNull
  public final LinearLayoutCompat llGoodsInfoParent;

  @NonNull
  public final LinearLayoutCompat llLineFilled;

  @NonNull
  public final LinearLayoutCompat llPaymentParent;

  @NonNull
  public final LinearLayoutCompat llPickupTimeParent;

  @NonNull
  public final LinearLayoutCompat llTabParent;

  @NonNull
  public final LinearLayoutCompat llTopTitleParent;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final AppCompatImageView rlTopBg;

  @NonNull
  public final View tabDeliveryBgAnima;

  @NonNull
  public final View tabPickupBgAnima;

  @NonNull
  public final SourceSansProRegularTextView tvAgreeTerms;

  @NonNull
  public final CustomFontWeightTextView tvDelivery;

  /**
   * Its resource id is tv_fee_title, not tvFeeTitle, so searching the layout for the field name
   * will not find it.
   */
  @NonNull
  public final SourceSansProRegularTextView tvFeeTitle;

  @NonNull
  public final CustomFontWeightTextView tvGoodsInfo;

  @NonNull
  public final SourceSansProBoldTextView tvOrderNow;

  @NonNull
  public final CustomFontWeightTextView tvPickup;

  @NonNull
  public final CustomFontWeightTextView tvPickupTime;

  @NonNull
  public final SourceSansProBoldTextView tvReceiver;

  /**
   * This is an image view despite the tv prefix, and bind looks it up as an AppCompatImageView;
   * the same holds for tvSenderBook.
   */
  @NonNull
  public final AppCompatImageView tvReceiverBook;

  @NonNull
  public final SourceSansProRegularTextView tvReceiverInfo;

  @NonNull
  public final SourceSansProBoldTextView tvReceiverPhone;

  @NonNull
  public final SourceSansProBoldTextView tvSender;

  @NonNull
  public final AppCompatImageView tvSenderBook;

  @NonNull
  public final SourceSansProRegularTextView tvSenderInfo;

  @NonNull
  public final SourceSansProBoldTextView tvSenderPhone;

  @NonNull
  public final SourceSansProBoldTextView tvTitle;

  @NonNull
  public final SourceSansProBoldTextView tvTotalValue;

  @NonNull
  public final View vLineNotFilled;

  @NonNull
  public final View viewLineH;

  /**
   * The constructor is private and only stores its arguments, so instances come from bind alone,
   * after every view has been found. The positional arguments must stay in the order bind passes
   * them: many share a type, so a swap would still compile and silently bind the wrong views.
   */
  private ActivitySingleExpressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clReceiverParent, @NonNull ConstraintLayout clSenderParent,
      @NonNull IncludeServerInsuranceCouponLayoutBinding includeServerInsuranceCoupon,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBackBtn,
      @NonNull AppCompatImageView ivLocationSwap, @NonNull AppCompatImageView ivPayment,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayoutCompat llBottomParent,
      @NonNull LinearLayoutCompat llCostDetailsParent, @NonNull LinearLayoutCompat llGoodsInfoParent,
      @NonNull LinearLayoutCompat llLineFilled, @NonNull LinearLayoutCompat llPaymentParent,
      @NonNull LinearLayoutCompat llPickupTimeParent, @NonNull LinearLayoutCompat llTabParent,
      @NonNull LinearLayoutCompat llTopTitleParent, @NonNull NestedScrollView nsvParent,
      @NonNull AppCompatImageView rlTopBg, @NonNull View tabDeliveryBgAnima,
      @NonNull View tabPickupBgAnima, @NonNull SourceSansProRegularTextView tvAgreeTerms,
      @NonNull CustomFontWeightTextView tvDelivery, @NonNull SourceSansProRegularTextView tvFeeTitle,
      @NonNull CustomFontWeightTextView tvGoodsInfo, @NonNull SourceSansProBoldTextView tvOrderNow,
      @NonNull CustomFontWeightTextView tvPickup, @NonNull CustomFontWeightTextView tvPickupTime,
      @NonNull SourceSansProBoldTextView tvReceiver, @NonNull AppCompatImageView tvReceiverBook,
      @NonNull SourceSansProRegularTextView tvReceiverInfo,
      @NonNull SourceSansProBoldTextView tvReceiverPhone, @NonNull SourceSansProBoldTextView tvSender,
      @NonNull AppCompatImageView tvSenderBook, @NonNull SourceSansProRegularTextView tvSenderInfo,
      @NonNull SourceSansProBoldTextView tvSenderPhone, @NonNull SourceSansProBoldTextView tvTitle,
      @NonNull SourceSansProBoldTextView tvTotalValue, @NonNull View vLineNotFilled,
      @NonNull View viewLineH) {
    this.rootView = rootView;
    this.clReceiverParent = clReceiverParent;
    this.clSenderParent = clSenderParent;
    this.includeServerInsuranceCoupon = includeServerInsuranceCoupon;
    this.ivBack = ivBack;
    this.ivBackBtn = ivBackBtn;
    this.ivLocationSwap = ivLocationSwap;
    this.ivPayment = ivPayment;
    this.layoutParent = layoutParent;
    this.llBottomParent = llBottomParent;
    this.llCostDetailsParent = llCostDetailsParent;
    this.llGoodsInfoParent = llGoodsInfoParent;
    this.llLineFilled = llLineFilled;
    this.llPaymentParent = llPaymentParent;
    this.llPickupTimeParent = llPickupTimeParent;
    this.llTabParent = llTabParent;
    this.llTopTitleParent = llTopTitleParent;
    this.nsvParent = nsvParent;
    this.rlTopBg = rlTopBg;
    this.tabDeliveryBgAnima = tabDeliveryBgAnima;
    this.tabPickupBgAnima = tabPickupBgAnima;
    this.tvAgreeTerms = tvAgreeTerms;
    this.tvDelivery = tvDelivery;
    this.tvFeeTitle = tvFeeTitle;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvOrderNow = tvOrderNow;
    this.tvPickup = tvPickup;
    this.tvPickupTime = tvPickupTime;
    this.tvReceiver = tvReceiver;
    this.tvReceiverBook = tvReceiverBook;
    this.tvReceiverInfo = tvReceiverInfo;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSender = tvSender;
    this.tvSenderBook = tvSenderBook;
    this.tvSenderInfo = tvSenderInfo;
    this.tvSenderPhone = tvSenderPhone;
    this.tvTitle = tvTitle;
    this.tvTotalValue = tvTotalValue;
    this.vLineNotFilled = vLineNotFilled;
    this.viewLineH = viewLineH;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root without any lookup. With the three-argument inflate and
    // attachToParent true, this view is also already a child of that parent.
    return rootView;
  }

  @NonNull
  public static ActivitySingleExpressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere. The caller must add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleExpressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, which is what bind needs. A given parent still supplies the root's layout
    // params. Passing attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_single_express_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same end state as inflating with attachToRoot true,
      // while keeping a reference to the new root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleExpressLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // A break skips the return and lands on the error code after the block, with id still holding
    // the resource id last tried. For example, if ivBack is missing, id is R.id.ivBack, the ids
    // after it are never checked, and the views already found, including the coupon binding, are
    // dropped.
    missingId: {
      id = R.id.clReceiverParent;
      // findChildViewById is generic, so this assignment casts the found view to the declared
      // type. A view with this id but of another class fails with ClassCastException, not with the
      // missing-view error below.
      ConstraintLayout clReceiverParent = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverParent == null) {
        break missingId;
      }

      id = R.id.clSenderParent;
      ConstraintLayout clSenderParent = ViewBindings.findChildViewById(rootView, id);
      if (clSenderParent == null) {
        break missingId;
      }

      id = R.id.includeServerInsuranceCoupon;
      View includeServerInsuranceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (includeServerInsuranceCoupon == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining lookups.
      // It is built from the include's own root view, not from rootView.
      IncludeServerInsuranceCouponLayoutBinding binding_includeServerInsuranceCoupon = IncludeServerInsuranceCouponLayoutBinding.bind(includeServerInsuranceCoupon);

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      AppCompatImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivLocationSwap;
      AppCompatImageView ivLocationSwap = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationSwap == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      // The cast happens partway through, so a root that is not a RelativeLayout throws
      // ClassCastException only if the seven lookups above succeed. If one of them is missing, the
      // missing-view error is raised instead.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.llBottomParent;
      LinearLayoutCompat llBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.llCostDetailsParent;
      LinearLayoutCompat llCostDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (llCostDetailsParent == null) {
        break missingId;
      }

      id = R.id.llGoodsInfoParent;
      LinearLayoutCompat llGoodsInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfoParent == null) {
        break missingId;
      }

      id = R.id.llLineFilled;
      LinearLayoutCompat llLineFilled = ViewBindings.findChildViewById(rootView, id);
      if (llLineFilled == null) {
        break missingId;
      }

      id = R.id.llPaymentParent;
      LinearLayoutCompat llPaymentParent = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentParent == null) {
        break missingId;
      }

      id = R.id.llPickupTimeParent;
      LinearLayoutCompat llPickupTimeParent = ViewBindings.findChildViewById(rootView, id);
      if (llPickupTimeParent == null) {
        break missingId;
      }

      id = R.id.llTabParent;
      LinearLayoutCompat llTabParent = ViewBindings.findChildViewById(rootView, id);
      if (llTabParent == null) {
        break missingId;
      }

      id = R.id.llTopTitleParent;
      LinearLayoutCompat llTopTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleParent == null) {
        break missingId;
      }

      id = R.id.nsvParent;
      NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.rlTopBg;
      AppCompatImageView rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.tabDeliveryBgAnima;
      // Declared as a plain View, so any view class with this id is accepted; the same holds for
      // tabPickupBgAnima, vLineNotFilled and viewLineH.
      View tabDeliveryBgAnima = ViewBindings.findChildViewById(rootView, id);
      if (tabDeliveryBgAnima == null) {
        break missingId;
      }

      id = R.id.tabPickupBgAnima;
      View tabPickupBgAnima = ViewBindings.findChildViewById(rootView, id);
      if (tabPickupBgAnima == null) {
        break missingId;
      }

      id = R.id.tvAgreeTerms;
      SourceSansProRegularTextView tvAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTerms == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      CustomFontWeightTextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tv_fee_title;
      SourceSansProRegularTextView tvFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTitle == null) {
        break missingId;
      }

      id = R.id.tvGoodsInfo;
      CustomFontWeightTextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tvOrderNow;
      SourceSansProBoldTextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tvPickup;
      CustomFontWeightTextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tvPickupTime;
      CustomFontWeightTextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      SourceSansProBoldTextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverBook;
      AppCompatImageView tvReceiverBook = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverBook == null) {
        break missingId;
      }

      id = R.id.tvReceiverInfo;
      SourceSansProRegularTextView tvReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverInfo == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      SourceSansProBoldTextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.tvSender;
      SourceSansProBoldTextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvSenderBook;
      AppCompatImageView tvSenderBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderBook == null) {
        break missingId;
      }

      id = R.id.tvSenderInfo;
      SourceSansProRegularTextView tvSenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderInfo == null) {
        break missingId;
      }

      id = R.id.tvSenderPhone;
      SourceSansProBoldTextView tvSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SourceSansProBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      SourceSansProBoldTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.vLineNotFilled;
      View vLineNotFilled = ViewBindings.findChildViewById(rootView, id);
      if (vLineNotFilled == null) {
        break missingId;
      }

      // This is the last lookup; the binding is built only once it succeeds.
      id = R.id.viewLineH;
      View viewLineH = ViewBindings.findChildViewById(rootView, id);
      if (viewLineH == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no argument is null. rootView is cast again
      // for the rootView field, so it is the same object as layoutParent.
      return new ActivitySingleExpressLayoutBinding((RelativeLayout) rootView, clReceiverParent,
          clSenderParent, binding_includeServerInsuranceCoupon, ivBack, ivBackBtn, ivLocationSwap,
          ivPayment, layoutParent, llBottomParent, llCostDetailsParent, llGoodsInfoParent,
          llLineFilled, llPaymentParent, llPickupTimeParent, llTabParent, llTopTitleParent,
          nsvParent, rlTopBg, tabDeliveryBgAnima, tabPickupBgAnima, tvAgreeTerms, tvDelivery,
          tvFeeTitle, tvGoodsInfo, tvOrderNow, tvPickup, tvPickupTime, tvReceiver, tvReceiverBook,
          tvReceiverInfo, tvReceiverPhone, tvSender, tvSenderBook, tvSenderInfo, tvSenderPhone,
          tvTitle, tvTotalValue, vLineNotFilled, viewLineH);
    }
    // id is the one whose lookup returned null. getResourceName turns it into its full
    // package:type/entry name, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so neither bind nor the inflate overloads declare it, and it
    // propagates through both inflate calls to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
