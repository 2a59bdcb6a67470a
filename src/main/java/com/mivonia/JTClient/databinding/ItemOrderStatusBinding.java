/*
 * Holds one inflated item_order_status layout and keeps direct references to its three named
 * views, so callers read them without further lookups. Callers either inflate the layout through
 * inflate, which always ends in bind, or pass an existing view straight to bind. Every field is
 * final, so an instance keeps the same views for its whole life.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProSemiBoldTextView amountTv;

  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final SourceSansProSemiBoldTextView statusTv;

  private ItemOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProSemiBoldTextView amountTv, @NonNull LinearLayout itemLl,
      @NonNull SourceSansProSemiBoldTextView statusTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.itemLl = itemLl;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater apply the parent's layout parameters, and it
    // makes inflate return the layout's own root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // After each step, id holds the last id tried, so after a break it names the view that could
    // not be found.
    int id;
    missingId: {
      id = R.id.amount_tv;
      SourceSansProSemiBoldTextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      SourceSansProSemiBoldTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout raises ClassCastException, not
      // the missing-view error below.
      return new ItemOrderStatusBinding((LinearLayout) rootView, amountTv, itemLl, statusTv);
    }
    // Only the first missing id in lookup order is reported: if amount_tv is found but item_ll is
    // not, the message names item_ll and status_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
