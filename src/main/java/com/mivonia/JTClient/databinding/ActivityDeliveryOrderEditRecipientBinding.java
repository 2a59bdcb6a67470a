/*
 * Wraps the inflated recipient-edit layout so callers reach each required child view through a
 * typed field instead of repeated lookups. Both inflate overloads load
 * R.layout.activity_delivery_order_edit_recipient and pass the root to bind, which is the only
 * place the fields are filled. bind can also be called directly on a view inflated elsewhere. It
 * fails fast, throwing for the first id it cannot find, so an instance exists only when every
 * required child was present.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansPro600EditView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ActivityDeliveryOrderEditRecipientBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind passes the same root object to the public layout
   * field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SourceSansPro600EditView etAddressDetails;

  @NonNull
  public final SourceSansProSemiBoldTextView etCity;

  @NonNull
  public final SourceSansPro600EditView etPhone;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so this field and getRoot
   * refer to one view.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final ImageView phoneCodeIv;

  /**
   * Holds a nested binding for the included title bar, built in bind from the view under
   * R.id.titleBar, not the raw view.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  @NonNull
  public final SourceSansProBoldTextView tvInfo;

  @NonNull
  public final SourceSansProBoldTextView tvSubmit;

  private ActivityDeliveryOrderEditRecipientBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SourceSansPro600EditView etAddressDetails,
      @NonNull SourceSansProSemiBoldTextView etCity, @NonNull SourceSansPro600EditView etPhone,
      @NonNull LinearLayoutCompat layout, @NonNull LinearLayoutCompat llCity,
      @NonNull NestedScrollView nsvParent, @NonNull ImageView phoneCodeIv,
      @NonNull CommonWhiteTitlebarBinding titleBar, @NonNull SourceSansProBoldTextView tvInfo,
      @NonNull SourceSansProBoldTextView tvSubmit) {
    this.rootView = rootView;
    this.etAddressDetails = etAddressDetails;
    this.etCity = etCity;
    this.etPhone = etPhone;
    this.layout = layout;
    this.llCity = llCity;
    this.nsvParent = nsvParent;
    this.phoneCodeIv = phoneCodeIv;
    this.titleBar = titleBar;
    this.tvInfo = tvInfo;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderEditRecipientBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderEditRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand when asked, so attachToParent true
    // needs a non-null parent or parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_delivery_order_edit_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderEditRecipientBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.etAddressDetails;
      SourceSansPro600EditView etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

      id = R.id.etCity;
      SourceSansProSemiBoldTextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etPhone;
      SourceSansPro600EditView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.llCity;
      LinearLayoutCompat llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.nsvParent;
      NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.phone_code_iv;
      ImageView phoneCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeIv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only once the included view exists; the nested bind then resolves that view's own
      // children.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      id = R.id.tvInfo;
      SourceSansProBoldTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      SourceSansProBoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityDeliveryOrderEditRecipientBinding((LinearLayoutCompat) rootView,
          etAddressDetails, etCity, etPhone, layout, llCity, nsvParent, phoneCodeIv,
          binding_titleBar, tvInfo, tvSubmit);
    }
    // id still holds the lookup that failed. For example, if every view before it was found, it
    // holds R.id.tvInfo, and getResourceName turns it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
