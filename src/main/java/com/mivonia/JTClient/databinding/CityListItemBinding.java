/*
 * Gives typed access to the two text views of the city_list_item layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind. bind looks
 * up city_catalog and then country_name, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class CityListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityCatalog;

  @NonNull
  public final TextView countryName;

  private CityListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityCatalog,
      @NonNull TextView countryName) {
    this.rootView = rootView;
    this.cityCatalog = cityCatalog;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Creates the root without attaching it, so bind always runs on the layout's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityListItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.city_catalog;
      TextView cityCatalog = ViewBindings.findChildViewById(rootView, id);
      if (cityCatalog == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CityListItemBinding((LinearLayout) rootView, cityCatalog, countryName);
    }
    // If city_catalog is present but country_name is not, id still holds R.id.country_name here,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
