/*
 * Holds the views of the bills layout under a LinearLayout root: a RecyclerView, a
 * SmartRefreshLayout, a LoadingView, a header image, a RelativeLayout and an included title bar.
 * bind looks up each child by id in a fixed order and breaks out at the first one absent, so the
 * thrown NullPointerException can name it. The title bar is wrapped in a
 * CommonWhiteTitlebarBinding only after its view is found. inflate always ends in bind, and the
 * private constructor runs only once all six children are present.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyBillsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout billRl;

  @NonNull
  public final RecyclerView billRv;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * A nested binding for the included title bar, not its raw view.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  private ActivityMyBillsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout billRl,
      @NonNull RecyclerView billRv, @NonNull ImageView headerIv, @NonNull LoadingView loadingView,
      @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CommonWhiteTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.billRl = billRl;
    this.billRv = billRv;
    this.headerIv = headerIv;
    this.loadingView = loadingView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyBillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_my_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyBillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips the return and reaches the throw with id still set to the
    // failed lookup.
    missingId: {
      id = R.id.bill_rl;
      RelativeLayout billRl = ViewBindings.findChildViewById(rootView, id);
      if (billRl == null) {
        break missingId;
      }

      id = R.id.bill_rv;
      RecyclerView billRv = ViewBindings.findChildViewById(rootView, id);
      if (billRv == null) {
        break missingId;
      }

      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The lookup's result type comes from the variable, so a view with this id of another class
      // fails with ClassCastException.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only when the title bar view was found, so the nested bind never gets null here.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      return new ActivityMyBillsBinding((LinearLayout) rootView, billRl, billRv, headerIv,
          loadingView, smartRefreshLayout, binding_titleBar);
    }
    // Example: with bill_rv missing, id holds R.id.bill_rv, and getResourceName turns it into the
    // full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
