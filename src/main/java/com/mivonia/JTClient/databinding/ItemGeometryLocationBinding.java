/*
 * Binds the item_geometry_location layout. Its LinearLayout root doubles as the llItem field and
 * contains an image and a text view, both found by id. inflate builds the tree and hands the root
 * to bind. bind returns a binding only when both ids resolve; otherwise it throws with the name of
 * the missing one.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ItemGeometryLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectAddressGou;

  /**
   * Not looked up: bind sets it to the root, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final SourceSansProRegularTextView tvTitle;

  private ItemGeometryLocationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectAddressGou, @NonNull LinearLayout llItem,
      @NonNull SourceSansProRegularTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelectAddressGou = ivSelectAddressGou;
    this.llItem = llItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeometryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeometryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater. A true flag requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_geometry_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeometryLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_select_address_gou;
      ImageView ivSelectAddressGou = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAddressGou == null) {
        break missingId;
      }

      // Requires the top view to be a LinearLayout, otherwise it throws ClassCastException. The
      // cast sits between the two lookups but leaves id unchanged.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_title;
      SourceSansProRegularTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemGeometryLocationBinding((LinearLayout) rootView, ivSelectAddressGou, llItem,
          tvTitle);
    }
    // Reached only through break, with id set to either iv_select_address_gou or tv_title,
    // whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
