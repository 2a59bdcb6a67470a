/*
 * Gathers the activity_find_site layout's views into typed fields under a RelativeLayout root.
 * inflate inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up twenty-two views by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. The title_layout lookup is an included layout: the view
 * found there is handed to CommonTitlebarBinding.bind, and the field keeps that nested binding
 * instead of the view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;

/**
 * A view binding class for the layout {@code activity_find_site.xml}.
 */
public final class ActivityFindSiteBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns; bind obtains it by casting the view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backToTopIb;

  @NonNull
  public final Button cleanHistoryBtn;

  @NonNull
  public final LinearLayout cleanHistoryLl;

  @NonNull
  public final ImageButton droppointIBtn;

  @NonNull
  public final RecyclerView droppointNearbyRv;

  @NonNull
  public final TextView droppointNearbyTv;

  @NonNull
  public final ImageButton findLocationClearBtn;

  @NonNull
  public final RecyclerView findLocationFilterRv;

  @NonNull
  public final RecyclerView findLocationHistoryRv;

  /**
   * grayView and redView are typed as plain View, so their lookups apply no widget cast and match
   * a view of any class with those ids.
   */
  @NonNull
  public final View grayView;

  @NonNull
  public final ImageButton historyIBtn;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Typed ImageView, so the view with id location_btn must be an ImageView or a subclass; a Button
   * there would fail the cast in bind.
   */
  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final TextView locationHistoryTv;

  @NonNull
  public final RelativeLayout locationRl;

  @NonNull
  public final LinearLayout noDataLl;

  @NonNull
  public final LinearLayout noDataLl2;

  @NonNull
  public final View redView;

  /**
   * A ScrollView found by id below the root; it is a child, separate from the RelativeLayout that
   * getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton swBtn;

  /**
   * Holds a nested binding, not a View: bind builds it from the view with id title_layout.
   */
  @NonNull
  public final CommonTitlebarBinding titleLayout;

  @NonNull
  public final EditText trackingLocationFindEt;

  /**
   * Private, so bind is the only way to build one; it stores each reference without checks.
   */
  private ActivityFindSiteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backToTopIb, @NonNull Button cleanHistoryBtn,
      @NonNull LinearLayout cleanHistoryLl, @NonNull ImageButton droppointIBtn,
      @NonNull RecyclerView droppointNearbyRv, @NonNull TextView droppointNearbyTv,
      @NonNull ImageButton findLocationClearBtn, @NonNull RecyclerView findLocationFilterRv,
      @NonNull RecyclerView findLocationHistoryRv, @NonNull View grayView,
      @NonNull ImageButton historyIBtn, @NonNull LoadingView loadingView,
      @NonNull ImageView locationBtn, @NonNull TextView locationHistoryTv,
      @NonNull RelativeLayout locationRl, @NonNull LinearLayout noDataLl,
      @NonNull LinearLayout noDataLl2, @NonNull View redView, @NonNull ScrollView scrollView,
      @NonNull ImageButton swBtn, @NonNull CommonTitlebarBinding titleLayout,
      @NonNull EditText trackingLocationFindEt) {
    this.rootView = rootView;
    this.backToTopIb = backToTopIb;
    this.cleanHistoryBtn = cleanHistoryBtn;
    this.cleanHistoryLl = cleanHistoryLl;
    this.droppointIBtn = droppointIBtn;
    this.droppointNearbyRv = droppointNearbyRv;
    this.droppointNearbyTv = droppointNearbyTv;
    this.findLocationClearBtn = findLocationClearBtn;
    this.findLocationFilterRv = findLocationFilterRv;
    this.findLocationHistoryRv = findLocationHistoryRv;
    this.grayView = grayView;
    this.historyIBtn = historyIBtn;
    this.loadingView = loadingView;
    this.locationBtn = locationBtn;
    this.locationHistoryTv = locationHistoryTv;
    this.locationRl = locationRl;
    this.noDataLl = noDataLl;
    this.noDataLl2 = noDataLl2;
    this.redView = redView;
    this.scrollView = scrollView;
    this.swBtn = swBtn;
    this.titleLayout = titleLayout;
    this.trackingLocationFindEt = trackingLocationFindEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindSiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent, if given, only lends LayoutParams to the root, and the
    // attach happens through addView below.
    View root = inflater.inflate(R.layout.activity_find_site, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindSiteBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names whichever
      // comes first here, e.g. clean_history_btn before red_view.
      id = R.id.back_to_top_ib;
      ImageButton backToTopIb = ViewBindings.findChildViewById(rootView, id);
      if (backToTopIb == null) {
        break missingId;
      }

      id = R.id.clean_history_btn;
      Button cleanHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanHistoryBtn == null) {
        break missingId;
      }

      id = R.id.clean_history_ll;
      LinearLayout cleanHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (cleanHistoryLl == null) {
        break missingId;
      }

      id = R.id.droppoint_IBtn;
      ImageButton droppointIBtn = ViewBindings.findChildViewById(rootView, id);
      if (droppointIBtn == null) {
        break missingId;
      }

      id = R.id.droppoint_nearby_rv;
      RecyclerView droppointNearbyRv = ViewBindings.findChildViewById(rootView, id);
      if (droppointNearbyRv == null) {
        break missingId;
      }

      id = R.id.droppoint_nearby_tv;
      TextView droppointNearbyTv = ViewBindings.findChildViewById(rootView, id);
      if (droppointNearbyTv == null) {
        break missingId;
      }

      id = R.id.find_location_clear_btn;
      ImageButton findLocationClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (findLocationClearBtn == null) {
        break missingId;
      }

      id = R.id.find_location_filter_rv;
      RecyclerView findLocationFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (findLocationFilterRv == null) {
        break missingId;
      }

      id = R.id.find_location_history_rv;
      RecyclerView findLocationHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (findLocationHistoryRv == null) {
        break missingId;
      }

      id = R.id.gray_view;
      View grayView = ViewBindings.findChildViewById(rootView, id);
      if (grayView == null) {
        break missingId;
      }

      id = R.id.history_IBtn;
      ImageButton historyIBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyIBtn == null) {
        break missingId;
      }

      // The view with id loading_view is assigned to a LoadingView; a view of another class with
      // this id fails with ClassCastException instead of the missing-view error.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.location_btn;
      ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.location_history_tv;
      TextView locationHistoryTv = ViewBindings.findChildViewById(rootView, id);
      if (locationHistoryTv == null) {
        break missingId;
      }

      id = R.id.location_rl;
      RelativeLayout locationRl = ViewBindings.findChildViewById(rootView, id);
      if (locationRl == null) {
        break missingId;
      }

      id = R.id.no_data_ll;
      LinearLayout noDataLl = ViewBindings.findChildViewById(rootView, id);
      if (noDataLl == null) {
        break missingId;
      }

      // no_data_ll and no_data_ll2 are separate ids, each checked on its own, so both
      // LinearLayouts must exist.
      id = R.id.no_data_ll2;
      LinearLayout noDataLl2 = ViewBindings.findChildViewById(rootView, id);
      if (noDataLl2 == null) {
        break missingId;
      }

      id = R.id.red_view;
      View redView = ViewBindings.findChildViewById(rootView, id);
      if (redView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sw_btn;
      ImageButton swBtn = ViewBindings.findChildViewById(rootView, id);
      if (swBtn == null) {
        break missingId;
      }

      // The included title bar is first found as a plain View, so a missing include gets the same
      // named error as every other view.
      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs before the tracking_location_find_et lookup, so anything CommonTitlebarBinding.bind
      // throws leaves this method before that view is checked.
      CommonTitlebarBinding binding_titleLayout = CommonTitlebarBinding.bind(titleLayout);

      // Last lookup; if only this view is missing, id holds tracking_location_find_et at the
      // break.
      id = R.id.tracking_location_find_et;
      EditText trackingLocationFindEt = ViewBindings.findChildViewById(rootView, id);
      if (trackingLocationFindEt == null) {
        break missingId;
      }

      // Passes binding_titleLayout, not the raw titleLayout view, and casts the root to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new ActivityFindSiteBinding((RelativeLayout) rootView, backToTopIb, cleanHistoryBtn,
          cleanHistoryLl, droppointIBtn, droppointNearbyRv, droppointNearbyTv, findLocationClearBtn,
          findLocationFilterRv, findLocationHistoryRv, grayView, historyIBtn, loadingView,
          locationBtn, locationHistoryTv, locationRl, noDataLl, noDataLl2, redView, scrollView,
          swBtn, binding_titleLayout, trackingLocationFindEt);
    }
    // The message carries the resource name of the last id tried, e.g. com.mivonia.JTClient:id/sw_btn,
    // not the numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
