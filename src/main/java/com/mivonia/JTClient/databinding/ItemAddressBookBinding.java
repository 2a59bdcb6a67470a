/*
 * Binds the views of the item_address_book layout to typed final fields, built only by bind once
 * it has found each child by ID. inflate creates the view tree and hands its root to bind, which
 * either returns a binding or throws, naming the first ID it could not find. Unlike the other
 * fields, llAddressBookItemParent is not searched for: it is the root view itself, so the binding
 * holds the same object in both rootView and that field.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ItemAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * defaultSender, tvDelete, tvEdit and tvShare are bound from underscore IDs (default_sender,
   * tv_delete, tv_edit, tv_share), so searching the layout for the field name will not find them.
   */
  @NonNull
  public final TextView defaultSender;

  @NonNull
  public final AppCompatImageView ivBatchCb;

  @NonNull
  public final AppCompatImageView ivDefSender;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Same object as rootView. bind assigns it from the root, not from an ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat llAddressBookItemParent;

  @NonNull
  public final LinearLayoutCompat llDefSenderParent;

  @NonNull
  public final LinearLayoutCompat llDeleteParent;

  @NonNull
  public final LinearLayoutCompat llEditParent;

  @NonNull
  public final LinearLayoutCompat llShearParent;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetails;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShare;

  /**
   * Called only from bind after every lookup succeeded, so the arguments are non-null, and the
   * first and sixth are the same view.
   */
  private ItemAddressBookBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView defaultSender, @NonNull AppCompatImageView ivBatchCb,
      @NonNull AppCompatImageView ivDefSender, @NonNull AppCompatImageView ivTop,
      @NonNull LinearLayoutCompat llAddressBookItemParent,
      @NonNull LinearLayoutCompat llDefSenderParent, @NonNull LinearLayoutCompat llDeleteParent,
      @NonNull LinearLayoutCompat llEditParent, @NonNull LinearLayoutCompat llShearParent,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressDetails, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.defaultSender = defaultSender;
    this.ivBatchCb = ivBatchCb;
    this.ivDefSender = ivDefSender;
    this.ivTop = ivTop;
    this.llAddressBookItemParent = llAddressBookItemParent;
    this.llDefSenderParent = llDefSenderParent;
    this.llDeleteParent = llDeleteParent;
    this.llEditParent = llEditParent;
    this.llShearParent = llShearParent;
    this.tvAddress = tvAddress;
    this.tvAddressDetails = tvAddressDetails;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is then called on it
   * directly.
   */
  @NonNull
  public static ItemAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the layout's root rather than parent. Attaching is done
    // separately below, so bind always gets the root.
    View root = inflater.inflate(R.layout.item_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's ID.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's ID. The
    // return inside is the only way to finish normally, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.default_sender;
      TextView defaultSender = ViewBindings.findChildViewById(rootView, id);
      if (defaultSender == null) {
        break missingId;
      }

      id = R.id.ivBatchCb;
      AppCompatImageView ivBatchCb = ViewBindings.findChildViewById(rootView, id);
      if (ivBatchCb == null) {
        break missingId;
      }

      id = R.id.ivDefSender;
      AppCompatImageView ivDefSender = ViewBindings.findChildViewById(rootView, id);
      if (ivDefSender == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // No lookup here, because findChildViewById searches only the root's children and could
      // never match the root itself. The cast requires the layout's root to be a
      // LinearLayoutCompat and throws a ClassCastException otherwise.
      LinearLayoutCompat llAddressBookItemParent = (LinearLayoutCompat) rootView;

      id = R.id.llDefSenderParent;
      LinearLayoutCompat llDefSenderParent = ViewBindings.findChildViewById(rootView, id);
      if (llDefSenderParent == null) {
        break missingId;
      }

      id = R.id.llDeleteParent;
      LinearLayoutCompat llDeleteParent = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteParent == null) {
        break missingId;
      }

      id = R.id.llEditParent;
      LinearLayoutCompat llEditParent = ViewBindings.findChildViewById(rootView, id);
      if (llEditParent == null) {
        break missingId;
      }

      id = R.id.llShearParent;
      LinearLayoutCompat llShearParent = ViewBindings.findChildViewById(rootView, id);
      if (llShearParent == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressDetails;
      TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // rootView is passed twice: once cast for the private root field, and once through
      // llAddressBookItemParent, which is the same reference.
      return new ItemAddressBookBinding((LinearLayoutCompat) rootView, defaultSender, ivBatchCb,
          ivDefSender, ivTop, llAddressBookItemParent, llDefSenderParent, llDeleteParent, llEditParent,
          llShearParent, tvAddress, tvAddressDetails, tvDelete, tvEdit, tvName, tvPhone, tvShare);
    }
    // Resolves the failed ID to its resource name for the message. If tv_share were the first one
    // missing, the text would end with a name of the form package:id/tv_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
