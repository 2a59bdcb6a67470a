/*
 * Binds the dialog_image layout: a barcode image, a QR image and a bill-code text view under a
 * LinearLayout root, with the root also exposed as llQRCodeDialogParent. bind resolves the three
 * children by id and throws naming the first one missing. The inflate overloads only build the
 * tree and pass its root to bind.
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
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView barCode;

  @NonNull
  public final SourceSansProSemiBoldTextView billCode;

  /**
   * Refers to the same object as rootView; it is the cast root, not a child found by lookup.
   */
  @NonNull
  public final LinearLayout llQRCodeDialogParent;

  @NonNull
  public final ImageView qrCode;

  private DialogImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView barCode,
      @NonNull SourceSansProSemiBoldTextView billCode,
      @NonNull LinearLayout llQRCodeDialogParent, @NonNull ImageView qrCode) {
    this.rootView = rootView;
    this.barCode = barCode;
    this.billCode = billCode;
    this.llQRCodeDialogParent = llQRCodeDialogParent;
    this.qrCode = qrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast twice, once for llQRCodeDialogParent and once for the constructor, so a root
   * of any other type fails with a ClassCastException.
   */
  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bar_code;
      ImageView barCode = ViewBindings.findChildViewById(rootView, id);
      if (barCode == null) {
        break missingId;
      }

      id = R.id.billCode;
      SourceSansProSemiBoldTextView billCode = ViewBindings.findChildViewById(rootView, id);
      if (billCode == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so there is no null check and id is not changed
      // here.
      LinearLayout llQRCodeDialogParent = (LinearLayout) rootView;

      id = R.id.qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      return new DialogImageBinding((LinearLayout) rootView, barCode, billCode,
          llQRCodeDialogParent, qrCode);
    }
    // id still holds the failed lookup, because each assignment comes before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
