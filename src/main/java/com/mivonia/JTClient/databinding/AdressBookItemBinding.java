/*
 * Binds one address book item row: a RelativeLayout root with two TextViews, adressDetail and
 * namePhoneTv, found by id. inflate creates the row and delegates to bind, which throws if either
 * TextView is absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class AdressBookItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adressDetail;

  @NonNull
  public final TextView namePhoneTv;

  private AdressBookItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView adressDetail,
      @NonNull TextView namePhoneTv) {
    this.rootView = rootView;
    this.adressDetail = adressDetail;
    this.namePhoneTv = namePhoneTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdressBookItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdressBookItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it; the inflater never attaches, so
    // the row is added only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.adress_book_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The one-argument inflate never reaches this branch, since it
      // passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdressBookItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // If adress_detail is missing, the block is left at once, name_phone_tv is never searched,
      // and the message names adress_detail.
      id = R.id.adress_detail;
      TextView adressDetail = ViewBindings.findChildViewById(rootView, id);
      if (adressDetail == null) {
        break missingId;
      }

      id = R.id.name_phone_tv;
      TextView namePhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (namePhoneTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root other than a RelativeLayout.
      return new AdressBookItemBinding((RelativeLayout) rootView, adressDetail, namePhoneTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
