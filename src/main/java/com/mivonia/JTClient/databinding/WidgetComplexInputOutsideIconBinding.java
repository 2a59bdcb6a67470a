/*
 * Gives typed access to the eleven child views of the widget_complex_input_outside_icon layout.
 * The inflate overloads create the view tree from that layout and pass its root to bind. bind
 * searches for each child by id under that root in a fixed order. When all eleven are found, it
 * returns an instance holding them as non-null final fields. If any is missing, it throws a
 * NullPointerException that names the first missing id, so no partially filled instance is ever
 * returned.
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

public final class WidgetComplexInputOutsideIconBinding implements ViewBinding {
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
  public final ImageButton imgIconIb;

  @NonNull
  public final RelativeLayout imgIconRl;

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
   * Only bind calls this, after confirming every argument is non-null. The constructor itself just
   * stores the references.
   */
  private WidgetComplexInputOutsideIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allRl, @NonNull ImageButton clearIb, @NonNull RelativeLayout clearRl,
      @NonNull TextView counterTv, @NonNull ImageButton imgIconIb, @NonNull RelativeLayout imgIconRl,
      @NonNull EditText inputEt, @NonNull TextView labelTv, @NonNull LinearLayout tipsLl,
      @NonNull TextView tipsTv, @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.allRl = allRl;
    this.clearIb = clearIb;
    this.clearRl = clearRl;
    this.counterTv = counterTv;
    this.imgIconIb = imgIconIb;
    this.imgIconRl = imgIconRl;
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
  public static WidgetComplexInputOutsideIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputOutsideIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root. If it were
    // attached, inflate would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.widget_complex_input_outside_icon, parent, false);
    if (attachToParent) {
      // The root is added by hand. This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputOutsideIconBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the eleven searches, so it always identifies the view being
    // looked for. A break exits with that id intact. For example, a layout lacking img_icon_rl
    // passes all_rl through img_icon_ib and then reports img_icon_rl, and input_et and the later
    // ids are never searched.
    missingId: {
      id = R.id.all_rl;
      RelativeLayout allRl = ViewBindings.findChildViewById(rootView, id);
      if (allRl == null) {
        break missingId;
      }

      id = R.id.clear_ib;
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

      id = R.id.img_icon_ib;
      ImageButton imgIconIb = ViewBindings.findChildViewById(rootView, id);
      if (imgIconIb == null) {
        break missingId;
      }

      id = R.id.img_icon_rl;
      RelativeLayout imgIconRl = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRl == null) {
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

      // Reached only when every lookup found its view. The root must be a RelativeLayout, or this
      // cast throws ClassCastException.
      return new WidgetComplexInputOutsideIconBinding((RelativeLayout) rootView, allRl, clearIb,
          clearRl, counterTv, imgIconIb, imgIconRl, inputEt, labelTv, tipsLl, tipsTv, warningIv);
    }
    // Resolves the int id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
