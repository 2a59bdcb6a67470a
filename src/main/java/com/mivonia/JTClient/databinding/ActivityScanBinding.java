/*
 * Holds typed references to the views of the activity_scan layout, whose root is a
 * ScanFrameLayout. inflate creates the tree from the layout and passes its root to bind, and bind
 * can also take a tree inflated elsewhere. bind looks up nine child views in order and takes
 * scanLayout from the root itself. It then either builds the object with all ten references or
 * throws an exception naming the first child id it could not find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.scan.ScanFrameLayout;
import com.mivonia.JTClient.R;

public final class ActivityScanBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; it is the same object as scanLayout.
   */
  @NonNull
  private final ScanFrameLayout rootView;

  @NonNull
  public final TextView captureText;

  @NonNull
  public final ImageView flashButtonIv;

  @NonNull
  public final RelativeLayout flashButtonRl;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final LinearLayout massScanTips;

  @NonNull
  public final RecyclerView rvScanOrderList;

  /**
   * Refers to the same ScanFrameLayout object as the root, so changes made through either field
   * affect the same view.
   */
  @NonNull
  public final ScanFrameLayout scanLayout;

  @NonNull
  public final CheckBox scanTypeCb;

  @NonNull
  public final ScrollView srvParent;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSpace;

  /**
   * Private, so instances come only from bind after every child view was found.
   */
  private ActivityScanBinding(@NonNull ScanFrameLayout rootView, @NonNull TextView captureText,
      @NonNull ImageView flashButtonIv, @NonNull RelativeLayout flashButtonRl,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout massScanTips,
      @NonNull RecyclerView rvScanOrderList, @NonNull ScanFrameLayout scanLayout,
      @NonNull CheckBox scanTypeCb, @NonNull ScrollView srvParent, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.captureText = captureText;
    this.flashButtonIv = flashButtonIv;
    this.flashButtonRl = flashButtonRl;
    this.ivBack = ivBack;
    this.massScanTips = massScanTips;
    this.rvScanOrderList = rvScanOrderList;
    this.scanLayout = scanLayout;
    this.scanTypeCb = scanTypeCb;
    this.srvParent = srvParent;
    this.viewSpace = viewSpace;
  }

  /**
   * Narrows the ViewBinding return type to ScanFrameLayout, so scanning-specific methods are
   * reachable without a cast.
   */
  @Override
  @NonNull
  public ScanFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching is done with addView when
   * attachToParent is true, so in that case the parent must be non-null.
   */
  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each child lookup so that a break leaves it naming the view that was missing.
   * For example, if capture_text and flash_button_iv are present but flash_button_Rl is absent,
   * the message names flash_button_Rl and nothing after it is checked.
   */
  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.capture_text;
      TextView captureText = ViewBindings.findChildViewById(rootView, id);
      if (captureText == null) {
        break missingId;
      }

      id = R.id.flash_button_iv;
      ImageView flashButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonIv == null) {
        break missingId;
      }

      id = R.id.flash_button_Rl;
      RelativeLayout flashButtonRl = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonRl == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.massScanTips;
      LinearLayout massScanTips = ViewBindings.findChildViewById(rootView, id);
      if (massScanTips == null) {
        break missingId;
      }

      id = R.id.rvScanOrderList;
      RecyclerView rvScanOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvScanOrderList == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, since the view with this id is the root
      // itself and so is not among the children being searched. A root that is not a
      // ScanFrameLayout throws ClassCastException here, before the remaining children are checked.
      ScanFrameLayout scanLayout = (ScanFrameLayout) rootView;

      id = R.id.scan_type_cb;
      CheckBox scanTypeCb = ViewBindings.findChildViewById(rootView, id);
      if (scanTypeCb == null) {
        break missingId;
      }

      id = R.id.srvParent;
      ScrollView srvParent = ViewBindings.findChildViewById(rootView, id);
      if (srvParent == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root is cast a second time for the root field; it is the same object as scanLayout.
      return new ActivityScanBinding((ScanFrameLayout) rootView, captureText, flashButtonIv,
          flashButtonRl, ivBack, massScanTips, rvScanOrderList, scanLayout, scanTypeCb, srvParent,
          viewSpace);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
