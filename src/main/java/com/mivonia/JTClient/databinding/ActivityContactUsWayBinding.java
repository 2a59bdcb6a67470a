/*
 * Binds the contact-us-way layout: two image views found by ID under a LinearLayout root, which is
 * also exposed as contactUsWayLayout. inflate builds the tree from
 * R.layout.activity_contact_us_way and hands it to bind.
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

public final class ActivityContactUsWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contactUsFormIv;

  @NonNull
  public final ImageView contactUsPhoneIv;

  /**
   * Refers to the same LinearLayout that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout contactUsWayLayout;

  private ActivityContactUsWayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contactUsFormIv, @NonNull ImageView contactUsPhoneIv,
      @NonNull LinearLayout contactUsWayLayout) {
    this.rootView = rootView;
    this.contactUsFormIv = contactUsFormIv;
    this.contactUsPhoneIv = contactUsPhoneIv;
    this.contactUsWayLayout = contactUsWayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contact_us_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsWayBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      // The form image is checked before the phone image, so if both are absent the exception
      // names contact_us_form_iv.
      id = R.id.contact_us_form_iv;
      ImageView contactUsFormIv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsFormIv == null) {
        break missingId;
      }

      id = R.id.contact_us_phone_iv;
      ImageView contactUsPhoneIv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsPhoneIv == null) {
        break missingId;
      }

      // Assigned from rootView rather than looked up, so it needs no null check and cannot trigger
      // the missing-view error.
      LinearLayout contactUsWayLayout = (LinearLayout) rootView;

      return new ActivityContactUsWayBinding((LinearLayout) rootView, contactUsFormIv,
          contactUsPhoneIv, contactUsWayLayout);
    }
    // id is one of the two image IDs, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
