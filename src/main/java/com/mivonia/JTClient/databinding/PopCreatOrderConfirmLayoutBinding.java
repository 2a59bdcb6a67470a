/*
 * Wraps the pop_creat_order_confirm_layout view tree in typed references: a RelativeLayout root
 * with a close image, a LinearLayoutCompat content container, and cancel and confirm text views.
 * Both inflate overloads produce the tree and pass it to bind. bind checks each required child by
 * id and builds the binding only when all are present. If one is missing, it throws with the first
 * missing id's name. No state is kept beyond these final references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class PopCreatOrderConfirmLayoutBinding implements ViewBinding {
  /**
   * This is the same object as rlPopParent, because bind uses the one cast root for both. getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClosePop;

  @NonNull
  public final LinearLayoutCompat llContentLayout;

  @NonNull
  public final RelativeLayout rlPopParent;

  @NonNull
  public final SourceSansProBoldTextView tvCancelBtn;

  @NonNull
  public final SourceSansProBoldTextView tvConfirmBtn;

  private PopCreatOrderConfirmLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClosePop, @NonNull LinearLayoutCompat llContentLayout,
      @NonNull RelativeLayout rlPopParent, @NonNull SourceSansProBoldTextView tvCancelBtn,
      @NonNull SourceSansProBoldTextView tvConfirmBtn) {
    this.rootView = rootView;
    this.ivClosePop = ivClosePop;
    this.llContentLayout = llContentLayout;
    this.rlPopParent = rlPopParent;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCreatOrderConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root stays unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCreatOrderConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false, while still passing the parent, lets the parent shape
    // root's layout params. The manual addView below then attaches it only on request, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_creat_order_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCreatOrderConfirmLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    // Example: with llContentLayout absent, ivClosePop is found and id is left at
    // R.id.llContentLayout. The message then names llContentLayout, and the cancel and confirm
    // lookups are never tried.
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

      // This reference is obtained by a cast, not a lookup, so id is unchanged. A root that is not
      // a RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout rlPopParent = (RelativeLayout) rootView;

      id = R.id.tvCancelBtn;
      SourceSansProBoldTextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tvConfirmBtn;
      SourceSansProBoldTextView tvConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBtn == null) {
        break missingId;
      }

      return new PopCreatOrderConfirmLayoutBinding((RelativeLayout) rootView, ivClosePop,
          llContentLayout, rlPopParent, tvCancelBtn, tvConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
