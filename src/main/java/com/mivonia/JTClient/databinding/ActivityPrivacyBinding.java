/*
 * Ties the activity_privacy layout to typed references. inflate turns the layout into a view tree
 * and always ends in bind. bind checks that each required child id is present, casts it to its
 * widget type and passes the results to the private constructor. bind can also be called directly
 * on a tree that was inflated elsewhere. No field changes after construction, and instances share
 * no state.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root once for this field and
   * then again for rootView in the constructor call.
   */
  @NonNull
  public final LinearLayout activityPrivacy;

  @NonNull
  public final Button privacyCancelBtn;

  @NonNull
  public final TextView privacyDescriptionTv;

  @NonNull
  public final ImageView privacyIv;

  @NonNull
  public final Button privacyNextBtn;

  @NonNull
  public final TextView privacyTitleTv;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityPrivacy, @NonNull Button privacyCancelBtn,
      @NonNull TextView privacyDescriptionTv, @NonNull ImageView privacyIv,
      @NonNull Button privacyNextBtn, @NonNull TextView privacyTitleTv) {
    this.rootView = rootView;
    this.activityPrivacy = activityPrivacy;
    this.privacyCancelBtn = privacyCancelBtn;
    this.privacyDescriptionTv = privacyDescriptionTv;
    this.privacyIv = privacyIv;
    this.privacyNextBtn = privacyNextBtn;
    this.privacyTitleTv = privacyTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Passing false stops
    // the inflater from attaching, so it returns the layout's own root, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout activityPrivacy = (LinearLayout) rootView;

      id = R.id.privacy_cancel_btn;
      Button privacyCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyCancelBtn == null) {
        break missingId;
      }

      // Lookups run in this order. If both this view and privacy_iv are absent, the block breaks
      // here and the message names only privacy_description_tv.
      id = R.id.privacy_description_tv;
      TextView privacyDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyDescriptionTv == null) {
        break missingId;
      }

      id = R.id.privacy_iv;
      ImageView privacyIv = ViewBindings.findChildViewById(rootView, id);
      if (privacyIv == null) {
        break missingId;
      }

      id = R.id.privacy_next_btn;
      Button privacyNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyNextBtn == null) {
        break missingId;
      }

      id = R.id.privacy_title_tv;
      TextView privacyTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (privacyTitleTv == null) {
        break missingId;
      }

      return new ActivityPrivacyBinding((LinearLayout) rootView, activityPrivacy, privacyCancelBtn,
          privacyDescriptionTv, privacyIv, privacyNextBtn, privacyTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
