/*
 * Holds one inflated item_return_order_reason layout: a ConstraintLayout root holding an image
 * view and a text view. The inflate overloads build the layout and hand it to bind, which finds
 * both children in turn and then builds the final, unchanging holder.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ItemReturnOrderReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivReasonSelect;

  @NonNull
  public final SourceSansProRegularTextView tvReason;

  private ItemReturnOrderReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivReasonSelect, @NonNull SourceSansProRegularTextView tvReason) {
    this.rootView = rootView;
    this.ivReasonSelect = ivReasonSelect;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReturnOrderReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReturnOrderReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout's own root, which bind expects, while still using
    // the parent's layout parameters.
    View root = inflater.inflate(R.layout.item_return_order_reason, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReturnOrderReasonBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the block, so the exception names the exact view
    // that was missing.
    int id;
    missingId: {
      id = R.id.iv_reason_select;
      AppCompatImageView ivReasonSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivReasonSelect == null) {
        break missingId;
      }

      // Runs only after iv_reason_select was found, so at most one missing id is ever reported.
      id = R.id.tv_reason;
      SourceSansProRegularTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The root cast raises ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemReturnOrderReasonBinding((ConstraintLayout) rootView, ivReasonSelect,
          tvReason);
    }
    // Turns the numeric id into its resource name for the message, e.g. a missing tv_reason is
    // reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
