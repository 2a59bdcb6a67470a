/*
 * Inflates the widget_complex_input_short_menu layout, or takes a root that is already inflated,
 * and keeps its LinearLayout root and four required child views as final fields. Both inflate
 * overloads end in bind, and bind is the only caller of the private constructor, so a built
 * binding always holds all four views. bind looks the children up in a fixed order and throws at
 * the first one that is absent.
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

public final class WidgetComplexInputShortMenuBinding implements ViewBinding {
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

  private WidgetComplexInputShortMenuBinding(@NonNull LinearLayout rootView,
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
  public static WidgetComplexInputShortMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputShortMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is always false at this call. When attachToParent is true the root is added
    // afterward, so parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.widget_complex_input_short_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputShortMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Worked case: if close_menu_ll is found but menu_item_area_ll is not, id holds
    // R.id.menu_item_area_ll at the break. The two remaining lookups never run, and the message
    // names menu_item_area_ll.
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

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when all
      // four children were found.
      return new WidgetComplexInputShortMenuBinding((LinearLayout) rootView, closeMenuLl,
          menuItemAreaLl, menuListview, menuTouchAreaVw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
