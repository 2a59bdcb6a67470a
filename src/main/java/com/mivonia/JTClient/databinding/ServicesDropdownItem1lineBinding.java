/*
 * Wraps a layout whose root is itself a single TextView, so binding needs no child lookups.
 * inflate builds the view and hands it to bind, which casts the root and stores it twice, as the
 * root and as text1.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;

public final class ServicesDropdownItem1lineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ServicesDropdownItem1lineBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesDropdownItem1lineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesDropdownItem1lineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.services_dropdown_item_1line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesDropdownItem1lineBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast below, because casting null succeeds,
    // and yield a binding that holds nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and getRoot() are the same object; a root that is not a TextView throws
    // ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new ServicesDropdownItem1lineBinding((TextView) rootView, text1);
  }
}
