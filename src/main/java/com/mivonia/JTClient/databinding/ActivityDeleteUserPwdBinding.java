/*
 * Binds the activity_delete_user_pwd layout, a RelativeLayout root holding a password EditText, a
 * back image, a warning row, tips, ok and submit text views and a success panel. inflate produces
 * the tree and hands it to bind. bind looks up eleven children by id, takes one more field
 * straight from the root, and passes them all to the private constructor. The fields are set once
 * there and stay fixed.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityDeleteUserPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout bgRl;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final EditText pwdEt;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final RelativeLayout successBgRl;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final LinearLayout warningLl;

  @NonNull
  public final SourceSansProRegularTextView warningTv;

  private ActivityDeleteUserPwdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout bgRl, @NonNull LinearLayout editLl, @NonNull LinearLayout layout,
      @NonNull TextView okTv, @NonNull EditText pwdEt, @NonNull TextView submitTv,
      @NonNull RelativeLayout successBgRl, @NonNull LinearLayout successLayout,
      @NonNull TextView tipsTv, @NonNull LinearLayout warningLl,
      @NonNull SourceSansProRegularTextView warningTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bgRl = bgRl;
    this.editLl = editLl;
    this.layout = layout;
    this.okTv = okTv;
    this.pwdEt = pwdEt;
    this.submitTv = submitTv;
    this.successBgRl = successBgRl;
    this.successLayout = successLayout;
    this.tipsTv = tipsTv;
    this.warningLl = warningLl;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must place getRoot() in a window or container.
   */
  @NonNull
  public static ActivityDeleteUserPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteUserPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delete_user_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a RelativeLayout, or NullPointerException naming
   * the first missing id among the eleven lookups.
   */
  @NonNull
  public static ActivityDeleteUserPwdBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // bgRl is the root view itself, taken by cast with no lookup, so no missing-id error can
      // come from it. A root that is not a RelativeLayout fails here with ClassCastException
      // before any later child is checked.
      RelativeLayout bgRl = (RelativeLayout) rootView;

      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.pwd_et;
      EditText pwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pwdEt == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.success_bg_rl;
      RelativeLayout successBgRl = ViewBindings.findChildViewById(rootView, id);
      if (successBgRl == null) {
        break missingId;
      }

      id = R.id.success_layout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.warning_ll;
      LinearLayout warningLl = ViewBindings.findChildViewById(rootView, id);
      if (warningLl == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      SourceSansProRegularTextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and bgRl parameters, so getRoot() and bgRl
      // return one object.
      return new ActivityDeleteUserPwdBinding((RelativeLayout) rootView, backIv, bgRl, editLl,
          layout, okTv, pwdEt, submitTv, successBgRl, successLayout, tipsTv, warningLl, warningTv);
    }
    // id still holds the failed lookup here; for instance, if pwd_et is absent but back_iv,
    // edit_ll, layout and ok_tv exist, the message ends with :id/pwd_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
