/*
 * Wraps the layout that shows one contact block in order details: two icons, city and address
 * texts in a regular typeface, and name and phone texts in a bold one. inflate and bind are the
 * only ways to build it. bind checks all six children in a fixed order and throws on the first one
 * missing. A successful binding therefore always holds every view, and getRoot returns the
 * LinearLayoutCompat root.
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

public final class InOrderDetailsSenderReceiverInfoLayoutBinding implements ViewBinding {
  /**
   * The bound root, cast from the view given to bind; the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icCheck;

  @NonNull
  public final AppCompatImageView icCopy;

  @NonNull
  public final SourceSansProRegularTextView tvCity;

  @NonNull
  public final SourceSansProRegularTextView tvDetailsAddress;

  @NonNull
  public final SourceSansProBoldTextView tvName;

  @NonNull
  public final SourceSansProBoldTextView tvPhone;

  private InOrderDetailsSenderReceiverInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icCheck, @NonNull AppCompatImageView icCopy,
      @NonNull SourceSansProRegularTextView tvCity,
      @NonNull SourceSansProRegularTextView tvDetailsAddress, @NonNull SourceSansProBoldTextView tvName,
      @NonNull SourceSansProBoldTextView tvPhone) {
    this.rootView = rootView;
    this.icCheck = icCheck;
    this.icCopy = icCopy;
    this.tvCity = tvCity;
    this.tvDetailsAddress = tvDetailsAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InOrderDetailsSenderReceiverInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller must place getRoot into
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InOrderDetailsSenderReceiverInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, which keeps the returned object the layout root
    // that bind and the root cast require.
    View root = inflater.inflate(R.layout.in_order_details_sender_receiver_info_layout, parent, false);
    // When attaching, parent must not be null; addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InOrderDetailsSenderReceiverInfoLayoutBinding bind(@NonNull View rootView) {
    // Records the current lookup's id so the error names the first missing view. Order is icCheck,
    // icCopy, tvCity, tvDetailsAddress, tvName, tvPhone: if both tvCity and tvPhone are absent,
    // only tvCity is reported.
    int id;
    missingId: {
      id = R.id.icCheck;
      AppCompatImageView icCheck = ViewBindings.findChildViewById(rootView, id);
      if (icCheck == null) {
        break missingId;
      }

      id = R.id.icCopy;
      AppCompatImageView icCopy = ViewBindings.findChildViewById(rootView, id);
      if (icCopy == null) {
        break missingId;
      }

      id = R.id.tvCity;
      // Each lookup's result is assigned to the declared custom widget type, so a view with this
      // id of a different class raises ClassCastException here, not the missing-view error.
      SourceSansProRegularTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDetailsAddress;
      SourceSansProRegularTextView tvDetailsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      SourceSansProBoldTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      SourceSansProBoldTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only after all six lookups returned a view.
      return new InOrderDetailsSenderReceiverInfoLayoutBinding((LinearLayoutCompat) rootView, icCheck,
          icCopy, tvCity, tvDetailsAddress, tvName, tvPhone);
    }
    // Builds the message from the id's resource name, looked up through the root view's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
