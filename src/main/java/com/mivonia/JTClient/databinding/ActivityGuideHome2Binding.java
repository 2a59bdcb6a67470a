/*
 * Binds the views of the activity_guide_home2 layout under a RelativeLayout root. It differs from
 * ActivityGuideHome1Binding only in two of its five ids: find_point_ll and shipping_rate_ll.
 * inflate creates the tree, and bind resolves all five ids before constructing the binding. If one
 * is missing, bind throws a NullPointerException that names it.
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

public final class ActivityGuideHome2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout findPointLl;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final LinearLayout shippingRateLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topView;

  /**
   * Each field is assigned once here, and bind is the only caller, after all five lookups have
   * succeeded.
   */
  private ActivityGuideHome2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout findPointLl, @NonNull LinearLayout functionLl,
      @NonNull LinearLayout shippingRateLl, @NonNull TextView titleTv, @NonNull View topView) {
    this.rootView = rootView;
    this.findPointLl = findPointLl;
    this.functionLl = functionLl;
    this.shippingRateLl = shippingRateLl;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it. A caller using inflate(inflater) therefore gets a root with no parent-derived
    // params.
    View root = inflater.inflate(R.layout.activity_guide_home2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideHome2Binding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the error path, with id still holding the id of that
    // lookup.
    missingId: {
      id = R.id.find_point_ll;
      LinearLayout findPointLl = ViewBindings.findChildViewById(rootView, id);
      if (findPointLl == null) {
        break missingId;
      }

      id = R.id.function_ll;
      LinearLayout functionLl = ViewBindings.findChildViewById(rootView, id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.shipping_rate_ll;
      LinearLayout shippingRateLl = ViewBindings.findChildViewById(rootView, id);
      if (shippingRateLl == null) {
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

      // A ClassCastException is thrown here if the supplied root is not a RelativeLayout, even
      // when every id was found.
      return new ActivityGuideHome2Binding((RelativeLayout) rootView, findPointLl, functionLl,
          shippingRateLl, titleTv, topView);
    }
    // The message joins the fixed prefix with the full resource name of the id. For example, it
    // ends in id/shipping_rate_ll when that section is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
