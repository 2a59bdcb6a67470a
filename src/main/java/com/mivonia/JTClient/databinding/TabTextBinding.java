/*
 * Wraps a layout whose root is itself a SourceSansProSemiBoldTextView, so bind only checks and
 * casts the root and stores it as both the root and tvTabText. Both inflate overloads create the
 * view from tab_text and hand it to bind.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class TabTextBinding implements ViewBinding {
  @NonNull
  private final SourceSansProSemiBoldTextView rootView;

  @NonNull
  public final SourceSansProSemiBoldTextView tvTabText;

  private TabTextBinding(@NonNull SourceSansProSemiBoldTextView rootView,
      @NonNull SourceSansProSemiBoldTextView tvTabText) {
    this.rootView = rootView;
    this.tvTabText = tvTabText;
  }

  @Override
  @NonNull
  public SourceSansProSemiBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabTextBinding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast below and yield a binding of nulls, so it is
    // rejected here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTabText and getRoot() refer to the same view; a root of any other type throws
    // ClassCastException.
    SourceSansProSemiBoldTextView tvTabText = (SourceSansProSemiBoldTextView) rootView;

    return new TabTextBinding((SourceSansProSemiBoldTextView) rootView, tvTabText);
  }
}
