/*
 * Binds the views of the coupon_list_item layout into one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind resolves every child by id once and passes them to the
 * private constructor, and a binding exists only when all ten lookups succeed. The fields are set
 * at construction and point into the live view tree, so they stay valid as long as that tree is
 * kept.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class CouponListItemBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is typed as LinearLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bgTv;

  @NonNull
  public final LinearLayout bottomInfoLl;

  @NonNull
  public final RelativeLayout countRl;

  @NonNull
  public final SourceSansProBoldTextView countTv;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking it up as a child.
   */
  @NonNull
  public final LinearLayout couponLl;

  @NonNull
  public final SourceSansProSemiBoldTextView couponNameTv;

  @NonNull
  public final SourceSansProRegularTextView couponTimeTv;

  @NonNull
  public final ConstraintLayout imageCl;

  @NonNull
  public final SourceSansProBoldTextView selVoucherTv;

  @NonNull
  public final SourceSansProRegularTextView timeTitle;

  @NonNull
  public final CustomRoundAngleImageView voucherImg;

  /**
   * Private so that instances come only from bind, which never passes a null argument.
   */
  private CouponListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bgTv,
      @NonNull LinearLayout bottomInfoLl, @NonNull RelativeLayout countRl,
      @NonNull SourceSansProBoldTextView countTv, @NonNull LinearLayout couponLl,
      @NonNull SourceSansProSemiBoldTextView couponNameTv,
      @NonNull SourceSansProRegularTextView couponTimeTv, @NonNull ConstraintLayout imageCl,
      @NonNull SourceSansProBoldTextView selVoucherTv,
      @NonNull SourceSansProRegularTextView timeTitle,
      @NonNull CustomRoundAngleImageView voucherImg) {
    this.rootView = rootView;
    this.bgTv = bgTv;
    this.bottomInfoLl = bottomInfoLl;
    this.countRl = countRl;
    this.countTv = countTv;
    this.couponLl = couponLl;
    this.couponNameTv = couponNameTv;
    this.couponTimeTv = couponTimeTv;
    this.imageCl = imageCl;
    this.selVoucherTv = selVoucherTv;
    this.timeTitle = timeTitle;
    this.voucherImg = voucherImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attach is false, so attaching is decided below; when attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.coupon_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a fully populated binding or throws a NullPointerException naming the first
   * missing id; a root that is not a LinearLayout throws a ClassCastException at the cast instead.
   */
  @NonNull
  public static CouponListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the id that came
      // back null; the checks run in this fixed order, so only the first absent view is reported
      // even when several are missing.
      id = R.id.bg_tv;
      TextView bgTv = ViewBindings.findChildViewById(rootView, id);
      if (bgTv == null) {
        break missingId;
      }

      id = R.id.bottom_info_ll;
      LinearLayout bottomInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoLl == null) {
        break missingId;
      }

      id = R.id.count_rl;
      RelativeLayout countRl = ViewBindings.findChildViewById(rootView, id);
      if (countRl == null) {
        break missingId;
      }

      id = R.id.count_tv;
      SourceSansProBoldTextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself fills this field, so id is left
      // untouched.
      LinearLayout couponLl = (LinearLayout) rootView;

      id = R.id.coupon_name_tv;
      SourceSansProSemiBoldTextView couponNameTv = ViewBindings.findChildViewById(rootView, id);
      if (couponNameTv == null) {
        break missingId;
      }

      id = R.id.coupon_time_tv;
      SourceSansProRegularTextView couponTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (couponTimeTv == null) {
        break missingId;
      }

      id = R.id.image_cl;
      ConstraintLayout imageCl = ViewBindings.findChildViewById(rootView, id);
      if (imageCl == null) {
        break missingId;
      }

      id = R.id.sel_voucher_tv;
      SourceSansProBoldTextView selVoucherTv = ViewBindings.findChildViewById(rootView, id);
      if (selVoucherTv == null) {
        break missingId;
      }

      id = R.id.time_title;
      SourceSansProRegularTextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.voucher_img;
      CustomRoundAngleImageView voucherImg = ViewBindings.findChildViewById(rootView, id);
      if (voucherImg == null) {
        break missingId;
      }

      return new CouponListItemBinding((LinearLayout) rootView, bgTv, bottomInfoLl, countRl,
          countTv, couponLl, couponNameTv, couponTimeTv, imageCl, selVoucherTv, timeTitle,
          voucherImg);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing count_tv
    // is reported by a name ending in id/count_tv rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
