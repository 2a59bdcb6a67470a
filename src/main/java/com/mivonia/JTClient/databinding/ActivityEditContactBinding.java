/*
 * Binds the activity_edit_contact layout to typed fields: a LinearLayout root with three text
 * inputs, a city row, an image and a save button. inflate produces the tree, and bind looks up
 * each child by id in a fixed order, stopping at the first absent one with a NullPointerException
 * that names it. The title bar comes from an included layout, so it is exposed as its own nested
 * binding rather than as a raw View.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansPro600EditView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ActivityEditContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansPro600EditView etAddressDetails;

  @NonNull
  public final SourceSansPro600EditView etName;

  @NonNull
  public final SourceSansPro600EditView etPhone;

  /**
   * A nested binding wrapping the included title bar; its views are reached through this object's
   * fields, not found directly on this root.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding includeTitleBar;

  @NonNull
  public final AppCompatImageView ivNameAddress;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final SourceSansProSemiBoldTextView tvCity;

  @NonNull
  public final SourceSansProBoldTextView tvSaveBtn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityEditContactBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansPro600EditView etAddressDetails,
      @NonNull SourceSansPro600EditView etName, @NonNull SourceSansPro600EditView etPhone,
      @NonNull CommonWhiteTitlebarBinding includeTitleBar,
      @NonNull AppCompatImageView ivNameAddress, @NonNull LinearLayoutCompat llCity,
      @NonNull LinearLayout llParent, @NonNull SourceSansProSemiBoldTextView tvCity,
      @NonNull SourceSansProBoldTextView tvSaveBtn) {
    this.rootView = rootView;
    this.etAddressDetails = etAddressDetails;
    this.etName = etName;
    this.etPhone = etPhone;
    this.includeTitleBar = includeTitleBar;
    this.ivNameAddress = ivNameAddress;
    this.llCity = llCity;
    this.llParent = llParent;
    this.tvCity = tvCity;
    this.tvSaveBtn = tvSaveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false and the parent only supplies layout params; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_edit_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditContactBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.etAddressDetails;
      SourceSansPro600EditView etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

      id = R.id.etName;
      SourceSansPro600EditView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      SourceSansPro600EditView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.includeTitleBar;
      // Looked up as a plain View because the id belongs to the root of the included layout; the
      // nested binding's bind then resolves that layout's own children.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      CommonWhiteTitlebarBinding binding_includeTitleBar = CommonWhiteTitlebarBinding.bind(includeTitleBar);

      id = R.id.ivNameAddress;
      AppCompatImageView ivNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivNameAddress == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayoutCompat llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      // llParent is the root cast rather than a looked-up child, so it skips the null check and is
      // the same object getRoot returns; a root that is not a LinearLayout throws a
      // ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvCity;
      SourceSansProSemiBoldTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvSaveBtn;
      SourceSansProBoldTextView tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      return new ActivityEditContactBinding((LinearLayout) rootView, etAddressDetails, etName,
          etPhone, binding_includeTitleBar, ivNameAddress, llCity, llParent, tvCity, tvSaveBtn);
    }
    // Reached only via break, so id still holds the last id tried, which is the missing one; a
    // missing tvCity, for example, gives a message ending in id/tvCity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
