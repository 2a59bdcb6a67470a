/*
 * Inflates widget_indentifying_code_view_for_line, or binds a root that is already inflated, and
 * keeps its RelativeLayout root with thirteen required children. These are code1Tv to code6Tv, the
 * EditText codeEt and the plain views line1Vw to line6Vw. Every inflate call passes through bind,
 * the only caller of the private constructor, so each field is non-null once a binding exists.
 * Both this layout and the frame variant must define all thirteen ids, because bind checks each
 * one.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class WidgetIndentifyingCodeViewForLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView code1Tv;

  @NonNull
  public final TextView code2Tv;

  @NonNull
  public final TextView code3Tv;

  @NonNull
  public final TextView code4Tv;

  @NonNull
  public final TextView code5Tv;

  @NonNull
  public final TextView code6Tv;

  /**
   * Declared as EditText, so a view of another class under code_et fails the typed assignment
   * inside bind with ClassCastException.
   */
  @NonNull
  public final EditText codeEt;

  /**
   * The six line fields are typed as View, so any view class under line1_vw through line6_vw
   * passes the lookup.
   */
  @NonNull
  public final View line1Vw;

  @NonNull
  public final View line2Vw;

  @NonNull
  public final View line3Vw;

  @NonNull
  public final View line4Vw;

  @NonNull
  public final View line5Vw;

  @NonNull
  public final View line6Vw;

  private WidgetIndentifyingCodeViewForLineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView code1Tv, @NonNull TextView code2Tv, @NonNull TextView code3Tv,
      @NonNull TextView code4Tv, @NonNull TextView code5Tv, @NonNull TextView code6Tv,
      @NonNull EditText codeEt, @NonNull View line1Vw, @NonNull View line2Vw,
      @NonNull View line3Vw, @NonNull View line4Vw, @NonNull View line5Vw,
      @NonNull View line6Vw) {
    this.rootView = rootView;
    this.code1Tv = code1Tv;
    this.code2Tv = code2Tv;
    this.code3Tv = code3Tv;
    this.code4Tv = code4Tv;
    this.code5Tv = code5Tv;
    this.code6Tv = code6Tv;
    this.codeEt = codeEt;
    this.line1Vw = line1Vw;
    this.line2Vw = line2Vw;
    this.line3Vw = line3Vw;
    this.line4Vw = line4Vw;
    this.line5Vw = line5Vw;
    this.line6Vw = line6Vw;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIndentifyingCodeViewForLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The returned root is detached and has no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetIndentifyingCodeViewForLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false during inflation, and addView runs afterward only when requested.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.widget_indentifying_code_view_for_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetIndentifyingCodeViewForLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The order is fixed: the six TextViews, then code_et, then the six lines. A layout missing
    // both code2_tv and line5_vw reports only code2_tv, because the block exits at the second
    // lookup.
    missingId: {
      id = R.id.code1_tv;
      TextView code1Tv = ViewBindings.findChildViewById(rootView, id);
      if (code1Tv == null) {
        break missingId;
      }

      id = R.id.code2_tv;
      TextView code2Tv = ViewBindings.findChildViewById(rootView, id);
      if (code2Tv == null) {
        break missingId;
      }

      id = R.id.code3_tv;
      TextView code3Tv = ViewBindings.findChildViewById(rootView, id);
      if (code3Tv == null) {
        break missingId;
      }

      id = R.id.code4_tv;
      TextView code4Tv = ViewBindings.findChildViewById(rootView, id);
      if (code4Tv == null) {
        break missingId;
      }

      id = R.id.code5_tv;
      TextView code5Tv = ViewBindings.findChildViewById(rootView, id);
      if (code5Tv == null) {
        break missingId;
      }

      id = R.id.code6_tv;
      TextView code6Tv = ViewBindings.findChildViewById(rootView, id);
      if (code6Tv == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = ViewBindings.findChildViewById(rootView, id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.line1_vw;
      View line1Vw = ViewBindings.findChildViewById(rootView, id);
      if (line1Vw == null) {
        break missingId;
      }

      id = R.id.line2_vw;
      View line2Vw = ViewBindings.findChildViewById(rootView, id);
      if (line2Vw == null) {
        break missingId;
      }

      id = R.id.line3_vw;
      View line3Vw = ViewBindings.findChildViewById(rootView, id);
      if (line3Vw == null) {
        break missingId;
      }

      id = R.id.line4_vw;
      View line4Vw = ViewBindings.findChildViewById(rootView, id);
      if (line4Vw == null) {
        break missingId;
      }

      id = R.id.line5_vw;
      View line5Vw = ViewBindings.findChildViewById(rootView, id);
      if (line5Vw == null) {
        break missingId;
      }

      id = R.id.line6_vw;
      View line6Vw = ViewBindings.findChildViewById(rootView, id);
      if (line6Vw == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all thirteen
      // lookups have succeeded.
      return new WidgetIndentifyingCodeViewForLineBinding((RelativeLayout) rootView, code1Tv,
          code2Tv, code3Tv, code4Tv, code5Tv, code6Tv, codeEt, line1Vw, line2Vw, line3Vw, line4Vw,
          line5Vw, line6Vw);
    }
    // The integer id is turned into its resource name so that the NullPointerException message
    // identifies which entry the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
