/*
 * Binds a contact row: a LinearLayout root holding address, city, name and phone text views and a
 * RelativeLayout. inflate inflates the layout and calls bind, which looks up each required child
 * in order and throws a NullPointerException naming the first ID it cannot find. The root is
 * exposed twice, through getRoot and through llServerTypeParent, because both hold the same
 * LinearLayout instance.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProRegularTextView addressTv;

  @NonNull
  public final SourceSansProRegularTextView cityTv;

  @NonNull
  public final RelativeLayout itemRl;

  /**
   * Same object as rootView; bind fills it from the root by a cast, not by a lookup.
   */
  @NonNull
  public final LinearLayout llServerTypeParent;

  @NonNull
  public final SourceSansProBoldTextView nameTv;

  @NonNull
  public final SourceSansProRegularTextView phoneTv;

  private ItemContactBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProRegularTextView addressTv,
      @NonNull SourceSansProRegularTextView cityTv, @NonNull RelativeLayout itemRl,
      @NonNull LinearLayout llServerTypeParent, @NonNull SourceSansProBoldTextView nameTv,
      @NonNull SourceSansProRegularTextView phoneTv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.cityTv = cityTv;
    this.itemRl = itemRl;
    this.llServerTypeParent = llServerTypeParent;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the row root; attaching, which needs a non-null
    // parent, is done below.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.address_tv;
      SourceSansProRegularTextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.city_tv;
      SourceSansProRegularTextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot be missing and never
      // reaches the error path; a root that is not a LinearLayout throws a ClassCastException
      // here.
      LinearLayout llServerTypeParent = (LinearLayout) rootView;

      // id is set again before the next lookup can fail, so a missing name_tv is reported by its
      // own ID rather than item_rl's.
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

      // The first argument and llServerTypeParent are the same root cast to LinearLayout.
      return new ItemContactBinding((LinearLayout) rootView, addressTv, cityTv, itemRl,
          llServerTypeParent, nameTv, phoneTv);
    }
    // id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
