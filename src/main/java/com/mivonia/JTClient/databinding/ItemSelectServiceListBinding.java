/*
 * Holds one inflated item_select_service_list layout with a RelativeLayout root and eleven named
 * views: layouts, text views, an icon, a check box and a plain view. Callers inflate the layout
 * through inflate or pass an existing view to bind. bind looks up each view in a fixed order, and
 * the first lookup that fails raises an exception naming its id. After that the holder exposes the
 * views as final fields for the adapter or screen that uses it.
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
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ItemSelectServiceListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout disLl;

  @NonNull
  public final SourceSansProRegularTextView disServerTime;

  @NonNull
  public final SourceSansProRegularTextView disServerType;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * Typed as a plain View, so any kind of view with this id is accepted.
   */
  @NonNull
  public final View itemV;

  @NonNull
  public final CheckBox selectCb;

  @NonNull
  public final LinearLayout serverLl;

  @NonNull
  public final SourceSansProBoldTextView serverPrice;

  @NonNull
  public final SourceSansProSemiBoldTextView serverTime;

  @NonNull
  public final SourceSansProRegularTextView serverType;

  private ItemSelectServiceListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout disLl, @NonNull SourceSansProRegularTextView disServerTime,
      @NonNull SourceSansProRegularTextView disServerType, @NonNull ImageView iconIv,
      @NonNull LinearLayout itemLl, @NonNull View itemV, @NonNull CheckBox selectCb,
      @NonNull LinearLayout serverLl, @NonNull SourceSansProBoldTextView serverPrice,
      @NonNull SourceSansProSemiBoldTextView serverTime,
      @NonNull SourceSansProRegularTextView serverType) {
    this.rootView = rootView;
    this.disLl = disLl;
    this.disServerTime = disServerTime;
    this.disServerType = disServerType;
    this.iconIv = iconIv;
    this.itemLl = itemLl;
    this.itemV = itemV;
    this.selectCb = selectCb;
    this.serverLl = serverLl;
    this.serverPrice = serverPrice;
    this.serverTime = serverTime;
    this.serverType = serverType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the layout's own root rather than the parent, which is what bind casts and
    // searches; the parent's layout parameters are still used.
    View root = inflater.inflate(R.layout.item_select_service_list, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectServiceListBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order, from dis_ll to server_type, and the chain stops at the
      // first miss.
      id = R.id.dis_ll;
      LinearLayout disLl = ViewBindings.findChildViewById(rootView, id);
      if (disLl == null) {
        break missingId;
      }

      id = R.id.dis_server_time;
      SourceSansProRegularTextView disServerTime = ViewBindings.findChildViewById(rootView, id);
      if (disServerTime == null) {
        break missingId;
      }

      id = R.id.dis_server_type;
      SourceSansProRegularTextView disServerType = ViewBindings.findChildViewById(rootView, id);
      if (disServerType == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      // Because the target is View, the lookup cannot fail on type; it fails only when no child
      // has this id.
      id = R.id.item_v;
      View itemV = ViewBindings.findChildViewById(rootView, id);
      if (itemV == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      id = R.id.server_ll;
      LinearLayout serverLl = ViewBindings.findChildViewById(rootView, id);
      if (serverLl == null) {
        break missingId;
      }

      id = R.id.server_price;
      SourceSansProBoldTextView serverPrice = ViewBindings.findChildViewById(rootView, id);
      if (serverPrice == null) {
        break missingId;
      }

      id = R.id.server_time;
      SourceSansProSemiBoldTextView serverTime = ViewBindings.findChildViewById(rootView, id);
      if (serverTime == null) {
        break missingId;
      }

      id = R.id.server_type;
      SourceSansProRegularTextView serverType = ViewBindings.findChildViewById(rootView, id);
      if (serverType == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeed. The root cast raises ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemSelectServiceListBinding((RelativeLayout) rootView, disLl, disServerTime,
          disServerType, iconIv, itemLl, itemV, selectCb, serverLl, serverPrice, serverTime,
          serverType);
    }
    // E.g. with dis_ll through item_v present but select_cb absent, id still holds select_cb, so
    // the message names that resource, and server_ll and the views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
