/*
 * Binds the views of the item_add_receiver_info_layout resource to typed final fields, so callers
 * reach each child without doing their own lookups. inflate turns the layout into a view tree and
 * passes its root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * looks up 27 child views by ID in a fixed order and builds an instance only when all of them are
 * found; otherwise it throws, naming the first ID it could not find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

/**
 * The constructor is private, so instances come only from bind. Every field is final, so a binding
 * stays tied to the one view tree it was built from and must be rebuilt for each new inflation.
 */
public final class ItemAddReceiverInfoLayoutBinding implements ViewBinding {
  /**
   * This is the view bind was given, cast to LinearLayoutCompat, so the layout's root element must
   * be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed LinearLayoutCompat, while the two fields after it with the same prefix are
   * ConstraintLayout. The declared type, not the prefix, decides what class the view with this ID
   * must have for bind to succeed.
   */
  @NonNull
  public final LinearLayoutCompat clOtherInfoDataParent;

  @NonNull
  public final ConstraintLayout clOtherInfoEmptyParent;

  @NonNull
  public final ConstraintLayout clReceiverInfoParent;

  @NonNull
  public final LinearLayoutCompat llCouponFeeParent;

  @NonNull
  public final LinearLayoutCompat llExpressTypeFeeParent;

  @NonNull
  public final LinearLayoutCompat llGoodsInfoParent;

  @NonNull
  public final LinearLayoutCompat llInsuranceFeeParent;

  @NonNull
  public final LinearLayoutCompat llOtherFeeParent;

  @NonNull
  public final LinearLayoutCompat llOtherInfoParent;

  @NonNull
  public final SourceSansProSemiBoldTextView tvCouponDes;

  @NonNull
  public final SourceSansProSemiBoldTextView tvCouponFee;

  @NonNull
  public final SourceSansProSemiBoldTextView tvExpressFee;

  @NonNull
  public final SourceSansProSemiBoldTextView tvExpressTypeDes;

  @NonNull
  public final CustomFontWeightTextView tvGoodsInfo;

  @NonNull
  public final CustomFontWeightTextView tvGoodsInfoTag;

  @NonNull
  public final SourceSansProSemiBoldTextView tvInsuranceDes;

  @NonNull
  public final SourceSansProSemiBoldTextView tvInsuranceFee;

  @NonNull
  public final SourceSansProSemiBoldTextView tvOtherDes;

  @NonNull
  public final SourceSansProSemiBoldTextView tvOtherFee;

  @NonNull
  public final CustomFontWeightTextView tvOtherInfo;

  @NonNull
  public final CustomFontWeightTextView tvOtherInfoTag;

  @NonNull
  public final SourceSansProBoldTextView tvReceiver;

  /**
   * An AppCompatImageView despite its prefix, so text-view methods are not available on it.
   */
  @NonNull
  public final AppCompatImageView tvReceiverDelete;

  @NonNull
  public final SourceSansProRegularTextView tvReceiverInfo;

  @NonNull
  public final SourceSansProBoldTextView tvReceiverPhone;

  /**
   * Declared as plain View, so any view class carrying this ID satisfies bind; only View methods
   * are reachable without a cast.
   */
  @NonNull
  public final View vLineBottom;

  @NonNull
  public final View vTopMargin;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so no argument is null.
   * Each reference is stored as given.
   */
  private ItemAddReceiverInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat clOtherInfoDataParent,
      @NonNull ConstraintLayout clOtherInfoEmptyParent,
      @NonNull ConstraintLayout clReceiverInfoParent,
      @NonNull LinearLayoutCompat llCouponFeeParent,
      @NonNull LinearLayoutCompat llExpressTypeFeeParent,
      @NonNull LinearLayoutCompat llGoodsInfoParent,
      @NonNull LinearLayoutCompat llInsuranceFeeParent,
      @NonNull LinearLayoutCompat llOtherFeeParent,
      @NonNull LinearLayoutCompat llOtherInfoParent,
      @NonNull SourceSansProSemiBoldTextView tvCouponDes,
      @NonNull SourceSansProSemiBoldTextView tvCouponFee,
      @NonNull SourceSansProSemiBoldTextView tvExpressFee,
      @NonNull SourceSansProSemiBoldTextView tvExpressTypeDes,
      @NonNull CustomFontWeightTextView tvGoodsInfo,
      @NonNull CustomFontWeightTextView tvGoodsInfoTag,
      @NonNull SourceSansProSemiBoldTextView tvInsuranceDes,
      @NonNull SourceSansProSemiBoldTextView tvInsuranceFee,
      @NonNull SourceSansProSemiBoldTextView tvOtherDes,
      @NonNull SourceSansProSemiBoldTextView tvOtherFee,
      @NonNull CustomFontWeightTextView tvOtherInfo,
      @NonNull CustomFontWeightTextView tvOtherInfoTag,
      @NonNull SourceSansProBoldTextView tvReceiver,
      @NonNull AppCompatImageView tvReceiverDelete,
      @NonNull SourceSansProRegularTextView tvReceiverInfo,
      @NonNull SourceSansProBoldTextView tvReceiverPhone, @NonNull View vLineBottom,
      @NonNull View vTopMargin) {
    this.rootView = rootView;
    this.clOtherInfoDataParent = clOtherInfoDataParent;
    this.clOtherInfoEmptyParent = clOtherInfoEmptyParent;
    this.clReceiverInfoParent = clReceiverInfoParent;
    this.llCouponFeeParent = llCouponFeeParent;
    this.llExpressTypeFeeParent = llExpressTypeFeeParent;
    this.llGoodsInfoParent = llGoodsInfoParent;
    this.llInsuranceFeeParent = llInsuranceFeeParent;
    this.llOtherFeeParent = llOtherFeeParent;
    this.llOtherInfoParent = llOtherInfoParent;
    this.tvCouponDes = tvCouponDes;
    this.tvCouponFee = tvCouponFee;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressTypeDes = tvExpressTypeDes;
    this.tvGoodsInfo = tvGoodsInfo;
    this.tvGoodsInfoTag = tvGoodsInfoTag;
    this.tvInsuranceDes = tvInsuranceDes;
    this.tvInsuranceFee = tvInsuranceFee;
    this.tvOtherDes = tvOtherDes;
    this.tvOtherFee = tvOtherFee;
    this.tvOtherInfo = tvOtherInfo;
    this.tvOtherInfoTag = tvOtherInfoTag;
    this.tvReceiver = tvReceiver;
    this.tvReceiverDelete = tvReceiverDelete;
    this.tvReceiverInfo = tvReceiverInfo;
    this.tvReceiverPhone = tvReceiverPhone;
    this.vLineBottom = vLineBottom;
    this.vTopMargin = vTopMargin;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayoutCompat, so callers can use
   * its linear-layout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to build layout params from. The root's
   * layout_ attributes are then ignored until the caller adds it somewhere with params of its own.
   */
  @NonNull
  public static ItemAddReceiverInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a non-null parent and false, the
   * root gets layout params matching that parent but is not added to it.
   */
  @NonNull
  public static ItemAddReceiverInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attachToParent is true. With true,
    // LayoutInflater would return parent rather than the layout's root, and bind would then look
    // for the children and cast from the wrong view.
    View root = inflater.inflate(R.layout.item_add_receiver_info_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root as the value passed to bind. A null parent
      // with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The 27 lookups run in declaration order, and the first null sends control past the return to
   * the throw. When several views are missing, only the earliest in this order is reported: with
   * both tvCouponFee and tvOtherFee absent, the error names tvCouponFee.
   */
  @NonNull
  public static ItemAddReceiverInfoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // The return at the end of this labeled block is the only normal exit from it, so the
    // statements after the block run only when some break was taken.
    missingId: {
      // id is assigned before each lookup rather than after, so at any break it already holds the
      // ID that failed.
      id = R.id.clOtherInfoDataParent;
      // findChildViewById is generic and its result type is inferred from this declaration. A view
      // found with this ID but of another class makes the assignment throw a ClassCastException,
      // not return null.
      LinearLayoutCompat clOtherInfoDataParent = ViewBindings.findChildViewById(rootView, id);
      if (clOtherInfoDataParent == null) {
        break missingId;
      }

      id = R.id.clOtherInfoEmptyParent;
      ConstraintLayout clOtherInfoEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (clOtherInfoEmptyParent == null) {
        break missingId;
      }

      id = R.id.clReceiverInfoParent;
      ConstraintLayout clReceiverInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (clReceiverInfoParent == null) {
        break missingId;
      }

      id = R.id.llCouponFeeParent;
      LinearLayoutCompat llCouponFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponFeeParent == null) {
        break missingId;
      }

      id = R.id.llExpressTypeFeeParent;
      LinearLayoutCompat llExpressTypeFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (llExpressTypeFeeParent == null) {
        break missingId;
      }

      id = R.id.llGoodsInfoParent;
      LinearLayoutCompat llGoodsInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsInfoParent == null) {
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

      id = R.id.llOtherInfoParent;
      LinearLayoutCompat llOtherInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (llOtherInfoParent == null) {
        break missingId;
      }

      id = R.id.tvCouponDes;
      SourceSansProSemiBoldTextView tvCouponDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDes == null) {
        break missingId;
      }

      id = R.id.tvCouponFee;
      SourceSansProSemiBoldTextView tvCouponFee = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponFee == null) {
        break missingId;
      }

      id = R.id.tvExpressFee;
      SourceSansProSemiBoldTextView tvExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tvExpressTypeDes;
      SourceSansProSemiBoldTextView tvExpressTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTypeDes == null) {
        break missingId;
      }

      id = R.id.tvGoodsInfo;
      CustomFontWeightTextView tvGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfo == null) {
        break missingId;
      }

      id = R.id.tvGoodsInfoTag;
      CustomFontWeightTextView tvGoodsInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsInfoTag == null) {
        break missingId;
      }

      id = R.id.tvInsuranceDes;
      SourceSansProSemiBoldTextView tvInsuranceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDes == null) {
        break missingId;
      }

      id = R.id.tvInsuranceFee;
      SourceSansProSemiBoldTextView tvInsuranceFee = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceFee == null) {
        break missingId;
      }

      id = R.id.tvOtherDes;
      SourceSansProSemiBoldTextView tvOtherDes = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDes == null) {
        break missingId;
      }

      id = R.id.tvOtherFee;
      SourceSansProSemiBoldTextView tvOtherFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherFee == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      CustomFontWeightTextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvOtherInfoTag;
      CustomFontWeightTextView tvOtherInfoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfoTag == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      SourceSansProBoldTextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverDelete;
      AppCompatImageView tvReceiverDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverDelete == null) {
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

      id = R.id.vLineBottom;
      View vLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineBottom == null) {
        break missingId;
      }

      id = R.id.vTopMargin;
      View vTopMargin = ViewBindings.findChildViewById(rootView, id);
      if (vTopMargin == null) {
        break missingId;
      }

      // This cast repeats the root-class requirement on rootView. A root of another class fails
      // here only after all 27 lookups have passed.
      return new ItemAddReceiverInfoLayoutBinding((LinearLayoutCompat) rootView,
          clOtherInfoDataParent, clOtherInfoEmptyParent, clReceiverInfoParent, llCouponFeeParent,
          llExpressTypeFeeParent, llGoodsInfoParent, llInsuranceFeeParent, llOtherFeeParent,
          llOtherInfoParent, tvCouponDes, tvCouponFee, tvExpressFee, tvExpressTypeDes,
          tvGoodsInfo, tvGoodsInfoTag, tvInsuranceDes, tvInsuranceFee, tvOtherDes, tvOtherFee,
          tvOtherInfo, tvOtherInfoTag, tvReceiver, tvReceiverDelete, tvReceiverInfo,
          tvReceiverPhone, vLineBottom, vTopMargin);
    }
    // Turns the numeric ID into its resource name so the message is readable. For a missing
    // tvReceiverPhone it yields a name of the form package:id/tvReceiverPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced. Callers catching a
    // layout mismatch must catch this type, and the message carries the resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
