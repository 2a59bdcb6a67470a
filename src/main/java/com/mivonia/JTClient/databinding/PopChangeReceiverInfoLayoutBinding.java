/*
 * Binds the pop_change_receiver_info_layout tree: a title, description and info texts, an old and
 * a new price text inside a price-compare container, and cancel, confirm and close controls, all
 * under a RelativeLayout root. inflate creates the tree and hands it to bind, which runs eleven id
 * lookups in field order and casts the root for the twelfth field. Any missing id aborts the whole
 * bind, so a returned binding always has every view. Nothing here sets text or visibility; that is
 * left to the caller.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class PopChangeReceiverInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both buttons are bold text views, not Button widgets, so any click handling must be set by the
   * caller.
   */
  @NonNull
  public final SourceSansProBoldTextView btnCancel;

  @NonNull
  public final SourceSansProBoldTextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivClosePop;

  @NonNull
  public final LinearLayoutCompat llContentLayout;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * The container that holds tvOldPrice and tvNewPrice is exposed separately, so the whole
   * comparison row can be shown or hidden at once.
   */
  @NonNull
  public final LinearLayout llPriceCompare;

  @NonNull
  public final RelativeLayout rlPopParent;

  @NonNull
  public final SourceSansProRegularTextView tvDesc;

  @NonNull
  public final SourceSansProRegularTextView tvInfo;

  @NonNull
  public final SourceSansProBoldTextView tvNewPrice;

  @NonNull
  public final SourceSansProBoldTextView tvOldPrice;

  @NonNull
  public final SourceSansProBoldTextView tvTitle;

  /**
   * Private, so that every instance passes through bind, whose lookups guarantee the arguments are
   * non-null.
   */
  private PopChangeReceiverInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceSansProBoldTextView btnCancel,
      @NonNull SourceSansProBoldTextView btnConfirm, @NonNull AppCompatImageView ivClosePop,
      @NonNull LinearLayoutCompat llContentLayout, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llPriceCompare, @NonNull RelativeLayout rlPopParent,
      @NonNull SourceSansProRegularTextView tvDesc,
      @NonNull SourceSansProRegularTextView tvInfo,
      @NonNull SourceSansProBoldTextView tvNewPrice,
      @NonNull SourceSansProBoldTextView tvOldPrice,
      @NonNull SourceSansProBoldTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClosePop = ivClosePop;
    this.llContentLayout = llContentLayout;
    this.llInfo = llInfo;
    this.llPriceCompare = llPriceCompare;
    this.rlPopParent = rlPopParent;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopChangeReceiverInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangeReceiverInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not the parent, so bind receives the
    // RelativeLayout it casts.
    View root = inflater.inflate(R.layout.pop_change_receiver_info_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeReceiverInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run in the order of the fields, and the first failure breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.btnCancel;
      SourceSansProBoldTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      SourceSansProBoldTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClosePop;
      AppCompatImageView ivClosePop = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePop == null) {
        break missingId;
      }

      id = R.id.llContentLayout;
      LinearLayoutCompat llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llPriceCompare;
      LinearLayout llPriceCompare = ViewBindings.findChildViewById(rootView, id);
      if (llPriceCompare == null) {
        break missingId;
      }

      // The root serves as rlPopParent, so it is cast without a lookup; any other root type throws
      // ClassCastException here, before the remaining lookups run.
      RelativeLayout rlPopParent = (RelativeLayout) rootView;

      id = R.id.tvDesc;
      SourceSansProRegularTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      SourceSansProRegularTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      SourceSansProBoldTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      SourceSansProBoldTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      SourceSansProBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed as both rootView and rlPopParent.
      return new PopChangeReceiverInfoLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          ivClosePop, llContentLayout, llInfo, llPriceCompare, rlPopParent, tvDesc, tvInfo,
          tvNewPrice, tvOldPrice, tvTitle);
    }
    // Suppose tvNewPrice is missing while all views before it exist: id is R.id.tvNewPrice, and
    // the message becomes the prefix plus a name of the form package:id/tvNewPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
