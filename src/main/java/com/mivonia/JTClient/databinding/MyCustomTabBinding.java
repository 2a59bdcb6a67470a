/*
 * Binds the my_custom_tab layout, whose root is itself a CustomFontWeightTextView. No child views
 * are bound. Both inflate overloads end in bind, which only checks for null and casts the root.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

/**
 * A view binding class for the layout file R.layout.my_custom_tab
 */
public final class MyCustomTabBinding implements ViewBinding {
  @NonNull
  private final CustomFontWeightTextView rootView;

  /**
   * Private, so bind is the only path to an instance.
   */
  private MyCustomTabBinding(@NonNull CustomFontWeightTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomFontWeightTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCustomTabBinding bind(@NonNull View rootView) {
    // There is no child lookup here to fail, so a null root is rejected explicitly with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a CustomFontWeightTextView, or this cast throws
    // ClassCastException.
    return new MyCustomTabBinding((CustomFontWeightTextView) rootView);
  }
}
