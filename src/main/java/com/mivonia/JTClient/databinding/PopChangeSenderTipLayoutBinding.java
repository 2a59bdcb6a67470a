/*
 * Wraps the pop_change_sender_tip_layout view tree in typed references: a RelativeLayout root
 * holding a close image, a content LinearLayout, and cancel and confirm text views. Both inflate
 * overloads build the tree and pass it to bind. bind finds each required child by id and returns
 * the binding, or throws naming the first id it did not find. The binding keeps only these final
 * references and no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class PopChangeSenderTipLayoutBinding implements ViewBinding {
  /**
   * This is the same object as rlPopParent, because bind passes the one cast root for both.
   * getRoot returns this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivClosePop;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RelativeLayout rlPopParent;

  @NonNull
  public final SourceSansProBoldTextView tvCancelBtn;

  @NonNull
  public final SourceSansProBoldTextView tvConfirmBtn;

  private PopChangeSenderTipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivClosePop, @NonNull LinearLayout llContentLayout,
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
  public static PopChangeSenderTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangeSenderTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so that its layout params are applied to root, while attaching is
    // done by hand below. A true attachToParent therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.pop_change_sender_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeSenderTipLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    // Example: if only tvCancelBtn is absent, the first two lookups pass and id is left at
    // R.id.tvCancelBtn. The thrown message then ends with that id's resource name.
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

      // This reference comes from a cast, not a lookup, so id is untouched. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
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

      return new PopChangeSenderTipLayoutBinding((RelativeLayout) rootView, ivClosePop,
          llContentLayout, rlPopParent, tvCancelBtn, tvConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
