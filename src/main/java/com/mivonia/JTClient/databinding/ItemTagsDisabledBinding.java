/*
 * Holds one inflated item_tags_disabled layout, a LinearLayout root with a single text view. The
 * inflate overloads build the layout and end in bind, which finds the text view or throws an
 * exception naming its id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ItemTagsDisabledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tagTv;

  private ItemTagsDisabledBinding(@NonNull LinearLayout rootView, @NonNull TextView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagsDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout's own root for bind, and the parent's layout parameters still
    // apply.
    View root = inflater.inflate(R.layout.item_tags_disabled, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagsDisabledBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tag_tv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      // The root cast raises ClassCastException if the root is not a LinearLayout.
      return new ItemTagsDisabledBinding((LinearLayout) rootView, tagTv);
    }
    // Only tag_tv can be missing, so this message always names tag_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
