/*
 * Gives typed access to the views of the activity_goods_list layout: a RecyclerView, an ImageView,
 * a LoadingView, a SmartRefreshLayout and an included titlebar, all under a RelativeLayout root.
 * The inflate overloads create the tree, and bind resolves each required id in turn. If an id is
 * absent, bind throws a NullPointerException that names the first missing one. The titlebar is
 * wrapped in a CommonWhiteTitlebarBinding instead of being exposed as a raw view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityGoodsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView goodsListRv;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The nested binding of the view found under R.id.titlebar. It is the same binding type that
   * ActivityGoodsInfoLayoutBinding uses for its include.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titlebar;

  private ActivityGoodsListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView goodsListRv, @NonNull ImageView headerIv,
      @NonNull LoadingView loadingView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull CommonWhiteTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.goodsListRv = goodsListRv;
    this.headerIv = headerIv;
    this.loadingView = loadingView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any attaching is done afterwards with addView, so root is always this layout's
    // RelativeLayout, and parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in this order: goods_list_rv, header_iv, loading_view, smart_refresh_layout,
    // titlebar. If both header_iv and titlebar were absent, only header_iv would be named.
    missingId: {
      id = R.id.goods_list_rv;
      RecyclerView goodsListRv = ViewBindings.findChildViewById(rootView, id);
      if (goodsListRv == null) {
        break missingId;
      }

      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Wrapping happens only after the include view is confirmed present, and the nested bind
      // works on that view rather than on rootView.
      CommonWhiteTitlebarBinding binding_titlebar = CommonWhiteTitlebarBinding.bind(titlebar);

      // This cast requires the layout's root to be a RelativeLayout, even when every lookup has
      // succeeded.
      return new ActivityGoodsListBinding((RelativeLayout) rootView, goodsListRv, headerIv,
          loadingView, smartRefreshLayout, binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
