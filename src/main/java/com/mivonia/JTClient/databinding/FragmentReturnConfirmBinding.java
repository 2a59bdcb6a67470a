/*
 * Wraps the fragment_return_confirm layout, whose root is a ConstraintLayout, together with seven
 * required children. inflate creates the tree, optionally attaches it to a parent, and delegates
 * to bind. bind looks up every child by id, in alphabetical id order, before the private
 * constructor stores them. The first view that cannot be found ends the lookup with a
 * NullPointerException naming its resource. Instances therefore only exist with every field set.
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
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class FragmentReturnConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReturnContent;

  @NonNull
  public final AppCompatImageView ivCancelTips;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SourceSansProBoldTextView tvCancel;

  @NonNull
  public final SourceSansProRegularTextView tvCancelTips;

  @NonNull
  public final SourceSansProBoldTextView tvCancelTitle;

  @NonNull
  public final SourceSansProBoldTextView tvConfirm;

  /**
   * Private, so no instance can be built with a missing or null view.
   */
  private FragmentReturnConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReturnContent, @NonNull AppCompatImageView ivCancelTips,
      @NonNull AppCompatImageView ivClose, @NonNull SourceSansProBoldTextView tvCancel,
      @NonNull SourceSansProRegularTextView tvCancelTips,
      @NonNull SourceSansProBoldTextView tvCancelTitle,
      @NonNull SourceSansProBoldTextView tvConfirm) {
    this.rootView = rootView;
    this.clReturnContent = clReturnContent;
    this.ivCancelTips = ivCancelTips;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvCancelTips = tvCancelTips;
    this.tvCancelTitle = tvCancelTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false gives the root layout params from parent
    // without adding it. The explicit addView below does the adding, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_return_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any attach, so a failed lookup leaves the root already in parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentReturnConfirmBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null result jumps past the constructor to the error path, and id still holds the id of
    // the failed lookup.
    missingId: {
      id = R.id.cl_return_content;
      // findChildViewById matches descendants of rootView only. So this finds the inner
      // cl_return_content, never the root, even though both are ConstraintLayouts.
      ConstraintLayout clReturnContent = ViewBindings.findChildViewById(rootView, id);
      if (clReturnContent == null) {
        break missingId;
      }

      id = R.id.iv_cancel_tips;
      AppCompatImageView ivCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (ivCancelTips == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The three bold text views (tv_cancel, tv_cancel_title, tv_confirm) share one class. The
      // regular-weight tv_cancel_tips is a different class, and a mismatch throws
      // ClassCastException on assignment.
      SourceSansProBoldTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips;
      SourceSansProRegularTextView tvCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_cancel_title;
      SourceSansProBoldTextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SourceSansProBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast requires the root to be a
      // ConstraintLayout.
      return new FragmentReturnConfirmBinding((ConstraintLayout) rootView, clReturnContent,
          ivCancelTips, ivClose, tvCancel, tvCancelTips, tvCancelTitle, tvConfirm);
    }
    // Converts the failing id into its resource name. For example, if iv_close is absent, id holds
    // R.id.iv_close and the message names it, while the earlier cl_return_content and
    // iv_cancel_tips lookups have already passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
