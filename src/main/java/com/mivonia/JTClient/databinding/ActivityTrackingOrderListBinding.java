/*
 * Binds the activity_tracking_order_list layout, whose RelativeLayout root contains the required
 * trackOrderListRv. Only that one child is looked up. The root object itself is also exposed as
 * trackingOrderListLayout. Instances come only from bind, called either directly or through the
 * inflate overloads.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityTrackingOrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView trackOrderListRv;

  /**
   * The same object as the root, not a separate child view.
   */
  @NonNull
  public final RelativeLayout trackingOrderListLayout;

  private ActivityTrackingOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView trackOrderListRv, @NonNull RelativeLayout trackingOrderListLayout) {
    this.rootView = rootView;
    this.trackOrderListRv = trackOrderListRv;
    this.trackingOrderListLayout = trackingOrderListLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attachment happens below when
    // requested.
    View root = inflater.inflate(R.layout.activity_tracking_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup that can fail. If it returns null, the block exits with id set to
      // R.id.track_order_list_rv.
      id = R.id.track_order_list_rv;
      RecyclerView trackOrderListRv = ViewBindings.findChildViewById(rootView, id);
      if (trackOrderListRv == null) {
        break missingId;
      }

      // Reused from the root instead of being searched for, because findChildViewById looks only
      // at views below the root. A root that is not a RelativeLayout fails this cast with
      // ClassCastException.
      RelativeLayout trackingOrderListLayout = (RelativeLayout) rootView;

      return new ActivityTrackingOrderListBinding((RelativeLayout) rootView, trackOrderListRv,
          trackingOrderListLayout);
    }
    // The exception message names the one possible missing id, track_order_list_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
