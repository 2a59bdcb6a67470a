/*
 * Binds the fragment_map_track layout's views to typed fields so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind, or a caller can pass an already inflated
 * root straight to bind. bind looks up eight child views by id and builds the holder only when
 * every one is present. Otherwise it throws, naming the first id that is missing.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class FragmentMapTrackBinding implements ViewBinding {
  /**
   * bind casts whatever root it receives to this type, so the layout's root view must be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acceptTimeTv;

  @NonNull
  public final LinearLayout billdetailInfo;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final ImageView expressPlaceGoogleplaytipsIm;

  @NonNull
  public final RelativeLayout expressPlaceGoogleplaytipsLl;

  @NonNull
  public final TextView expressPlaceGoogleplaytipsTva;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final TextView statusTv;

  private FragmentMapTrackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptTimeTv, @NonNull LinearLayout billdetailInfo,
      @NonNull TextView cityTv, @NonNull ImageView expressPlaceGoogleplaytipsIm,
      @NonNull RelativeLayout expressPlaceGoogleplaytipsLl,
      @NonNull TextView expressPlaceGoogleplaytipsTva, @NonNull TextView stateTv,
      @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.acceptTimeTv = acceptTimeTv;
    this.billdetailInfo = billdetailInfo;
    this.cityTv = cityTv;
    this.expressPlaceGoogleplaytipsIm = expressPlaceGoogleplaytipsIm;
    this.expressPlaceGoogleplaytipsLl = expressPlaceGoogleplaytipsLl;
    this.expressPlaceGoogleplaytipsTva = expressPlaceGoogleplaytipsTva;
    this.stateTv = stateTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout params from, so the root's
    // layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below means bind receives the layout's own root.
    // Inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_map_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapTrackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every break jumps past the constructor to the error lines, with id still holding the failed
    // lookup. For example, if city_tv is absent, id is R.id.city_tv, and state_tv and the views
    // after it are never searched.
    missingId: {
      id = R.id.accept_time_tv;
      TextView acceptTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTimeTv == null) {
        break missingId;
      }

      id = R.id.billdetail_info;
      LinearLayout billdetailInfo = ViewBindings.findChildViewById(rootView, id);
      if (billdetailInfo == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      id = R.id.express_place_googleplaytips_im;
      ImageView expressPlaceGoogleplaytipsIm = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceGoogleplaytipsIm == null) {
        break missingId;
      }

      id = R.id.express_place_googleplaytips_ll;
      RelativeLayout expressPlaceGoogleplaytipsLl = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceGoogleplaytipsLl == null) {
        break missingId;
      }

      id = R.id.express_place_googleplaytips_tva;
      TextView expressPlaceGoogleplaytipsTva = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceGoogleplaytipsTva == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned a view, so no field is ever
      // null.
      return new FragmentMapTrackBinding((RelativeLayout) rootView, acceptTimeTv, billdetailInfo,
          cityTv, expressPlaceGoogleplaytipsIm, expressPlaceGoogleplaytipsLl,
          expressPlaceGoogleplaytipsTva, stateTv, statusTv);
    }
    // getResourceName returns the full package:type/entry form, which makes the message identify
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly bound
    // holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
