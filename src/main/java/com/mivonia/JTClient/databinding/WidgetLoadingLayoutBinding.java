/*
 * Inflates widget_loading_layout, or binds a given root, and exposes its RelativeLayout root with
 * seven required children. Two of these children use the SourceSansProRegularTextView and
 * SourceSansProBoldTextView classes from the widget package. bind looks the children up in
 * declaration order and throws NullPointerException naming the first id that is missing. A
 * successful bind is the only way the private constructor runs.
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
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class WidgetLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RelativeLayout rlError;

  /**
   * Typed as the widget package class, so the view under tv_error must be that class or a
   * subclass. tv_loading only needs to be a TextView.
   */
  @NonNull
  public final SourceSansProRegularTextView tvError;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final SourceSansProBoldTextView tvStatus;

  private WidgetLoadingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivError,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llLoading,
      @NonNull RelativeLayout rlError, @NonNull SourceSansProRegularTextView tvError,
      @NonNull TextView tvLoading, @NonNull SourceSansProBoldTextView tvStatus) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.rlError = rlError;
    this.tvError = tvError;
    this.tvLoading = tvLoading;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and no attachment leaves the root detached, and the caller must add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation, and attachment happens afterward
    // through addView. A null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.widget_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Example: if rl_error is missing, iv_error, iv_loading and ll_loading are found first. The
    // break then leaves id at R.id.rl_error, the message names rl_error, and the three text views
    // are never checked.
    missingId: {
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rl_error;
      RelativeLayout rlError = ViewBindings.findChildViewById(rootView, id);
      if (rlError == null) {
        break missingId;
      }

      id = R.id.tv_error;
      // The assignment narrows the result to SourceSansProRegularTextView. A view of another class
      // under tv_error throws ClassCastException here rather than the NullPointerException below.
      SourceSansProRegularTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_status;
      SourceSansProBoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all seven children are found, so a root of
      // another class fails at this point.
      return new WidgetLoadingLayoutBinding((RelativeLayout) rootView, ivError, ivLoading, llLoading,
          rlError, tvError, tvLoading, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
