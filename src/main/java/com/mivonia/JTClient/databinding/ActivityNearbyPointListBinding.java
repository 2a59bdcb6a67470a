/*
 * Gives typed, final references to the five views of layout activity_nearby_point_list, among them
 * a RecyclerView and an EditText. inflate inflates the layout and delegates to bind. bind looks up
 * each id in order, throwing a NullPointerException that names the first absent one, and otherwise
 * casts the root to LinearLayout for the private constructor.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityNearbyPointListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final RecyclerView nearbyPointListRv;

  @NonNull
  public final ImageButton nearbyPointSearchCancelBtn;

  @NonNull
  public final EditText nearbyPointSearchEt;

  @NonNull
  public final LinearLayout searchBoxLl;

  private ActivityNearbyPointListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView locationBtn, @NonNull RecyclerView nearbyPointListRv,
      @NonNull ImageButton nearbyPointSearchCancelBtn, @NonNull EditText nearbyPointSearchEt,
      @NonNull LinearLayout searchBoxLl) {
    this.rootView = rootView;
    this.locationBtn = locationBtn;
    this.nearbyPointListRv = nearbyPointListRv;
    this.nearbyPointSearchCancelBtn = nearbyPointSearchCancelBtn;
    this.nearbyPointSearchEt = nearbyPointSearchEt;
    this.searchBoxLl = searchBoxLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and attaches by hand, because inflate with attach set to
    // true would return the parent instead of the root that bind needs.
    View root = inflater.inflate(R.layout.activity_nearby_point_list, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyPointListBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in `id`.
    int id;
    missingId: {
      // If location_btn is found but nearby_point_list_rv is not, id still holds
      // R.id.nearby_point_list_rv at the break, and the message names that id.
      id = R.id.location_btn;
      ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.nearby_point_list_rv;
      RecyclerView nearbyPointListRv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPointListRv == null) {
        break missingId;
      }

      id = R.id.nearby_point_search_cancel_btn;
      ImageButton nearbyPointSearchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPointSearchCancelBtn == null) {
        break missingId;
      }

      id = R.id.nearby_point_search_et;
      EditText nearbyPointSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPointSearchEt == null) {
        break missingId;
      }

      id = R.id.search_box_ll;
      LinearLayout searchBoxLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLl == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must be a LinearLayout for this
      // cast.
      return new ActivityNearbyPointListBinding((LinearLayout) rootView, locationBtn,
          nearbyPointListRv, nearbyPointSearchCancelBtn, nearbyPointSearchEt, searchBoxLl);
    }
    // Runs only after a break and turns the failing id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
