/*
 * Gives typed handles to the views of the view_order_receiver_top_layout resource, whose root is a
 * QMUIRoundLinearLayout. Callers either inflate the layout with one of the two inflate overloads,
 * which both end in bind, or call bind on a view tree they already hold. bind looks up twenty
 * required child ids in a fixed order and wraps the included fee section in its own
 * ViewOrderCalculateFeeBinding. It builds an instance only when every lookup succeeds; otherwise
 * it throws, naming the first id that was not found. Every field is final and is set once by the
 * private constructor.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ViewOrderReceiverTopLayoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it with the narrower
   * QMUIRoundLinearLayout type that bind obtains by casting the view it was given.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  /**
   * Unlike the other fields this is a binding, not a view: it wraps the included child with id
   * inCalculateFeeParent, so that section's own views are reached through this object.
   */
  @NonNull
  public final ViewOrderCalculateFeeBinding inCalculateFeeParent;

  @NonNull
  public final AppCompatImageView ivDeleteReceiver;

  @NonNull
  public final AppCompatImageView ivExpressType;

  @NonNull
  public final AppCompatImageView ivReceiverFoldedArrow;

  @NonNull
  public final QMUIRoundLinearLayout llCalculateFeeParent;

  @NonNull
  public final LinearLayoutCompat llGoodsDataParent;

  @NonNull
  public final LinearLayoutCompat llReceiverAndGoodsInfoParent;

  @NonNull
  public final LinearLayoutCompat llReceiverDataParent;

  @NonNull
  public final LinearLayoutCompat llReceiverEmptyParent;

  @NonNull
  public final LinearLayoutCompat llReceiverParent;

  @NonNull
  public final RelativeLayout rlReceiverFoldedArrowParent;

  @NonNull
  public final AppCompatTextView tvExpressTypeName;

  @NonNull
  public final AppCompatTextView tvExpressTypeTime;

  @NonNull
  public final AppCompatTextView tvGoodsDes;

  @NonNull
  public final AppCompatTextView tvInsurance;

  @NonNull
  public final AppCompatTextView tvReceiver;

  @NonNull
  public final AppCompatTextView tvReceiverAddress;

  @NonNull
  public final AppCompatTextView tvReceiverAddressDetails;

  @NonNull
  public final AppCompatTextView tvReceiverFoldedIndex;

  @NonNull
  public final AppCompatTextView tvReceiverPhone;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * non-null; the constructor itself checks nothing.
   */
  private ViewOrderReceiverTopLayoutBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull ViewOrderCalculateFeeBinding inCalculateFeeParent,
      @NonNull AppCompatImageView ivDeleteReceiver, @NonNull AppCompatImageView ivExpressType,
      @NonNull AppCompatImageView ivReceiverFoldedArrow,
      @NonNull QMUIRoundLinearLayout llCalculateFeeParent,
      @NonNull LinearLayoutCompat llGoodsDataParent,
      @NonNull LinearLayoutCompat llReceiverAndGoodsInfoParent,
      @NonNull LinearLayoutCompat llReceiverDataParent,
      @NonNull LinearLayoutCompat llReceiverEmptyParent,
      @NonNull LinearLayoutCompat llReceiverParent,
      @NonNull RelativeLayout rlReceiverFoldedArrowParent,
      @NonNull AppCompatTextView tvExpressTypeName, @NonNull AppCompatTextView tvExpressTypeTime,
      @NonNull AppCompatTextView tvGoodsDes, @NonNull AppCompatTextView tvInsurance,
      @NonNull AppCompatTextView tvReceiver, @NonNull AppCompatTextView tvReceiverAddress,
      @NonNull AppCompatTextView tvReceiverAddressDetails,
      @NonNull AppCompatTextView tvReceiverFoldedIndex,
      @NonNull AppCompatTextView tvReceiverPhone) {
    this.rootView = rootView;
    this.inCalculateFeeParent = inCalculateFeeParent;
    this.ivDeleteReceiver = ivDeleteReceiver;
    this.ivExpressType = ivExpressType;
    this.ivReceiverFoldedArrow = ivReceiverFoldedArrow;
    this.llCalculateFeeParent = llCalculateFeeParent;
    this.llGoodsDataParent = llGoodsDataParent;
    this.llReceiverAndGoodsInfoParent = llReceiverAndGoodsInfoParent;
    this.llReceiverDataParent = llReceiverDataParent;
    this.llReceiverEmptyParent = llReceiverEmptyParent;
    this.llReceiverParent = llReceiverParent;
    this.rlReceiverFoldedArrowParent = rlReceiverFoldedArrowParent;
    this.tvExpressTypeName = tvExpressTypeName;
    this.tvExpressTypeTime = tvExpressTypeTime;
    this.tvGoodsDes = tvGoodsDes;
    this.tvInsurance = tvInsurance;
    this.tvReceiver = tvReceiver;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverAddressDetails = tvReceiverAddressDetails;
    this.tvReceiverFoldedIndex = tvReceiverFoldedIndex;
    this.tvReceiverPhone = tvReceiverPhone;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    // Returns the same view object that was passed to bind or created by inflate.
    return rootView;
  }

  @NonNull
  public static ViewOrderReceiverTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout parameters against a
    // container, so the three-argument overload is the one to use when the eventual parent is
    // known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderReceiverTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are built for it, but attach is always false here:
    // with attach true, inflate would return the parent instead of the layout's root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.view_order_receiver_top_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // bind runs after addView, but its lookups still search only under root, not the whole parent.
    return bind(root);
  }

  @NonNull
  public static ViewOrderReceiverTopLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Every failed check breaks out of this block, skipping the return and falling through to the
    // throw below. For example, if llReceiverParent is absent, id still equals
    // R.id.llReceiverParent at the break, and the lookups after it never run.
    missingId: {
      id = R.id.inCalculateFeeParent;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the assigned type, so a view of another class under this id
      // fails with ClassCastException rather than the missing-id error.
      View inCalculateFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (inCalculateFeeParent == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // the checks below.
      ViewOrderCalculateFeeBinding binding_inCalculateFeeParent = ViewOrderCalculateFeeBinding.bind(inCalculateFeeParent);

      id = R.id.ivDeleteReceiver;
      AppCompatImageView ivDeleteReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteReceiver == null) {
        break missingId;
      }

      id = R.id.ivExpressType;
      AppCompatImageView ivExpressType = ViewBindings.findChildViewById(rootView, id);
      if (ivExpressType == null) {
        break missingId;
      }

      id = R.id.ivReceiverFoldedArrow;
      AppCompatImageView ivReceiverFoldedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverFoldedArrow == null) {
        break missingId;
      }

      id = R.id.llCalculateFeeParent;
      QMUIRoundLinearLayout llCalculateFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (llCalculateFeeParent == null) {
        break missingId;
      }

      id = R.id.llGoodsDataParent;
      LinearLayoutCompat llGoodsDataParent = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDataParent == null) {
        break missingId;
      }

      id = R.id.llReceiverAndGoodsInfoParent;
      LinearLayoutCompat llReceiverAndGoodsInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverAndGoodsInfoParent == null) {
        break missingId;
      }

      id = R.id.llReceiverDataParent;
      LinearLayoutCompat llReceiverDataParent = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverDataParent == null) {
        break missingId;
      }

      id = R.id.llReceiverEmptyParent;
      LinearLayoutCompat llReceiverEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverEmptyParent == null) {
        break missingId;
      }

      id = R.id.llReceiverParent;
      LinearLayoutCompat llReceiverParent = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverParent == null) {
        break missingId;
      }

      id = R.id.rlReceiverFoldedArrowParent;
      RelativeLayout rlReceiverFoldedArrowParent = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiverFoldedArrowParent == null) {
        break missingId;
      }

      id = R.id.tvExpressTypeName;
      AppCompatTextView tvExpressTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTypeName == null) {
        break missingId;
      }

      id = R.id.tvExpressTypeTime;
      AppCompatTextView tvExpressTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressTypeTime == null) {
        break missingId;
      }

      id = R.id.tvGoodsDes;
      AppCompatTextView tvGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDes == null) {
        break missingId;
      }

      id = R.id.tvInsurance;
      AppCompatTextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      AppCompatTextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddress;
      AppCompatTextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddressDetails;
      AppCompatTextView tvReceiverAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddressDetails == null) {
        break missingId;
      }

      id = R.id.tvReceiverFoldedIndex;
      AppCompatTextView tvReceiverFoldedIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFoldedIndex == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      AppCompatTextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root of another class throws
      // ClassCastException even when every child was found.
      return new ViewOrderReceiverTopLayoutBinding((QMUIRoundLinearLayout) rootView,
          binding_inCalculateFeeParent, ivDeleteReceiver, ivExpressType, ivReceiverFoldedArrow,
          llCalculateFeeParent, llGoodsDataParent, llReceiverAndGoodsInfoParent,
          llReceiverDataParent, llReceiverEmptyParent, llReceiverParent, rlReceiverFoldedArrowParent,
          tvExpressTypeName, tvExpressTypeTime, tvGoodsDes, tvInsurance, tvReceiver,
          tvReceiverAddress, tvReceiverAddressDetails, tvReceiverFoldedIndex, tvReceiverPhone);
    }
    // Reached only through a break, so id is the first missing view in the order above. Later ids
    // are not checked, so several missing views show up one per failing call.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full package:type/name, for example
    // "com.mivonia.JTClient:id/tvReceiverPhone", to point at the layout entry that went missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
