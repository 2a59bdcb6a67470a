/*
 * Exposes the views of the activity_guide_home3 layout through typed final fields, so callers
 * don't need to look views up themselves. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the six required children by id and throws at the first one it can't
 * find. If every child is found, it creates the object through the private constructor. getRoot
 * returns the layout's top RelativeLayout, which the caller then attaches or sets as the screen's
 * content.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityGuideHome3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final ImageButton scanIb;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout tackingRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topView;

  private ActivityGuideHome3Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout functionLl, @NonNull ImageButton scanIb, @NonNull ImageView searchIv,
      @NonNull RelativeLayout tackingRl, @NonNull TextView titleTv, @NonNull View topView) {
    this.rootView = rootView;
    this.functionLl = functionLl;
    this.scanIb = scanIb;
    this.searchIv = searchIv;
    this.tackingRl = tackingRl;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideHome3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and nothing is
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideHome3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the next lines add
    // the root instead, so the view handed to bind is always the layout's own top view and never
    // the parent.
    View root = inflater.inflate(R.layout.activity_guide_home3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideHome3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.function_ll;
      LinearLayout functionLl = ViewBindings.findChildViewById(rootView, id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.scan_ib;
      ImageButton scanIb = ViewBindings.findChildViewById(rootView, id);
      if (scanIb == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tacking_rl;
      RelativeLayout tackingRl = ViewBindings.findChildViewById(rootView, id);
      if (tackingRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This line is reached only when all six lookups return non-null. The cast requires the root
      // itself to be a RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityGuideHome3Binding((RelativeLayout) rootView, functionLl, scanIb, searchIv,
          tackingRl, titleTv, topView);
    }
    // This line is reached only through a break. For example, if scan_ib is absent, id still holds
    // R.id.scan_ib, so the exception names that view and search_iv, tacking_rl, title_tv and
    // topView are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
