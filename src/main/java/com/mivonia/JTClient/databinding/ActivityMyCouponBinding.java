/*
 * Holds the views of the coupon layout under a LinearLayout root: a RecyclerView with a
 * SmartRefreshLayout and a LoadingView, an EditText with an ImageButton and a
 * SourceSansProBoldTextView, plus several ImageViews, TextViews and LinearLayouts. inflate loads
 * the layout and hands its root to bind, which looks up all fifteen children by id in a fixed
 * order. The first one absent ends bind with a NullPointerException naming it, so the private
 * constructor runs only when every view is found.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerIv;

  @NonNull
  public final ImageView iconCloseTips;

  @NonNull
  public final ImageView iconTips;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LinearLayout noVoucherLl;

  @NonNull
  public final TextView noVoucherTips;

  @NonNull
  public final LinearLayout redeemResultLl;

  @NonNull
  public final TextView redeemTipsTv;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final ImageButton scanIb;

  /**
   * Typed as the app's SourceSansProBoldTextView, so the view with this id must be of that class
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final SourceSansProBoldTextView searchBtn;

  @NonNull
  public final EditText searchVoucherEt;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout voucherRl;

  @NonNull
  public final RecyclerView voucherRv;

  /**
   * Three parameters are ImageViews and three are TextViews, so swapping arguments of the same
   * type compiles but binds the wrong views. bind passes them in the same order as declared here.
   */
  private ActivityMyCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerIv,
      @NonNull ImageView iconCloseTips, @NonNull ImageView iconTips,
      @NonNull LoadingView loadingView, @NonNull LinearLayout noVoucherLl,
      @NonNull TextView noVoucherTips, @NonNull LinearLayout redeemResultLl,
      @NonNull TextView redeemTipsTv, @NonNull TextView refreshTv, @NonNull ImageButton scanIb,
      @NonNull SourceSansProBoldTextView searchBtn, @NonNull EditText searchVoucherEt,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout voucherRl,
      @NonNull RecyclerView voucherRv) {
    this.rootView = rootView;
    this.headerIv = headerIv;
    this.iconCloseTips = iconCloseTips;
    this.iconTips = iconTips;
    this.loadingView = loadingView;
    this.noVoucherLl = noVoucherLl;
    this.noVoucherTips = noVoucherTips;
    this.redeemResultLl = redeemResultLl;
    this.redeemTipsTv = redeemTipsTv;
    this.refreshTv = refreshTv;
    this.scanIb = scanIb;
    this.searchBtn = searchBtn;
    this.searchVoucherEt = searchVoucherEt;
    this.smartRefreshLayout = smartRefreshLayout;
    this.voucherRl = voucherRl;
    this.voucherRv = voucherRv;
  }

  /**
   * Returns the LinearLayout type itself, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. Adding
    // it to the parent is done below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that, after a break, it still holds the id that failed.
    // Lookups run in this order, and only the first absent view is reported.
    missingId: {
      id = R.id.header_iv;
      ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
      if (headerIv == null) {
        break missingId;
      }

      id = R.id.icon_close_tips;
      ImageView iconCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (iconCloseTips == null) {
        break missingId;
      }

      id = R.id.icon_tips;
      ImageView iconTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTips == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.no_voucher_ll;
      LinearLayout noVoucherLl = ViewBindings.findChildViewById(rootView, id);
      if (noVoucherLl == null) {
        break missingId;
      }

      id = R.id.no_voucher_tips;
      TextView noVoucherTips = ViewBindings.findChildViewById(rootView, id);
      if (noVoucherTips == null) {
        break missingId;
      }

      id = R.id.redeem_result_ll;
      LinearLayout redeemResultLl = ViewBindings.findChildViewById(rootView, id);
      if (redeemResultLl == null) {
        break missingId;
      }

      id = R.id.redeem_tips_tv;
      TextView redeemTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemTipsTv == null) {
        break missingId;
      }

      id = R.id.refresh_tv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.scan_ib;
      ImageButton scanIb = ViewBindings.findChildViewById(rootView, id);
      if (scanIb == null) {
        break missingId;
      }

      id = R.id.search_btn;
      // The lookup returns whatever type the variable declares, so this assignment is where a
      // widget of the wrong class would fail.
      SourceSansProBoldTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_voucher_et;
      EditText searchVoucherEt = ViewBindings.findChildViewById(rootView, id);
      if (searchVoucherEt == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.voucher_rl;
      RelativeLayout voucherRl = ViewBindings.findChildViewById(rootView, id);
      if (voucherRl == null) {
        break missingId;
      }

      id = R.id.voucher_rv;
      RecyclerView voucherRv = ViewBindings.findChildViewById(rootView, id);
      if (voucherRv == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout root is another
      // class; the argument order must match the constructor's.
      return new ActivityMyCouponBinding((LinearLayout) rootView, headerIv, iconCloseTips, iconTips,
          loadingView, noVoucherLl, noVoucherTips, redeemResultLl, redeemTipsTv, refreshTv, scanIb,
          searchBtn, searchVoucherEt, smartRefreshLayout, voucherRl, voucherRv);
    }
    // Example: if no_voucher_tips is absent, headerIv through noVoucherLl are found, the break
    // leaves id at R.id.no_voucher_tips, and getResourceName supplies its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
