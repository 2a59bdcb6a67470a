/*
 * Binds the views of the activity_hms_tracking_order layout to typed final fields, so callers
 * reach them without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up 23 child ids in a fixed order and constructs the holder
 * only after every one is found. The first id that cannot be found is turned into its resource
 * name and thrown as a NullPointerException, so a layout missing any listed view fails at binding
 * time rather than on first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.HeaderViewPager;
import com.mivonia.JTClient.widget.PagerSlidingTabStrip;
import com.mivonia.JTClient.widget.RoundProgressBar;

public final class ActivityHmsTrackingOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes the same root object here and as activityTrackingOrder, so
   * both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: it is the root view itself, taken from the cast at the start of bind.
   */
  @NonNull
  public final RelativeLayout activityTrackingOrder;

  @NonNull
  public final ImageButton backBtn;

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

  /**
   * The typed locals in bind cast each found view, so a layout that declares a different class
   * under this id fails with ClassCastException during binding. The same applies to tabs and
   * trackingRpb.
   */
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
   * Private, so instances come only from bind, which reaches this call only after every argument
   * has been checked against null.
   */
  private ActivityHmsTrackingOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTrackingOrder, @NonNull ImageButton backBtn,
      @NonNull View mapsLine, @NonNull TextView mapsTv, @NonNull RelativeLayout noDataLayout,
      @NonNull ImageView nodataIv, @NonNull TextView nodataReasonTv, @NonNull TextView nodataTv,
      @NonNull TextView orderProcessTv, @NonNull ImageView orderStatusIv,
      @NonNull TextView orderStatusTv, @NonNull HeaderViewPager scrollableLayout,
      @NonNull ImageButton shareBtn, @NonNull View statusLine, @NonNull TextView statusTv,
      @NonNull ImageButton switchOrderBtn, @NonNull LinearLayout switchOrderTips,
      @NonNull LinearLayout switchOrderTips2, @NonNull PagerSlidingTabStrip tabs,
      @NonNull LinearLayout titleLayout, @NonNull LinearLayout titleLayout2,
      @NonNull TextView titleNameTv, @NonNull RoundProgressBar trackingRpb,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityTrackingOrder = activityTrackingOrder;
    this.backBtn = backBtn;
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

  /**
   * Every other public field is a descendant of this view, except activityTrackingOrder, which is
   * this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against a container, and nothing
   * is attached.
   */
  @NonNull
  public static ActivityHmsTrackingOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsTrackingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach, so the add happens below only when requested; a non-null
    // parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_hms_tracking_order, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the add, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Each successful lookup becomes a local that is passed to the constructor. The lookups run top
   * to bottom, which decides which id appears in the exception when several are missing.
   */
  @NonNull
  public static ActivityHmsTrackingOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the failed view. For
    // example, if back_btn is found but maps_line is not, id holds R.id.maps_line and none of the
    // later 21 lookups run.
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any id is checked.
      RelativeLayout activityTrackingOrder = (RelativeLayout) rootView;

      id = R.id.back_btn;
      // findChildViewById searches only the descendants of the root, not the root itself, so an id
      // on the root would count as missing.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      // Reached only when all 23 lookups returned non-null. rootView is cast again here and passed
      // alongside the earlier cast of the same object.
      return new ActivityHmsTrackingOrderBinding((RelativeLayout) rootView, activityTrackingOrder,
          backBtn, mapsLine, mapsTv, noDataLayout, nodataIv, nodataReasonTv, nodataTv,
          orderProcessTv, orderStatusIv, orderStatusTv, scrollableLayout, shareBtn, statusLine,
          statusTv, switchOrderBtn, switchOrderTips, switchOrderTips2, tabs, titleLayout,
          titleLayout2, titleNameTv, trackingRpb, viewPager);
    }
    // getResourceName gives the full package:type/entry name of whichever id was stored when the
    // block was left.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended, not returned as null, so
    // callers see the failure at once.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
