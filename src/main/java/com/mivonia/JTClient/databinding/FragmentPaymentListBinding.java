/*
 * Holds typed references to the views in the fragment_payment_list layout, so callers reach them
 * without repeated findViewById calls. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up the six required children by id, in alphabetical id order, and builds an
 * instance only when every one is found. A caller that already has the inflated root can call bind
 * directly, but the root must be a LinearLayout because bind casts it. Every field is final and
 * non-null once construction succeeds.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentPaymentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LinearLayout llPaymentHistory;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SourceSansProBoldTextView myBillsCountTv;

  @NonNull
  public final RecyclerView myPaymentListRv;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The constructor is private, so bind is the only way in, and every reference has already passed
   * a null check.
   */
  private FragmentPaymentListBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerIv,
      @NonNull LinearLayout llPaymentHistory, @NonNull LoadingView loadingView,
      @NonNull SourceSansProBoldTextView myBillsCountTv, @NonNull RecyclerView myPaymentListRv,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.llPaymentHistory = llPaymentHistory;
    this.loadingView = loadingView;
    this.myBillsCountTv = myBillsCountTv;
    this.myPaymentListRv = myPaymentListRv;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent,
    // while the adding happens in the next step. If attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore throws even though the root was
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks out of this block. That skips the remaining lookups and the
    // constructor.
    missingId: {
      id = R.id.header_iv;
      // ViewBindings searches the descendants of rootView, not rootView itself. If the found view
      // is not an ImageView, the assignment throws ClassCastException.
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.ll_payment_history;
      LinearLayout llPaymentHistory = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentHistory == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.my_bills_count_tv;
      SourceSansProBoldTextView myBillsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (myBillsCountTv == null) {
        break missingId;
      }

      id = R.id.my_payment_list_rv;
      RecyclerView myPaymentListRv = ViewBindings.findChildViewById(rootView, id);
      if (myPaymentListRv == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new FragmentPaymentListBinding((LinearLayout) rootView, headerIv, llPaymentHistory,
          loadingView, myBillsCountTv, myPaymentListRv, smartRefreshLayout);
    }
    // The id left by the failed lookup becomes its full resource name. For example, if header_iv
    // is present but ll_payment_history is absent, id still holds R.id.ll_payment_history and the
    // message names it. When several views are missing, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
