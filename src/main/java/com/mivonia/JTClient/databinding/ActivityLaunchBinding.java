/*
 * Binds the activity_launch layout, a RelativeLayout root with a single ImageView child. inflate
 * builds the tree and passes the root to bind, which looks up that one child by id. bind returns
 * the holder, or throws a NullPointerException naming the id if the child is absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only child view bound here; bind fails if the layout lacks it.
   */
  @NonNull
  public final ImageView splashAnimationIv;

  private ActivityLaunchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView splashAnimationIv) {
    this.rootView = rootView;
    this.splashAnimationIv = splashAnimationIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent only supplies layout parameters unless attachToParent asks
    // for the add, which throws on a null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    // With a single lookup, the only way out of this block without returning is a missing
    // splash_animation_iv, so the message always names that id.
    missingId: {
      id = R.id.splash_animation_iv;
      ImageView splashAnimationIv = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimationIv == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only when the child was found.
      return new ActivityLaunchBinding((RelativeLayout) rootView, splashAnimationIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
