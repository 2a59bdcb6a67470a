/*
 * Gives typed access to the four child views of the widget_complex_input_menu layout. It inflates
 * that layout or takes an existing root. It then looks each child up by id and returns an instance
 * only when all four are found. Otherwise it throws, naming the first missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class WidgetComplexInputMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout closeMenuLl;

  @NonNull
  public final LinearLayout menuItemAreaLl;

  @NonNull
  public final ListView menuListview;

  @NonNull
  public final View menuTouchAreaVw;

  private WidgetComplexInputMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout closeMenuLl, @NonNull LinearLayout menuItemAreaLl,
      @NonNull ListView menuListview, @NonNull View menuTouchAreaVw) {
    this.rootView = rootView;
    this.closeMenuLl = closeMenuLl;
    this.menuItemAreaLl = menuItemAreaLl;
    this.menuListview = menuListview;
    this.menuTouchAreaVw = menuTouchAreaVw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComplexInputMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container and stays detached, so
    // the caller must add it to a view group to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_complex_input_menu, parent, false);
    if (attachToParent) {
      // This is done by hand because the root was inflated unattached. A true attachToParent
      // therefore needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in order: close_menu_ll, menu_item_area_ll, menu_listview,
    // menu_touch_area_vw. id always holds the one being searched, so a break leaves it pointing at
    // the missing view.
    missingId: {
      id = R.id.close_menu_ll;
      LinearLayout closeMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuLl == null) {
        break missingId;
      }

      id = R.id.menu_item_area_ll;
      LinearLayout menuItemAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (menuItemAreaLl == null) {
        break missingId;
      }

      id = R.id.menu_listview;
      ListView menuListview = ViewBindings.findChildViewById(rootView, id);
      if (menuListview == null) {
        break missingId;
      }

      id = R.id.menu_touch_area_vw;
      View menuTouchAreaVw = ViewBindings.findChildViewById(rootView, id);
      if (menuTouchAreaVw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found. Any other root type
      // throws ClassCastException here.
      return new WidgetComplexInputMenuBinding((LinearLayout) rootView, closeMenuLl, menuItemAreaLl,
          menuListview, menuTouchAreaVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
