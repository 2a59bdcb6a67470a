/*
 * Gathers the activity_exchange_password layout's views into typed fields through an
 * inflate-then-bind path. The two inflate methods inflate the layout, optionally add it to a
 * parent, and hand the root to bind. bind looks up four child views in order and throws a
 * NullPointerException naming the first missing id. One field, bgRl, is not looked up at all; it
 * is the root itself.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

/**
 * A view binding class for the layout {@code activity_exchange_password.xml}.
 */
public final class ActivityExchangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Holds the same RelativeLayout object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout bgRl;

  @NonNull
  public final CustomFontWeightTextView cancelTv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CustomFontWeightTextView submitTv;

  private ActivityExchangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull RelativeLayout bgRl,
      @NonNull CustomFontWeightTextView cancelTv, @NonNull LinearLayout layout,
      @NonNull CustomFontWeightTextView submitTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bgRl = bgRl;
    this.cancelTv = cancelTv;
    this.layout = layout;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent only supplies LayoutParams, and attachToParent
    // controls the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_exchange_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangePasswordBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // No id check here: the root is cast directly, so bgRl can never be missing, and a root that
      // is not a RelativeLayout throws ClassCastException at this line rather than at the
      // constructor call.
      RelativeLayout bgRl = (RelativeLayout) rootView;

      id = R.id.cancel_tv;
      CustomFontWeightTextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      CustomFontWeightTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      return new ActivityExchangePasswordBinding((RelativeLayout) rootView, backIv, bgRl, cancelTv,
          layout, submitTv);
    }
    // id still holds the last id tried, e.g. com.mivonia.JTClient:id/layout when that LinearLayout
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
