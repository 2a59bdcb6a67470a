/*
 * Gives typed access to the nine child views of widget_complex_input_address2 and to its
 * RelativeLayout root. Callers either inflate the layout through one of the two inflate overloads
 * or pass an existing root to bind; both paths go through bind, which calls the private
 * constructor only once every id has been found. If any id is absent, binding ends with a
 * NullPointerException naming the first missing one, so no half-filled instance is returned.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class WidgetComplexInputAddress2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allRl;

  @NonNull
  public final ImageButton clearIb;

  @NonNull
  public final RelativeLayout clearRl;

  @NonNull
  public final TextView counterTv;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final LinearLayout tipsLl;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView warningIv;

  /**
   * Only bind calls this constructor, and only with nine found views, which is what keeps every
   * public field non-null.
   */
  private WidgetComplexInputAddress2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allRl, @NonNull ImageButton clearIb, @NonNull RelativeLayout clearRl,
      @NonNull TextView counterTv, @NonNull EditText inputEt, @NonNull TextView labelTv,
      @NonNull LinearLayout tipsLl, @NonNull TextView tipsTv, @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.allRl = allRl;
    this.clearIb = clearIb;
    this.clearRl = clearRl;
    this.counterTv = counterTv;
    this.inputEt = inputEt;
    this.labelTv = labelTv;
    this.tipsLl = tipsLl;
    this.tipsTv = tipsTv;
    this.warningIv = warningIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComplexInputAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the call returns the new RelativeLayout root instead of
    // parent, while parent still supplies layout params; attaching, when asked for, follows as a
    // separate step.
    View root = inflater.inflate(R.layout.widget_complex_input_address2, parent, false);
    // A true attachToParent with a null parent fails at addView, so that combination needs a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputAddress2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The ids are checked in the order listed, from all_rl to warning_iv; if clear_ib and tips_tv
    // are both missing, clear_ib is the one reported.
    missingId: {
      id = R.id.all_rl;
      RelativeLayout allRl = ViewBindings.findChildViewById(rootView, id);
      if (allRl == null) {
        break missingId;
      }

      id = R.id.clear_ib;
      // A view found under clear_ib that is not an ImageButton fails here with ClassCastException,
      // not with the missing-view message.
      ImageButton clearIb = ViewBindings.findChildViewById(rootView, id);
      if (clearIb == null) {
        break missingId;
      }

      id = R.id.clear_rl;
      RelativeLayout clearRl = ViewBindings.findChildViewById(rootView, id);
      if (clearRl == null) {
        break missingId;
      }

      id = R.id.counter_tv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.tips_ll;
      LinearLayout tipsLl = ViewBindings.findChildViewById(rootView, id);
      if (tipsLl == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout; any other root class throws
      // ClassCastException after all lookups succeed.
      return new WidgetComplexInputAddress2Binding((RelativeLayout) rootView, allRl, clearIb,
          clearRl, counterTv, inputEt, labelTv, tipsLl, tipsTv, warningIv);
    }
    // id still holds the last id tried, which is the one that came back null, and getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
