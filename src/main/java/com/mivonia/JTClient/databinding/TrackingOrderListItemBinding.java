/*
 * Inflates or wraps the tracking order list item and exposes its single order name TextView.
 * inflate passes the new view to bind, which requires order_name_tv under the LinearLayout root
 * and throws with that id's resource name if it is absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class TrackingOrderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderNameTv;

  private TrackingOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderNameTv) {
    this.rootView = rootView;
    this.orderNameTv = orderNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackingOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackingOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; attaching happens through addView when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tracking_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackingOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the search keeps it available for the error message after a break.
      id = R.id.order_name_tv;
      TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNameTv == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout; another root type throws ClassCastException.
      return new TrackingOrderListItemBinding((LinearLayout) rootView, orderNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
