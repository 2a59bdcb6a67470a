/*
 * Gives typed access to the toast_layout views: a LinearLayoutCompat root with an icon and a text.
 * inflate passes the new root to bind, which looks up both children by ID and throws
 * NullPointerException naming the first one missing.
 */
package com.zenvetix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.common.R;

public final class ToastLayoutBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final ImageView toastIcon;

  /**
   * Same object as rootView: bind casts the root rather than looking it up.
   */
  public final LinearLayoutCompat toastRoot;

  public final TextView toastText;

  private ToastLayoutBinding(LinearLayoutCompat rootView, ImageView toastIcon,
      LinearLayoutCompat toastRoot, TextView toastText) {
    this.rootView = rootView;
    this.toastIcon = toastIcon;
    this.toastRoot = toastRoot;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since attaching is done by addView below.
    View root = inflater.inflate(R.layout.toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the ID being searched. If toast_icon is missing, the block exits before the root
      // cast, so the message names toast_icon.
      id = R.id.toast_icon;
      ImageView toastIcon = ViewBindings.findChildViewById(rootView, id);
      if (toastIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat. This is reached only
      // after toast_icon is found.
      LinearLayoutCompat toastRoot = (LinearLayoutCompat) rootView;

      id = R.id.toast_text;
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      return new ToastLayoutBinding((LinearLayoutCompat) rootView, toastIcon, toastRoot, toastText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
