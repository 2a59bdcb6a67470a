/*
 * Maps the tracking_status_list_item layout onto sixteen typed fields: seven TextViews, four
 * ImageViews, four RelativeLayouts and a nested LinearLayout, all under a LinearLayout root. Both
 * inflate overloads end in bind, which also serves trees inflated elsewhere. bind runs sixteen
 * lookups in field order and constructs the binding only if every one of them finds a view.
 * Otherwise it throws with the name of the first missing id. Every field is final and assigned
 * once, so each binding stays tied to the single tree it was built from.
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

public final class TrackingStatusListItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is a different view from timelineLayout,
     * which has the same type but is found among the root's children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bottomLineTv;

    @NonNull
    public final ImageView dotIv;

    @NonNull
    public final RelativeLayout infoLayout1;

    @NonNull
    public final RelativeLayout infoLayout2;

    @NonNull
    public final ImageView informationIv;

    @NonNull
    public final ImageView informationNextIv;

    @NonNull
    public final LinearLayout timelineLayout;

    @NonNull
    public final TextView topLineTv;

    @NonNull
    public final ImageView trackingCallIv;

    @NonNull
    public final TextView trackingCityTv;

    @NonNull
    public final TextView trackingDateTv;

    @NonNull
    public final RelativeLayout trackingInfoLayout;

    @NonNull
    public final TextView trackingScanStatusTv;

    @NonNull
    public final TextView trackingStateTv;

    @NonNull
    public final RelativeLayout trackingTimeLayout;

    @NonNull
    public final TextView trackingTimeTv;

    /**
     * Only bind calls this. Its seventeen arguments must follow field order, because several share
     * a type. For example, seven are TextViews, so passing trackingDateTv and trackingTimeTv in
     * swapped positions would compile but bind the wrong views.
     */
    private TrackingStatusListItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView bottomLineTv, @NonNull ImageView dotIv,
        @NonNull RelativeLayout infoLayout1, @NonNull RelativeLayout infoLayout2,
        @NonNull ImageView informationIv, @NonNull ImageView informationNextIv,
        @NonNull LinearLayout timelineLayout, @NonNull TextView topLineTv,
        @NonNull ImageView trackingCallIv, @NonNull TextView trackingCityTv,
        @NonNull TextView trackingDateTv, @NonNull RelativeLayout trackingInfoLayout,
        @NonNull TextView trackingScanStatusTv, @NonNull TextView trackingStateTv,
        @NonNull RelativeLayout trackingTimeLayout, @NonNull TextView trackingTimeTv) {
      this.rootView = rootView;
      this.bottomLineTv = bottomLineTv;
      this.dotIv = dotIv;
      this.infoLayout1 = infoLayout1;
      this.infoLayout2 = infoLayout2;
      this.informationIv = informationIv;
      this.informationNextIv = informationNextIv;
      this.timelineLayout = timelineLayout;
      this.topLineTv = topLineTv;
      this.trackingCallIv = trackingCallIv;
      this.trackingCityTv = trackingCityTv;
      this.trackingDateTv = trackingDateTv;
      this.trackingInfoLayout = trackingInfoLayout;
      this.trackingScanStatusTv = trackingScanStatusTv;
      this.trackingStateTv = trackingStateTv;
      this.trackingTimeLayout = trackingTimeLayout;
      this.trackingTimeTv = trackingTimeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static TrackingStatusListItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a parent and without attaching, then binds.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackingStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflates with attach set to false, so the root is added to a parent at most once, through
      // addView below. When attachToParent is true, parent must not be null.
      View root = inflater.inflate(R.layout.tracking_status_list_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static TrackingStatusListItemBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
        // The sixteen checks follow field order, and the first missing id ends the sequence. For
        // example, if bottom_line_tv is found but dot_iv is not, the exception names dot_iv and
        // the remaining fourteen lookups are skipped.
        id = R.id.bottom_line_tv;
        TextView bottomLineTv = ViewBindings.findChildViewById(rootView, id);
        if (bottomLineTv == null) {
          break missingId;
        }

        id = R.id.dot_iv;
        ImageView dotIv = ViewBindings.findChildViewById(rootView, id);
        if (dotIv == null) {
          break missingId;
        }

        id = R.id.info_layout1;
        RelativeLayout infoLayout1 = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout1 == null) {
          break missingId;
        }

        id = R.id.info_layout2;
        RelativeLayout infoLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout2 == null) {
          break missingId;
        }

        id = R.id.information_iv;
        ImageView informationIv = ViewBindings.findChildViewById(rootView, id);
        if (informationIv == null) {
          break missingId;
        }

        id = R.id.information_next_iv;
        ImageView informationNextIv = ViewBindings.findChildViewById(rootView, id);
        if (informationNextIv == null) {
          break missingId;
        }

        id = R.id.timeline_layout;
        // Typed as LinearLayout here. If the layout puts a view of another class at
        // timeline_layout, the generic result of findChildViewById throws ClassCastException at
        // this assignment instead of breaking out.
        LinearLayout timelineLayout = ViewBindings.findChildViewById(rootView, id);
        if (timelineLayout == null) {
          break missingId;
        }

        id = R.id.top_line_tv;
        TextView topLineTv = ViewBindings.findChildViewById(rootView, id);
        if (topLineTv == null) {
          break missingId;
        }

        id = R.id.tracking_call_iv;
        ImageView trackingCallIv = ViewBindings.findChildViewById(rootView, id);
        if (trackingCallIv == null) {
          break missingId;
        }

        id = R.id.tracking_city_tv;
        TextView trackingCityTv = ViewBindings.findChildViewById(rootView, id);
        if (trackingCityTv == null) {
          break missingId;
        }

        id = R.id.tracking_date_tv;
        TextView trackingDateTv = ViewBindings.findChildViewById(rootView, id);
        if (trackingDateTv == null) {
          break missingId;
        }

        // tracking_info_layout and tracking_time_layout are required just like the leaf views.
        // Leaving either out of the layout makes every bind of this item fail.
        id = R.id.tracking_info_layout;
        RelativeLayout trackingInfoLayout = ViewBindings.findChildViewById(rootView, id);
        if (trackingInfoLayout == null) {
          break missingId;
        }

        id = R.id.tracking_scan_status_tv;
        TextView trackingScanStatusTv = ViewBindings.findChildViewById(rootView, id);
        if (trackingScanStatusTv == null) {
          break missingId;
        }

        id = R.id.tracking_state_tv;
        TextView trackingStateTv = ViewBindings.findChildViewById(rootView, id);
        if (trackingStateTv == null) {
          break missingId;
        }

        id = R.id.tracking_time_layout;
        RelativeLayout trackingTimeLayout = ViewBindings.findChildViewById(rootView, id);
        if (trackingTimeLayout == null) {
          break missingId;
        }

        id = R.id.tracking_time_tv;
        TextView trackingTimeTv = ViewBindings.findChildViewById(rootView, id);
        if (trackingTimeTv == null) {
          break missingId;
        }

        // Reached only when all sixteen lookups returned a view. The cast requires the layout's
        // root element to be a LinearLayout.
        return new TrackingStatusListItemBinding((LinearLayout) rootView, bottomLineTv, dotIv,
            infoLayout1, infoLayout2, informationIv, informationNextIv, timelineLayout, topLineTv,
            trackingCallIv, trackingCityTv, trackingDateTv, trackingInfoLayout, trackingScanStatusTv,
            trackingStateTv, trackingTimeLayout, trackingTimeTv);
      }
      // id holds the constant from the failed check, for example R.id.tracking_scan_status_tv.
      // getResourceName turns it into a full resource name ending in id/tracking_scan_status_tv
      // for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
