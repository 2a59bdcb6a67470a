/*
 * Binds the activity_hms_place_picker layout. inflate reads the layout and passes its root to
 * bind, which looks up nine required children by id. bind hands them, with the root cast to
 * RelativeLayout, to the private constructor. Fields are final, so an instance reflects the views
 * found at bind time, and bind throws instead of returning when any lookup fails.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityHmsPlacePickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addAddressBtn;

  @NonNull
  public final LinearLayout addressBar;

  /**
   * Typed as plain View, so bind accepts a view of any class under center_vw.
   */
  @NonNull
  public final View centerVw;

  @NonNull
  public final ImageView expressPlaceGoogleplaytipsIm;

  @NonNull
  public final RelativeLayout expressPlaceGoogleplaytipsLl;

  @NonNull
  public final TextView expressPlaceGoogleplaytipsTva;

  /**
   * The view under google_map, typed as an HMS MapView; a view of another class under that id
   * fails with a cast error in bind.
   */
  @NonNull
  public final com.huawei.hms.maps.MapView googleMap;

  @NonNull
  public final TextView placeNameTv;

  /**
   * Here title_bar is bound directly as a RelativeLayout rather than wrapped in
   * CommonWhiteTitlebarBinding as in the other two bindings, so its children are reached only
   * through this view.
   */
  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so bind is the only source of instances; the arguments are stored as given.
   */
  private ActivityHmsPlacePickerBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addAddressBtn, @NonNull LinearLayout addressBar, @NonNull View centerVw,
      @NonNull ImageView expressPlaceGoogleplaytipsIm,
      @NonNull RelativeLayout expressPlaceGoogleplaytipsLl,
      @NonNull TextView expressPlaceGoogleplaytipsTva,
      @NonNull com.huawei.hms.maps.MapView googleMap, @NonNull TextView placeNameTv,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.addressBar = addressBar;
    this.centerVw = centerVw;
    this.expressPlaceGoogleplaytipsIm = expressPlaceGoogleplaytipsIm;
    this.expressPlaceGoogleplaytipsLl = expressPlaceGoogleplaytipsLl;
    this.expressPlaceGoogleplaytipsTva = expressPlaceGoogleplaytipsTva;
    this.googleMap = googleMap;
    this.placeNameTv = placeNameTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHmsPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself rather than parent, so
    // bind searches the right tree; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_hms_place_picker, parent, false);
    // The manual addView places the root after the parent's existing children; choosing true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHmsPlacePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first view
    // that came back null, and later views are not checked.
    missingId: {
      id = R.id.add_address_btn;
      Button addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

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

      id = R.id.google_map;
      com.huawei.hms.maps.MapView googleMap = ViewBindings.findChildViewById(rootView, id);
      if (googleMap == null) {
        break missingId;
      }

      id = R.id.place_name_tv;
      TextView placeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (placeNameTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the inflated root to be a
      // RelativeLayout.
      return new ActivityHmsPlacePickerBinding((RelativeLayout) rootView, addAddressBtn,
          addressBar, centerVw, expressPlaceGoogleplaytipsIm, expressPlaceGoogleplaytipsLl,
          expressPlaceGoogleplaytipsTva, googleMap, placeNameTv, titleBar);
    }
    // If add_address_btn is missing, the very first lookup breaks with id still set to
    // R.id.add_address_btn, and getResourceName yields a name ending in id/add_address_btn for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
