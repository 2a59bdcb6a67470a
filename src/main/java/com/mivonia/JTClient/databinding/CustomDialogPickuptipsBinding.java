/*
 * Wraps the custom_dialog_pickuptips layout and holds nothing but its LinearLayout root, since no
 * child views are bound. The inflate overloads build the tree, and bind null-checks and casts the
 * root.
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

public final class CustomDialogPickuptipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CustomDialogPickuptipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogPickuptipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogPickuptipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog_pickuptips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogPickuptipsBinding bind(@NonNull View rootView) {
    // An explicit guard, because @NonNull is not checked at run time; after it, a root that is not
    // a LinearLayout throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomDialogPickuptipsBinding((LinearLayout) rootView);
  }
}
