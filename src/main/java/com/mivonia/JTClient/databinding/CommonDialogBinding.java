/*
 * Binds the common_dialog layout: a LinearLayout root with a title, a message, OK and cancel text
 * views, a button row and a vertical divider view. Callers either inflate the layout through one
 * of the two inflate overloads or hand an existing root to bind. Every path ends in bind, which
 * resolves the six children by id in a fixed order. The first child that cannot be found stops the
 * lookup and raises a NullPointerException carrying that id's resource name, so a binding is
 * returned only when every field is set.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class CommonDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonsLl;

  @NonNull
  public final TextView dialogCancelTv;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogOkTv;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View, so any view class found under vertical_line satisfies the lookup.
   */
  @NonNull
  public final View verticalLine;

  private CommonDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLl,
      @NonNull TextView dialogCancelTv, @NonNull TextView dialogMessage,
      @NonNull TextView dialogOkTv, @NonNull TextView dialogTitle, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.buttonsLl = buttonsLl;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogMessage = dialogMessage;
    this.dialogOkTv = dialogOkTv;
    this.dialogTitle = dialogTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The result gets no layout params
    // from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // Each lookup sets id before it searches, so a break always leaves id naming the view that was
    // just found missing.
    missingId: {
      id = R.id.buttons_ll;
      LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLl == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_tv;
      TextView dialogCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_ok_tv;
      TextView dialogOkTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkTv == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout, or the cast
      // throws.
      return new CommonDialogBinding((LinearLayout) rootView, buttonsLl, dialogCancelTv,
          dialogMessage, dialogOkTv, dialogTitle, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
