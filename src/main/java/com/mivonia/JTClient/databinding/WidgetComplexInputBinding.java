/*
 * Wraps the widget_complex_input layout with typed, final references to seven child views and its
 * RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind; bind
 * looks up each id and calls the private constructor only when all seven are present, otherwise
 * throwing a NullPointerException with the first missing id's name.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class WidgetComplexInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final View lineVw;

  @NonNull
  public final TextView tipsTv;

  /**
   * Private and called only by bind with views it has already found, so every public field is
   * non-null.
   */
  private WidgetComplexInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearIb, @NonNull RelativeLayout clearRl, @NonNull TextView counterTv,
      @NonNull EditText inputEt, @NonNull TextView labelTv, @NonNull View lineVw,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.clearIb = clearIb;
    this.clearRl = clearRl;
    this.counterTv = counterTv;
    this.inputEt = inputEt;
    this.labelTv = labelTv;
    this.lineVw = lineVw;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching: the root comes back detached and its
   * XML layout attributes have no parent to build layout params from.
   */
  @NonNull
  public static WidgetComplexInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the new root itself, which is what bind
    // needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.widget_complex_input, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go from clear_ib to tips_tv and stop at the first null; if only tips_tv is missing,
    // the six earlier lookups run first and tips_tv is reported.
    missingId: {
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

      id = R.id.line_vw;
      View lineVw = ViewBindings.findChildViewById(rootView, id);
      if (lineVw == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The root cast to RelativeLayout fails with ClassCastException if the layout root is of
      // another class, even with all seven children found.
      return new WidgetComplexInputBinding((RelativeLayout) rootView, clearIb, clearRl, counterTv,
          inputEt, labelTv, lineVw, tipsTv);
    }
    // Resolves the failing id to its package:type/entry name so the exception text identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
