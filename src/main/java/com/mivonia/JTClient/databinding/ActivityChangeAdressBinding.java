/*
 * Holds the five required views of the activity_change_adress layout, rooted in a
 * LinearLayoutCompat. The inflate overloads build the tree and pass it to bind. bind resolves each
 * child by id in turn and constructs the holder only when all of them exist. Otherwise it throws
 * an exception naming the first id not found.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexAddressInput;
import com.mivonia.JTClient.widget.ComplexInput;

public final class ActivityChangeAdressBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so the layout's top element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ComplexAddressInput addressCi;

  @NonNull
  public final ComplexInput cityCi;

  /**
   * Typed as a plain View, so any view class placed under city_vw passes the lookup.
   */
  @NonNull
  public final View cityVw;

  @NonNull
  public final ComplexInput postcodeCi;

  @NonNull
  public final Button submitBtn;

  private ActivityChangeAdressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComplexAddressInput addressCi, @NonNull ComplexInput cityCi, @NonNull View cityVw,
      @NonNull ComplexInput postcodeCi, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.addressCi = addressCi;
    this.cityCi = cityCi;
    this.cityVw = cityVw;
    this.postcodeCi = postcodeCi;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAdressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeAdressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. It is added in the next step, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_adress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAdressBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is updated before every lookup, so after a break it identifies the view that was missing.
    missingId: {
      id = R.id.address_ci;
      ComplexAddressInput addressCi = ViewBindings.findChildViewById(rootView, id);
      if (addressCi == null) {
        break missingId;
      }

      id = R.id.city_ci;
      ComplexInput cityCi = ViewBindings.findChildViewById(rootView, id);
      if (cityCi == null) {
        break missingId;
      }

      id = R.id.city_vw;
      View cityVw = ViewBindings.findChildViewById(rootView, id);
      if (cityVw == null) {
        break missingId;
      }

      id = R.id.postcode_ci;
      ComplexInput postcodeCi = ViewBindings.findChildViewById(rootView, id);
      if (postcodeCi == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // All five lookups succeeded when this line runs, so the holder never carries a null view.
      return new ActivityChangeAdressBinding((LinearLayoutCompat) rootView, addressCi, cityCi,
          cityVw, postcodeCi, submitBtn);
    }
    // For example, with address_ci present but city_ci absent, id holds R.id.city_ci, and the
    // message reads Missing required view with ID: followed by its name in the form
    // package:id/city_ci.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
