/*
 * Wraps the custom_dialog_dropofftips layout, whose binding exposes only its root LinearLayout
 * because no child views are bound. inflate builds the tree and delegates to bind, which only
 * checks for null and casts.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;

public final class CustomDialogDropofftipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomDialogDropofftipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogDropofftipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogDropofftipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_dropofftips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogDropofftipsBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull because annotations are not enforced at run time; a
    // root of another type fails at the cast with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomDialogDropofftipsBinding((LinearLayout) rootView);
  }
}
