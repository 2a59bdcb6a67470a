/*
 * Holds the four views of the fragment_order layout under a LinearLayout root. The inflate methods
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind finds every
 * id before building the object, so each field is non-null.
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

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fromMeIv;

  @NonNull
  public final RelativeLayout fromMeRl;

  @NonNull
  public final ImageView toMeIv;

  @NonNull
  public final RelativeLayout toMeRl;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView fromMeIv,
      @NonNull RelativeLayout fromMeRl, @NonNull ImageView toMeIv,
      @NonNull RelativeLayout toMeRl) {
    this.rootView = rootView;
    this.fromMeIv = fromMeIv;
    this.fromMeRl = fromMeRl;
    this.toMeIv = toMeIv;
    this.toMeRl = toMeRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast its argument to.
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so the parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from_me_iv, from_me_rl, to_me_iv, to_me_rl. The first missing id stays in id and
    // is named in the exception.
    missingId: {
      id = R.id.from_me_iv;
      ImageView fromMeIv = ViewBindings.findChildViewById(rootView, id);
      if (fromMeIv == null) {
        break missingId;
      }

      id = R.id.from_me_rl;
      RelativeLayout fromMeRl = ViewBindings.findChildViewById(rootView, id);
      if (fromMeRl == null) {
        break missingId;
      }

      id = R.id.to_me_iv;
      ImageView toMeIv = ViewBindings.findChildViewById(rootView, id);
      if (toMeIv == null) {
        break missingId;
      }

      id = R.id.to_me_rl;
      RelativeLayout toMeRl = ViewBindings.findChildViewById(rootView, id);
      if (toMeRl == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all four
      // lookups have succeeded.
      return new FragmentOrderBinding((LinearLayout) rootView, fromMeIv, fromMeRl, toMeIv,
          toMeRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
