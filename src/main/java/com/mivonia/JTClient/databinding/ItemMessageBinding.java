/*
 * Binds the item_message layout: a RelativeLayout root, also exposed as itemRl, holding an image,
 * a marker view, a check box and two text views found by id. inflate creates the tree and always
 * delegates to bind. bind casts the root first and then resolves each required id in order,
 * throwing at the first one missing, so every returned binding has all fields non-null.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind obtains it by casting the root, not by lookup.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final View pointV;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemRl,
      @NonNull ImageView messageIv, @NonNull View pointV, @NonNull CheckBox selectCb,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.itemRl = itemRl;
    this.messageIv = messageIv;
    this.pointV = pointV;
    this.selectCb = selectCb;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A non-null parent only provides layout params, and
    // addView below attaches, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a non-RelativeLayout root throws
      // ClassCastException before any lookup. Every break below happens after id is set.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.point_v;
      View pointV = ViewBindings.findChildViewById(rootView, id);
      if (pointV == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemMessageBinding((RelativeLayout) rootView, itemRl, messageIv, pointV, selectCb,
          timeTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id names the first failed lookup in the order message_iv, point_v, select_cb, time_tv,
    // title_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
