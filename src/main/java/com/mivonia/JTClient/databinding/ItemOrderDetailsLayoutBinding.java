/*
 * Binds the views of layout item_order_details_layout to typed, final, non-null fields, so callers
 * read views from fields instead of searching by ID. Control always ends in bind: the one-argument
 * inflate calls the three-argument inflate, and that calls bind on the new root. bind checks the
 * eighteen child IDs in a fixed order and builds the object only when all of them are found;
 * otherwise it throws with the name of the first missing ID. The object holds no other state and
 * changes nothing after it is built.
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

/**
 * 收货人、货物
 */
public final class ItemOrderDetailsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound layout, returned by getRoot. bind casts the view it receives to
   * QMUIRoundLinearLayout, so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivExpressType;

  @NonNull
  public final AppCompatImageView ivReceiverFoldedArrow;

  @NonNull
  public final LinearLayoutCompat llGoodsDataParent;

  @NonNull
  public final LinearLayoutCompat llReceiverAndGoodsInfoParent;

  @NonNull
  public final LinearLayoutCompat llReceiverDataParent;

  @NonNull
  public final LinearLayoutCompat llReceiverEmptyParent;

  /**
   * A descendant of the root found by its own ID, so it is a separate view from rootView even
   * though both have the same type.
   */
  @NonNull
  public final QMUIRoundLinearLayout llReceiverParent;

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
  public final AppCompatTextView tvOrderNo;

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
   * Only bind calls this, and only after every lookup returned a view, so no field can hold null.
   */
  private ItemOrderDetailsLayoutBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull AppCompatImageView ivExpressType, @NonNull AppCompatImageView ivReceiverFoldedArrow,
      @NonNull LinearLayoutCompat llGoodsDataParent,
      @NonNull LinearLayoutCompat llReceiverAndGoodsInfoParent,
      @NonNull LinearLayoutCompat llReceiverDataParent,
      @NonNull LinearLayoutCompat llReceiverEmptyParent,
      @NonNull QMUIRoundLinearLayout llReceiverParent,
      @NonNull RelativeLayout rlReceiverFoldedArrowParent,
      @NonNull AppCompatTextView tvExpressTypeName, @NonNull AppCompatTextView tvExpressTypeTime,
      @NonNull AppCompatTextView tvGoodsDes, @NonNull AppCompatTextView tvInsurance,
      @NonNull AppCompatTextView tvOrderNo, @NonNull AppCompatTextView tvReceiver,
      @NonNull AppCompatTextView tvReceiverAddress,
      @NonNull AppCompatTextView tvReceiverAddressDetails,
      @NonNull AppCompatTextView tvReceiverFoldedIndex, @NonNull AppCompatTextView tvReceiverPhone) {
    this.rootView = rootView;
    this.ivExpressType = ivExpressType;
    this.ivReceiverFoldedArrow = ivReceiverFoldedArrow;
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
    this.tvOrderNo = tvOrderNo;
    this.tvReceiver = tvReceiver;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverAddressDetails = tvReceiverAddressDetails;
    this.tvReceiverFoldedIndex = tvReceiverFoldedIndex;
    this.tvReceiverPhone = tvReceiverPhone;
  }

  /**
   * Returns the same root object on every call; it is the view the caller adds to a parent or
   * hands to an adapter.
   */
  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must attach it.
   */
  @NonNull
  public static ItemOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets LayoutInflater use parent to build the root's layout params,
    // and it returns the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.item_order_details_layout, parent, false);
    // Attaching here, after inflation, keeps the returned binding rooted at the inflated view
    // whether or not it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the unattached or attached root alike; attachment does not change what the
    // lookups find.
    return bind(root);
  }

  /**
   * Accepts an already inflated root, for example a recycled item view, and fails fast if the
   * layout lacks any expected child.
   */
  @NonNull
  public static ItemOrderDetailsLayoutBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; when a break leaves the block it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, so the return
    // inside is reached only when all eighteen views exist.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself.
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
      QMUIRoundLinearLayout llReceiverParent = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvOrderNo;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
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

      // The root is cast only here, after all lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new ItemOrderDetailsLayoutBinding((QMUIRoundLinearLayout) rootView, ivExpressType,
          ivReceiverFoldedArrow, llGoodsDataParent, llReceiverAndGoodsInfoParent,
          llReceiverDataParent, llReceiverEmptyParent, llReceiverParent, rlReceiverFoldedArrowParent,
          tvExpressTypeName, tvExpressTypeTime, tvGoodsDes, tvInsurance, tvOrderNo, tvReceiver,
          tvReceiverAddress, tvReceiverAddressDetails, tvReceiverFoldedIndex, tvReceiverPhone);
    }
    // Turns the failing int ID into its full resource name, for example a name ending in
    // id/tvReceiverPhone when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException so that the missing view shows up at binding time instead
    // of as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
