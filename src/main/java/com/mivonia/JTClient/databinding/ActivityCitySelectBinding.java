/*
 * Binds the city-selection screen, which has a search row, a list with a side bar and dialog text,
 * a recycler view, a loading view and a title bar. inflate builds the tree from
 * R.layout.activity_city_select, and bind looks up each of the ten children by ID, stopping at the
 * first absent one. The title bar is not stored as a raw view but wrapped in its own
 * CommonTitlebarBinding, so its inner views are reached through titleBar rather than through
 * fields of this class.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SideBar;

public final class ActivityCitySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityDialog;

  @NonNull
  public final ListView cityListView;

  @NonNull
  public final EditText citySearchEt;

  @NonNull
  public final SideBar citySidebar;

  @NonNull
  public final LinearLayout citySidebarLl;

  @NonNull
  public final RecyclerView droppointInfoRv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageButton searchCancelBtn;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * A nested binding rather than a View: callers reach the included bar's views through this
   * object, and its getRoot gives the bar's own root view.
   */
  @NonNull
  public final CommonTitlebarBinding titleBar;

  /**
   * Private; bind is the only caller, and it passes the nested CommonTitlebarBinding it built, not
   * the raw title_bar view.
   */
  private ActivityCitySelectBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cityDialog, @NonNull ListView cityListView,
      @NonNull EditText citySearchEt, @NonNull SideBar citySidebar,
      @NonNull LinearLayout citySidebarLl, @NonNull RecyclerView droppointInfoRv,
      @NonNull LoadingView loadingView, @NonNull ImageButton searchCancelBtn,
      @NonNull LinearLayout searchLayout, @NonNull CommonTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.cityDialog = cityDialog;
    this.cityListView = cityListView;
    this.citySearchEt = citySearchEt;
    this.citySidebar = citySidebar;
    this.citySidebarLl = citySidebarLl;
    this.droppointInfoRv = droppointInfoRv;
    this.loadingView = loadingView;
    this.searchCancelBtn = searchCancelBtn;
    this.searchLayout = searchLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent, when given, is used only for
    // layout params. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_city_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // Lookups run in declaration order, from city_dialog first to title_bar last, and this order
      // decides which ID is reported when several are absent.
      id = R.id.city_dialog;
      TextView cityDialog = ViewBindings.findChildViewById(rootView, id);
      if (cityDialog == null) {
        break missingId;
      }

      id = R.id.city_list_view;
      ListView cityListView = ViewBindings.findChildViewById(rootView, id);
      if (cityListView == null) {
        break missingId;
      }

      id = R.id.city_search_et;
      EditText citySearchEt = ViewBindings.findChildViewById(rootView, id);
      if (citySearchEt == null) {
        break missingId;
      }

      id = R.id.city_sidebar;
      SideBar citySidebar = ViewBindings.findChildViewById(rootView, id);
      if (citySidebar == null) {
        break missingId;
      }

      id = R.id.city_sidebar_ll;
      LinearLayout citySidebarLl = ViewBindings.findChildViewById(rootView, id);
      if (citySidebarLl == null) {
        break missingId;
      }

      id = R.id.droppoint_info_rv;
      RecyclerView droppointInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (droppointInfoRv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.search_cancel_btn;
      ImageButton searchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelBtn == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Typed as a plain View because only CommonTitlebarBinding.bind, not this class, reads its
      // inner children.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view; any
      // failure inside it is thrown by that method, not by the missingId block here.
      CommonTitlebarBinding binding_titleBar = CommonTitlebarBinding.bind(titleBar);

      // The layout's root must be a RelativeLayout for this cast to succeed.
      return new ActivityCitySelectBinding((RelativeLayout) rootView, cityDialog, cityListView,
          citySearchEt, citySidebar, citySidebarLl, droppointInfoRv, loadingView, searchCancelBtn,
          searchLayout, binding_titleBar);
    }
    // id still holds the ID whose lookup failed. For example, it is search_layout if every earlier
    // child was found but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
