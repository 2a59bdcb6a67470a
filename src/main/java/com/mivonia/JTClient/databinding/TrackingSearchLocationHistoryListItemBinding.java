/*
 * Binds the tracking_search_location_history_list_item layout: a LinearLayout root holding four
 * text views, an ImageButton and three RelativeLayouts. Callers either inflate a fresh tree,
 * optionally adding it to a parent, or hand an existing tree to bind. Either way, bind looks up
 * all eight children by id, stops at the first one that is absent, and only builds the binding
 * when every lookup succeeds. The public fields are final and are set once in the private
 * constructor, so they keep pointing at the views of this one tree.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class TrackingSearchLocationHistoryListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView districtCityNameTv;

    @NonNull
    public final RelativeLayout historyAllClearLayout;

    @NonNull
    public final TextView historyAllClearTv;

    @NonNull
    public final ImageButton historyIBtn;

    @NonNull
    public final TextView historyNumberTv;

    @NonNull
    public final TextView provinceNameTv;

    @NonNull
    public final RelativeLayout setDefaultLayout;

    @NonNull
    public final RelativeLayout setNonDefaultLayout;

    /**
     * Called only by bind, with arguments in field order. Five parameters are TextViews or
     * RelativeLayouts of the same type, so the compiler would not catch two of them being swapped.
     */
    private TrackingSearchLocationHistoryListItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView districtCityNameTv, @NonNull RelativeLayout historyAllClearLayout,
        @NonNull TextView historyAllClearTv, @NonNull ImageButton historyIBtn,
        @NonNull TextView historyNumberTv, @NonNull TextView provinceNameTv,
        @NonNull RelativeLayout setDefaultLayout, @NonNull RelativeLayout setNonDefaultLayout) {
      this.rootView = rootView;
      this.districtCityNameTv = districtCityNameTv;
      this.historyAllClearLayout = historyAllClearLayout;
      this.historyAllClearTv = historyAllClearTv;
      this.historyIBtn = historyIBtn;
      this.historyNumberTv = historyNumberTv;
      this.provinceNameTv = provinceNameTv;
      this.setDefaultLayout = setDefaultLayout;
      this.setNonDefaultLayout = setNonDefaultLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TrackingSearchLocationHistoryListItemBinding inflate(
        @NonNull LayoutInflater inflater) {
      // Delegates with a null parent and no attaching, so the root is returned detached.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingSearchLocationHistoryListItemBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attach is always false in this call, so a view is never added twice. Attaching is left to
      // addView below, which needs a non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.tracking_search_location_history_list_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TrackingSearchLocationHistoryListItemBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
        // Checks run in field order, so the first missing id in that order is the one reported.
        // With district_city_name_tv present and both history_IBtn and set_default_layout absent,
        // the error names history_IBtn.
        id = R.id.district_city_name_tv;
        TextView districtCityNameTv = ViewBindings.findChildViewById(rootView, id);
        if (districtCityNameTv == null) {
          break missingId;
        }

        // Each step assigns id before its lookup, so the value left behind by a break is always
        // the id whose lookup just failed.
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

        id = R.id.history_IBtn;
        // The generic return of findChildViewById is cast to ImageButton at this assignment, so a
        // view of another class at history_IBtn throws ClassCastException rather than reporting a
        // missing view.
        ImageButton historyIBtn = ViewBindings.findChildViewById(rootView, id);
        if (historyIBtn == null) {
          break missingId;
        }

        id = R.id.history_number_tv;
        TextView historyNumberTv = ViewBindings.findChildViewById(rootView, id);
        if (historyNumberTv == null) {
          break missingId;
        }

        id = R.id.province_name_tv;
        TextView provinceNameTv = ViewBindings.findChildViewById(rootView, id);
        if (provinceNameTv == null) {
          break missingId;
        }

        id = R.id.set_default_layout;
        RelativeLayout setDefaultLayout = ViewBindings.findChildViewById(rootView, id);
        if (setDefaultLayout == null) {
          break missingId;
        }

        id = R.id.set_non_default_layout;
        RelativeLayout setNonDefaultLayout = ViewBindings.findChildViewById(rootView, id);
        if (setNonDefaultLayout == null) {
          break missingId;
        }

        // Only reached when all eight lookups succeed. The cast requires the layout's root to be a
        // LinearLayout.
        return new TrackingSearchLocationHistoryListItemBinding((LinearLayout) rootView,
            districtCityNameTv, historyAllClearLayout, historyAllClearTv, historyIBtn,
            historyNumberTv, provinceNameTv, setDefaultLayout, setNonDefaultLayout);
      }
      // Example: if only set_non_default_layout is missing, the seven earlier lookups succeed and
      // the break leaves id at R.id.set_non_default_layout. getResourceName then yields its full
      // resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
