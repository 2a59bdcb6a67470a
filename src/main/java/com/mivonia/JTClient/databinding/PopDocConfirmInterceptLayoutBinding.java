/*
 * Wraps the pop_doc_confirm_intercept_layout view tree in typed references: a ConstraintLayout
 * root, a close image, a LinearLayoutCompat body container, and cancel and confirm text views.
 * Both inflate overloads build the tree and pass it to bind. bind casts the root and then finds
 * each child by id. It returns the binding or throws with the first missing id's name. Only these
 * final references are stored.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class PopDocConfirmInterceptLayoutBinding implements ViewBinding {
  /**
   * This holds the same object as clInterceptParent, because bind passes the cast root into both
   * slots.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInterceptParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llBodyParent;

  @NonNull
  public final SourceSansProBoldTextView tvCancelBtn;

  @NonNull
  public final SourceSansProBoldTextView tvConfirmBtn;

  private PopDocConfirmInterceptLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInterceptParent, @NonNull ImageView ivClose,
      @NonNull LinearLayoutCompat llBodyParent, @NonNull SourceSansProBoldTextView tvCancelBtn,
      @NonNull SourceSansProBoldTextView tvConfirmBtn) {
    this.rootView = rootView;
    this.clInterceptParent = clInterceptParent;
    this.ivClose = ivClose;
    this.llBodyParent = llBodyParent;
    this.tvCancelBtn = tvCancelBtn;
    this.tvConfirmBtn = tvConfirmBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDocConfirmInterceptLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attaching is off, so the new tree stays detached without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDocConfirmInterceptLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to root, since attachToRoot is always
    // false. The addView below attaches on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_doc_confirm_intercept_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDocConfirmInterceptLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    // Example: if llBodyParent is absent, ivClose is found and id stops at R.id.llBodyParent. The
    // message then names llBodyParent, and the two button lookups are skipped.
    missingId: {
      // Unlike the lookups, this cast runs first and before id is assigned. A root that is not a
      // ConstraintLayout throws ClassCastException before any child is checked.
      ConstraintLayout clInterceptParent = (ConstraintLayout) rootView;

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llBodyParent;
      LinearLayoutCompat llBodyParent = ViewBindings.findChildViewById(rootView, id);
      if (llBodyParent == null) {
        break missingId;
      }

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

      return new PopDocConfirmInterceptLayoutBinding((ConstraintLayout) rootView, clInterceptParent,
          ivClose, llBodyParent, tvCancelBtn, tvConfirmBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
