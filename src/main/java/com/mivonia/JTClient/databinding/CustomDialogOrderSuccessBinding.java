/*
 * Binds the custom_dialog_order_success layout: two image views and an AutoFitTextView under a
 * LinearLayout root. Either inflate overload inflates the layout and hands the root to bind. bind
 * resolves the three children by id in a fixed order and builds the binding only when all are
 * found; otherwise it throws naming the first missing id.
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
import com.mivonia.JTClient.component.AutoFitTextView;

public final class CustomDialogOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeIv;

  @NonNull
  public final AutoFitTextView codeTv;

  @NonNull
  public final ImageView qrcodeIv;

  private CustomDialogOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barcodeIv, @NonNull AutoFitTextView codeTv, @NonNull ImageView qrcodeIv) {
    this.rootView = rootView;
    this.barcodeIv = barcodeIv;
    this.codeTv = codeTv;
    this.qrcodeIv = qrcodeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent with attach false, and attaching happens below; parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_dialog_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogOrderSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run barcode, code text, then QR code; if both barcode_iv and qrcode_iv are absent,
      // only barcode_iv appears in the exception.
      id = R.id.barcode_iv;
      ImageView barcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeIv == null) {
        break missingId;
      }

      id = R.id.code_tv;
      AutoFitTextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.qrcode_iv;
      ImageView qrcodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIv == null) {
        break missingId;
      }

      return new CustomDialogOrderSuccessBinding((LinearLayout) rootView, barcodeIv, codeTv,
          qrcodeIv);
    }
    // Reached only through a break, so id holds the failed lookup; the resource name makes the
    // message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
