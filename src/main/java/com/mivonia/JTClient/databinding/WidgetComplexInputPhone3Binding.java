/*
 * Binds the eleven child views of the widget_complex_input_phone_3 layout to typed final fields.
 * It uses the same child IDs and field types as WidgetComplexInputPhone2Binding, and differs only
 * in the layout resource that inflate loads. Inflating and binding an existing tree both go
 * through bind, which verifies every child before constructing the instance. A missing child stops
 * construction with a NullPointerException naming that child's ID, so a partial binding never
 * exists.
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

public final class WidgetComplexInputPhone3Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns exactly this object.
   */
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

  /**
   * Type checked at the assignment in bind: if the view under R.id.phone_code_iv is not an
   * ImageView, bind throws ClassCastException.
   */
  @NonNull
  public final ImageView phoneCodeIv;

  @NonNull
  public final LinearLayout tipsLl;

  @NonNull
  public final TextView tipsTv;

  /**
   * Typed only as View, so no check is made on the concrete class found under R.id.view.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView warningIv;

  /**
   * Reachable only from bind, after all eleven views have been found.
   */
  private WidgetComplexInputPhone3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allRl, @NonNull ImageButton clearIb, @NonNull RelativeLayout clearRl,
      @NonNull TextView counterTv, @NonNull EditText inputEt, @NonNull TextView labelTv,
      @NonNull ImageView phoneCodeIv, @NonNull LinearLayout tipsLl, @NonNull TextView tipsTv,
      @NonNull View view, @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.allRl = allRl;
    this.clearIb = clearIb;
    this.clearRl = clearRl;
    this.counterTv = counterTv;
    this.inputEt = inputEt;
    this.labelTv = labelTv;
    this.phoneCodeIv = phoneCodeIv;
    this.tipsLl = tipsLl;
    this.tipsTv = tipsTv;
    this.view = view;
    this.warningIv = warningIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComplexInputPhone3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputPhone3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, so the call returns the layout root
    // instead of the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.widget_complex_input_phone_3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputPhone3Binding bind(@NonNull View rootView) {
    // Breaks out of the block on the first missing view so its ID can be reported.
    int id;
    // The order of checks follows the alphabetical order of the ID names, which fixes which ID is
    // reported when more than one is absent: with only counter_tv and view missing, the message
    // names counter_tv.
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

      id = R.id.phone_code_iv;
      ImageView phoneCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeIv == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // Runs only after every lookup returned a view; a root that is not a RelativeLayout still
      // fails here with ClassCastException.
      return new WidgetComplexInputPhone3Binding((RelativeLayout) rootView, allRl, clearIb, clearRl,
          counterTv, inputEt, labelTv, phoneCodeIv, tipsLl, tipsTv, view, warningIv);
    }
    // id is the value assigned just before the lookup that returned null; getResourceName converts
    // it to the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
