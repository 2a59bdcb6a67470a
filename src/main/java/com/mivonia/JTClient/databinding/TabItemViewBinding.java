/*
 * Inflates or wraps a tab item layout and exposes its icon ImageView and its
 * SourceSansProSemiBoldTextView label as typed fields. bind resolves icon_tab before
 * text_indicator, throws naming the first one missing, and otherwise wraps the LinearLayout root
 * returned by getRoot.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class TabItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTab;

  @NonNull
  public final SourceSansProSemiBoldTextView textIndicator;

  private TabItemViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTab,
      @NonNull SourceSansProSemiBoldTextView textIndicator) {
    this.rootView = rootView;
    this.iconTab = iconTab;
    this.textIndicator = textIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand lets parent provide layout params; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_tab;
      ImageView iconTab = ViewBindings.findChildViewById(rootView, id);
      if (iconTab == null) {
        break missingId;
      }

      id = R.id.text_indicator;
      // The result is cast to SourceSansProSemiBoldTextView, so a view of another class with this
      // id fails with ClassCastException, not with the missing-view exception.
      SourceSansProSemiBoldTextView textIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textIndicator == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; another root type throws ClassCastException after
      // both lookups have succeeded.
      return new TabItemViewBinding((LinearLayout) rootView, iconTab, textIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
