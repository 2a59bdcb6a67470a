/*
 * Gives typed access to the views of the payment_list_item layout, whose root is a RelativeLayout.
 * The inflate overloads inflate the layout and call bind. bind looks up seven child views by ID,
 * reuses the root as rlParent, and passes everything to the private constructor. If a lookup comes
 * back null, bind skips the constructor and throws with the missing view's resource name.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class PaymentListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the view with ID line_1 must be one; a view of another class there
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout line1;

  /**
   * An androidx.appcompat LinearLayoutCompat, so the layout must use that class for
   * ll_payment_tips.
   */
  @NonNull
  public final LinearLayoutCompat llPaymentTips;

  /**
   * Refers to the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlParent;

  /**
   * The text views use the app's own font classes, and each assignment in bind casts to the
   * declared class.
   */
  @NonNull
  public final SourceSansProSemiBoldTextView tvGoPay;

  @NonNull
  public final SourceSansProRegularTextView tvPaymentDatetime;

  @NonNull
  public final SourceSansProRegularTextView tvPaymentTips;

  @NonNull
  public final SourceSansProBoldTextView tvPaymentTotal;

  @NonNull
  public final SourceSansProSemiBoldTextView tvPaymentType;

  @NonNull
  public final SourceSansProSemiBoldTextView tvWaybillStatus;

  private PaymentListItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout line1,
      @NonNull LinearLayoutCompat llPaymentTips, @NonNull RelativeLayout rlParent,
      @NonNull SourceSansProSemiBoldTextView tvGoPay,
      @NonNull SourceSansProRegularTextView tvPaymentDatetime,
      @NonNull SourceSansProRegularTextView tvPaymentTips,
      @NonNull SourceSansProBoldTextView tvPaymentTotal,
      @NonNull SourceSansProSemiBoldTextView tvPaymentType,
      @NonNull SourceSansProSemiBoldTextView tvWaybillStatus) {
    this.rootView = rootView;
    this.line1 = line1;
    this.llPaymentTips = llPaymentTips;
    this.rlParent = rlParent;
    this.tvGoPay = tvGoPay;
    this.tvPaymentDatetime = tvPaymentDatetime;
    this.tvPaymentTips = tvPaymentTips;
    this.tvPaymentTotal = tvPaymentTotal;
    this.tvPaymentType = tvPaymentType;
    this.tvWaybillStatus = tvWaybillStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is joined by the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentListItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so the exception below can name the view that was missing.
    int id;
    // A break skips the return. Lookups run in declaration order, so if both tv_go_pay and
    // tv_waybill_status are absent, only tv_go_pay is reported.
    missingId: {
      id = R.id.line_1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_payment_tips;
      LinearLayoutCompat llPaymentTips = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentTips == null) {
        break missingId;
      }

      // The root is taken without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining IDs are checked.
      RelativeLayout rlParent = (RelativeLayout) rootView;

      id = R.id.tv_go_pay;
      SourceSansProSemiBoldTextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tv_payment_datetime;
      SourceSansProRegularTextView tvPaymentDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDatetime == null) {
        break missingId;
      }

      id = R.id.tv_payment_tips;
      SourceSansProRegularTextView tvPaymentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTips == null) {
        break missingId;
      }

      id = R.id.tv_payment_total;
      SourceSansProBoldTextView tvPaymentTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentTotal == null) {
        break missingId;
      }

      id = R.id.tv_payment_type;
      SourceSansProSemiBoldTextView tvPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentType == null) {
        break missingId;
      }

      id = R.id.tv_waybill_status;
      SourceSansProSemiBoldTextView tvWaybillStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillStatus == null) {
        break missingId;
      }

      // The root is cast again; rootView and rlParent end up as the same object.
      return new PaymentListItemBinding((RelativeLayout) rootView, line1, llPaymentTips, rlParent,
          tvGoPay, tvPaymentDatetime, tvPaymentTips, tvPaymentTotal, tvPaymentType, tvWaybillStatus);
    }
    // Builds the message from the missing view's resource name, e.g.
    // com.mivonia.JTClient:id/tv_go_pay.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception instead of a binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
