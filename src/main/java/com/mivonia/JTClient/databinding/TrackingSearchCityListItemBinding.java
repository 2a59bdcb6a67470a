/*
 * Inflates or wraps the tracking search city list item and exposes four TextViews, a
 * RelativeLayout and an ImageButton as typed fields. bind resolves all six in a fixed order, and
 * one missing view stops binding with an exception, so every instance holds non-null references to
 * all six. The order_name_tv id also appears in the tracking order list item binding, but each
 * bind searches only its own root.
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

public final class TrackingSearchCityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonHistoryNumberTv;

  @NonNull
  public final TextView commonProvinceNameTv;

  @NonNull
  public final RelativeLayout historyAllClearLayout;

  @NonNull
  public final TextView historyAllClearTv;

  @NonNull
  public final ImageButton historyIBtn;

  @NonNull
  public final TextView orderNameTv;

  private TrackingSearchCityListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonHistoryNumberTv, @NonNull TextView commonProvinceNameTv,
      @NonNull RelativeLayout historyAllClearLayout, @NonNull TextView historyAllClearTv,
      @NonNull ImageButton historyIBtn, @NonNull TextView orderNameTv) {
    this.rootView = rootView;
    this.commonHistoryNumberTv = commonHistoryNumberTv;
    this.commonProvinceNameTv = commonProvinceNameTv;
    this.historyAllClearLayout = historyAllClearLayout;
    this.historyAllClearTv = historyAllClearTv;
    this.historyIBtn = historyIBtn;
    this.orderNameTv = orderNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingSearchCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingSearchCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; addView below attaches it only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tracking_search_city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingSearchCityListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is common_history_number_tv, common_province_name_tv, history_all_clear_layout,
    // history_all_clear_tv, history_IBtn, order_name_tv. If history_all_clear_tv is absent, the
    // first three succeed, id holds history_all_clear_tv at the break, and the last two are never
    // searched.
    missingId: {
      id = R.id.common_history_number_tv;
      TextView commonHistoryNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (commonHistoryNumberTv == null) {
        break missingId;
      }

      id = R.id.common_province_name_tv;
      TextView commonProvinceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (commonProvinceNameTv == null) {
        break missingId;
      }

      id = R.id.history_all_clear_layout;
      RelativeLayout historyAllClearLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyAllClearLayout == null) {
        break missingId;
      }

      id = R.id.history_all_clear_tv;
      // The search runs over the whole tree under rootView, not only inside historyAllClearLayout,
      // so this view is found wherever it sits in the layout.
      TextView historyAllClearTv = ViewBindings.findChildViewById(rootView, id);
      if (historyAllClearTv == null) {
        break missingId;
      }

      id = R.id.history_IBtn;
      ImageButton historyIBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyIBtn == null) {
        break missingId;
      }

      id = R.id.order_name_tv;
      TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNameTv == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; a mismatch throws ClassCastException only
      // after all six lookups have succeeded.
      return new TrackingSearchCityListItemBinding((LinearLayout) rootView,
          commonHistoryNumberTv, commonProvinceNameTv, historyAllClearLayout, historyAllClearTv,
          historyIBtn, orderNameTv);
    }
    // The resource name of whichever id caused the break becomes part of the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
