/*
 * Wraps the goods-detail layout, whose root is a ConstraintLayout, in a holder of eight named
 * children: two image views, a card, a plain View and four custom text views. inflate builds the
 * tree and passes it to bind. bind resolves each id in order and throws naming the first one that
 * is absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class ActivityGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardView bottom;

  @NonNull
  public final CustomFontWeightTextView describeTv;

  @NonNull
  public final ImageView goodsBgIv;

  /**
   * Declared as plain View, so a view of any class with id line passes the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CustomFontWeightTextView priceTv;

  @NonNull
  public final CustomFontWeightTextView redeemTv;

  @NonNull
  public final CustomFontWeightTextView titleTv;

  /**
   * Private; instances come only from bind, after all eight lookups have returned non-null.
   */
  private ActivityGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull CardView bottom,
      @NonNull CustomFontWeightTextView describeTv, @NonNull ImageView goodsBgIv,
      @NonNull View line, @NonNull CustomFontWeightTextView priceTv,
      @NonNull CustomFontWeightTextView redeemTv, @NonNull CustomFontWeightTextView titleTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottom = bottom;
    this.describeTv = describeTv;
    this.goodsBgIv = goodsBgIv;
    this.line = line;
    this.priceTv = priceTv;
    this.redeemTv = redeemTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; whether the view is added depends on
    // attachToParent.
    View root = inflater.inflate(R.layout.activity_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run from back_btn to title_tv. If only title_tv is missing, the seven earlier lookups
    // succeed, and the message names title_tv.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottom;
      CardView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.describe_tv;
      CustomFontWeightTextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.goods_bg_iv;
      ImageView goodsBgIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBgIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price_tv;
      CustomFontWeightTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.redeem_tv;
      CustomFontWeightTextView redeemTv = ViewBindings.findChildViewById(rootView, id);
      if (redeemTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      CustomFontWeightTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even when
      // every child was found.
      return new ActivityGoodsDetailBinding((ConstraintLayout) rootView, backBtn, bottom,
          describeTv, goodsBgIv, line, priceTv, redeemTv, titleTv);
    }
    // Reached only through a break, so id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
