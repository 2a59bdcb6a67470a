/*
 * Binds an inflated menu_view layout, exposing its LinearLayout root and three TextViews as final
 * fields. Both inflate overloads route through bind, which looks up the three children one after
 * another. Only a complete set reaches the private constructor, and the first id not found becomes
 * the exception message.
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

/**
 * A view binding class for the layout file R.layout.menu_view
 */
public final class MenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menu1;

  @NonNull
  public final TextView menu2;

  @NonNull
  public final TextView menu3;

  /**
   * Private, so every instance comes from bind with all three children already resolved.
   */
  private MenuViewBinding(@NonNull LinearLayout rootView, @NonNull TextView menu1,
      @NonNull TextView menu2, @NonNull TextView menu3) {
    this.rootView = rootView;
    this.menu1 = menu1;
    this.menu2 = menu2;
    this.menu3 = menu3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it still holds the id that failed.
      // For example, if menu1 and menu2 are found but menu3 is not, id is R.id.menu3 and the
      // message names menu3.
      id = R.id.menu1;
      // The search covers the root's descendants, not the root itself. The cast to TextView is
      // unchecked at this assignment.
      TextView menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu2;
      TextView menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so when several children are absent only menu1's, then
      // menu2's, id is reported.
      id = R.id.menu3;
      TextView menu3 = ViewBindings.findChildViewById(rootView, id);
      if (menu3 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new MenuViewBinding((LinearLayout) rootView, menu1, menu2, menu3);
    }
    // The name comes back as package:type/entry, for example ending in id/menu2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
