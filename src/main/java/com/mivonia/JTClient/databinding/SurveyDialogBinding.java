/*
 * Inflates or wraps the survey dialog layout and exposes its button row, two button texts, message
 * text, checkbox and divider view as typed fields. The inflate overloads pass the new view to
 * bind, which resolves six ids one by one and either builds the holder or throws naming the first
 * id not found. The binding only holds references and sets no text, listeners or state on the
 * views.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class SurveyDialogBinding implements ViewBinding {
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
  public final CheckBox dontRemindMeCb;

  @NonNull
  public final View verticalLine;

  private SurveyDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLl,
      @NonNull TextView dialogCancelTv, @NonNull TextView dialogMessage,
      @NonNull TextView dialogOkTv, @NonNull CheckBox dontRemindMeCb, @NonNull View verticalLine) {
    this.rootView = rootView;
    this.buttonsLl = buttonsLl;
    this.dialogCancelTv = dialogCancelTv;
    this.dialogMessage = dialogMessage;
    this.dialogOkTv = dialogOkTv;
    this.dontRemindMeCb = dontRemindMeCb;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches only when asked, so parent
    // may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.survey_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is one exit for every failed lookup: each break jumps to the throw below
    // with id still set to the view just searched for.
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

      id = R.id.dont_remind_me_cb;
      // The assignment casts the found view to CheckBox, so a view with this id of another type
      // throws ClassCastException instead of the missing-view error.
      CheckBox dontRemindMeCb = ViewBindings.findChildViewById(rootView, id);
      if (dontRemindMeCb == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      // vertical_line is taken as a plain View, so a view of any type with that id satisfies the
      // lookup.
      View verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new SurveyDialogBinding((LinearLayout) rootView, buttonsLl, dialogCancelTv,
          dialogMessage, dialogOkTv, dontRemindMeCb, verticalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; if, say, only dont_remind_me_cb is missing, the first four
    // lookups succeed and the message carries that checkbox's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
