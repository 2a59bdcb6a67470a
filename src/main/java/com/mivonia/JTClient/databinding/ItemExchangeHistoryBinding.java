/*
 * Binds the exchange history row layout to fifteen typed fields covering image views, text views,
 * layouts and plain views. The inflate overloads create the row and pass its root to bind. bind
 * looks up fourteen children by ID in a fixed order and takes itemRl from the root itself. The
 * first failed lookup ends binding with a NullPointerException naming that ID, so a returned
 * holder has every field set, and getRoot and itemRl return the same LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ItemExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowRightIv;

  @NonNull
  public final SourceSansProBoldTextView awbTv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final RelativeLayout detailRl;

  @NonNull
  public final SourceSansProRegularTextView exchangeTimeTv;

  @NonNull
  public final SourceSansProSemiBoldTextView exchangeTitleTv;

  /**
   * Typed as a plain View, like trackLine, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View firstV;

  @NonNull
  public final LinearLayout goodsNumLl;

  /**
   * Refers to the same object as rootView; bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout itemRl;

  @NonNull
  public final SourceSansProRegularTextView numTitleTv;

  @NonNull
  public final ImageView packageIv;

  @NonNull
  public final SourceSansProSemiBoldTextView statusTv;

  @NonNull
  public final View trackLine;

  @NonNull
  public final LinearLayout trackLl;

  @NonNull
  public final SourceSansProBoldTextView trackTv;

  /**
   * Parameter order matches the field assignments and the call in bind; swapping two arguments of
   * the same type would still compile but bind the views to the wrong fields.
   */
  private ItemExchangeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowRightIv, @NonNull SourceSansProBoldTextView awbTv,
      @NonNull ImageView copyIv, @NonNull RelativeLayout detailRl,
      @NonNull SourceSansProRegularTextView exchangeTimeTv,
      @NonNull SourceSansProSemiBoldTextView exchangeTitleTv, @NonNull View firstV,
      @NonNull LinearLayout goodsNumLl, @NonNull LinearLayout itemRl,
      @NonNull SourceSansProRegularTextView numTitleTv, @NonNull ImageView packageIv,
      @NonNull SourceSansProSemiBoldTextView statusTv, @NonNull View trackLine,
      @NonNull LinearLayout trackLl, @NonNull SourceSansProBoldTextView trackTv) {
    this.rootView = rootView;
    this.arrowRightIv = arrowRightIv;
    this.awbTv = awbTv;
    this.copyIv = copyIv;
    this.detailRl = detailRl;
    this.exchangeTimeTv = exchangeTimeTv;
    this.exchangeTitleTv = exchangeTitleTv;
    this.firstV = firstV;
    this.goodsNumLl = goodsNumLl;
    this.itemRl = itemRl;
    this.numTitleTv = numTitleTv;
    this.packageIv = packageIv;
    this.statusTv = statusTv;
    this.trackLine = trackLine;
    this.trackLl = trackLl;
    this.trackTv = trackTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent; the row is
    // attached below, which needs a non-null parent, so bind always gets the row root.
    View root = inflater.inflate(R.layout.item_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, with id holding the
    // ID that was not found; reaching the return means every lookup succeeded.
    missingId: {
      // id is reassigned before each lookup: if only copy_iv is absent, the checks for
      // arrow_right_iv and awb_tv pass and the message names copy_iv.
      id = R.id.arrow_right_iv;
      ImageView arrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightIv == null) {
        break missingId;
      }

      id = R.id.awb_tv;
      SourceSansProBoldTextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.detail_rl;
      RelativeLayout detailRl = ViewBindings.findChildViewById(rootView, id);
      if (detailRl == null) {
        break missingId;
      }

      id = R.id.exchange_time_tv;
      SourceSansProRegularTextView exchangeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTimeTv == null) {
        break missingId;
      }

      id = R.id.exchange_title_tv;
      // The lookup is generic, so a child with this ID that is not a SourceSansProSemiBoldTextView
      // fails with a ClassCastException on this assignment instead of the missing-view error.
      SourceSansProSemiBoldTextView exchangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitleTv == null) {
        break missingId;
      }

      id = R.id.first_v;
      View firstV = ViewBindings.findChildViewById(rootView, id);
      if (firstV == null) {
        break missingId;
      }

      id = R.id.goods_num_ll;
      LinearLayout goodsNumLl = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumLl == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot be missing and never
      // reaches the error path; a root that is not a LinearLayout throws a ClassCastException
      // here.
      LinearLayout itemRl = (LinearLayout) rootView;

      // id still holds goods_num_ll's value after the cast above; it is set again here before the
      // next lookup can fail.
      id = R.id.num_title_tv;
      SourceSansProRegularTextView numTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (numTitleTv == null) {
        break missingId;
      }

      id = R.id.package_iv;
      ImageView packageIv = ViewBindings.findChildViewById(rootView, id);
      if (packageIv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      SourceSansProSemiBoldTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.track_line;
      View trackLine = ViewBindings.findChildViewById(rootView, id);
      if (trackLine == null) {
        break missingId;
      }

      id = R.id.track_ll;
      LinearLayout trackLl = ViewBindings.findChildViewById(rootView, id);
      if (trackLl == null) {
        break missingId;
      }

      id = R.id.track_tv;
      SourceSansProBoldTextView trackTv = ViewBindings.findChildViewById(rootView, id);
      if (trackTv == null) {
        break missingId;
      }

      // itemRl and the first argument are both the root cast to LinearLayout.
      return new ItemExchangeHistoryBinding((LinearLayout) rootView, arrowRightIv, awbTv, copyIv,
          detailRl, exchangeTimeTv, exchangeTitleTv, firstV, goodsNumLl, itemRl, numTitleTv,
          packageIv, statusTv, trackLine, trackLl, trackTv);
    }
    // id holds the last ID tried, and getResourceName turns it into a package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
