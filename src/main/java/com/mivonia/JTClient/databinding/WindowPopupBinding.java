/*
 * Wraps the window_popup layout, whose root must be a LinearLayout, and hands out typed references
 * to its list view and title text view. Both inflate overloads end in bind, which looks up each
 * required child by id and either builds the binding or throws. After that, the instance holds the
 * views without any further lookups.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class WindowPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView menuListview;

  @NonNull
  public final TextView menuTitleTv;

  private WindowPopupBinding(@NonNull LinearLayout rootView, @NonNull ListView menuListview,
      @NonNull TextView menuTitleTv) {
    this.rootView = rootView;
    this.menuListview = menuListview;
    this.menuTitleTv = menuTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root view rather than parent;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.window_popup, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.menu_listview;
      ListView menuListview = ViewBindings.findChildViewById(rootView, id);
      if (menuListview == null) {
        break missingId;
      }

      id = R.id.menu_title_tv;
      TextView menuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTitleTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new WindowPopupBinding((LinearLayout) rootView, menuListview, menuTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
