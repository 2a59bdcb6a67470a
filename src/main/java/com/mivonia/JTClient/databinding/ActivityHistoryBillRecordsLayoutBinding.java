/*
 * Binds the activity_history_bill_records_layout layout, whose root is a ConstraintLayout. It
 * holds a header image, a LoadingView, a RecyclerView, a SmartRefreshLayout, a TabLayout and a
 * nested title bar binding. Both inflate overloads build the tree and hand it to bind, which finds
 * each child in order and throws for the first missing id. The title bar comes from an included
 * layout, so bind first finds its root View and then wraps it with
 * CommonWhiteTitlebarBinding.bind. As a result, titleBar exposes a second binding object rather
 * than a plain view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityHistoryBillRecordsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Unlike the other fields, this holds a binding for the included title bar, and its own views
   * are reached through that object.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  private ActivityHistoryBillRecordsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerIv, @NonNull LoadingView loadingView, @NonNull RecyclerView rv,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TabLayout tabLayout,
      @NonNull CommonWhiteTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.loadingView = loadingView;
    this.rv = rv;
    this.smartRefresh = smartRefresh;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBillRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBillRecordsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is only ever attached by the explicit addView below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_history_bill_records_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBillRecordsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The lookup returns a plain View because only its id is checked here. The typed inner views
      // are resolved by the nested bind call that follows.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This runs only after the included root was found, so the nested bind always receives a
      // non-null view.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      // The root is cast to ConstraintLayout, so the layout's top view must be one, otherwise
      // ClassCastException is thrown.
      return new ActivityHistoryBillRecordsLayoutBinding((ConstraintLayout) rootView, headerIv,
          loadingView, rv, smartRefresh, tabLayout, binding_titleBar);
    }
    // If, say, smartRefresh is missing, id still holds R.id.smartRefresh here. The message names
    // it, and tabLayout and titleBar are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
