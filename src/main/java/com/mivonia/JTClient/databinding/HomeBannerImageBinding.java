/*
 * Wraps the home banner item layout and holds an ImageView between two plain views. inflate builds
 * the view tree and passes it to bind, which finds all three children or throws. getRoot returns
 * the LinearLayout that contains them.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class HomeBannerImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get the generic View API for this element and none of a
   * subclass.
   */
  @NonNull
  public final View endV;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View startV;

  private HomeBannerImageBinding(@NonNull LinearLayout rootView, @NonNull View endV,
      @NonNull ImageView image, @NonNull View startV) {
    this.rootView = rootView;
    this.endV = endV;
    this.image = image;
    this.startV = startV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBannerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_banner_image, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBannerImageBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception can report which of end_v, image or start_v was
    // absent first; checks run in that order.
    int id;
    missingId: {
      id = R.id.end_v;
      View endV = ViewBindings.findChildViewById(rootView, id);
      if (endV == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.start_v;
      View startV = ViewBindings.findChildViewById(rootView, id);
      if (startV == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new HomeBannerImageBinding((LinearLayout) rootView, endV, image, startV);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
