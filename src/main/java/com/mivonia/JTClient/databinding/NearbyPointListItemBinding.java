/*
 * Binds a nearby-point list row whose root is a LinearLayout holding four TextViews. inflate
 * builds the row from nearby_point_list_item and passes its root to bind. bind finds distance_tv,
 * nearby_point_city_tv, nearby_point_name_tv and nearby_point_siteName_tv in that order and stores
 * them in final fields through the private constructor. A missing view makes bind throw a
 * NullPointerException naming the first id not found.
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

/**
 * {@code NearbyPointListItemBinding} is a view-binding container for the
 * {@code nearby_point_list_item.xml} layout. It offers type-safe references to each
 * widget defined in that layout so application code can interact with the UI
 * without performing manual {@code findViewById} calls.
 */
public final class NearbyPointListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView nearbyPointCityTv;

  @NonNull
  public final TextView nearbyPointNameTv;

  @NonNull
  public final TextView nearbyPointSiteNameTv;

  private NearbyPointListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView distanceTv, @NonNull TextView nearbyPointCityTv,
      @NonNull TextView nearbyPointNameTv, @NonNull TextView nearbyPointSiteNameTv) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.nearbyPointCityTv = nearbyPointCityTv;
    this.nearbyPointNameTv = nearbyPointNameTv;
    this.nearbyPointSiteNameTv = nearbyPointSiteNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyPointListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NearbyPointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the row root and not the
    // parent. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.nearby_point_list_item, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any View is accepted, but the root is cast to LinearLayout at the end, so a root of another
   * type throws ClassCastException only after all four children have been found.
   */
  @NonNull
  public static NearbyPointListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.distance_tv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.nearby_point_city_tv;
      TextView nearbyPointCityTv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPointCityTv == null) {
        break missingId;
      }

      id = R.id.nearby_point_name_tv;
      TextView nearbyPointNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPointNameTv == null) {
        break missingId;
      }

      id = R.id.nearby_point_siteName_tv;
      TextView nearbyPointSiteNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nearbyPointSiteNameTv == null) {
        break missingId;
      }

      return new NearbyPointListItemBinding((LinearLayout) rootView, distanceTv, nearbyPointCityTv,
          nearbyPointNameTv, nearbyPointSiteNameTv);
    }
    // Reached only through a break. id is the first lookup that returned null, for example
    // R.id.nearby_point_name_tv when that view is absent, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
