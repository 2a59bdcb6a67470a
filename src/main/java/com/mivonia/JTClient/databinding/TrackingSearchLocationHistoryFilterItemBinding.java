/*
 * Gives typed, non-null access to the views of the tracking_search_location_history_filter_item
 * layout: a LinearLayout root, four text views, a RelativeLayout and an ImageView. Inflating and
 * binding form one path: each inflate overload creates the tree and then delegates to bind. bind
 * resolves all six children, in field order, before constructing the object. The result holds only
 * final references, so a binding always points at the same views as the tree it was built from.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class TrackingSearchLocationHistoryFilterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView filterDistrictCityNameTv;

    @NonNull
    public final TextView filterHistoryNumberTv;

    @NonNull
    public final TextView filterProvinceNameTv;

    @NonNull
    public final RelativeLayout historyAllClearLayout;

    @NonNull
    public final TextView historyAllClearTv;

    @NonNull
    public final ImageView searchIcon;

    /**
     * Reached only from bind. The arguments must stay in the same order as the fields. Three of
     * them are TextViews, so swapping two of those would still compile but would bind the wrong
     * view.
     */
    private TrackingSearchLocationHistoryFilterItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView filterDistrictCityNameTv, @NonNull TextView filterHistoryNumberTv,
        @NonNull TextView filterProvinceNameTv, @NonNull RelativeLayout historyAllClearLayout,
        @NonNull TextView historyAllClearTv, @NonNull ImageView searchIcon) {
      this.rootView = rootView;
      this.filterDistrictCityNameTv = filterDistrictCityNameTv;
      this.filterHistoryNumberTv = filterHistoryNumberTv;
      this.filterProvinceNameTv = filterProvinceNameTv;
      this.historyAllClearLayout = historyAllClearLayout;
      this.historyAllClearTv = historyAllClearTv;
      this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TrackingSearchLocationHistoryFilterItemBinding inflate(
        @NonNull LayoutInflater inflater) {
      // Same as the three-argument overload with a null parent and no attaching.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingSearchLocationHistoryFilterItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches here. When attachToParent is true, addView below does it, and
      // that requires parent to be non-null.
      View root = inflater.inflate(R.layout.tracking_search_location_history_filter_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TrackingSearchLocationHistoryFilterItemBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
        // Lookups run in the same order as the fields, so when several ids are absent only the
        // first one is reported. For example, if filter_history_number_tv and search_icon are both
        // missing, the exception names filter_history_number_tv and the search_icon lookup never
        // runs.
        id = R.id.filter_district_city_name_tv;
        // findChildViewById returns a generic type. If a view of another class sits at this id,
        // the failure is a ClassCastException on this assignment, not the missing-view error
        // below.
        TextView filterDistrictCityNameTv = ViewBindings.findChildViewById(rootView, id);
        if (filterDistrictCityNameTv == null) {
          break missingId;
        }

        id = R.id.filter_history_number_tv;
        TextView filterHistoryNumberTv = ViewBindings.findChildViewById(rootView, id);
        if (filterHistoryNumberTv == null) {
          break missingId;
        }

        id = R.id.filter_province_name_tv;
        TextView filterProvinceNameTv = ViewBindings.findChildViewById(rootView, id);
        if (filterProvinceNameTv == null) {
          break missingId;
        }

        id = R.id.history_all_clear_layout;
        RelativeLayout historyAllClearLayout = ViewBindings.findChildViewById(rootView, id);
        if (historyAllClearLayout == null) {
          break missingId;
        }

        id = R.id.history_all_clear_tv;
        TextView historyAllClearTv = ViewBindings.findChildViewById(rootView, id);
        if (historyAllClearTv == null) {
          break missingId;
        }

        id = R.id.search_icon;
        ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
        if (searchIcon == null) {
          break missingId;
        }

        // Fails with ClassCastException unless the layout's root is a LinearLayout, even though
        // all six children were found.
        return new TrackingSearchLocationHistoryFilterItemBinding((LinearLayout) rootView,
            filterDistrictCityNameTv, filterHistoryNumberTv, filterProvinceNameTv,
            historyAllClearLayout, historyAllClearTv, searchIcon);
      }
      // id still holds the constant from the failed check, so getResourceName turns it into a
      // readable name for the message. For example, a missing search_icon gives a name ending in
      // id/search_icon.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
