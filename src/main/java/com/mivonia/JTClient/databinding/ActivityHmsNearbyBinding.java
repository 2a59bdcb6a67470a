/*
 * Binds the activity_hms_nearby layout to typed references. inflate reads the layout through a
 * LayoutInflater and passes its root to bind. bind looks up each required child by id and hands
 * the results to the private constructor. An instance holds the RelativeLayout root, twenty-three
 * public view fields and a nested CommonWhiteTitlebarBinding for the title bar, all fixed at
 * construction. bind is the only way to get an instance, so a binding exists only when every id it
 * looks up was found; otherwise bind throws before anything is built.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

/**
 * Every field is final and set once by the private constructor, so the views a caller reads are
 * exactly the ones found when bind ran.
 */
public final class ActivityHmsNearbyBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts the view it receives to RelativeLayout,
   * so a root of any other class fails there with a cast error.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton directionBtn;

  @NonNull
  public final TextView expressPlaceBusinessHourTv;

  @NonNull
  public final TextView expressPlaceCityTv;

  @NonNull
  public final TextView expressPlaceDistanceTv;

  @NonNull
  public final ImageView expressPlaceGoogleplaytipsIm;

  @NonNull
  public final RelativeLayout expressPlaceGoogleplaytipsLl;

  @NonNull
  public final TextView expressPlaceGoogleplaytipsTva;

  @NonNull
  public final RelativeLayout expressPlaceInfo1;

  @NonNull
  public final RelativeLayout expressPlaceInfo2;

  @NonNull
  public final LinearLayout expressPlaceInfo3;

  @NonNull
  public final RelativeLayout expressPlaceInfo4;

  @NonNull
  public final LinearLayout expressPlaceInfoLayout;

  @NonNull
  public final TextView expressPlaceLocationTv;

  @NonNull
  public final TextView expressPlacePhoneTv;

  @NonNull
  public final ImageButton expressPlaceSearchCancelBtn;

  @NonNull
  public final Button expressPlaceSitecodeBtn;

  @NonNull
  public final TextView expressPlaceSitenameTv;

  /**
   * Found like the other children; nothing in this class calls the MapView's own lifecycle
   * methods, it only hands the reference over.
   */
  @NonNull
  public final com.huawei.hms.maps.MapView huaweiMapView;

  @NonNull
  public final ImageView locationBtn;

  @NonNull
  public final ImageView mylocationButton;

  @NonNull
  public final ImageButton phoneBtn;

  @NonNull
  public final LinearLayout searchBoxLl;

  @NonNull
  public final TextView searchTv;

  /**
   * Unlike the other fields, this is a nested binding over the title_bar subtree, built by
   * CommonWhiteTitlebarBinding.bind from the view found under that id.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  /**
   * Private, so instances come only from bind, which passes only lookups it has already checked
   * for null; the arguments are stored unchanged with no checks of their own.
   */
  private ActivityHmsNearbyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton directionBtn, @NonNull TextView expressPlaceBusinessHourTv,
      @NonNull TextView expressPlaceCityTv, @NonNull TextView expressPlaceDistanceTv,
      @NonNull ImageView expressPlaceGoogleplaytipsIm,
      @NonNull RelativeLayout expressPlaceGoogleplaytipsLl,
      @NonNull TextView expressPlaceGoogleplaytipsTva,
      @NonNull RelativeLayout expressPlaceInfo1, @NonNull RelativeLayout expressPlaceInfo2,
      @NonNull LinearLayout expressPlaceInfo3, @NonNull RelativeLayout expressPlaceInfo4,
      @NonNull LinearLayout expressPlaceInfoLayout, @NonNull TextView expressPlaceLocationTv,
      @NonNull TextView expressPlacePhoneTv, @NonNull ImageButton expressPlaceSearchCancelBtn,
      @NonNull Button expressPlaceSitecodeBtn, @NonNull TextView expressPlaceSitenameTv,
      @NonNull com.huawei.hms.maps.MapView huaweiMapView, @NonNull ImageView locationBtn,
      @NonNull ImageView mylocationButton, @NonNull ImageButton phoneBtn,
      @NonNull LinearLayout searchBoxLl, @NonNull TextView searchTv,
      @NonNull CommonWhiteTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.directionBtn = directionBtn;
    this.expressPlaceBusinessHourTv = expressPlaceBusinessHourTv;
    this.expressPlaceCityTv = expressPlaceCityTv;
    this.expressPlaceDistanceTv = expressPlaceDistanceTv;
    this.expressPlaceGoogleplaytipsIm = expressPlaceGoogleplaytipsIm;
    this.expressPlaceGoogleplaytipsLl = expressPlaceGoogleplaytipsLl;
    this.expressPlaceGoogleplaytipsTva = expressPlaceGoogleplaytipsTva;
    this.expressPlaceInfo1 = expressPlaceInfo1;
    this.expressPlaceInfo2 = expressPlaceInfo2;
    this.expressPlaceInfo3 = expressPlaceInfo3;
    this.expressPlaceInfo4 = expressPlaceInfo4;
    this.expressPlaceInfoLayout = expressPlaceInfoLayout;
    this.expressPlaceLocationTv = expressPlaceLocationTv;
    this.expressPlacePhoneTv = expressPlacePhoneTv;
    this.expressPlaceSearchCancelBtn = expressPlaceSearchCancelBtn;
    this.expressPlaceSitecodeBtn = expressPlaceSitecodeBtn;
    this.expressPlaceSitenameTv = expressPlaceSitenameTv;
    this.huaweiMapView = huaweiMapView;
    this.locationBtn = locationBtn;
    this.mylocationButton = mylocationButton;
    this.phoneBtn = phoneBtn;
    this.searchBoxLl = searchBoxLl;
    this.searchTv = searchTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, which is the freshly inflated layout root when the binding
    // was made through inflate.
    return rootView;
  }

  @NonNull
  public static ActivityHmsNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHmsNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, which is the view bind needs; a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.activity_hms_nearby, parent, false);
    // Attaching is done by hand after inflation, and addView puts the root after the parent's
    // existing children; passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any id absent from the layout file surfaces here as the exception from bind, so inflate
    // either returns a complete binding or throws.
    return bind(root);
  }

  @NonNull
  public static ActivityHmsNearbyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so when a lookup returns null and the break runs, id
    // still names that view; lookups run in field order and stop at the first miss, so later views
    // are not checked.
    missingId: {
      id = R.id.direction_btn;
      // findChildViewById searches under rootView and returns null when no view carries the id;
      // its result is cast to the declared type on assignment, so a view of another class under
      // this id fails with a cast error, not the missing-view exception.
      ImageButton directionBtn = ViewBindings.findChildViewById(rootView, id);
      if (directionBtn == null) {
        break missingId;
      }

      id = R.id.express_place_business_hour_tv;
      TextView expressPlaceBusinessHourTv = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceBusinessHourTv == null) {
        break missingId;
      }

      id = R.id.express_place_city_tv;
      TextView expressPlaceCityTv = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceCityTv == null) {
        break missingId;
      }

      id = R.id.express_place_distance_tv;
      TextView expressPlaceDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceDistanceTv == null) {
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

      id = R.id.express_place_info1;
      RelativeLayout expressPlaceInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceInfo1 == null) {
        break missingId;
      }

      id = R.id.express_place_info2;
      RelativeLayout expressPlaceInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceInfo2 == null) {
        break missingId;
      }

      id = R.id.express_place_info3;
      LinearLayout expressPlaceInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceInfo3 == null) {
        break missingId;
      }

      id = R.id.express_place_info4;
      RelativeLayout expressPlaceInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceInfo4 == null) {
        break missingId;
      }

      id = R.id.express_place_info_layout;
      LinearLayout expressPlaceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceInfoLayout == null) {
        break missingId;
      }

      id = R.id.express_place_location_tv;
      TextView expressPlaceLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceLocationTv == null) {
        break missingId;
      }

      id = R.id.express_place_phone_tv;
      TextView expressPlacePhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (expressPlacePhoneTv == null) {
        break missingId;
      }

      id = R.id.express_place_search_cancel_btn;
      ImageButton expressPlaceSearchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceSearchCancelBtn == null) {
        break missingId;
      }

      id = R.id.express_place_sitecode_btn;
      Button expressPlaceSitecodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceSitecodeBtn == null) {
        break missingId;
      }

      id = R.id.express_place_sitename_tv;
      TextView expressPlaceSitenameTv = ViewBindings.findChildViewById(rootView, id);
      if (expressPlaceSitenameTv == null) {
        break missingId;
      }

      id = R.id.huawei_map_view;
      com.huawei.hms.maps.MapView huaweiMapView = ViewBindings.findChildViewById(rootView, id);
      if (huaweiMapView == null) {
        break missingId;
      }

      id = R.id.location_btn;
      ImageView locationBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationBtn == null) {
        break missingId;
      }

      id = R.id.mylocation_button;
      ImageView mylocationButton = ViewBindings.findChildViewById(rootView, id);
      if (mylocationButton == null) {
        break missingId;
      }

      id = R.id.phone_btn;
      ImageButton phoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (phoneBtn == null) {
        break missingId;
      }

      id = R.id.search_box_ll;
      LinearLayout searchBoxLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxLl == null) {
        break missingId;
      }

      id = R.id.search_tv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Taken as a plain View, because only the nested binding needs the concrete types inside the
      // title bar.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Whatever the nested bind throws propagates unchanged, so no outer binding is created in
      // that case.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      // This is the single success exit, reached only after every lookup returned non-null; the
      // cast requires the layout root to be a RelativeLayout.
      return new ActivityHmsNearbyBinding((RelativeLayout) rootView, directionBtn,
          expressPlaceBusinessHourTv, expressPlaceCityTv, expressPlaceDistanceTv,
          expressPlaceGoogleplaytipsIm, expressPlaceGoogleplaytipsLl, expressPlaceGoogleplaytipsTva,
          expressPlaceInfo1, expressPlaceInfo2, expressPlaceInfo3, expressPlaceInfo4,
          expressPlaceInfoLayout, expressPlaceLocationTv, expressPlacePhoneTv,
          expressPlaceSearchCancelBtn, expressPlaceSitecodeBtn, expressPlaceSitenameTv,
          huaweiMapView, locationBtn, mylocationButton, phoneBtn, searchBoxLl, searchTv,
          binding_titleBar);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a layout lacking search_tv produces a message ending in id/search_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource exception, reports the absent view; callers that use
    // inflate see it at inflation time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
