/*
 * Gives typed access to the views of the pop_goods_type_layout layout: two check boxes, each with
 * a RelativeLayout, a close image and two LinearLayouts, under a RelativeLayout root. inflate
 * creates the tree and always finishes in bind. bind resolves all seven children before calling
 * the private constructor, so a returned binding never holds a null view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class PopGoodsTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbDocument;

  @NonNull
  public final CheckBox cbGood;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llConfirmGoodTypeBtn;

  @NonNull
  public final LinearLayout llGoodsTypeParent;

  @NonNull
  public final RelativeLayout rlDocument;

  @NonNull
  public final RelativeLayout rlGood;

  private PopGoodsTypeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbDocument,
      @NonNull CheckBox cbGood, @NonNull ImageView ivClose,
      @NonNull LinearLayout llConfirmGoodTypeBtn, @NonNull LinearLayout llGoodsTypeParent,
      @NonNull RelativeLayout rlDocument, @NonNull RelativeLayout rlGood) {
    this.rootView = rootView;
    this.cbDocument = cbDocument;
    this.cbGood = cbGood;
    this.ivClose = ivClose;
    this.llConfirmGoodTypeBtn = llConfirmGoodTypeBtn;
    this.llGoodsTypeParent = llGoodsTypeParent;
    this.rlDocument = rlDocument;
    this.rlGood = rlGood;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopGoodsTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout_* attributes are not turned into LayoutParams until
    // a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopGoodsTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching is done by the explicit addView below. That way
    // bind always receives the inflated layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.pop_goods_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopGoodsTypeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump to the error path with one break. Lookups run
    // in declaration order, so if both cbGood and rlGood are absent, only cbGood is reported.
    missingId: {
      id = R.id.cbDocument;
      CheckBox cbDocument = ViewBindings.findChildViewById(rootView, id);
      if (cbDocument == null) {
        break missingId;
      }

      id = R.id.cbGood;
      CheckBox cbGood = ViewBindings.findChildViewById(rootView, id);
      if (cbGood == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llConfirmGoodTypeBtn;
      LinearLayout llConfirmGoodTypeBtn = ViewBindings.findChildViewById(rootView, id);
      if (llConfirmGoodTypeBtn == null) {
        break missingId;
      }

      id = R.id.llGoodsTypeParent;
      LinearLayout llGoodsTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTypeParent == null) {
        break missingId;
      }

      id = R.id.rlDocument;
      RelativeLayout rlDocument = ViewBindings.findChildViewById(rootView, id);
      if (rlDocument == null) {
        break missingId;
      }

      id = R.id.rlGood;
      RelativeLayout rlGood = ViewBindings.findChildViewById(rootView, id);
      if (rlGood == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all seven lookups. If a child is also absent, the
      // missing-view error is raised before a wrong root type is ever checked.
      return new PopGoodsTypeLayoutBinding((RelativeLayout) rootView, cbDocument, cbGood, ivClose,
          llConfirmGoodTypeBtn, llGoodsTypeParent, rlDocument, rlGood);
    }
    // getResourceName converts the int ID back to its resource name so the exception names the
    // view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
