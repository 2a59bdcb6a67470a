/*
 * Binds the activity_hms_place_select layout. inflate reads the layout and passes its root to
 * bind. bind finds seven views by id and wraps the title_bar subtree in a
 * CommonWhiteTitlebarBinding. It passes all of them, with the root cast to RelativeLayout, to the
 * private constructor. Fields are final and set once, and bind throws instead of building an
 * instance when any id is absent.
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

public final class ActivityHmsPlaceSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addressBar;

  @NonNull
  public final View centerVw;

  @NonNull
  public final ImageView expressPlaceGoogleplaytipsIm;

  @NonNull
  public final RelativeLayout expressPlaceGoogleplaytipsLl;

  @NonNull
  public final TextView expressPlaceGoogleplaytipsTva;

  @NonNull
  public final com.huawei.hms.maps.MapView huaweiMapView;

  @NonNull
  public final TextView placeNameTv;

  /**
   * A nested binding rather than a view, built from the view found under title_bar, so title bar
   * widgets are reached through its own fields.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  private ActivityHmsPlaceSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addressBar, @NonNull View centerVw,
      @NonNull ImageView expressPlaceGoogleplaytipsIm,
      @NonNull RelativeLayout expressPlaceGoogleplaytipsLl,
      @NonNull TextView expressPlaceGoogleplaytipsTva,
      @NonNull com.huawei.hms.maps.MapView huaweiMapView, @NonNull TextView placeNameTv,
      @NonNull CommonWhiteTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.addressBar = addressBar;
    this.centerVw = centerVw;
    this.expressPlaceGoogleplaytipsIm = expressPlaceGoogleplaytipsIm;
    this.expressPlaceGoogleplaytipsLl = expressPlaceGoogleplaytipsLl;
    this.expressPlaceGoogleplaytipsTva = expressPlaceGoogleplaytipsTva;
    this.huaweiMapView = huaweiMapView;
    this.placeNameTv = placeNameTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmsPlaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsPlaceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root instead of parent, which is
    // what bind expects; parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_hms_place_select, parent, false);
    // The root is attached by hand after inflation, at the end of the parent's children; passing
    // true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsPlaceSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The assignment to id always precedes the search, so a break leaves id naming the first
    // missing view; for example, a layout lacking place_name_tv passes the first six lookups and
    // breaks with id set to R.id.place_name_tv.
    missingId: {
      id = R.id.address_bar;
      LinearLayout addressBar = ViewBindings.findChildViewById(rootView, id);
      if (addressBar == null) {
        break missingId;
      }

      id = R.id.center_vw;
      View centerVw = ViewBindings.findChildViewById(rootView, id);
      if (centerVw == null) {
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

      id = R.id.huawei_map_view;
      com.huawei.hms.maps.MapView huaweiMapView = ViewBindings.findChildViewById(rootView, id);
      if (huaweiMapView == null) {
        break missingId;
      }

      id = R.id.place_name_tv;
      TextView placeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (placeNameTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View, since only CommonWhiteTitlebarBinding needs the concrete types
      // inside it.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates unchanged, and no outer binding is created
      // in that case.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      // Reached only after every lookup returned non-null; the cast fails if the layout root is
      // not a RelativeLayout.
      return new ActivityHmsPlaceSelectBinding((RelativeLayout) rootView, addressBar, centerVw,
          expressPlaceGoogleplaytipsIm, expressPlaceGoogleplaytipsLl, expressPlaceGoogleplaytipsTva,
          huaweiMapView, placeNameTv, binding_titleBar);
    }
    // getResourceName gives the readable package:id/entry form of whichever id caused the break,
    // and that name is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
