/*
 * Holds typed references to the views of the activity_tracking_order_droppoint_detail layout: text
 * views for name, address, phone, business hours and info, and call, close and direction buttons.
 * inflate builds the tree, and bind checks eight required child ids in order before calling the
 * private constructor. If any is missing, bind throws with the name of the first one absent. The
 * root doubles as droppointDetailLayout, so that field and getRoot return the same RelativeLayout.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityTrackingOrderDroppointDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView businessHoursTv;

  @NonNull
  public final ImageButton callBtn;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final ImageButton directionBtn;

  @NonNull
  public final TextView droppointAddressTv;

  /**
   * Points to the root view itself rather than to a child.
   */
  @NonNull
  public final RelativeLayout droppointDetailLayout;

  @NonNull
  public final TextView droppointInfo;

  @NonNull
  public final TextView droppointNameTv;

  @NonNull
  public final TextView droppointPhoneTv;

  private ActivityTrackingOrderDroppointDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView businessHoursTv, @NonNull ImageButton callBtn,
      @NonNull ImageButton closeBtn, @NonNull ImageButton directionBtn,
      @NonNull TextView droppointAddressTv, @NonNull RelativeLayout droppointDetailLayout,
      @NonNull TextView droppointInfo, @NonNull TextView droppointNameTv,
      @NonNull TextView droppointPhoneTv) {
    this.rootView = rootView;
    this.businessHoursTv = businessHoursTv;
    this.callBtn = callBtn;
    this.closeBtn = closeBtn;
    this.directionBtn = directionBtn;
    this.droppointAddressTv = droppointAddressTv;
    this.droppointDetailLayout = droppointDetailLayout;
    this.droppointInfo = droppointInfo;
    this.droppointNameTv = droppointNameTv;
    this.droppointPhoneTv = droppointPhoneTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingOrderDroppointDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingOrderDroppointDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; addView below does it, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_tracking_order_droppoint_detail, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingOrderDroppointDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // id is set before every lookup, so the break leaves it naming the first absent view.
    missingId: {
      id = R.id.business_hours_tv;
      TextView businessHoursTv = ViewBindings.findChildViewById(rootView, id);
      if (businessHoursTv == null) {
        break missingId;
      }

      id = R.id.call_btn;
      ImageButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.direction_btn;
      ImageButton directionBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionBtn == null) {
        break missingId;
      }

      id = R.id.droppoint_address_tv;
      TextView droppointAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (droppointAddressTv == null) {
        break missingId;
      }

      // Taken from rootView instead of looked up, because findChildViewById searches only below
      // the root. The cast runs after five lookups, so a root that is not a RelativeLayout but
      // passes those five throws ClassCastException here.
      RelativeLayout droppointDetailLayout = (RelativeLayout) rootView;

      id = R.id.droppoint_info;
      TextView droppointInfo = ViewBindings.findChildViewById(rootView, id);
      if (droppointInfo == null) {
        break missingId;
      }

      id = R.id.droppoint_name_tv;
      TextView droppointNameTv = ViewBindings.findChildViewById(rootView, id);
      if (droppointNameTv == null) {
        break missingId;
      }

      id = R.id.droppoint_phone_tv;
      TextView droppointPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (droppointPhoneTv == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as droppointDetailLayout.
      return new ActivityTrackingOrderDroppointDetailBinding((RelativeLayout) rootView,
          businessHoursTv, callBtn, closeBtn, directionBtn, droppointAddressTv,
          droppointDetailLayout, droppointInfo, droppointNameTv, droppointPhoneTv);
    }
    // Reached only through a break; the id is turned into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
