/*
 * Wraps the inflated tracking_search_history_list_item layout so callers reach its LinearLayout
 * root and four child views through typed final fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind, which is also the way in for a tree that
 * already exists. bind finds every child by id before calling the private constructor, so no
 * instance can exist with only some of its views. A layout that lacks one of those ids makes bind
 * throw instead of returning a partial binding.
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

public final class TrackingSearchHistoryListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout historyAllClearLayout;

    @NonNull
    public final TextView historyAllClearTv;

    @NonNull
    public final ImageButton historyDeleteBtn;

    @NonNull
    public final TextView historyNumberTv;

    private TrackingSearchHistoryListItemBinding(@NonNull LinearLayout rootView,
        @NonNull RelativeLayout historyAllClearLayout, @NonNull TextView historyAllClearTv,
        @NonNull ImageButton historyDeleteBtn, @NonNull TextView historyNumberTv) {
      this.rootView = rootView;
      this.historyAllClearLayout = historyAllClearLayout;
      this.historyAllClearTv = historyAllClearTv;
      this.historyDeleteBtn = historyDeleteBtn;
      this.historyNumberTv = historyNumberTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TrackingSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and no attaching. Without a parent, the inflater
      // has nothing to build layout params for the root from.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingSearchHistoryListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Always inflates with attach set to false, even when attachToParent is true, so that
      // attaching happens only in the addView call below. Passing parent still lets the inflater
      // create matching layout params. Calling with attachToParent true and a null parent fails at
      // addView.
      View root = inflater.inflate(R.layout.tracking_search_history_list_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TrackingSearchHistoryListItemBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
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

        id = R.id.history_delete_btn;
        ImageButton historyDeleteBtn = ViewBindings.findChildViewById(rootView, id);
        if (historyDeleteBtn == null) {
          break missingId;
        }

        id = R.id.history_number_tv;
        TextView historyNumberTv = ViewBindings.findChildViewById(rootView, id);
        if (historyNumberTv == null) {
          break missingId;
        }

        // The cast assumes the layout's root element is a LinearLayout. Any other root type throws
        // ClassCastException here, after every lookup has already succeeded.
        return new TrackingSearchHistoryListItemBinding((LinearLayout) rootView,
            historyAllClearLayout, historyAllClearTv, historyDeleteBtn, historyNumberTv);
      }
      // Example: if history_all_clear_layout is found but history_all_clear_tv is not, the break
      // leaves id at R.id.history_all_clear_tv. The message then ends with that view's full
      // resource name, which ends in id/history_all_clear_tv.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
