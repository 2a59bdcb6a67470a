/*
 * Holds typed references to the views of the activity_tracking_location_find layout, so callers
 * reach them without their own id lookups. Both inflate overloads build the view tree from that
 * layout and end in bind. bind searches the tree for seventeen required ids in a fixed order and
 * hands the results to the private constructor. An instance therefore exists only once every
 * required view has been found, and the first missing one stops the search with an exception
 * naming its resource. The title bar is stored as a nested binding built from its included view
 * rather than as a plain view.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityTrackingLocationFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backToTopIb;

  @NonNull
  public final Button cleanHistoryBtn;

  @NonNull
  public final LinearLayout cleanHistoryLl;

  @NonNull
  public final TextView commonCityTv;

  @NonNull
  public final RecyclerView expressPlaceSearchResultRv;

  @NonNull
  public final ImageButton findLocationClearBtn;

  @NonNull
  public final RecyclerView findLocationCommonRv;

  @NonNull
  public final RecyclerView findLocationFilterRv;

  @NonNull
  public final RecyclerView findLocationHistoryRv;

  @NonNull
  public final ImageButton historyIBtn;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final TextView locationHistoryTv;

  @NonNull
  public final LinearLayout noDataLl;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageButton swBtn;

  @NonNull
  public final CommonTitlebarBinding titleLayout;

  @NonNull
  public final EditText trackingLocationFindEt;

  /**
   * Only bind calls this, and only after confirming each view is non-null, so the NonNull marks on
   * every field hold for any instance that exists.
   */
  private ActivityTrackingLocationFindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backToTopIb, @NonNull Button cleanHistoryBtn,
      @NonNull LinearLayout cleanHistoryLl, @NonNull TextView commonCityTv,
      @NonNull RecyclerView expressPlaceSearchResultRv, @NonNull ImageButton findLocationClearBtn,
      @NonNull RecyclerView findLocationCommonRv, @NonNull RecyclerView findLocationFilterRv,
      @NonNull RecyclerView findLocationHistoryRv, @NonNull ImageButton historyIBtn,
      @NonNull ImageView locationBtn, @NonNull TextView locationHistoryTv,
      @NonNull LinearLayout noDataLl, @NonNull ScrollView scrollView, @NonNull ImageButton swBtn,
      @NonNull CommonTitlebarBinding titleLayout, @NonNull EditText trackingLocationFindEt) {
    this.rootView = rootView;
    this.backToTopIb = backToTopIb;
    this.cleanHistoryBtn = cleanHistoryBtn;
    this.cleanHistoryLl = cleanHistoryLl;
    this.commonCityTv = commonCityTv;
    this.expressPlaceSearchResultRv = expressPlaceSearchResultRv;
    this.findLocationClearBtn = findLocationClearBtn;
    this.findLocationCommonRv = findLocationCommonRv;
    this.findLocationFilterRv = findLocationFilterRv;
    this.findLocationHistoryRv = findLocationHistoryRv;
    this.historyIBtn = historyIBtn;
    this.locationBtn = locationBtn;
    this.locationHistoryTv = locationHistoryTv;
    this.noDataLl = noDataLl;
    this.scrollView = scrollView;
    this.swBtn = swBtn;
    this.titleLayout = titleLayout;
    this.trackingLocationFindEt = trackingLocationFindEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view the binding was built from; after inflate without attaching, the
    // caller still has to place it somewhere.
    return rootView;
  }

  @NonNull
  public static ActivityTrackingLocationFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingLocationFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, so the parent only supplies
    // layout params here; attaching afterwards with addView keeps root as the layout's own top
    // view, which is what bind must receive, instead of the parent that LayoutInflater returns
    // when it attaches itself.
    View root = inflater.inflate(R.layout.activity_tracking_location_find, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingLocationFindBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed; when several views are missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.back_to_top_ib;
      // The generic result is cast to the local's declared type on assignment, so a view with this
      // id but of another class throws ClassCastException here instead of breaking out.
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

      id = R.id.common_city_tv;
      TextView commonCityTv = ViewBindings.findChildViewById(rootView, id);
      if (commonCityTv == null) {
        break missingId;
      }

      id = R.id.express_place_search_result_rv;
      RecyclerView expressPlaceSearchResultRv = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceSearchResultRv == null) {
        break missingId;
      }

      id = R.id.find_location_clear_btn;
      ImageButton findLocationClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (findLocationClearBtn == null) {
        break missingId;
      }

      id = R.id.find_location_common_rv;
      RecyclerView findLocationCommonRv = ViewBindings.findChildViewById(rootView, id);
      if (findLocationCommonRv == null) {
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

      id = R.id.history_IBtn;
      ImageButton historyIBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyIBtn == null) {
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

      id = R.id.no_data_ll;
      LinearLayout noDataLl = ViewBindings.findChildViewById(rootView, id);
      if (noDataLl == null) {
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

      id = R.id.title_layout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included view is bound on its own before the last lookup runs, so anything thrown
      // there happens before tracking_location_find_et is checked.
      CommonTitlebarBinding binding_titleLayout = CommonTitlebarBinding.bind(titleLayout);

      id = R.id.tracking_location_find_et;
      EditText trackingLocationFindEt = ViewBindings.findChildViewById(rootView, id);
      if (trackingLocationFindEt == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups pass; a root of another type
      // throws ClassCastException rather than the missing-view error.
      return new ActivityTrackingLocationFindBinding((LinearLayout) rootView, backToTopIb,
          cleanHistoryBtn, cleanHistoryLl, commonCityTv, expressPlaceSearchResultRv,
          findLocationClearBtn, findLocationCommonRv, findLocationFilterRv, findLocationHistoryRv,
          historyIBtn, locationBtn, locationHistoryTv, noDataLl, scrollView, swBtn,
          binding_titleLayout, trackingLocationFindEt);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/entry form,
    // such as a name ending in id/sw_btn when sw_btn was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name in the message shows which layout entry failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
