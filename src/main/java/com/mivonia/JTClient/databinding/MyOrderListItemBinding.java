/*
 * Binds an inflated my_order_list_item layout, a RelativeLayout root with 28 required descendants:
 * custom-font text views, image views, an image button, a CircleImageView and nested Linear,
 * Relative and Constraint layouts. Both inflate overloads funnel into bind, which resolves every
 * child in alphabetical order of its id name and alone calls the private constructor. Lookups stop
 * at the first child not found, and its id is reported through the resource name in a
 * NullPointerException. Once built, the binding's fields are final and each holds a non-null view,
 * so callers can use them without checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CircleImageView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

/**
 * A view binding class for the layout file R.layout.my_order_list_item
 */
public final class MyOrderListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout root to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a custom widget class. The unchecked cast at lookup throws ClassCastException if the
   * view at billnum_tv is of another class.
   */
  @NonNull
  public final SourceSansProBoldTextView billnumTv;

  @NonNull
  public final SourceSansProRegularTextView cityTv;

  @NonNull
  public final SourceSansProRegularTextView infoTitleTv;

  /**
   * ivOrderCopy and ivWaybillCopy are found by their camel-case ids as they stand, unlike the
   * snake-case ids of the other children.
   */
  @NonNull
  public final ImageView ivOrderCopy;

  @NonNull
  public final ImageView ivWaybillCopy;

  /**
   * Container views such as this one are bound alongside their own children, because the lookup
   * searches the whole descendant tree rather than only direct children.
   */
  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final SourceSansProSemiBoldTextView logoTv;

  @NonNull
  public final SourceSansProRegularTextView myOrderDatetimeTv;

  @NonNull
  public final SourceSansProBoldTextView myOrderNumberTv;

  @NonNull
  public final RelativeLayout myOrderSprinterInfoLayout;

  @NonNull
  public final SourceSansProBoldTextView myOrderSprinterNameTv;

  /**
   * Unlike the neighbouring text fields, this one is a plain TextView, so any TextView subclass
   * placed at my_order_sprinter_score_tv binds without a cast failure.
   */
  @NonNull
  public final TextView myOrderSprinterScoreTv;

  @NonNull
  public final SourceSansProRegularTextView myOrderSprinterTelephoneTv;

  @NonNull
  public final SourceSansProSemiBoldTextView myOrderStatusTv;

  @NonNull
  public final SourceSansProBoldTextView operationBtn;

  /**
   * One of two ConstraintLayout fields, the other being trackRl. Both are held only as container
   * references.
   */
  @NonNull
  public final ConstraintLayout orderNumberRl;

  @NonNull
  public final SourceSansProRegularTextView phoneTv;

  @NonNull
  public final SourceSansProBoldTextView rateBtn;

  /**
   * The only ImageButton in the binding. Its lookup casts to ImageButton, so the view at
   * sprinter_call_btn must be one.
   */
  @NonNull
  public final ImageButton sprinterCallBtn;

  @NonNull
  public final LinearLayout sprinterCallLl;

  /**
   * Typed as CircleImageView, so the view at sprinter_icon_iv must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView sprinterIconIv;

  @NonNull
  public final RelativeLayout sprinterRl;

  @NonNull
  public final SourceSansProRegularTextView sprinterTv;

  @NonNull
  public final LinearLayout ticketLine;

  @NonNull
  public final ImageView toFromIv;

  @NonNull
  public final ConstraintLayout trackRl;

  @NonNull
  public final SourceSansProSemiBoldTextView typeTv;

  @NonNull
  public final SourceSansProBoldTextView usernameTv;

  /**
   * Takes the root plus 28 children, in the same order bind looks them up. Being private, it only
   * ever receives views bind has already checked for null.
   */
  private MyOrderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull SourceSansProBoldTextView billnumTv, @NonNull SourceSansProRegularTextView cityTv,
      @NonNull SourceSansProRegularTextView infoTitleTv, @NonNull ImageView ivOrderCopy,
      @NonNull ImageView ivWaybillCopy, @NonNull LinearLayout line1,
      @NonNull SourceSansProSemiBoldTextView logoTv,
      @NonNull SourceSansProRegularTextView myOrderDatetimeTv,
      @NonNull SourceSansProBoldTextView myOrderNumberTv,
      @NonNull RelativeLayout myOrderSprinterInfoLayout,
      @NonNull SourceSansProBoldTextView myOrderSprinterNameTv,
      @NonNull TextView myOrderSprinterScoreTv,
      @NonNull SourceSansProRegularTextView myOrderSprinterTelephoneTv,
      @NonNull SourceSansProSemiBoldTextView myOrderStatusTv,
      @NonNull SourceSansProBoldTextView operationBtn, @NonNull ConstraintLayout orderNumberRl,
      @NonNull SourceSansProRegularTextView phoneTv, @NonNull SourceSansProBoldTextView rateBtn,
      @NonNull ImageButton sprinterCallBtn, @NonNull LinearLayout sprinterCallLl,
      @NonNull CircleImageView sprinterIconIv, @NonNull RelativeLayout sprinterRl,
      @NonNull SourceSansProRegularTextView sprinterTv, @NonNull LinearLayout ticketLine,
      @NonNull ImageView toFromIv, @NonNull ConstraintLayout trackRl,
      @NonNull SourceSansProSemiBoldTextView typeTv, @NonNull SourceSansProBoldTextView usernameTv) {
    this.rootView = rootView;
    this.billnumTv = billnumTv;
    this.cityTv = cityTv;
    this.infoTitleTv = infoTitleTv;
    this.ivOrderCopy = ivOrderCopy;
    this.ivWaybillCopy = ivWaybillCopy;
    this.line1 = line1;
    this.logoTv = logoTv;
    this.myOrderDatetimeTv = myOrderDatetimeTv;
    this.myOrderNumberTv = myOrderNumberTv;
    this.myOrderSprinterInfoLayout = myOrderSprinterInfoLayout;
    this.myOrderSprinterNameTv = myOrderSprinterNameTv;
    this.myOrderSprinterScoreTv = myOrderSprinterScoreTv;
    this.myOrderSprinterTelephoneTv = myOrderSprinterTelephoneTv;
    this.myOrderStatusTv = myOrderStatusTv;
    this.operationBtn = operationBtn;
    this.orderNumberRl = orderNumberRl;
    this.phoneTv = phoneTv;
    this.rateBtn = rateBtn;
    this.sprinterCallBtn = sprinterCallBtn;
    this.sprinterCallLl = sprinterCallLl;
    this.sprinterIconIv = sprinterIconIv;
    this.sprinterRl = sprinterRl;
    this.sprinterTv = sprinterTv;
    this.ticketLine = ticketLine;
    this.toFromIv = toFromIv;
    this.trackRl = trackRl;
    this.typeTv = typeTv;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the row detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Adding the view happens after inflation, and
    // attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.my_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, so on a break it holds the first id that was not
      // found. For example, if billnum_tv is present but city_tv is missing, id is R.id.city_tv
      // when control leaves the block.
      id = R.id.billnum_tv;
      // findChildViewById searches the root's descendants, not the root itself. The generic result
      // is cast unchecked to the declared type at this assignment, so a view of the wrong class
      // fails here with ClassCastException.
      SourceSansProBoldTextView billnumTv = ViewBindings.findChildViewById(rootView, id);
      if (billnumTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      SourceSansProRegularTextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.info_title_tv;
      SourceSansProRegularTextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name. With several children absent, the earliest
      // name is reported; if ivOrderCopy and typeTv are both missing, the message names
      // ivOrderCopy.
      id = R.id.ivOrderCopy;
      ImageView ivOrderCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCopy == null) {
        break missingId;
      }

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

      id = R.id.logo_tv;
      SourceSansProSemiBoldTextView logoTv = ViewBindings.findChildViewById(rootView, id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.my_order_datetime_tv;
      SourceSansProRegularTextView myOrderDatetimeTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderDatetimeTv == null) {
        break missingId;
      }

      id = R.id.my_order_number_tv;
      SourceSansProBoldTextView myOrderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderNumberTv == null) {
        break missingId;
      }

      // A RelativeLayout lookup is needed here as well as for its inner views. Each id is checked
      // independently, and none is inferred from a parent container.
      id = R.id.my_order_sprinter_info_layout;
      RelativeLayout myOrderSprinterInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (myOrderSprinterInfoLayout == null) {
        break missingId;
      }

      id = R.id.my_order_sprinter_name_tv;
      SourceSansProBoldTextView myOrderSprinterNameTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderSprinterNameTv == null) {
        break missingId;
      }

      id = R.id.my_order_sprinter_score_tv;
      TextView myOrderSprinterScoreTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderSprinterScoreTv == null) {
        break missingId;
      }

      id = R.id.my_order_sprinter_telephone_tv;
      SourceSansProRegularTextView myOrderSprinterTelephoneTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderSprinterTelephoneTv == null) {
        break missingId;
      }

      id = R.id.my_order_status_tv;
      SourceSansProSemiBoldTextView myOrderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderStatusTv == null) {
        break missingId;
      }

      id = R.id.operation_btn;
      SourceSansProBoldTextView operationBtn = ViewBindings.findChildViewById(rootView, id);
      if (operationBtn == null) {
        break missingId;
      }

      id = R.id.order_number_rl;
      ConstraintLayout orderNumberRl = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberRl == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      SourceSansProRegularTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      SourceSansProBoldTextView rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      // Like every other lookup, this one is required. A layout variant lacking sprinter_call_btn
      // makes bind throw instead of returning a partial binding.
      id = R.id.sprinter_call_btn;
      ImageButton sprinterCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (sprinterCallBtn == null) {
        break missingId;
      }

      id = R.id.sprinter_call_ll;
      LinearLayout sprinterCallLl = ViewBindings.findChildViewById(rootView, id);
      if (sprinterCallLl == null) {
        break missingId;
      }

      id = R.id.sprinter_icon_iv;
      CircleImageView sprinterIconIv = ViewBindings.findChildViewById(rootView, id);
      if (sprinterIconIv == null) {
        break missingId;
      }

      id = R.id.sprinter_rl;
      RelativeLayout sprinterRl = ViewBindings.findChildViewById(rootView, id);
      if (sprinterRl == null) {
        break missingId;
      }

      id = R.id.sprinter_tv;
      SourceSansProRegularTextView sprinterTv = ViewBindings.findChildViewById(rootView, id);
      if (sprinterTv == null) {
        break missingId;
      }

      id = R.id.ticket_line;
      LinearLayout ticketLine = ViewBindings.findChildViewById(rootView, id);
      if (ticketLine == null) {
        break missingId;
      }

      id = R.id.to_from_iv;
      ImageView toFromIv = ViewBindings.findChildViewById(rootView, id);
      if (toFromIv == null) {
        break missingId;
      }

      id = R.id.track_rl;
      ConstraintLayout trackRl = ViewBindings.findChildViewById(rootView, id);
      if (trackRl == null) {
        break missingId;
      }

      id = R.id.type_tv;
      SourceSansProSemiBoldTextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 28 children were found.
      id = R.id.username_tv;
      SourceSansProBoldTextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The root cast requires a
      // RelativeLayout root.
      return new MyOrderListItemBinding((RelativeLayout) rootView, billnumTv, cityTv, infoTitleTv,
          ivOrderCopy, ivWaybillCopy, line1, logoTv, myOrderDatetimeTv, myOrderNumberTv,
          myOrderSprinterInfoLayout, myOrderSprinterNameTv, myOrderSprinterScoreTv,
          myOrderSprinterTelephoneTv, myOrderStatusTv, operationBtn, orderNumberRl, phoneTv, rateBtn,
          sprinterCallBtn, sprinterCallLl, sprinterIconIv, sprinterRl, sprinterTv, ticketLine,
          toFromIv, trackRl, typeTv, usernameTv);
    }
    // getResourceName returns the form package:type/entry, so a missing city_tv yields a message
    // ending in id/city_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
