/*
 * Binds the widget_complex_input_address layout, giving typed, final references to nine child
 * views and the RelativeLayout root. Its views are those of WidgetComplexInputBinding plus
 * locationIb and locationRl, looked up between line_vw and tips_tv. Both inflate overloads hand
 * the inflated root to bind, which creates the instance through the private constructor only after
 * every lookup succeeds and otherwise throws a NullPointerException naming the first missing id.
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

public final class WidgetComplexInputAddressBinding implements ViewBinding {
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

  /**
   * Held as plain View, so any view class under line_vw is accepted without a cast.
   */
  @NonNull
  public final View lineVw;

  @NonNull
  public final ImageButton locationIb;

  @NonNull
  public final RelativeLayout locationRl;

  @NonNull
  public final TextView tipsTv;

  /**
   * Only bind invokes this, passing views it has already found, which keeps every field non-null.
   */
  private WidgetComplexInputAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearIb, @NonNull RelativeLayout clearRl, @NonNull TextView counterTv,
      @NonNull EditText inputEt, @NonNull TextView labelTv, @NonNull View lineVw,
      @NonNull ImageButton locationIb, @NonNull RelativeLayout locationRl,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.clearIb = clearIb;
    this.clearRl = clearRl;
    this.counterTv = counterTv;
    this.inputEt = inputEt;
    this.labelTv = labelTv;
    this.lineVw = lineVw;
    this.locationIb = locationIb;
    this.locationRl = locationRl;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComplexInputAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; parent
    // only shapes the layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.widget_complex_input_address, parent, false);
    // attachToParent true calls addView on parent directly, so parent must not be null then.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputAddressBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are tried from clear_ib to tips_tv; if location_ib and tips_tv are both absent,
    // location_ib is reported and tips_tv is never looked up.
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

      id = R.id.location_ib;
      // A view under location_ib that is not an ImageButton throws ClassCastException here rather
      // than reaching the missing-view error.
      ImageButton locationIb = ViewBindings.findChildViewById(rootView, id);
      if (locationIb == null) {
        break missingId;
      }

      id = R.id.location_rl;
      RelativeLayout locationRl = ViewBindings.findChildViewById(rootView, id);
      if (locationRl == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class throws ClassCastException at this cast.
      return new WidgetComplexInputAddressBinding((RelativeLayout) rootView, clearIb, clearRl,
          counterTv, inputEt, labelTv, lineVw, locationIb, locationRl, tipsTv);
    }
    // The resource name of the id that failed, for example one ending in id/location_rl, makes the
    // message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
