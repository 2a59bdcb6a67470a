/*
 * Binds the coupon detail layout. Its ConstraintLayout root holds a back button, a background
 * view, a bottom info row, title and content text, an end date with its title, a rounded message
 * image and a voucher selection text. inflate builds the tree from
 * R.layout.activity_coupon_webview, and bind looks up nine children by ID, stops at the first
 * absent one, and passes them with the root to the private constructor. webviewLayout is the root
 * itself, so it and getRoot return the same object.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomRoundAngleImageView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ActivityCouponWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Declared as a plain View, so callers need a cast to use any subclass methods on it.
   */
  @NonNull
  public final View bgIv;

  @NonNull
  public final LinearLayout bottomInfoLl;

  @NonNull
  public final SourceSansProBoldTextView contentTitleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final SourceSansProRegularTextView endDateTv;

  @NonNull
  public final CustomRoundAngleImageView messageIv;

  @NonNull
  public final SourceSansProBoldTextView selectVoucherTv;

  @NonNull
  public final SourceSansProRegularTextView timeTitle;

  /**
   * The same object as rootView; bind takes it from the root instead of finding it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout webviewLayout;

  /**
   * Private so that instances come only from bind, after every child has passed its null check.
   */
  private ActivityCouponWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull View bgIv, @NonNull LinearLayout bottomInfoLl,
      @NonNull SourceSansProBoldTextView contentTitleTv, @NonNull TextView contentTv,
      @NonNull SourceSansProRegularTextView endDateTv, @NonNull CustomRoundAngleImageView messageIv,
      @NonNull SourceSansProBoldTextView selectVoucherTv,
      @NonNull SourceSansProRegularTextView timeTitle, @NonNull ConstraintLayout webviewLayout) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bgIv = bgIv;
    this.bottomInfoLl = bottomInfoLl;
    this.contentTitleTv = contentTitleTv;
    this.contentTv = contentTv;
    this.endDateTv = endDateTv;
    this.messageIv = messageIv;
    this.selectVoucherTv = selectVoucherTv;
    this.timeTitle = timeTitle;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here so the inflater does not attach; the parent, if any, only supplies layout params
    // for the root.
    View root = inflater.inflate(R.layout.activity_coupon_webview, parent, false);
    // Needs a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // Lookups follow field order, so if back_btn and time_title are both absent the exception
      // names back_btn.
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      // findChildViewById is generic in its return type, so a plain View target accepts whatever
      // view type the layout uses for bg_iv.
      View bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.bottom_info_ll;
      LinearLayout bottomInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoLl == null) {
        break missingId;
      }

      id = R.id.content_title_tv;
      SourceSansProBoldTextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      SourceSansProRegularTextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.message_iv;
      CustomRoundAngleImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.select_voucher_tv;
      SourceSansProBoldTextView selectVoucherTv = ViewBindings.findChildViewById(rootView, id);
      if (selectVoucherTv == null) {
        break missingId;
      }

      id = R.id.time_title;
      SourceSansProRegularTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // Cast from the root rather than looked up, so this step has no null check and cannot cause
      // the missing-view error.
      ConstraintLayout webviewLayout = (ConstraintLayout) rootView;

      // The first argument and webviewLayout are the same root; a root of any other type fails the
      // cast with ClassCastException.
      return new ActivityCouponWebviewBinding((ConstraintLayout) rootView, backBtn, bgIv,
          bottomInfoLl, contentTitleTv, contentTv, endDateTv, messageIv, selectVoucherTv, timeTitle,
          webviewLayout);
    }
    // id names the child that was absent. For example, it is time_title when the eight earlier
    // lookups all succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
