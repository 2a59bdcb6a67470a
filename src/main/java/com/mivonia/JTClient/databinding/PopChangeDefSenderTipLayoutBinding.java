/*
 * Binds the pop_change_def_sender_tip_layout tree, giving typed access to a close icon, a content
 * container and cancel and confirm text buttons under a RelativeLayout root. The inflate methods
 * build the tree and pass it to bind. bind checks each child id in turn and either returns the
 * binding or throws NullPointerException naming the first id it did not find.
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

public final class PopChangeDefSenderTipLayoutBinding implements ViewBinding {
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

  /**
   * Reached only from bind, so every field is known to be non-null.
   */
  private PopChangeDefSenderTipLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static PopChangeDefSenderTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopChangeDefSenderTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false so the inflater returns the layout root, not the
    // parent; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.pop_change_def_sender_tip_layout, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if a caller asks to attach but passes no parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopChangeDefSenderTipLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of this block reports exactly that view.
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

      // The root doubles as rlPopParent, so both fields point at one object; a root that is not a
      // RelativeLayout throws ClassCastException.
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

      return new PopChangeDefSenderTipLayoutBinding((RelativeLayout) rootView, ivClosePop,
          llContentLayout, rlPopParent, tvCancelBtn, tvConfirmBtn);
    }
    // If tvConfirmBtn is the first view missing, id is R.id.tvConfirmBtn and the message ends with
    // a name such as package:id/tvConfirmBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
