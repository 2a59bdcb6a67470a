/*
 * Gives typed access to the views of the other_contact_list_item layout. The inflate overloads
 * inflate it and pass the root to bind. bind finds eleven child views by ID, reuses the root
 * itself as llAddressbookBg, and builds the binding through the private constructor. As in the
 * other bindings, a missing ID ends bind with an exception naming that ID, and the instance holds
 * only final view references.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class OtherContactListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressDetailTv1;

  @NonNull
  public final TextView addressDetailTv2;

  @NonNull
  public final ImageView ivDefaultSender;

  @NonNull
  public final ImageView ivMultiSelect;

  @NonNull
  public final ImageView ivPin;

  /**
   * The same object as rootView, so this field and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout llAddressbookBg;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llDeleteSender;

  @NonNull
  public final LinearLayout llEditSender;

  @NonNull
  public final LinearLayout llShareSender;

  /**
   * Declared as the app's own text view classes; the assignment in bind casts whatever view
   * carries the ID, so a view of another class there throws ClassCastException.
   */
  @NonNull
  public final SourceSansProBoldTextView nameTv;

  @NonNull
  public final SourceSansProRegularTextView phoneTv;

  /**
   * Private; bind is the only caller, and every argument has already been checked for null there.
   */
  private OtherContactListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressDetailTv1, @NonNull TextView addressDetailTv2,
      @NonNull ImageView ivDefaultSender, @NonNull ImageView ivMultiSelect,
      @NonNull ImageView ivPin, @NonNull LinearLayout llAddressbookBg,
      @NonNull LinearLayout llDefault, @NonNull LinearLayout llDeleteSender,
      @NonNull LinearLayout llEditSender, @NonNull LinearLayout llShareSender,
      @NonNull SourceSansProBoldTextView nameTv, @NonNull SourceSansProRegularTextView phoneTv) {
    this.rootView = rootView;
    this.addressDetailTv1 = addressDetailTv1;
    this.addressDetailTv2 = addressDetailTv2;
    this.ivDefaultSender = ivDefaultSender;
    this.ivMultiSelect = ivMultiSelect;
    this.ivPin = ivPin;
    this.llAddressbookBg = llAddressbookBg;
    this.llDefault = llDefault;
    this.llDeleteSender = llDeleteSender;
    this.llEditSender = llEditSender;
    this.llShareSender = llShareSender;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done by the addView below, and that call
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.other_contact_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherContactListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the exception at the end, with id holding the first ID
    // whose lookup returned null.
    missingId: {
      id = R.id.address_detail_tv1;
      TextView addressDetailTv1 = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailTv1 == null) {
        break missingId;
      }

      id = R.id.address_detail_tv2;
      TextView addressDetailTv2 = ViewBindings.findChildViewById(rootView, id);
      if (addressDetailTv2 == null) {
        break missingId;
      }

      id = R.id.iv_default_sender;
      ImageView ivDefaultSender = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultSender == null) {
        break missingId;
      }

      id = R.id.iv_multi_select;
      ImageView ivMultiSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiSelect == null) {
        break missingId;
      }

      id = R.id.iv_pin;
      ImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      // No lookup for this view, because it is the root. If the root is not a LinearLayout, the
      // cast throws ClassCastException before the remaining IDs are checked. id still holds
      // R.id.iv_pin, but it is reassigned before the next possible break.
      LinearLayout llAddressbookBg = (LinearLayout) rootView;

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_delete_sender;
      LinearLayout llDeleteSender = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteSender == null) {
        break missingId;
      }

      id = R.id.ll_edit_sender;
      LinearLayout llEditSender = ViewBindings.findChildViewById(rootView, id);
      if (llEditSender == null) {
        break missingId;
      }

      id = R.id.ll_share_sender;
      LinearLayout llShareSender = ViewBindings.findChildViewById(rootView, id);
      if (llShareSender == null) {
        break missingId;
      }

      id = R.id.name_tv;
      SourceSansProBoldTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      SourceSansProRegularTextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and is the same object as
      // llAddressbookBg.
      return new OtherContactListItemBinding((LinearLayout) rootView, addressDetailTv1,
          addressDetailTv2, ivDefaultSender, ivMultiSelect, ivPin, llAddressbookBg, llDefault,
          llDeleteSender, llEditSender, llShareSender, nameTv, phoneTv);
    }
    // Reached only through a break. For example, if every view up to iv_pin exists but ll_default
    // does not, id is R.id.ll_default and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
