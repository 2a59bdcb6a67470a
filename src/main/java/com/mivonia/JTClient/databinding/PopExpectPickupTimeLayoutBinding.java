/*
 * Gives typed access to the views of the pop_expect_pickup_time_layout layout. Either inflate
 * overload builds the view tree and passes it to bind. bind finds each required child by ID, or
 * fails on the first one missing, and creates one instance whose fields never change. The root
 * RelativeLayout is returned by getRoot and also stored as rlPopParent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class PopExpectPickupTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClosePop;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RelativeLayout rlPopParent;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final CustomFontWeightTextView tvToday;

  @NonNull
  public final CustomFontWeightTextView tvTomorrow;

  /**
   * Private, so bind is the only way to get an instance, and every field has already passed its
   * null check by then.
   */
  private PopExpectPickupTimeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClosePop, @NonNull LinearLayout llContentLayout,
      @NonNull RelativeLayout rlPopParent, @NonNull RecyclerView rv,
      @NonNull CustomFontWeightTextView tvToday, @NonNull CustomFontWeightTextView tvTomorrow) {
    this.rootView = rootView;
    this.ivClosePop = ivClosePop;
    this.llContentLayout = llContentLayout;
    this.rlPopParent = rlPopParent;
    this.rv = rv;
    this.tvToday = tvToday;
    this.tvTomorrow = tvTomorrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopExpectPickupTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have nothing to build LayoutParams
    // against, so whoever adds getRoot() to a container supplies the params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopExpectPickupTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only shapes the root's LayoutParams, and
    // attachToParent then adds the root explicitly, so passing true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.pop_expect_pickup_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopExpectPickupTimeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivClosePop;
      AppCompatImageView ivClosePop = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePop == null) {
        break missingId;
      }

      id = R.id.llContentLayout;
      LinearLayout llContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (llContentLayout == null) {
        break missingId;
      }

      // The root stands in for rlPopParent without a lookup, so id is not updated. A root that is
      // not a RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout rlPopParent = (RelativeLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvToday;
      CustomFontWeightTextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTomorrow;
      CustomFontWeightTextView tvTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrow == null) {
        break missingId;
      }

      return new PopExpectPickupTimeLayoutBinding((RelativeLayout) rootView, ivClosePop,
          llContentLayout, rlPopParent, rv, tvToday, tvTomorrow);
    }
    // Reached only through a break, so id is the ID that failed. For example, a tree without
    // tvToday yields a message ending in that ID's full resource name, of the form
    // package:id/tvToday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
