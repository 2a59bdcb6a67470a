/*
 * Holds typed references to the RelativeLayout root of the activity_select_service layout and its
 * child views. inflate creates the tree from the layout and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind finds back_iv, layout, service_rv and
 * submit_tv in turn, takes bgRl from the root itself, and throws an exception naming the first
 * child id it could not find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivitySelectServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * The same object as the root, kept under its own field.
   */
  @NonNull
  public final RelativeLayout bgRl;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView serviceRv;

  @NonNull
  public final TextView submitTv;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private ActivitySelectServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull RelativeLayout bgRl, @NonNull LinearLayout layout,
      @NonNull RecyclerView serviceRv, @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.bgRl = bgRl;
    this.layout = layout;
    this.serviceRv = serviceRv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build the root's layout params; attaching is done with addView when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivitySelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before each lookup, so a break reports the view that failed. If back_iv is
   * present but service_rv is missing, the message names service_rv and submit_tv is not checked.
   */
  @NonNull
  public static ActivitySelectServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Taken from the root by cast instead of by lookup, because the root is the view with this
      // id. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout bgRl = (RelativeLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.service_rv;
      RecyclerView serviceRv = ViewBindings.findChildViewById(rootView, id);
      if (serviceRv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      return new ActivitySelectServiceBinding((RelativeLayout) rootView, backIv, bgRl, layout,
          serviceRv, submitTv);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
