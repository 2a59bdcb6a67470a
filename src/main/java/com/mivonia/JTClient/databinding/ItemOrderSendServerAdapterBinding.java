/*
 * Binds the five child views of layout item_order_send_server_adapter, with a LinearLayoutCompat
 * root, to public final fields. Both inflate overloads end in bind. bind looks up each ID in
 * declaration order and throws a NullPointerException naming the first absent one, so a binding
 * object exists only when every field is filled.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class ItemOrderSendServerAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivServerType;

  @NonNull
  public final CustomFontWeightTextView ivServerTypeDay;

  @NonNull
  public final CustomFontWeightTextView ivServerTypeFee;

  @NonNull
  public final LinearLayoutCompat llServerTypeParent;

  @NonNull
  public final CustomFontWeightTextView tvCheckMore;

  private ItemOrderSendServerAdapterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivServerType,
      @NonNull CustomFontWeightTextView ivServerTypeDay,
      @NonNull CustomFontWeightTextView ivServerTypeFee,
      @NonNull LinearLayoutCompat llServerTypeParent,
      @NonNull CustomFontWeightTextView tvCheckMore) {
    this.rootView = rootView;
    this.ivServerType = ivServerType;
    this.ivServerTypeDay = ivServerTypeDay;
    this.ivServerTypeFee = ivServerTypeFee;
    this.llServerTypeParent = llServerTypeParent;
    this.tvCheckMore = tvCheckMore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSendServerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at parent.addView, so pass a container whenever
   * attaching.
   */
  @NonNull
  public static ItemOrderSendServerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item root itself; parent, if given, only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.item_order_send_server_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants for each ID; the root is never matched by ID, only cast at the
   * end.
   */
  @NonNull
  public static ItemOrderSendServerAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break is the only path to the throw; a normal exit happens by return.
    missingId: {
      id = R.id.ivServerType;
      AppCompatImageView ivServerType = ViewBindings.findChildViewById(rootView, id);
      if (ivServerType == null) {
        break missingId;
      }

      id = R.id.ivServerTypeDay;
      CustomFontWeightTextView ivServerTypeDay = ViewBindings.findChildViewById(rootView, id);
      if (ivServerTypeDay == null) {
        break missingId;
      }

      id = R.id.ivServerTypeFee;
      CustomFontWeightTextView ivServerTypeFee = ViewBindings.findChildViewById(rootView, id);
      if (ivServerTypeFee == null) {
        break missingId;
      }

      id = R.id.llServerTypeParent;
      LinearLayoutCompat llServerTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (llServerTypeParent == null) {
        break missingId;
      }

      id = R.id.tvCheckMore;
      CustomFontWeightTextView tvCheckMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMore == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws a ClassCastException after all
      // lookups succeeded.
      return new ItemOrderSendServerAdapterBinding((LinearLayoutCompat) rootView, ivServerType,
          ivServerTypeDay, ivServerTypeFee, llServerTypeParent, tvCheckMore);
    }
    // id still holds the ID whose lookup failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
