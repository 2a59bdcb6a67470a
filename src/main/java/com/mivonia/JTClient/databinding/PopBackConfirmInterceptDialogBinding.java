/*
 * Wraps the inflated pop_back_confirm_intercept_dialog layout in typed fields: a close icon, a
 * content container and two text buttons. Both inflate methods build the view tree and hand it to
 * bind; callers can also pass bind a tree they already have. bind looks the views up in field
 * order and either returns a fully filled binding or throws naming the first id it could not find.
 * The root RelativeLayout is held twice, as rootView for getRoot and as rlPopParent.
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

public final class PopBackConfirmInterceptDialogBinding implements ViewBinding {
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

  private PopBackConfirmInterceptDialogBinding(@NonNull RelativeLayout rootView,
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
  public static PopBackConfirmInterceptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBackConfirmInterceptDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching is wanted lets the parent supply layout params while
    // the inflater still returns the layout root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.pop_back_confirm_intercept_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBackConfirmInterceptDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that failed.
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

      // The root is itself the rlPopParent view, so it is cast rather than looked up; a root that
      // is not a RelativeLayout throws ClassCastException here.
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

      return new PopBackConfirmInterceptDialogBinding((RelativeLayout) rootView, ivClosePop,
          llContentLayout, rlPopParent, tvCancelBtn, tvConfirmBtn);
    }
    // For example, if tvCancelBtn is absent, id still holds R.id.tvCancelBtn, and the message ends
    // with its resource name in the form package:id/tvCancelBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
