/*
 * Gives typed, final references to the views of layout activity_nearby, plus a nested
 * CommonWhiteTitlebarBinding for the title_bar view. inflate inflates that layout and passes its
 * root to bind, and bind can also be called directly on a tree that is already inflated. bind
 * looks up 23 ids in a fixed order and throws a NullPointerException naming the first absent one.
 * The last lookup, title_bar, is fetched as a plain View and wrapped by
 * CommonWhiteTitlebarBinding.bind before the private constructor receives everything. The root is
 * cast to RelativeLayout, so the layout's root must have that type.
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

public final class ActivityNearbyBinding implements ViewBinding {
  /**
   * The root handed to bind, returned by getRoot; every other field except titleBar is a view
   * found under it.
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
   * Holds the binding built over the title_bar view rather than the view itself, so the title
   * bar's own children are reached through this object and not through fields of this class.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  /**
   * Private so that only bind creates instances, after it has checked every argument against null;
   * nothing is validated here.
   */
  private ActivityNearbyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton directionBtn, @NonNull TextView expressPlaceBusinessHourTv,
      @NonNull TextView expressPlaceCityTv, @NonNull TextView expressPlaceDistanceTv,
      @NonNull ImageView expressPlaceGoogleplaytipsIm,
      @NonNull RelativeLayout expressPlaceGoogleplaytipsLl,
      @NonNull TextView expressPlaceGoogleplaytipsTva, @NonNull RelativeLayout expressPlaceInfo1,
      @NonNull RelativeLayout expressPlaceInfo2, @NonNull LinearLayout expressPlaceInfo3,
      @NonNull RelativeLayout expressPlaceInfo4, @NonNull LinearLayout expressPlaceInfoLayout,
      @NonNull TextView expressPlaceLocationTv, @NonNull TextView expressPlacePhoneTv,
      @NonNull ImageButton expressPlaceSearchCancelBtn, @NonNull Button expressPlaceSitecodeBtn,
      @NonNull TextView expressPlaceSitenameTv, @NonNull ImageView locationBtn,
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
    // Returns the view passed to bind, which after inflate is the freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container LayoutParams until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested. LayoutInflater.inflate
    // with attach set to true returns the parent, not the new root, and bind must receive the new
    // root. Passing parent still gives the root LayoutParams built from that parent.
    View root = inflater.inflate(R.layout.activity_nearby, parent, false);
    // A true attachToParent requires a non-null parent; with null, this addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in `id`.
    int id;
    // Labeled block ending in a return, so the code after it runs only when a break signals a
    // missing view.
    missingId: {
      // The id is set before each lookup, so after a break it still holds the failing id. If
      // direction_btn exists but express_place_business_hour_tv does not, id equals
      // R.id.express_place_business_hour_tv when control leaves the block.
      id = R.id.direction_btn;
      // findChildViewById gives null when nothing under rootView has this id. The result is
      // assigned to ImageButton without a class check, so a view of another type with this id
      // throws ClassCastException here instead of reaching the missing-view message.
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
      // Fetched as a plain View because its contents are bound separately by the nested binding
      // below.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      // Nothing here catches exceptions, so any exception thrown inside the nested bind passes out
      // of this bind unchanged.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      // Reached only when all 23 lookups succeeded; the cast requires rootView to be a
      // RelativeLayout.
      return new ActivityNearbyBinding((RelativeLayout) rootView, directionBtn,
          expressPlaceBusinessHourTv, expressPlaceCityTv, expressPlaceDistanceTv,
          expressPlaceGoogleplaytipsIm, expressPlaceGoogleplaytipsLl, expressPlaceGoogleplaytipsTva,
          expressPlaceInfo1, expressPlaceInfo2, expressPlaceInfo3, expressPlaceInfo4,
          expressPlaceInfoLayout, expressPlaceLocationTv, expressPlacePhoneTv,
          expressPlaceSearchCancelBtn, expressPlaceSitecodeBtn, expressPlaceSitenameTv, locationBtn,
          mylocationButton, phoneBtn, searchBoxLl, searchTv, binding_titleBar);
    }
    // Reached only through a break. Lookups stop at the first absent id, so if both phone_btn and
    // search_tv are missing, only phone_btn is reported, because it comes first and search_tv is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a binding with null fields, though
    // the exception type is NullPointerException rather than one naming an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
