/*
 * Wraps an inflated menu_dialog_item layout so callers reach its RelativeLayout root and its
 * single TextView through typed fields. Both inflate overloads end in bind, which does the one
 * child lookup and is the only caller of the private constructor. A binding therefore exists only
 * once that child has been found.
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

/**
 * A view binding class for the layout file R.layout.menu_dialog_item
 */
public final class MenuDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView menuTextTv;

  private MenuDialogItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView menuTextTv) {
    this.rootView = rootView;
    this.menuTextTv = menuTextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The view is added separately so
    // both cases share one path, and attachToParent true with a null parent fails at addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.menu_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuDialogItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.menu_text_tv;
      // The search covers the root's descendants, not the root itself. The result is cast
      // unchecked to TextView at this assignment.
      TextView menuTextTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTextTv == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new MenuDialogItemBinding((RelativeLayout) rootView, menuTextTv);
    }
    // getResourceName returns the form package:type/entry, so the message ends in id/menu_text_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
