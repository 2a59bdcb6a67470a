/*
 * Binds the item_new_benefit layout: a RelativeLayout root, also exposed as itemRl, containing a
 * text view and an image found by id. inflate produces the tree and passes its root to bind. bind
 * resolves both ids and either returns an immutable binding or throws, naming the first id that
 * was missing.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class ItemNewBenefitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontWeightTextView describeTv;

  @NonNull
  public final ImageView iconIv;

  /**
   * Not looked up: bind assigns the root itself, so itemRl and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout itemRl;

  private ItemNewBenefitBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontWeightTextView describeTv, @NonNull ImageView iconIv,
      @NonNull RelativeLayout itemRl) {
    this.rootView = rootView;
    this.describeTv = describeTv;
    this.iconIv = iconIv;
    this.itemRl = itemRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and addView
    // below attaches, needing a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.describe_tv;
      CustomFontWeightTextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing view is reported before a wrong root type
      // would throw ClassCastException.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      return new ItemNewBenefitBinding((RelativeLayout) rootView, describeTv, iconIv, itemRl);
    }
    // Reached only by break, with id set to describe_tv or icon_iv, whichever failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
