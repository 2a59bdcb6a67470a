/*
 * Holds the views of the order list layout under a LinearLayoutCompat root: a TabLayout, a
 * ViewPager, a Button, a LinearLayout, a RelativeLayout and an included title bar wrapped in
 * CommonWhiteNobackTitlebarBinding. Both inflate overloads end in bind. bind looks up the six
 * children in a fixed order and throws a NullPointerException naming the first absent one, so the
 * private constructor runs only when all are found.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivonia.JTClient.R;

public final class ActivityMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout nologinLl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout tipsRl;

  /**
   * A nested binding for the included title bar, built by bind from its view.
   */
  @NonNull
  public final CommonWhiteNobackTitlebarBinding titlebar;

  @NonNull
  public final ViewPager viewpager;

  private ActivityMyOrderListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button loginBtn, @NonNull LinearLayout nologinLl, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout tipsRl, @NonNull CommonWhiteNobackTitlebarBinding titlebar,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.loginBtn = loginBtn;
    this.nologinLl = nologinLl;
    this.tabLayout = tabLayout;
    this.tipsRl = tipsRl;
    this.titlebar = titlebar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets this layout's root; a true attachToParent requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break carries the missing view's id to the throw
    // below.
    missingId: {
      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.nologin_ll;
      LinearLayout nologinLl = ViewBindings.findChildViewById(rootView, id);
      if (nologinLl == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tips_rl;
      RelativeLayout tipsRl = ViewBindings.findChildViewById(rootView, id);
      if (tipsRl == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Built as soon as its view is found and before viewpager is checked, so a missing viewpager
      // discards a nested binding already made.
      CommonWhiteNobackTitlebarBinding binding_titlebar = CommonWhiteNobackTitlebarBinding.bind(titlebar);

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException, not the missing-view error, if the layout root
      // is another class.
      return new ActivityMyOrderListBinding((LinearLayoutCompat) rootView, loginBtn, nologinLl,
          tabLayout, tipsRl, binding_titlebar, viewpager);
    }
    // Example: with tips_rl absent, login_btn, nologin_ll and tabLayout are found first, then id
    // stays at R.id.tips_rl for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
