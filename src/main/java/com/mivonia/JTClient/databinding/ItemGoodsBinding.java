/*
 * Binds the item_goods layout: a ConstraintLayout root holding a card, an inner ConstraintLayout,
 * an image and two text views. Each of the five is required and found by id. inflate produces the
 * view tree and always delegates to bind. bind walks the ids in a fixed order and throws at the
 * first absent one, so any returned binding has every field set. No field here points at the root;
 * goodsCoverCl is a separate descendant.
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

public final class ItemGoodsBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot(). It is a different object from goodsCoverCl, even
   * though both are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView clCard;

  @NonNull
  public final ConstraintLayout goodsCoverCl;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final CustomFontWeightTextView goodsName;

  @NonNull
  public final CustomFontWeightTextView goodsValue;

  private ItemGoodsBinding(@NonNull ConstraintLayout rootView, @NonNull CardView clCard,
      @NonNull ConstraintLayout goodsCoverCl, @NonNull ImageView goodsIv,
      @NonNull CustomFontWeightTextView goodsName, @NonNull CustomFontWeightTextView goodsValue) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.goodsCoverCl = goodsCoverCl;
    this.goodsIv = goodsIv;
    this.goodsName = goodsName;
    this.goodsValue = goodsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent only shapes the root's layout
    // params, and the addView call below does the attaching, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Order of lookups: cl_card, goods_cover_cl, goods_iv, goods_name, goods_value. If, say, both
    // goods_iv and goods_value are missing, only goods_iv is reported.
    missingId: {
      id = R.id.cl_card;
      CardView clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.goods_cover_cl;
      ConstraintLayout goodsCoverCl = ViewBindings.findChildViewById(rootView, id);
      if (goodsCoverCl == null) {
        break missingId;
      }

      id = R.id.goods_iv;
      ImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.goods_name;
      CustomFontWeightTextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_value;
      CustomFontWeightTextView goodsValue = ViewBindings.findChildViewById(rootView, id);
      if (goodsValue == null) {
        break missingId;
      }

      // The root cast assumes the top view is a ConstraintLayout; otherwise ClassCastException is
      // thrown after all lookups succeed.
      return new ItemGoodsBinding((ConstraintLayout) rootView, clCard, goodsCoverCl, goodsIv,
          goodsName, goodsValue);
    }
    // getResourceName maps the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
