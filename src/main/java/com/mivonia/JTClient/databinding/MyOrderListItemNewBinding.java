/*
 * Binds one order-list row whose root is a RelativeLayout. inflate builds the view tree from
 * my_order_list_item_new and passes its root to bind. bind looks up fifteen required children by
 * id in a fixed order and hands them, together with the root, to the private constructor. Every
 * public field is final and set once, so a binding holds the views of exactly one inflated row. If
 * any required child is absent, bind throws instead of returning a partial binding, and the
 * message names the first missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

/**
 * {@code MyOrderListItemNewBinding} is a view-binding container for the
 * {@code my_order_list_item_new.xml} layout. It offers type-safe references to each
 * widget defined in that layout so application code can interact with the UI
 * without performing manual {@code findViewById} calls.
 */
public final class MyOrderListItemNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object as rlParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWaybillCopy;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final LinearLayoutCompat llButton;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so rlParent and getRoot() refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final SourceSansProSemiBoldTextView tvCreateOrder;

  @NonNull
  public final SourceSansProRegularTextView tvDatetime;

  @NonNull
  public final SourceSansProSemiBoldTextView tvLabel1;

  @NonNull
  public final SourceSansProSemiBoldTextView tvLabel2;

  @NonNull
  public final SourceSansProBoldTextView tvReceiverArea;

  @NonNull
  public final SourceSansProRegularTextView tvReceiverCity;

  @NonNull
  public final SourceSansProSemiBoldTextView tvRemark;

  @NonNull
  public final SourceSansProBoldTextView tvSenderArea;

  @NonNull
  public final SourceSansProRegularTextView tvSenderCity;

  @NonNull
  public final SourceSansProSemiBoldTextView tvTracking;

  @NonNull
  public final SourceSansProSemiBoldTextView tvWaybillNo;

  @NonNull
  public final SourceSansProSemiBoldTextView tvWaybillStatus;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field of a constructed
   * binding is null.
   */
  private MyOrderListItemNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWaybillCopy,
      @NonNull LinearLayout line1, @NonNull LinearLayoutCompat llButton,
      @NonNull RelativeLayout rlParent, @NonNull SourceSansProSemiBoldTextView tvCreateOrder,
      @NonNull SourceSansProRegularTextView tvDatetime,
      @NonNull SourceSansProSemiBoldTextView tvLabel1,
      @NonNull SourceSansProSemiBoldTextView tvLabel2,
      @NonNull SourceSansProBoldTextView tvReceiverArea,
      @NonNull SourceSansProRegularTextView tvReceiverCity,
      @NonNull SourceSansProSemiBoldTextView tvRemark,
      @NonNull SourceSansProBoldTextView tvSenderArea,
      @NonNull SourceSansProRegularTextView tvSenderCity,
      @NonNull SourceSansProSemiBoldTextView tvTracking,
      @NonNull SourceSansProSemiBoldTextView tvWaybillNo,
      @NonNull SourceSansProSemiBoldTextView tvWaybillStatus) {
    this.rootView = rootView;
    this.ivWaybillCopy = ivWaybillCopy;
    this.line1 = line1;
    this.llButton = llButton;
    this.rlParent = rlParent;
    this.tvCreateOrder = tvCreateOrder;
    this.tvDatetime = tvDatetime;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvReceiverArea = tvReceiverArea;
    this.tvReceiverCity = tvReceiverCity;
    this.tvRemark = tvRemark;
    this.tvSenderArea = tvSenderArea;
    this.tvSenderCity = tvSenderCity;
    this.tvTracking = tvTracking;
    this.tvWaybillNo = tvWaybillNo;
    this.tvWaybillStatus = tvWaybillStatus;
  }

  /**
   * Returns the row's top view, which is what callers attach to a container or hand back as the
   * row.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the row's parent is known.
   */
  @NonNull
  public static MyOrderListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false, so the inflater returns the row root rather than the parent, and the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.my_order_list_item_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom and stop at the first null. For example, if tv_label1 and
   * tv_tracking are both absent, only tv_label1 is reported and tv_tracking is never searched.
   */
  @NonNull
  public static MyOrderListItemNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, so the
    // throw runs only when a view is missing. At that point id still holds the id of the failed
    // lookup.
    missingId: {
      id = R.id.ivWaybillCopy;
      ImageView ivWaybillCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivWaybillCopy == null) {
        break missingId;
      }

      id = R.id.line_1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_button;
      LinearLayoutCompat llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      // The root itself serves as rlParent. This cast throws ClassCastException if the inflated
      // root is not a RelativeLayout, and it runs only after the first three lookups have passed.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_create_order;
      SourceSansProSemiBoldTextView tvCreateOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateOrder == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      SourceSansProRegularTextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      SourceSansProSemiBoldTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      SourceSansProSemiBoldTextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_receiver_area;
      SourceSansProBoldTextView tvReceiverArea = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverArea == null) {
        break missingId;
      }

      id = R.id.tv_receiver_city;
      SourceSansProRegularTextView tvReceiverCity = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverCity == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      SourceSansProSemiBoldTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sender_area;
      SourceSansProBoldTextView tvSenderArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderArea == null) {
        break missingId;
      }

      id = R.id.tv_sender_city;
      SourceSansProRegularTextView tvSenderCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderCity == null) {
        break missingId;
      }

      id = R.id.tv_tracking;
      SourceSansProSemiBoldTextView tvTracking = ViewBindings.findChildViewById(rootView, id);
      if (tvTracking == null) {
        break missingId;
      }

      id = R.id.tv_waybill_no;
      SourceSansProSemiBoldTextView tvWaybillNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillNo == null) {
        break missingId;
      }

      id = R.id.tv_waybill_status;
      SourceSansProSemiBoldTextView tvWaybillStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new MyOrderListItemNewBinding((RelativeLayout) rootView, ivWaybillCopy, line1,
          llButton, rlParent, tvCreateOrder, tvDatetime, tvLabel1, tvLabel2, tvReceiverArea,
          tvReceiverCity, tvRemark, tvSenderArea, tvSenderCity, tvTracking, tvWaybillNo,
          tvWaybillStatus);
    }
    // getResourceName turns the int id into its full resource name, ending in id/tv_remark when
    // the remark view is missing, so the message shows a layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
