/*
 * Binds the activity_guide_select_order2 layout: function_ll, to_me_iv, to_me_rl and topView sit
 * in final fields alongside the RelativeLayout root. Callers inflate through either overload or
 * pass an existing root to bind. bind performs the four lookups in order and throws at the first
 * failure. Only a fully resolved set of views produces an instance.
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

public final class ActivityGuideSelectOrder2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final ImageView toMeIv;

  @NonNull
  public final RelativeLayout toMeRl;

  @NonNull
  public final View topView;

  private ActivityGuideSelectOrder2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout functionLl, @NonNull ImageView toMeIv, @NonNull RelativeLayout toMeRl,
      @NonNull View topView) {
    this.rootView = rootView;
    this.functionLl = functionLl;
    this.toMeIv = toMeIv;
    this.toMeRl = toMeRl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSelectOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSelectOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_select_order2, parent, false);
    // The view is attached here only when asked, because the inflater call above always passes
    // false for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSelectOrder2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.function_ll;
      LinearLayout functionLl = ViewBindings.findChildViewById(rootView, id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.to_me_iv;
      // The assignment casts the lookup result, so whatever view carries the id to_me_iv must be
      // an ImageView.
      ImageView toMeIv = ViewBindings.findChildViewById(rootView, id);
      if (toMeIv == null) {
        break missingId;
      }

      id = R.id.to_me_rl;
      RelativeLayout toMeRl = ViewBindings.findChildViewById(rootView, id);
      if (toMeRl == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This line is reached only with all four views found. The root must be a RelativeLayout for
      // the cast.
      return new ActivityGuideSelectOrder2Binding((RelativeLayout) rootView, functionLl, toMeIv,
          toMeRl, topView);
    }
    // Only a break leads here, with id set to the lookup that failed. For example, if to_me_iv is
    // missing, that id is named and to_me_rl is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
