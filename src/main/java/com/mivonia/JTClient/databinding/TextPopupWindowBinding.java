/*
 * Inflates or wraps the text popup window layout and exposes its close image, inner LinearLayout,
 * two button texts, tips text and RelativeLayout root as typed fields. bind finds five child ids
 * in order, with one root cast placed among them, and either builds the holder or throws naming
 * the first missing id. popRl and getRoot() return the same object.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class TextPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final RelativeLayout popRl;

  @NonNull
  public final SourceSansProRegularTextView tipsTv;

  private TextPopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout layout, @NonNull TextView noTv, @NonNull TextView okTv,
      @NonNull RelativeLayout popRl, @NonNull SourceSansProRegularTextView tipsTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.layout = layout;
    this.noTv = noTv;
    this.okTv = okTv;
    this.popRl = popRl;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does so when attachToParent is true,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.text_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPopupWindowBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the view that was not found;
    // the lookups stop at the first miss.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.no_tv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // popRl is the root itself rather than a looked-up child, so it needs no null check and is
      // the same object as getRoot(). A root that is not a RelativeLayout throws
      // ClassCastException here, after the first four lookups have already succeeded.
      RelativeLayout popRl = (RelativeLayout) rootView;

      id = R.id.tips_tv;
      // The assignment casts to SourceSansProRegularTextView, so a tips_tv of another class throws
      // ClassCastException.
      SourceSansProRegularTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      return new TextPopupWindowBinding((RelativeLayout) rootView, closeIv, layout, noTv, okTv,
          popRl, tipsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
