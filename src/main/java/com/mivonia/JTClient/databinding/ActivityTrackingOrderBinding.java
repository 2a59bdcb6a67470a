/*
 * Holds typed references to the views of the activity_tracking_order layout, including
 * HeaderViewPager, PagerSlidingTabStrip and RoundProgressBar from the app's own widget package.
 * Both inflate overloads build the tree from that layout and pass it to bind. bind looks up
 * twenty-four required ids in a fixed order and calls the private constructor only once all are
 * found. The root is cast to RelativeLayout before any lookup and stored twice: as the private
 * rootView behind getRoot and as the public activityTrackingOrder field. A missing view ends bind
 * with an exception naming the first absent id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.HeaderViewPager;
import com.mivonia.JTClient.widget.PagerSlidingTabStrip;
import com.mivonia.JTClient.widget.RoundProgressBar;

public final class ActivityTrackingOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityTrackingOrder;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final FragmentContainerView fg;

  @NonNull
  public final View mapsLine;

  @NonNull
  public final TextView mapsTv;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final ImageView nodataIv;

  @NonNull
  public final TextView nodataReasonTv;

  @NonNull
  public final TextView nodataTv;

  @NonNull
  public final TextView orderProcessTv;

  @NonNull
  public final ImageView orderStatusIv;

  @NonNull
  public final TextView orderStatusTv;

  @NonNull
  public final HeaderViewPager scrollableLayout;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final View statusLine;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageButton switchOrderBtn;

  @NonNull
  public final LinearLayout switchOrderTips;

  @NonNull
  public final LinearLayout switchOrderTips2;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final LinearLayout titleLayout2;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final RoundProgressBar trackingRpb;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Each argument goes into the field of the same name; bind supplies the root both as rootView
   * and as activityTrackingOrder.
   */
  private ActivityTrackingOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTrackingOrder, @NonNull ImageButton backBtn,
      @NonNull FragmentContainerView fg, @NonNull View mapsLine, @NonNull TextView mapsTv,
      @NonNull RelativeLayout noDataLayout, @NonNull ImageView nodataIv,
      @NonNull TextView nodataReasonTv, @NonNull TextView nodataTv, @NonNull TextView orderProcessTv,
      @NonNull ImageView orderStatusIv, @NonNull TextView orderStatusTv,
      @NonNull HeaderViewPager scrollableLayout, @NonNull ImageButton shareBtn,
      @NonNull View statusLine, @NonNull TextView statusTv, @NonNull ImageButton switchOrderBtn,
      @NonNull LinearLayout switchOrderTips, @NonNull LinearLayout switchOrderTips2,
      @NonNull PagerSlidingTabStrip tabs, @NonNull LinearLayout titleLayout,
      @NonNull LinearLayout titleLayout2, @NonNull TextView titleNameTv,
      @NonNull RoundProgressBar trackingRpb, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityTrackingOrder = activityTrackingOrder;
    this.backBtn = backBtn;
    this.fg = fg;
    this.mapsLine = mapsLine;
    this.mapsTv = mapsTv;
    this.noDataLayout = noDataLayout;
    this.nodataIv = nodataIv;
    this.nodataReasonTv = nodataReasonTv;
    this.nodataTv = nodataTv;
    this.orderProcessTv = orderProcessTv;
    this.orderStatusIv = orderStatusIv;
    this.orderStatusTv = orderStatusTv;
    this.scrollableLayout = scrollableLayout;
    this.shareBtn = shareBtn;
    this.statusLine = statusLine;
    this.statusTv = statusTv;
    this.switchOrderBtn = switchOrderBtn;
    this.switchOrderTips = switchOrderTips;
    this.switchOrderTips2 = switchOrderTips2;
    this.tabs = tabs;
    this.titleLayout = titleLayout;
    this.titleLayout2 = titleLayout2;
    this.titleNameTv = titleNameTv;
    this.trackingRpb = trackingRpb;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The returned layout is the same instance held in activityTrackingOrder.
    return rootView;
  }

  @NonNull
  public static ActivityTrackingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no parent layout params and
    // its placement is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only shapes the root's layout
    // params, and the real attaching is done by addView so that bind receives the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_tracking_order, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException at once and never reaches the missing-view message.
      RelativeLayout activityTrackingOrder = (RelativeLayout) rootView;

      // From here on, each id is assigned just before its lookup, so after a break id holds the
      // one that came back null; with both back_btn and viewPager absent, only back_btn is
      // reported because it is checked first.
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.fg;
      // The looked-up view is cast to the local's class on assignment, so an id that exists with a
      // different widget class throws ClassCastException instead of breaking out.
      FragmentContainerView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.maps_line;
      View mapsLine = ViewBindings.findChildViewById(rootView, id);
      if (mapsLine == null) {
        break missingId;
      }

      id = R.id.maps_tv;
      TextView mapsTv = ViewBindings.findChildViewById(rootView, id);
      if (mapsTv == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.nodata_iv;
      ImageView nodataIv = ViewBindings.findChildViewById(rootView, id);
      if (nodataIv == null) {
        break missingId;
      }

      id = R.id.nodata_reason_tv;
      TextView nodataReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (nodataReasonTv == null) {
        break missingId;
      }

      id = R.id.nodata_tv;
      TextView nodataTv = ViewBindings.findChildViewById(rootView, id);
      if (nodataTv == null) {
        break missingId;
      }

      id = R.id.order_process_tv;
      TextView orderProcessTv = ViewBindings.findChildViewById(rootView, id);
      if (orderProcessTv == null) {
        break missingId;
      }

      id = R.id.order_status_iv;
      ImageView orderStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusIv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      TextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.scrollableLayout;
      // The app's own widget classes are looked up the same way as framework widgets; both the id
      // and the class have to match the layout.
      HeaderViewPager scrollableLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.status_line;
      View statusLine = ViewBindings.findChildViewById(rootView, id);
      if (statusLine == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.switch_order_btn;
      ImageButton switchOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchOrderBtn == null) {
        break missingId;
      }

      id = R.id.switch_order_tips;
      LinearLayout switchOrderTips = ViewBindings.findChildViewById(rootView, id);
      if (switchOrderTips == null) {
        break missingId;
      }

      id = R.id.switch_order_tips2;
      LinearLayout switchOrderTips2 = ViewBindings.findChildViewById(rootView, id);
      if (switchOrderTips2 == null) {
        break missingId;
      }

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // title_layout and title_layout2 are separate required views; a layout that has only the
      // first still fails at the second lookup.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_layout2;
      LinearLayout titleLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout2 == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.tracking_rpb;
      RoundProgressBar trackingRpb = ViewBindings.findChildViewById(rootView, id);
      if (trackingRpb == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again and passed next to activityTrackingOrder, which makes both fields
      // reference the same RelativeLayout.
      return new ActivityTrackingOrderBinding((RelativeLayout) rootView, activityTrackingOrder,
          backBtn, fg, mapsLine, mapsTv, noDataLayout, nodataIv, nodataReasonTv, nodataTv,
          orderProcessTv, orderStatusIv, orderStatusTv, scrollableLayout, shareBtn, statusLine,
          statusTv, switchOrderBtn, switchOrderTips, switchOrderTips2, tabs, titleLayout,
          titleLayout2, titleNameTv, trackingRpb, viewPager);
    }
    // Only reached after a break, with id naming the missing view; getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException, carrying that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
