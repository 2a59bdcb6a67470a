/*
 * Binds one bills list item: a LinearLayout root with ten children looked up by id, two plain
 * Views and eight text views of three SourceSansPro classes. inflate builds the tree and delegates
 * to bind. bind resolves the ten ids in a fixed order and creates the binding only when all are
 * found; otherwise it throws an exception naming the first missing id. The binding holds no state
 * beyond the root and these final references.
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
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class BillsListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout and throws ClassCastException
   * for any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProBoldTextView detailTv;

  /**
   * lineView and lineView2 are typed only as View, so a view of any class under their ids
   * satisfies them.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineView2;

  @NonNull
  public final SourceSansProRegularTextView orderNumberTitle;

  @NonNull
  public final SourceSansProBoldTextView orderNumberTv;

  @NonNull
  public final SourceSansProSemiBoldTextView orderStatusTv;

  @NonNull
  public final SourceSansProRegularTextView paymentTitle;

  @NonNull
  public final SourceSansProSemiBoldTextView paymentTv;

  @NonNull
  public final SourceSansProRegularTextView timeTitle;

  @NonNull
  public final SourceSansProSemiBoldTextView timeTv;

  /**
   * Private, so bind is the only way to create an instance; it stores ten views that bind has
   * already checked for null.
   */
  private BillsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProBoldTextView detailTv, @NonNull View lineView,
      @NonNull View lineView2,
      @NonNull SourceSansProRegularTextView orderNumberTitle,
      @NonNull SourceSansProBoldTextView orderNumberTv,
      @NonNull SourceSansProSemiBoldTextView orderStatusTv,
      @NonNull SourceSansProRegularTextView paymentTitle,
      @NonNull SourceSansProSemiBoldTextView paymentTv,
      @NonNull SourceSansProRegularTextView timeTitle,
      @NonNull SourceSansProSemiBoldTextView timeTv) {
    this.rootView = rootView;
    this.detailTv = detailTv;
    this.lineView = lineView;
    this.lineView2 = lineView2;
    this.orderNumberTitle = orderNumberTitle;
    this.orderNumberTv = orderNumberTv;
    this.orderStatusTv = orderStatusTv;
    this.paymentTitle = paymentTitle;
    this.paymentTv = paymentTv;
    this.timeTitle = timeTitle;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach; the caller adds getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it; the inflater does not attach,
    // so the add below is the only one.
    View root = inflater.inflate(R.layout.bills_list_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since attachToParent being true leads straight to this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillsListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Example: if the first five views are found but order_status_tv is absent, id is
    // R.id.order_status_tv at the break, and the remaining four ids are never searched.
    missingId: {
      id = R.id.detail_tv;
      SourceSansProBoldTextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The field is lineView2 but the id is line_view_2; renaming either side requires updating
      // this lookup to match.
      id = R.id.line_view_2;
      View lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.order_number_title;
      // Each title uses the Regular class; a view of an unrelated class under this id fails at
      // this assignment with ClassCastException.
      SourceSansProRegularTextView orderNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitle == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      SourceSansProBoldTextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.order_status_tv;
      SourceSansProSemiBoldTextView orderStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTv == null) {
        break missingId;
      }

      id = R.id.payment_title;
      SourceSansProRegularTextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_tv;
      SourceSansProSemiBoldTextView paymentTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTv == null) {
        break missingId;
      }

      id = R.id.time_title;
      SourceSansProRegularTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_tv;
      SourceSansProSemiBoldTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so none of the constructor's arguments is
      // null.
      return new BillsListItemBinding((LinearLayout) rootView, detailTv, lineView, lineView2,
          orderNumberTitle, orderNumberTv, orderStatusTv, paymentTitle, paymentTv, timeTitle,
          timeTv);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
