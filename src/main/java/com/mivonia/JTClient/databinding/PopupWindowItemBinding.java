/*
 * Gives typed access to the popup_window_item layout: a RelativeLayout root with one TextView.
 * inflate builds the tree and calls bind, which requires that TextView and otherwise throws with
 * its resource name.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class PopupWindowItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuTextTv;

  /**
   * Only bind calls this, after the TextView lookup has succeeded.
   */
  private PopupWindowItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView menuTextTv) {
    this.rootView = rootView;
    this.menuTextTv = menuTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // The layout ID is menu_text_tv, while the field is menuTextTv; the mapping exists only
      // here.
      id = R.id.menu_text_tv;
      TextView menuTextTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTextTv == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after the lookup, so a missing child is reported before a
      // wrong root type.
      return new PopupWindowItemBinding((RelativeLayout) rootView, menuTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
