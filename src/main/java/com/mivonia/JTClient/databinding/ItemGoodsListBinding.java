/*
 * Binds the item_goods_list layout: a ConstraintLayout root, also exposed as itemRl, with an
 * image, a divider view and two text views found by id. inflate builds the tree and passes its
 * root to bind. bind resolves each required id in turn and either returns an immutable binding or
 * throws, naming the first id it could not find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.RoundCornerImageView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ItemGoodsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerImageView goodsIv;

  /**
   * Filled by casting the root, not by lookup, so itemRl and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout itemRl;

  @NonNull
  public final View lineV;

  @NonNull
  public final SourceSansProBoldTextView priceTv;

  @NonNull
  public final SourceSansProRegularTextView titleTv;

  private ItemGoodsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerImageView goodsIv, @NonNull ConstraintLayout itemRl,
      @NonNull View lineV, @NonNull SourceSansProBoldTextView priceTv,
      @NonNull SourceSansProRegularTextView titleTv) {
    this.rootView = rootView;
    this.goodsIv = goodsIv;
    this.itemRl = itemRl;
    this.lineV = lineV;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and the addView
    // call below attaches the root, which fails with NullPointerException if attachToParent is
    // true and parent is null.
    View root = inflater.inflate(R.layout.item_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Lookups run goods_iv, line_v, price_tv, title_tv, and the first missing one decides the
    // reported id.
    missingId: {
      id = R.id.goods_iv;
      RoundCornerImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's top view is a ConstraintLayout. id keeps
      // goods_iv here because no lookup happens.
      ConstraintLayout itemRl = (ConstraintLayout) rootView;

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.price_tv;
      SourceSansProBoldTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SourceSansProRegularTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemGoodsListBinding((ConstraintLayout) rootView, goodsIv, itemRl, lineV, priceTv,
          titleTv);
    }
    // id holds the id of the lookup that broke out. For example, a missing price_tv gives its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
