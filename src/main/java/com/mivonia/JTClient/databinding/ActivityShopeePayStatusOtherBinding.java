/*
 * Wraps the inflated activity_shopee_pay_status_other layout and keeps typed references to its
 * text views, divider views and the RelativeLayout root. The inflate methods inflate the layout
 * and hand the new view to bind; bind can also be called directly on an existing view. bind checks
 * ten child ids in a fixed order and stops at the first one it cannot find. The instance is built
 * only when all ten are present, and every reference is final once it is built.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ActivityShopeePayStatusOtherBinding implements ViewBinding {
  /**
   * Root returned by getRoot; rlPayOtherParent refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SourceSansProBoldTextView checkTv;

  /**
   * Typed only as View, so any kind of view with this id fits.
   */
  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  /**
   * Filled by casting the root in bind rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout rlPayOtherParent;

  @NonNull
  public final LinearLayout tipsTimeLl;

  @NonNull
  public final SourceSansProRegularTextView tipsTimeTv;

  @NonNull
  public final CustomFontWeightTextView tvPayment;

  @NonNull
  public final CustomFontWeightTextView tvPaymentDes;

  @NonNull
  public final CustomFontWeightTextView tvPaymentStatus;

  @NonNull
  public final CustomFontWeightTextView tvTime;

  @NonNull
  public final CustomFontWeightTextView tvTotal;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views that were
   * found.
   */
  private ActivityShopeePayStatusOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceSansProBoldTextView checkTv, @NonNull View lineView2, @NonNull View lineView3,
      @NonNull RelativeLayout rlPayOtherParent, @NonNull LinearLayout tipsTimeLl,
      @NonNull SourceSansProRegularTextView tipsTimeTv, @NonNull CustomFontWeightTextView tvPayment,
      @NonNull CustomFontWeightTextView tvPaymentDes,
      @NonNull CustomFontWeightTextView tvPaymentStatus, @NonNull CustomFontWeightTextView tvTime,
      @NonNull CustomFontWeightTextView tvTotal) {
    this.rootView = rootView;
    this.checkTv = checkTv;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.rlPayOtherParent = rlPayOtherParent;
    this.tipsTimeLl = tipsTimeLl;
    this.tipsTimeTv = tipsTimeTv;
    this.tvPayment = tvPayment;
    this.tvPaymentDes = tvPaymentDes;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopeePayStatusOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopeePayStatusOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here lets the parent supply layout params without the inflater attaching the view;
    // attaching is done below only when asked.
    View root = inflater.inflate(R.layout.activity_shopee_pay_status_other, parent, false);
    // A true attachToParent with a null parent fails at addView, so the flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopeePayStatusOtherBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // The only way out of this block other than the return below is a break, so the lines after it
    // run only when a lookup failed.
    missingId: {
      id = R.id.check_tv;
      SourceSansProBoldTextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.line_view_2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.line_view_3;
      View lineView3 = ViewBindings.findChildViewById(rootView, id);
      if (lineView3 == null) {
        break missingId;
      }

      // The cast happens after the line ids are checked, so a missing line view is reported before
      // a root that is not a RelativeLayout would throw ClassCastException.
      RelativeLayout rlPayOtherParent = (RelativeLayout) rootView;

      id = R.id.tips_time_ll;
      LinearLayout tipsTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (tipsTimeLl == null) {
        break missingId;
      }

      id = R.id.tips_time_tv;
      SourceSansProRegularTextView tipsTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTimeTv == null) {
        break missingId;
      }

      // For example, if tvPayment is absent, id is R.id.tvPayment when the break happens, and
      // tvPaymentDes, tvPaymentStatus, tvTime and tvTotal are never looked up.
      id = R.id.tvPayment;
      CustomFontWeightTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPayment == null) {
        break missingId;
      }

      id = R.id.tvPaymentDes;
      CustomFontWeightTextView tvPaymentDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDes == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      CustomFontWeightTextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      CustomFontWeightTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      CustomFontWeightTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityShopeePayStatusOtherBinding((RelativeLayout) rootView, checkTv, lineView2,
          lineView3, rlPayOtherParent, tipsTimeLl, tipsTimeTv, tvPayment, tvPaymentDes,
          tvPaymentStatus, tvTime, tvTotal);
    }
    // Turns the id of the failed lookup into its resource name, for example ending in
    // id/tvPayment, so the exception says which view the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
