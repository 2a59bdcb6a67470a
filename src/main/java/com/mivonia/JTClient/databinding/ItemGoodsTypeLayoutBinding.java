/*
 * Wraps the item_goods_type_layout layout, whose root is itself the only view: an
 * AppCompatTextView. bind does no id lookups. It casts the given view and stores it as both the
 * root and tvGoodsTypeValue, so the two always refer to the same object.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;

public final class ItemGoodsTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvGoodsTypeValue;

  private ItemGoodsTypeLayoutBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvGoodsTypeValue) {
    this.rootView = rootView;
    this.tvGoodsTypeValue = tvGoodsTypeValue;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the text view gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_goods_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTypeLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check, since there are no lookups that would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not an AppCompatTextView.
    AppCompatTextView tvGoodsTypeValue = (AppCompatTextView) rootView;

    return new ItemGoodsTypeLayoutBinding((AppCompatTextView) rootView, tvGoodsTypeValue);
  }
}
