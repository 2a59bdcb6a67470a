/*
 * Holds one inflated item_point_activity layout and its views, with a RelativeLayout as the root.
 * The inflate overloads build the layout and pass it to bind, which finds three text views and
 * fails on the first one it cannot find. One exposed field is the root view itself.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ItemPointActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, so it is never looked up and can never be missing.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final SourceSansProSemiBoldTextView pointTv;

  @NonNull
  public final SourceSansProSemiBoldTextView sourceTv;

  @NonNull
  public final SourceSansProRegularTextView timeTv;

  private ItemPointActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRl, @NonNull SourceSansProSemiBoldTextView pointTv,
      @NonNull SourceSansProSemiBoldTextView sourceTv,
      @NonNull SourceSansProRegularTextView timeTv) {
    this.rootView = rootView;
    this.itemRl = itemRl;
    this.pointTv = pointTv;
    this.sourceTv = sourceTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout's own root, while the parent's layout parameters
    // still apply; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_point_activity, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointActivityBinding bind(@NonNull View rootView) {
    // Records the id being searched, so the error below can name the view that broke the chain.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing-view check runs.
      RelativeLayout itemRl = (RelativeLayout) rootView;
      id = R.id.point_tv;
      SourceSansProSemiBoldTextView pointTv = ViewBindings.findChildViewById(rootView, id);
      if (pointTv == null) {
        break missingId;
      }

      id = R.id.source_tv;
      SourceSansProSemiBoldTextView sourceTv = ViewBindings.findChildViewById(rootView, id);
      if (sourceTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      SourceSansProRegularTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new ItemPointActivityBinding((RelativeLayout) rootView, itemRl, pointTv, sourceTv,
          timeTv);
    }
    // The resource name of the first missing view is looked up; e.g. if point_tv is absent, the
    // message names point_tv and the two later ids are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
