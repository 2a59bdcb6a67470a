/*
 * Exposes the views of the activity_guide_select_order1 layout as final fields: from_me_iv,
 * from_me_rl, function_ll and topView under a RelativeLayout root. Both inflate overloads produce
 * the tree and delegate to bind, which checks the four ids in a fixed order. A missing id makes
 * bind throw an exception naming it. Otherwise bind returns an immutable binding whose getRoot
 * gives the top layout.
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

public final class ActivityGuideSelectOrder1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fromMeIv;

  @NonNull
  public final RelativeLayout fromMeRl;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final View topView;

  private ActivityGuideSelectOrder1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fromMeIv, @NonNull RelativeLayout fromMeRl,
      @NonNull LinearLayout functionLl, @NonNull View topView) {
    this.rootView = rootView;
    this.fromMeIv = fromMeIv;
    this.fromMeRl = fromMeRl;
    this.functionLl = functionLl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSelectOrder1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSelectOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_select_order1, parent, false);
    // Inflation never attaches the view, so this explicit addView is the only place the root is
    // added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSelectOrder1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.from_me_iv;
      // The searches run in this order, so when several views are missing only the earliest one is
      // reported.
      ImageView fromMeIv = ViewBindings.findChildViewById(rootView, id);
      if (fromMeIv == null) {
        break missingId;
      }

      id = R.id.from_me_rl;
      RelativeLayout fromMeRl = ViewBindings.findChildViewById(rootView, id);
      if (fromMeRl == null) {
        break missingId;
      }

      id = R.id.function_ll;
      LinearLayout functionLl = ViewBindings.findChildViewById(rootView, id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This line is reached after all four checks pass. The root is cast to RelativeLayout and
      // must really be one.
      return new ActivityGuideSelectOrder1Binding((RelativeLayout) rootView, fromMeIv, fromMeRl,
          functionLl, topView);
    }
    // The break leaves id at the failing lookup. For example, if from_me_rl is absent, the message
    // names from_me_rl, while function_ll and topView go unsearched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
