/*
 * Holds typed references to the ScanFrameLayout root of the activity_scan_new layout and its two
 * child views. inflate creates the tree and passes its root to bind, and bind can also be called
 * on an existing tree. bind finds ivBack, takes scanLayout from the root itself, then finds
 * viewSpace. It throws an exception naming the first child id it could not find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.scan.ScanFrameLayout;
import com.mivonia.JTClient.R;

public final class ActivityScanNewBinding implements ViewBinding {
  @NonNull
  private final ScanFrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * The same object as the root, kept under its own field.
   */
  @NonNull
  public final ScanFrameLayout scanLayout;

  @NonNull
  public final View viewSpace;

  /**
   * Private; only bind builds instances, after both child lookups have succeeded.
   */
  private ActivityScanNewBinding(@NonNull ScanFrameLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull ScanFrameLayout scanLayout,
      @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.scanLayout = scanLayout;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ScanFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, addView attaches the root after inflation, so the parent must
   * then be non-null.
   */
  @NonNull
  public static ActivityScanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id tracks the current lookup, so if ivBack is missing the message names ivBack and viewSpace
   * is never checked.
   */
  @NonNull
  public static ActivityScanNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root is cast rather than searched for because it is the view with this id. If the root
      // is not a ScanFrameLayout, this throws ClassCastException only after ivBack was found.
      ScanFrameLayout scanLayout = (ScanFrameLayout) rootView;

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      return new ActivityScanNewBinding((ScanFrameLayout) rootView, ivBack, scanLayout, viewSpace);
    }
    // Reached only when a lookup returns null; it reports that lookup's id by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
