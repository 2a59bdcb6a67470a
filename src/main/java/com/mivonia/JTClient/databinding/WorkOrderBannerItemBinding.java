/*
 * Wraps the work_order_banner_item layout, a LinearLayout root holding a divider and six
 * custom-font text views, and exposes each as a public final field. The inflate overloads build
 * the view tree and pass it to bind, which resolves all seven children by id in a fixed order. The
 * first child not found stops the lookup, and its resource name goes into the thrown exception. A
 * binding therefore only exists when every child is present.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class WorkOrderBannerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SourceSansProRegularTextView tvOrderId;

  @NonNull
  public final SourceSansProRegularTextView tvOrderIdTitle;

  @NonNull
  public final SourceSansProSemiBoldTextView tvOrderStatus;

  @NonNull
  public final SourceSansProRegularTextView tvOrderTime;

  @NonNull
  public final SourceSansProRegularTextView tvOrderTimeTitle;

  @NonNull
  public final SourceSansProSemiBoldTextView tvWorkOrderView;

  private WorkOrderBannerItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SourceSansProRegularTextView tvOrderId,
      @NonNull SourceSansProRegularTextView tvOrderIdTitle,
      @NonNull SourceSansProSemiBoldTextView tvOrderStatus,
      @NonNull SourceSansProRegularTextView tvOrderTime,
      @NonNull SourceSansProRegularTextView tvOrderTimeTitle,
      @NonNull SourceSansProSemiBoldTextView tvWorkOrderView) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvOrderId = tvOrderId;
    this.tvOrderIdTitle = tvOrderIdTitle;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvWorkOrderView = tvWorkOrderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the XML root's layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is this layout's root, not parent; the optional attach
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.work_order_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // id always holds the most recent id tried, so after a break it names the view that failed.
    // For example, if divider is found but tvOrderId is not, the error names tvOrderId and the
    // later five ids are never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      // Assigning to the custom type inserts a cast, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-view path.
      SourceSansProRegularTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderIdTitle;
      SourceSansProRegularTextView tvOrderIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIdTitle == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      SourceSansProSemiBoldTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      SourceSansProRegularTextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeTitle;
      SourceSansProRegularTextView tvOrderTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvWorkOrderView;
      SourceSansProSemiBoldTextView tvWorkOrderView = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkOrderView == null) {
        break missingId;
      }

      return new WorkOrderBannerItemBinding((LinearLayout) rootView, divider, tvOrderId,
          tvOrderIdTitle, tvOrderStatus, tvOrderTime, tvOrderTimeTitle, tvWorkOrderView);
    }
    // getResourceName turns the int id back into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
