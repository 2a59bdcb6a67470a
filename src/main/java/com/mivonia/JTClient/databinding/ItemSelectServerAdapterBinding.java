/*
 * Holds one inflated item_select_server_adapter layout with a RelativeLayout root, a check box, an
 * image and three text views. The inflate overloads create the layout and always finish in bind,
 * which looks up five children in a fixed order and reuses the root for a sixth field. The first
 * lookup that fails stops bind and raises an exception naming that id. The result is fixed once
 * built.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class ItemSelectServerAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCash;

  @NonNull
  public final AppCompatImageView ivType;

  /**
   * This refers to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llServerTypeParent;

  @NonNull
  public final SourceSansProBoldTextView tvMoney;

  @NonNull
  public final CustomFontWeightTextView tvName;

  @NonNull
  public final CustomFontWeightTextView tvTime;

  private ItemSelectServerAdapterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCash,
      @NonNull AppCompatImageView ivType, @NonNull RelativeLayout llServerTypeParent,
      @NonNull SourceSansProBoldTextView tvMoney, @NonNull CustomFontWeightTextView tvName,
      @NonNull CustomFontWeightTextView tvTime) {
    this.rootView = rootView;
    this.cbCash = cbCash;
    this.ivType = ivType;
    this.llServerTypeParent = llServerTypeParent;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectServerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectServerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout root that bind needs; the parent still supplies
    // its layout parameters.
    View root = inflater.inflate(R.layout.item_select_server_adapter, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectServerAdapterBinding bind(@NonNull View rootView) {
    // Holds the id of the view being searched, so a failed lookup can be reported by name.
    int id;
    missingId: {
      // The lookup order is cbCash, ivType, tvMoney, tvName, tvTime; when several are missing,
      // only the earliest in this order is reported.
      id = R.id.cbCash;
      CheckBox cbCash = ViewBindings.findChildViewById(rootView, id);
      if (cbCash == null) {
        break missingId;
      }

      id = R.id.ivType;
      AppCompatImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // Not looked up, since the root is not among its own children; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout llServerTypeParent = (RelativeLayout) rootView;

      id = R.id.tvMoney;
      SourceSansProBoldTextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvName;
      CustomFontWeightTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomFontWeightTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed, so every field of the new instance is
      // non-null.
      return new ItemSelectServerAdapterBinding((RelativeLayout) rootView, cbCash, ivType,
          llServerTypeParent, tvMoney, tvName, tvTime);
    }
    // E.g. if cbCash and ivType are found but tvMoney is not, id still holds tvMoney, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
