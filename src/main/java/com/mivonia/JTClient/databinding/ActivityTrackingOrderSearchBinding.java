/*
 * Binds the activity_tracking_order_search layout: a LinearLayout root with a cancel text, a clear
 * button, a filter RecyclerView, a title RelativeLayout, the trackingSearchEt input and its
 * containing trackingSearchLayout. The inflate overloads inflate the layout and delegate to bind.
 * bind looks up all six ids in a fixed order and, on the first null, throws a NullPointerException
 * naming that id. An instance exists only when every view was found.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityTrackingOrderSearchBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as a LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageButton searchClearBtn;

  @NonNull
  public final RecyclerView searchHistoryFilterRv;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final EditText trackingSearchEt;

  @NonNull
  public final LinearLayout trackingSearchLayout;

  /**
   * Private, so callers must go through bind, where every argument has been null-checked.
   */
  private ActivityTrackingOrderSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTv, @NonNull ImageButton searchClearBtn,
      @NonNull RecyclerView searchHistoryFilterRv, @NonNull RelativeLayout titleLayout,
      @NonNull EditText trackingSearchEt, @NonNull LinearLayout trackingSearchLayout) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.searchClearBtn = searchClearBtn;
    this.searchHistoryFilterRv = searchHistoryFilterRv;
    this.titleLayout = titleLayout;
    this.trackingSearchEt = trackingSearchEt;
    this.trackingSearchLayout = trackingSearchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingOrderSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root has no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingOrderSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params. Attaching is done separately below so that it
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_tracking_order_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingOrderSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failing id survives the break and can be named in
    // the exception.
    int id;
    missingId: {
      // The lookups run in this order. If several views are missing, only the first in this
      // sequence is reported.
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.search_clear_btn;
      ImageButton searchClearBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchClearBtn == null) {
        break missingId;
      }

      id = R.id.search_history_filter_rv;
      RecyclerView searchHistoryFilterRv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryFilterRv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // findChildViewById returns null rather than throwing when no view under the root has this
      // id, and that null triggers the break.
      id = R.id.tracking_search_et;
      EditText trackingSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (trackingSearchEt == null) {
        break missingId;
      }

      id = R.id.tracking_search_layout;
      LinearLayout trackingSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackingSearchLayout == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if bind is passed a tree whose root is not a
      // LinearLayout.
      return new ActivityTrackingOrderSearchBinding((LinearLayout) rootView, cancelTv, searchClearBtn, searchHistoryFilterRv, titleLayout, trackingSearchEt, trackingSearchLayout);
    }
    // Example: if cancel_tv and search_clear_btn resolve but search_history_filter_rv does not,
    // the message names search_history_filter_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
