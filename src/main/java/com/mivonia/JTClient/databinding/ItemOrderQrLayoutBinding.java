/*
 * Binds the seven child views of layout item_order_qr_layout, with a QMUIRoundLinearLayout root,
 * to final fields. The inflate overloads funnel into bind. bind looks up each ID in order and
 * either builds the binding with every view present, or throws naming the first ID it could not
 * find. Apart from these references it keeps no state.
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
 * 电子运单
 */
public final class ItemOrderQrLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a QMUIRoundLinearLayout and casts it without
   * a check.
   */
  @NonNull
  private final QMUIRoundLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBar;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final AppCompatImageView ivReceiverFoldedArrow;

  @NonNull
  public final LinearLayoutCompat llBarAndQrParent;

  @NonNull
  public final RelativeLayout rlReceiverFoldedArrowParent;

  @NonNull
  public final AppCompatTextView tvOrderNo;

  @NonNull
  public final AppCompatTextView tvReceiverFoldedIndex;

  /**
   * Private, so bind is the only way in, and it passes only non-null views.
   */
  private ItemOrderQrLayoutBinding(@NonNull QMUIRoundLinearLayout rootView,
      @NonNull AppCompatImageView ivBar, @NonNull AppCompatImageView ivQr,
      @NonNull AppCompatImageView ivReceiverFoldedArrow,
      @NonNull LinearLayoutCompat llBarAndQrParent,
      @NonNull RelativeLayout rlReceiverFoldedArrowParent, @NonNull AppCompatTextView tvOrderNo,
      @NonNull AppCompatTextView tvReceiverFoldedIndex) {
    this.rootView = rootView;
    this.ivBar = ivBar;
    this.ivQr = ivQr;
    this.ivReceiverFoldedArrow = ivReceiverFoldedArrow;
    this.llBarAndQrParent = llBarAndQrParent;
    this.rlReceiverFoldedArrowParent = rlReceiverFoldedArrowParent;
    this.tvOrderNo = tvOrderNo;
    this.tvReceiverFoldedIndex = tvReceiverFoldedIndex;
  }

  @Override
  @NonNull
  public QMUIRoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent cannot be null, since addView is invoked on
   * it.
   */
  @NonNull
  public static ItemOrderQrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root while still taking layout params from
    // parent when one is given.
    View root = inflater.inflate(R.layout.item_order_qr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is ivBar, ivQr, ivReceiverFoldedArrow, llBarAndQrParent,
   * rlReceiverFoldedArrowParent, tvOrderNo, tvReceiverFoldedIndex; if both ivQr and tvOrderNo are
   * absent, only ivQr is reported.
   */
  @NonNull
  public static ItemOrderQrLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check skips the return and lands on the throw, with id still set to the
    // failing lookup.
    missingId: {
      id = R.id.ivBar;
      AppCompatImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.ivQr;
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.ivReceiverFoldedArrow;
      AppCompatImageView ivReceiverFoldedArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverFoldedArrow == null) {
        break missingId;
      }

      id = R.id.llBarAndQrParent;
      LinearLayoutCompat llBarAndQrParent = ViewBindings.findChildViewById(rootView, id);
      if (llBarAndQrParent == null) {
        break missingId;
      }

      id = R.id.rlReceiverFoldedArrowParent;
      RelativeLayout rlReceiverFoldedArrowParent = ViewBindings.findChildViewById(rootView, id);
      if (rlReceiverFoldedArrowParent == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      AppCompatTextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvReceiverFoldedIndex;
      AppCompatTextView tvReceiverFoldedIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverFoldedIndex == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views; a root of another type fails here with
      // a ClassCastException.
      return new ItemOrderQrLayoutBinding((QMUIRoundLinearLayout) rootView, ivBar, ivQr,
          ivReceiverFoldedArrow, llBarAndQrParent, rlReceiverFoldedArrowParent, tvOrderNo,
          tvReceiverFoldedIndex);
    }
    // Resolves the int ID to its resource name so that the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
