/*
 * Holds typed, non-null references to the views of the activity_delete_user layout, whose root is
 * a RelativeLayout. The layout holds an agreement CheckBox, three image/title/tips groups, ok and
 * submit text views, and a success panel. Either inflate overload turns the layout resource into a
 * view tree and hands it to bind. bind looks up fifteen children by id and passes them with the
 * root to the private constructor. Each field is assigned once there and never changes, and
 * getRoot() gives the root for display.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ActivityDeleteUserBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot(); bind fills it by casting the view
   * it was given, not by a lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final ImageView benefitIv;

  @NonNull
  public final SourceSansProRegularTextView benefitTipsTv;

  @NonNull
  public final SourceSansProSemiBoldTextView benefitTitleTv;

  @NonNull
  public final ImageView deleteTimeIv;

  @NonNull
  public final SourceSansProRegularTextView deleteTimeTipsTv;

  @NonNull
  public final SourceSansProSemiBoldTextView deleteTimeTitleTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final ImageView pointIv;

  @NonNull
  public final SourceSansProRegularTextView pointTipsTv;

  @NonNull
  public final SourceSansProSemiBoldTextView pointTitleTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final RelativeLayout successBgRl;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final SourceSansProRegularTextView successTipsTv;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so all fifteen
   * public fields and the root are non-null for the life of the object.
   */
  private ActivityDeleteUserBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox agreeCb,
      @NonNull ImageView benefitIv, @NonNull SourceSansProRegularTextView benefitTipsTv,
      @NonNull SourceSansProSemiBoldTextView benefitTitleTv, @NonNull ImageView deleteTimeIv,
      @NonNull SourceSansProRegularTextView deleteTimeTipsTv,
      @NonNull SourceSansProSemiBoldTextView deleteTimeTitleTv, @NonNull TextView okTv,
      @NonNull ImageView pointIv, @NonNull SourceSansProRegularTextView pointTipsTv,
      @NonNull SourceSansProSemiBoldTextView pointTitleTv, @NonNull TextView submitTv,
      @NonNull RelativeLayout successBgRl, @NonNull LinearLayout successLayout,
      @NonNull SourceSansProRegularTextView successTipsTv) {
    this.rootView = rootView;
    this.agreeCb = agreeCb;
    this.benefitIv = benefitIv;
    this.benefitTipsTv = benefitTipsTv;
    this.benefitTitleTv = benefitTitleTv;
    this.deleteTimeIv = deleteTimeIv;
    this.deleteTimeTipsTv = deleteTimeTipsTv;
    this.deleteTimeTitleTv = deleteTimeTitleTv;
    this.okTv = okTv;
    this.pointIv = pointIv;
    this.pointTipsTv = pointTipsTv;
    this.pointTitleTv = pointTitleTv;
    this.submitTv = submitTv;
    this.successBgRl = successBgRl;
    this.successLayout = successLayout;
    this.successTipsTv = successTipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must put getRoot() into a window
   * or container itself.
   */
  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only to build layout params and
    // returns the layout's own root. With true it would return parent instead, and bind would
    // search the wrong tree; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_delete_user, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere too, as long as its root is a RelativeLayout and it
   * contains all fifteen ids; it does no inflation itself.
   */
  @NonNull
  public static ActivityDeleteUserBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first absent id, so only that id is reported
      // even when several are missing; with benefit_iv and point_iv both absent, the error names
      // benefit_iv.
      id = R.id.agree_cb;
      CheckBox agreeCb = ViewBindings.findChildViewById(rootView, id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.benefit_iv;
      ImageView benefitIv = ViewBindings.findChildViewById(rootView, id);
      if (benefitIv == null) {
        break missingId;
      }

      id = R.id.benefit_tips_tv;
      // The declared variable type is enforced at the assignment, so a view with this id that is
      // not a SourceSansProRegularTextView throws ClassCastException here rather than the
      // missing-view error.
      SourceSansProRegularTextView benefitTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitTipsTv == null) {
        break missingId;
      }

      id = R.id.benefit_title_tv;
      SourceSansProSemiBoldTextView benefitTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleTv == null) {
        break missingId;
      }

      id = R.id.delete_time_iv;
      ImageView deleteTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTimeIv == null) {
        break missingId;
      }

      id = R.id.delete_time_tips_tv;
      SourceSansProRegularTextView deleteTimeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTimeTipsTv == null) {
        break missingId;
      }

      id = R.id.delete_time_title_tv;
      SourceSansProSemiBoldTextView deleteTimeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTimeTitleTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.point_iv;
      ImageView pointIv = ViewBindings.findChildViewById(rootView, id);
      if (pointIv == null) {
        break missingId;
      }

      id = R.id.point_tips_tv;
      SourceSansProRegularTextView pointTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTipsTv == null) {
        break missingId;
      }

      id = R.id.point_title_tv;
      SourceSansProSemiBoldTextView pointTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTitleTv == null) {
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

      id = R.id.success_tips_tv;
      SourceSansProRegularTextView successTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (successTipsTv == null) {
        break missingId;
      }

      // rootView is cast, not searched, so a root of another type throws ClassCastException even
      // after every child was found.
      return new ActivityDeleteUserBinding((RelativeLayout) rootView, agreeCb, benefitIv,
          benefitTipsTv, benefitTitleTv, deleteTimeIv, deleteTimeTipsTv, deleteTimeTitleTv, okTv,
          pointIv, pointTipsTv, pointTitleTv, submitTv, successBgRl, successLayout, successTipsTv);
    }
    // Reached only through a break, with id still holding the lookup that failed; getResourceName
    // turns it into a package:id/entry name, such as one ending in :id/benefit_iv, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
