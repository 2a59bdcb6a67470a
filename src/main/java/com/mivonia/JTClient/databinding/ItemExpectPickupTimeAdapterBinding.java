/*
 * Holds typed references to the views of the item_expect_pickup_time_adapter layout: an image, a
 * text view and a plain view found by id, plus the RelativeLayout root. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child and either
 * returns a new immutable binding or throws, naming the first id it could not find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ItemExpectPickupTimeAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivTimeDurSelectQuantum;

  @NonNull
  public final RelativeLayout rlTimeParent;

  @NonNull
  public final SourceSansProSemiBoldTextView tvTimeQuantum;

  @NonNull
  public final View vLine;

  private ItemExpectPickupTimeAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivTimeDurSelectQuantum, @NonNull RelativeLayout rlTimeParent,
      @NonNull SourceSansProSemiBoldTextView tvTimeQuantum, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivTimeDurSelectQuantum = ivTimeDurSelectQuantum;
    this.rlTimeParent = rlTimeParent;
    this.tvTimeQuantum = tvTimeQuantum;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpectPickupTimeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpectPickupTimeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. A non-null parent only supplies layout params,
    // and attaching is done by addView below. If attachToParent is true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_expect_pickup_time_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpectPickupTimeAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.ivTimeDurSelectQuantum;
      AppCompatImageView ivTimeDurSelectQuantum = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeDurSelectQuantum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a RelativeLayout. No id is
      // assigned here because nothing is looked up.
      RelativeLayout rlTimeParent = (RelativeLayout) rootView;

      id = R.id.tvTimeQuantum;
      SourceSansProSemiBoldTextView tvTimeQuantum = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeQuantum == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemExpectPickupTimeAdapterBinding((RelativeLayout) rootView,
          ivTimeDurSelectQuantum, rlTimeParent, tvTimeQuantum, vLine);
    }
    // id still holds the last id tried. For example, if tvTimeQuantum is missing, the message
    // carries that id's resource name and not ivTimeDurSelectQuantum's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
