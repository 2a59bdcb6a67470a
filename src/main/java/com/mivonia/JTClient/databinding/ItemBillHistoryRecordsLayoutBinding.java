/*
 * Binds the ten child views of the bill history record row to typed fields, so callers reach them
 * without repeated lookups. The static inflate overloads inflate the layout and pass its root to
 * bind. bind looks up each required child by ID in a fixed order and builds the immutable holder
 * only when every one is found. A missing child ends binding with a NullPointerException that
 * names its resource, so every public field is non-null once an instance exists.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class ItemBillHistoryRecordsLayoutBinding implements ViewBinding {
  /**
   * Root of the row; bind casts the passed view to ConstraintLayout, so binding a view whose root
   * is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomEmptyView;

  @NonNull
  public final CustomFontWeightTextView detailTv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final LinearLayout llItemParent;

  @NonNull
  public final CustomFontWeightTextView orderNumberTitle;

  @NonNull
  public final CustomFontWeightTextView timeTitle;

  @NonNull
  public final CustomFontWeightTextView timeTv;

  @NonNull
  public final CustomFontWeightTextView tvPaymentMethod;

  @NonNull
  public final CustomFontWeightTextView tvPaymentStatus;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemBillHistoryRecordsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomEmptyView, @NonNull CustomFontWeightTextView detailTv,
      @NonNull View lineView, @NonNull View lineView2, @NonNull LinearLayout llItemParent,
      @NonNull CustomFontWeightTextView orderNumberTitle,
      @NonNull CustomFontWeightTextView timeTitle, @NonNull CustomFontWeightTextView timeTv,
      @NonNull CustomFontWeightTextView tvPaymentMethod,
      @NonNull CustomFontWeightTextView tvPaymentStatus) {
    this.rootView = rootView;
    this.bottomEmptyView = bottomEmptyView;
    this.detailTv = detailTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.llItemParent = llItemParent;
    this.orderNumberTitle = orderNumberTitle;
    this.timeTitle = timeTitle;
    this.timeTv = timeTv;
    this.tvPaymentMethod = tvPaymentMethod;
    this.tvPaymentStatus = tvPaymentStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillHistoryRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the row's root and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillHistoryRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller wants the row attached, because inflating with
    // true returns the parent instead of the row; here the parent only supplies layout params, and
    // the attach is done below so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.item_bill_history_records_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillHistoryRecordsLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the ID that was not found; reaching the return means all ten lookups succeeded.
    missingId: {
      // id is reassigned before every lookup so the error names the one that failed: if only
      // detail_tv is absent, the first check passes and the message names detail_tv, not
      // bottomEmptyView.
      id = R.id.bottomEmptyView;
      View bottomEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bottomEmptyView == null) {
        break missingId;
      }

      id = R.id.detail_tv;
      CustomFontWeightTextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.line_view_2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.llItemParent;
      LinearLayout llItemParent = ViewBindings.findChildViewById(rootView, id);
      if (llItemParent == null) {
        break missingId;
      }

      id = R.id.order_number_title;
      CustomFontWeightTextView orderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.time_title;
      CustomFontWeightTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      CustomFontWeightTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tvPaymentMethod;
      CustomFontWeightTextView tvPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      CustomFontWeightTextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      // bind can also be called directly on an existing view, which then must be a
      // ConstraintLayout holding these IDs.
      return new ItemBillHistoryRecordsLayoutBinding((ConstraintLayout) rootView, bottomEmptyView,
          detailTv, lineView, lineView2, llItemParent, orderNumberTitle, timeTitle, timeTv,
          tvPaymentMethod, tvPaymentStatus);
    }
    // The message uses the resource name looked up from the root view's Resources, which is easier
    // to read than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
