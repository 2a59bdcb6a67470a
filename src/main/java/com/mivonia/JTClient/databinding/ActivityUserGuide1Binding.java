/*
 * Binds the activity_user_guide1 layout, whose RelativeLayout root is also exposed as bgRl, with
 * two required children: character and circle1. The inflate overloads inflate the layout and
 * delegate to bind. bind looks up the children and throws a NullPointerException naming the first
 * missing id.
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

public final class ActivityUserGuide1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root, exposed under a second name.
   */
  @NonNull
  public final RelativeLayout bgRl;

  @NonNull
  public final ImageView character;

  @NonNull
  public final RelativeLayout circle1;

  private ActivityUserGuide1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bgRl,
      @NonNull ImageView character, @NonNull RelativeLayout circle1) {
    this.rootView = rootView;
    this.bgRl = bgRl;
    this.character = character;
    this.circle1 = circle1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used for layout params only. Attaching is done below on request.
    View root = inflater.inflate(R.layout.activity_user_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserGuide1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast from the root instead of looked up, because the root is never matched by a child
      // lookup. A root of another type fails here with ClassCastException.
      RelativeLayout bgRl = (RelativeLayout) rootView;

      id = R.id.character;
      ImageView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.circle1;
      // circle1 must be a RelativeLayout under the root. A view of another class with this id
      // fails the assignment with ClassCastException.
      RelativeLayout circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      return new ActivityUserGuide1Binding((RelativeLayout) rootView, bgRl, character, circle1);
    }
    // id is R.id.character or R.id.circle1, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
