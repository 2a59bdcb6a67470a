/*
 * Binds the pop_batch_cost_details_layout tree, a RelativeLayout holding a close icon, a content
 * container, a total row with its value text and a RecyclerView. inflate creates the tree and bind
 * collects the views, failing with the id of the first one missing. rlPopParent and getRoot return
 * the same root object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class PopBatchCostDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClosePop;

  @NonNull
  public final LinearLayoutCompat llContentLayout;

  @NonNull
  public final LinearLayoutCompat llTotalParent;

  @NonNull
  public final RelativeLayout rlPopParent;

  /**
   * The list is only handed over; no adapter is set here, so it shows no rows until the caller
   * sets one.
   */
  @NonNull
  public final RecyclerView rvCostDetails;

  @NonNull
  public final CustomFontWeightTextView tvTotalValue;

  private PopBatchCostDetailsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClosePop, @NonNull LinearLayoutCompat llContentLayout,
      @NonNull LinearLayoutCompat llTotalParent, @NonNull RelativeLayout rlPopParent,
      @NonNull RecyclerView rvCostDetails, @NonNull CustomFontWeightTextView tvTotalValue) {
    this.rootView = rootView;
    this.ivClosePop = ivClosePop;
    this.llContentLayout = llContentLayout;
    this.llTotalParent = llTotalParent;
    this.rlPopParent = rlPopParent;
    this.rvCostDetails = rvCostDetails;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBatchCostDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBatchCostDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root even when a parent is given, so the
    // cast in bind still applies.
    View root = inflater.inflate(R.layout.pop_batch_cost_details_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBatchCostDetailsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break from inside this block skips the constructor and reaches the error path with id
    // naming the lookup that failed.
    missingId: {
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

      id = R.id.llTotalParent;
      LinearLayoutCompat llTotalParent = ViewBindings.findChildViewById(rootView, id);
      if (llTotalParent == null) {
        break missingId;
      }

      // The rlPopParent view is the root itself, so it needs no lookup and id is left unchanged; a
      // root of another type throws ClassCastException.
      RelativeLayout rlPopParent = (RelativeLayout) rootView;

      id = R.id.rvCostDetails;
      RecyclerView rvCostDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvCostDetails == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      CustomFontWeightTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      return new PopBatchCostDetailsLayoutBinding((RelativeLayout) rootView, ivClosePop,
          llContentLayout, llTotalParent, rlPopParent, rvCostDetails, tvTotalValue);
    }
    // If llTotalParent is absent, say, id is R.id.llTotalParent here, and the message ends with
    // its resource name of the form package:id/llTotalParent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
