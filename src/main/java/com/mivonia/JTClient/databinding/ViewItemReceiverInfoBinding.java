/*
 * Wraps the view_item_receiver_info layout in a holder with typed fields for two images, three
 * styled text views and a divider view. bind looks the six children up one after another and, at
 * the first missing one, throws a NullPointerException naming it. Only when all six are present
 * does it build the holder, so callers can use every field without null checks. getRoot returns
 * the LinearLayoutCompat root.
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
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ViewItemReceiverInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivOrderNum;

  @NonNull
  public final AppCompatImageView ivReceiverIc;

  @NonNull
  public final SourceSansProRegularTextView tvReceiverAddress;

  @NonNull
  public final SourceSansProBoldTextView tvReceiverName;

  @NonNull
  public final SourceSansProBoldTextView tvReceiverPhone;

  @NonNull
  public final View viewLineH;

  private ViewItemReceiverInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivOrderNum, @NonNull AppCompatImageView ivReceiverIc,
      @NonNull SourceSansProRegularTextView tvReceiverAddress,
      @NonNull SourceSansProBoldTextView tvReceiverName,
      @NonNull SourceSansProBoldTextView tvReceiverPhone, @NonNull View viewLineH) {
    this.rootView = rootView;
    this.ivOrderNum = ivOrderNum;
    this.ivReceiverIc = ivReceiverIc;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
    this.tvReceiverPhone = tvReceiverPhone;
    this.viewLineH = viewLineH;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemReceiverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is detached and has no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemReceiverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root itself; attaching by hand then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_item_receiver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemReceiverInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivOrderNum;
      AppCompatImageView ivOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNum == null) {
        break missingId;
      }

      id = R.id.ivReceiverIc;
      AppCompatImageView ivReceiverIc = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiverIc == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddress;
      // A child with this id that is not a SourceSansProRegularTextView fails with
      // ClassCastException at this assignment.
      SourceSansProRegularTextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      // The checks run in a fixed order, so when both name and phone are missing, the message
      // names tvReceiverName because it is checked first.
      id = R.id.tvReceiverName;
      SourceSansProBoldTextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvReceiverPhone;
      SourceSansProBoldTextView tvReceiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverPhone == null) {
        break missingId;
      }

      id = R.id.viewLineH;
      // Typed as plain View, so any kind of view with this id is accepted.
      View viewLineH = ViewBindings.findChildViewById(rootView, id);
      if (viewLineH == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new ViewItemReceiverInfoBinding((LinearLayoutCompat) rootView, ivOrderNum, ivReceiverIc,
          tvReceiverAddress, tvReceiverName, tvReceiverPhone, viewLineH);
    }
    // The id still holds the lookup that broke out, so its resource name identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
