/*
 * Binds the receiver-details layout, whose two children are included layouts, each wrapped in its
 * own binding class. bind finds each include's root by id and hands it to that class's bind, then
 * keeps the two nested bindings and the root. A missing include stops binding here with an
 * exception naming its id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

/**
 * 收件人详情
 */
public final class ViewOrderReceiverLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ViewOrderReceiverAddLayoutBinding inReceiverAddParent;

  @NonNull
  public final ViewOrderReceiverTopLayoutBinding inReceiverParent;

  private ViewOrderReceiverLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewOrderReceiverAddLayoutBinding inReceiverAddParent,
      @NonNull ViewOrderReceiverTopLayoutBinding inReceiverParent) {
    this.rootView = rootView;
    this.inReceiverAddParent = inReceiverAddParent;
    this.inReceiverParent = inReceiverParent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderReceiverLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderReceiverLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_receiver_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderReceiverLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inReceiverAddParent;
      View inReceiverAddParent = ViewBindings.findChildViewById(rootView, id);
      if (inReceiverAddParent == null) {
        break missingId;
      }
      // The nested binding is built at once, so whatever its bind does runs before the second
      // include is even looked up.
      ViewOrderReceiverAddLayoutBinding binding_inReceiverAddParent = ViewOrderReceiverAddLayoutBinding.bind(inReceiverAddParent);

      id = R.id.inReceiverParent;
      View inReceiverParent = ViewBindings.findChildViewById(rootView, id);
      if (inReceiverParent == null) {
        break missingId;
      }
      ViewOrderReceiverTopLayoutBinding binding_inReceiverParent = ViewOrderReceiverTopLayoutBinding.bind(inReceiverParent);

      // The root is cast without a check; a root that is not a LinearLayoutCompat throws
      // ClassCastException here, after both nested bindings were already built.
      return new ViewOrderReceiverLayoutBinding((LinearLayoutCompat) rootView,
          binding_inReceiverAddParent, binding_inReceiverParent);
    }
    // id still names whichever include was absent, since it is set before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
