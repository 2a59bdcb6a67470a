/*
 * Binds the set-password tips layout, exposing a RelativeLayout root plus an ok text view and a
 * tips container. inflate creates the tree and calls bind, which checks the two children in order
 * and throws with the resource name of the first missing id.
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

public final class ActivitySetPasswordTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns it from the root cast, not from a lookup.
   */
  @NonNull
  public final RelativeLayout bgRl;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final LinearLayout tipLl;

  private ActivitySetPasswordTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgRl, @NonNull TextView okTv, @NonNull LinearLayout tipLl) {
    this.rootView = rootView;
    this.bgRl = bgRl;
    this.okTv = okTv;
    this.tipLl = tipLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_password_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the root is not a RelativeLayout, the first cast throws ClassCastException before any
    // lookup. Otherwise a missing ok_tv stops the block with id equal to R.id.ok_tv, and tip_ll is
    // checked only once ok_tv has been found.
    missingId: {
      RelativeLayout bgRl = (RelativeLayout) rootView;

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tip_ll;
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      return new ActivitySetPasswordTipsBinding((RelativeLayout) rootView, bgRl, okTv, tipLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
