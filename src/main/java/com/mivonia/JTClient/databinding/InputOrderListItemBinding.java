/*
 * Wraps one list row with a RelativeLayout root, giving typed access to an ImageButton, a TextView
 * and two RelativeLayouts inside it. The flow matches the insurance binding: inflate, optionally
 * attach, then bind, which throws on the first missing ID.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

/**
 * Auto generated from resources in com.mivonia.JTClient
 * 添加运单号  input order listview item
 */
public final class InputOrderListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final TextView orderNameTv;

  @NonNull
  public final RelativeLayout waybillTagRl;

  private InputOrderListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull RelativeLayout closeLayout,
      @NonNull TextView orderNameTv, @NonNull RelativeLayout waybillTagRl) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closeLayout = closeLayout;
    this.orderNameTv = orderNameTv;
    this.waybillTagRl = waybillTagRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. The row is added with addView rather than
   * by the inflater so that bind receives the row root and not the parent.
   */
  @NonNull
  public static InputOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout. Otherwise the cast in the constructor call throws
   * ClassCastException after all four lookups have succeeded.
   */
  @NonNull
  public static InputOrderListItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order. The first one that returns null breaks out with id still
    // holding the ID being searched for.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.order_name_tv;
      TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNameTv == null) {
        break missingId;
      }

      id = R.id.waybill_tag_rl;
      RelativeLayout waybillTagRl = ViewBindings.findChildViewById(rootView, id);
      if (waybillTagRl == null) {
        break missingId;
      }

      return new InputOrderListItemBinding((RelativeLayout) rootView, closeBtn, closeLayout,
          orderNameTv, waybillTagRl);
    }
    // Example: a row lacking order_name_tv passes the first two lookups, stops at the third, and
    // throws NullPointerException with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
