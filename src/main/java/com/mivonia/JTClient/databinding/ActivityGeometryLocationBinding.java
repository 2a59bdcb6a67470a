/*
 * Gives typed access to the geometry-location layout: a LinearLayout root plus nineteen child
 * views (an edit view, image views, linear layouts, two recycler views and text views). inflate
 * creates the tree and hands it to bind. bind resolves each id in a fixed order and either returns
 * a holder with every field set or throws naming the first id it could not find. The holder keeps
 * no state beyond these references.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ActivityGeometryLocationBinding implements ViewBinding {
  /**
   * The root is never looked up by id: bind receives it, casts it, and getRoot hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProRegularEditView etSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivSelectArea;

  @NonNull
  public final ImageView ivSelectCity;

  @NonNull
  public final ImageView ivSelectProvince;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llReset;

  @NonNull
  public final LinearLayout llSelectArea;

  @NonNull
  public final LinearLayout llSelectCity;

  @NonNull
  public final LinearLayout llSelectProvince;

  /**
   * Typed as LinearLayout, so the element with id rl_search must be a LinearLayout or a subclass.
   * Otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rlSearch;

  /**
   * The binding only exposes the two lists; it sets no adapter on either, so that is left to the
   * code using this holder.
   */
  @NonNull
  public final RecyclerView rvGeometryLocation;

  @NonNull
  public final RecyclerView rvGeometryLocationSearch;

  @NonNull
  public final SourceSansProBoldTextView tvReset;

  @NonNull
  public final SourceSansProBoldTextView tvSelectAddressTitle;

  @NonNull
  public final SourceSansProRegularTextView tvSelectArea;

  @NonNull
  public final SourceSansProRegularTextView tvSelectCity;

  @NonNull
  public final SourceSansProRegularTextView tvSelectProvince;

  @NonNull
  public final SourceSansProBoldTextView tvSelectStartAddress;

  /**
   * Private, so bind is the only way to get an instance, and every field is non-null by
   * construction.
   */
  private ActivityGeometryLocationBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProRegularEditView etSearch, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivSelectArea, @NonNull ImageView ivSelectCity,
      @NonNull ImageView ivSelectProvince, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llReset, @NonNull LinearLayout llSelectArea,
      @NonNull LinearLayout llSelectCity, @NonNull LinearLayout llSelectProvince,
      @NonNull LinearLayout rlSearch, @NonNull RecyclerView rvGeometryLocation,
      @NonNull RecyclerView rvGeometryLocationSearch, @NonNull SourceSansProBoldTextView tvReset,
      @NonNull SourceSansProBoldTextView tvSelectAddressTitle,
      @NonNull SourceSansProRegularTextView tvSelectArea,
      @NonNull SourceSansProRegularTextView tvSelectCity,
      @NonNull SourceSansProRegularTextView tvSelectProvince,
      @NonNull SourceSansProBoldTextView tvSelectStartAddress) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSelectArea = ivSelectArea;
    this.ivSelectCity = ivSelectCity;
    this.ivSelectProvince = ivSelectProvince;
    this.llBack = llBack;
    this.llReset = llReset;
    this.llSelectArea = llSelectArea;
    this.llSelectCity = llSelectCity;
    this.llSelectProvince = llSelectProvince;
    this.rlSearch = rlSearch;
    this.rvGeometryLocation = rvGeometryLocation;
    this.rvGeometryLocationSearch = rvGeometryLocationSearch;
    this.tvReset = tvReset;
    this.tvSelectAddressTitle = tvSelectAddressTitle;
    this.tvSelectArea = tvSelectArea;
    this.tvSelectCity = tvSelectCity;
    this.tvSelectProvince = tvSelectProvince;
    this.tvSelectStartAddress = tvSelectStartAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeometryLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when the view is going into a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeometryLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that bind receives the inflated root itself rather than
    // the parent that would be returned on attach.
    View root = inflater.inflate(R.layout.activity_geometry_location, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeometryLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null, so only the earliest missing
      // view is reported. For example, if both iv_back and tv_reset are absent, the exception
      // names iv_back.
      id = R.id.et_search;
      // findChildViewById is generic, so the declared local type drives an unchecked cast. A view
      // with the right id but the wrong class fails with ClassCastException, not with the
      // missing-view exception below.
      SourceSansProRegularEditView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_select_area;
      ImageView ivSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectArea == null) {
        break missingId;
      }

      id = R.id.iv_select_city;
      ImageView ivSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCity == null) {
        break missingId;
      }

      id = R.id.iv_select_province;
      ImageView ivSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectProvince == null) {
        break missingId;
      }

      // The linear layouts are checked only after all five earlier views are found, so a missing
      // ll_back is reported only when those five exist.
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout llReset = ViewBindings.findChildViewById(rootView, id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_select_area;
      LinearLayout llSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (llSelectArea == null) {
        break missingId;
      }

      id = R.id.ll_select_city;
      LinearLayout llSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCity == null) {
        break missingId;
      }

      id = R.id.ll_select_province;
      LinearLayout llSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (llSelectProvince == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rv_geometry_location;
      RecyclerView rvGeometryLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvGeometryLocation == null) {
        break missingId;
      }

      id = R.id.rv_geometry_location_search;
      RecyclerView rvGeometryLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvGeometryLocationSearch == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      SourceSansProBoldTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_select_address_title;
      SourceSansProBoldTextView tvSelectAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      SourceSansProRegularTextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_select_city;
      SourceSansProRegularTextView tvSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCity == null) {
        break missingId;
      }

      id = R.id.tv_select_province;
      SourceSansProRegularTextView tvSelectProvince = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectProvince == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all nineteen ids resolved.
      id = R.id.tv_select_start_address;
      SourceSansProBoldTextView tvSelectStartAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStartAddress == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, since several
      // neighbours share a type and a swap would still compile.
      return new ActivityGeometryLocationBinding((LinearLayout) rootView, etSearch, ivBack,
          ivSelectArea, ivSelectCity, ivSelectProvince, llBack, llReset, llSelectArea, llSelectCity,
          llSelectProvince, rlSearch, rvGeometryLocation, rvGeometryLocationSearch, tvReset,
          tvSelectAddressTitle, tvSelectArea, tvSelectCity, tvSelectProvince, tvSelectStartAddress);
    }
    // getResourceName turns the int id into its full resource name, so the message ends in
    // something like id/tv_reset rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
