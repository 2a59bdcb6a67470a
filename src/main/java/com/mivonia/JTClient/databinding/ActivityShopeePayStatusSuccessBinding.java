/*
 * Wraps the inflated activity_shopee_pay_status_success layout and keeps typed references to its
 * two divider views, its status, time, total and waybill text views, and its RelativeLayout root.
 * The inflate methods inflate the layout and pass the view to bind, which checks seven child ids
 * in order. An instance exists only if all seven are found. Otherwise bind throws, naming the
 * first id that was missing.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class ActivityShopeePayStatusSuccessBinding implements ViewBinding {
  /**
   * Root returned by getRoot; rlPaySuccessParent holds the same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineViewBottom;

  @NonNull
  public final View lineViewTop;

  /**
   * Set by casting the root in bind, not by an id lookup, so it is always identical to rootView.
   */
  @NonNull
  public final RelativeLayout rlPaySuccessParent;

  @NonNull
  public final CustomFontWeightTextView tvPaymentStatus;

  @NonNull
  public final CustomFontWeightTextView tvTime;

  @NonNull
  public final CustomFontWeightTextView tvTotal;

  @NonNull
  public final CustomFontWeightTextView tvWaybillNum;

  @NonNull
  public final CustomFontWeightTextView tvWaybillNumHint;

  /**
   * Private; bind calls it only after every lookup has returned non-null.
   */
  private ActivityShopeePayStatusSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull View lineViewBottom, @NonNull View lineViewTop,
      @NonNull RelativeLayout rlPaySuccessParent,
      @NonNull CustomFontWeightTextView tvPaymentStatus, @NonNull CustomFontWeightTextView tvTime,
      @NonNull CustomFontWeightTextView tvTotal, @NonNull CustomFontWeightTextView tvWaybillNum,
      @NonNull CustomFontWeightTextView tvWaybillNumHint) {
    this.rootView = rootView;
    this.lineViewBottom = lineViewBottom;
    this.lineViewTop = lineViewTop;
    this.rlPaySuccessParent = rlPaySuccessParent;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvTime = tvTime;
    this.tvTotal = tvTotal;
    this.tvWaybillNum = tvWaybillNum;
    this.tvWaybillNumHint = tvWaybillNumHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopeePayStatusSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopeePayStatusSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_shopee_pay_status_success, parent, false);
    // parent must be non-null when this flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopeePayStatusSuccessBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.line_view_bottom;
      View lineViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineViewBottom == null) {
        break missingId;
      }

      id = R.id.line_view_top;
      View lineViewTop = ViewBindings.findChildViewById(rootView, id);
      if (lineViewTop == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, not the missing-view
      // error.
      RelativeLayout rlPaySuccessParent = (RelativeLayout) rootView;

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

      // For example, if tvWaybillNum is missing, the break leaves id set to R.id.tvWaybillNum and
      // tvWaybillNumHint is not checked.
      id = R.id.tvWaybillNum;
      CustomFontWeightTextView tvWaybillNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNum == null) {
        break missingId;
      }

      id = R.id.tvWaybillNumHint;
      CustomFontWeightTextView tvWaybillNumHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNumHint == null) {
        break missingId;
      }

      return new ActivityShopeePayStatusSuccessBinding((RelativeLayout) rootView, lineViewBottom,
          lineViewTop, rlPaySuccessParent, tvPaymentStatus, tvTime, tvTotal, tvWaybillNum,
          tvWaybillNumHint);
    }
    // id still holds the id set before the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
