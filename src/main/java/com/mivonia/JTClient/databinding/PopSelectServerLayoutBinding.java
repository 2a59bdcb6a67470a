/*
 * Gives typed access to the views of the pop_select_server_layout layout under a RelativeLayout
 * root. These are a close icon, two LinearLayoutCompat containers, a RecyclerView and two text
 * views of different custom types. inflate always creates the tree and then calls bind. bind looks
 * up six children by ID, reuses the root as rlPopParent, and creates an instance only when every
 * view was found; otherwise it throws naming the first missing ID.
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
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class PopSelectServerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClosePop;

  @NonNull
  public final LinearLayoutCompat llContentLayout;

  @NonNull
  public final LinearLayoutCompat llServiceChargeParent;

  @NonNull
  public final RelativeLayout rlPopParent;

  /**
   * Only the RecyclerView itself is bound; any adapter or layout manager has to be attached by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvExpressType;

  /**
   * Its type differs from tvServiceChargeDes, so the layout must declare this ID with the
   * SourceSansProBoldTextView class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SourceSansProBoldTextView tvSelect;

  @NonNull
  public final CustomFontWeightTextView tvServiceChargeDes;

  private PopSelectServerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClosePop, @NonNull LinearLayoutCompat llContentLayout,
      @NonNull LinearLayoutCompat llServiceChargeParent, @NonNull RelativeLayout rlPopParent,
      @NonNull RecyclerView rvExpressType, @NonNull SourceSansProBoldTextView tvSelect,
      @NonNull CustomFontWeightTextView tvServiceChargeDes) {
    this.rootView = rootView;
    this.ivClosePop = ivClosePop;
    this.llContentLayout = llContentLayout;
    this.llServiceChargeParent = llServiceChargeParent;
    this.rlPopParent = rlPopParent;
    this.rvExpressType = rvExpressType;
    this.tvSelect = tvSelect;
    this.tvServiceChargeDes = tvServiceChargeDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectServerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectServerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. attachToParent is applied by hand so that bind
    // always gets the inflated root, and a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_select_server_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectServerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break leaves id at the lookup that returned null, and that value is used by the error
    // path after the block.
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

      id = R.id.llServiceChargeParent;
      LinearLayoutCompat llServiceChargeParent = ViewBindings.findChildViewById(rootView, id);
      if (llServiceChargeParent == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so this step never breaks out and leaves id
      // unchanged.
      RelativeLayout rlPopParent = (RelativeLayout) rootView;

      id = R.id.rvExpressType;
      RecyclerView rvExpressType = ViewBindings.findChildViewById(rootView, id);
      if (rvExpressType == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      SourceSansProBoldTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tvServiceChargeDes;
      CustomFontWeightTextView tvServiceChargeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceChargeDes == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and rlPopParent are the same
      // view.
      return new PopSelectServerLayoutBinding((RelativeLayout) rootView, ivClosePop, llContentLayout,
          llServiceChargeParent, rlPopParent, rvExpressType, tvSelect, tvServiceChargeDes);
    }
    // The exception reports the resource name of the first missing child, for example one ending
    // in id/rvExpressType if the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
