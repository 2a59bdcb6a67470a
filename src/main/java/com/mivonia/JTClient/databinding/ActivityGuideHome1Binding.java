/*
 * Binds the views of the activity_guide_home1 layout: three LinearLayout sections, a TextView
 * title and a plain View, all under a RelativeLayout root. bind looks up the five ids in field
 * order. It constructs the binding only if all of them are found; otherwise it throws a
 * NullPointerException naming the first missing id. Inflation follows the same detach-then-add
 * pattern as the other bindings, so parent may be null only when nothing is attached.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityGuideHome1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dropoffLl;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final LinearLayout pickupLl;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed only as View, so callers must cast it themselves to use any subclass methods.
   */
  @NonNull
  public final View topView;

  private ActivityGuideHome1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dropoffLl, @NonNull LinearLayout functionLl,
      @NonNull LinearLayout pickupLl, @NonNull TextView titleTv, @NonNull View topView) {
    this.rootView = rootView;
    this.dropoffLl = dropoffLl;
    this.functionLl = functionLl;
    this.pickupLl = pickupLl;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideHome1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideHome1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_home1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideHome1Binding bind(@NonNull View rootView) {
    int id;
    // R.id.function_ll and R.id.title_tv are also looked up by ActivityGuideHome2Binding. Because
    // bind searches only below the rootView it is given, these shared ids resolve to views of
    // whichever tree is passed in.
    missingId: {
      id = R.id.dropoff_ll;
      LinearLayout dropoffLl = ViewBindings.findChildViewById(rootView, id);
      if (dropoffLl == null) {
        break missingId;
      }

      id = R.id.function_ll;
      LinearLayout functionLl = ViewBindings.findChildViewById(rootView, id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.pickup_ll;
      LinearLayout pickupLl = ViewBindings.findChildViewById(rootView, id);
      if (pickupLl == null) {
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

      // The constructor receives the root cast to RelativeLayout, so a tree with a different root
      // type fails here with ClassCastException.
      return new ActivityGuideHome1Binding((RelativeLayout) rootView, dropoffLl, functionLl,
          pickupLl, titleTv, topView);
    }
    // For example, a tree lacking pickup_ll passes the dropoff_ll and function_ll checks, breaks
    // with id at R.id.pickup_ll, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
