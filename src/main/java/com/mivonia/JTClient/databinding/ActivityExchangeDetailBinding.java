/*
 * Gathers the views of the activity_exchange_detail layout into typed final fields. A caller
 * either inflates the layout through one of the two inflate methods, which both end in bind, or
 * passes an already inflated root straight to bind. bind looks up eighteen child views by id in a
 * fixed order. The first one missing stops the lookup and raises a NullPointerException that names
 * its id; otherwise the private constructor stores all the views. The root must be a ScrollView,
 * because bind casts it.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

/**
 * A view binding class for the layout {@code activity_exchange_detail.xml}.
 */
public final class ActivityExchangeDetailBinding implements ViewBinding {
  /**
   * The inflated layout's top view, which getRoot returns; bind fills it by casting the view it is
   * given, so it is the same object that was passed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CustomFontWeightTextView awbTv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final SourceSansProRegularTextView exchangeTitleTv;

  @NonNull
  public final ImageView eyeIv;

  @NonNull
  public final ImageView goodsPic;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView phoneCopyIv;

  @NonNull
  public final LinearLayout pointsLl;

  @NonNull
  public final ImageView positionIv;

  @NonNull
  public final CustomFontWeightTextView priceTv;

  @NonNull
  public final SourceSansProRegularTextView receiverAddress;

  @NonNull
  public final SourceSansProRegularTextView receiverPca;

  @NonNull
  public final SourceSansProBoldTextView receiverPhone;

  @NonNull
  public final SourceSansProBoldTextView receiverTv;

  @NonNull
  public final SourceSansProSemiBoldTextView statusTv;

  @NonNull
  public final SourceSansProRegularTextView timeTv;

  @NonNull
  public final SourceSansProBoldTextView trackTv;

  @NonNull
  public final CustomFontWeightTextView waybillName;

  /**
   * Private, so instances come only from bind; it stores each reference as given with no checks,
   * because bind has already rejected nulls.
   */
  private ActivityExchangeDetailBinding(@NonNull ScrollView rootView,
      @NonNull CustomFontWeightTextView awbTv, @NonNull ImageView copyIv,
      @NonNull SourceSansProRegularTextView exchangeTitleTv, @NonNull ImageView eyeIv,
      @NonNull ImageView goodsPic, @NonNull View line, @NonNull ImageView phoneCopyIv,
      @NonNull LinearLayout pointsLl, @NonNull ImageView positionIv,
      @NonNull CustomFontWeightTextView priceTv,
      @NonNull SourceSansProRegularTextView receiverAddress,
      @NonNull SourceSansProRegularTextView receiverPca,
      @NonNull SourceSansProBoldTextView receiverPhone,
      @NonNull SourceSansProBoldTextView receiverTv,
      @NonNull SourceSansProSemiBoldTextView statusTv, @NonNull SourceSansProRegularTextView timeTv,
      @NonNull SourceSansProBoldTextView trackTv,
      @NonNull CustomFontWeightTextView waybillName) {
    this.rootView = rootView;
    this.awbTv = awbTv;
    this.copyIv = copyIv;
    this.exchangeTitleTv = exchangeTitleTv;
    this.eyeIv = eyeIv;
    this.goodsPic = goodsPic;
    this.line = line;
    this.phoneCopyIv = phoneCopyIv;
    this.pointsLl = pointsLl;
    this.positionIv = positionIv;
    this.priceTv = priceTv;
    this.receiverAddress = receiverAddress;
    this.receiverPca = receiverPca;
    this.receiverPhone = receiverPhone;
    this.receiverTv = receiverTv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.trackTv = trackTv;
    this.waybillName = waybillName;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use ScrollView methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root comes
    // back detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent is passed only so the root gets LayoutParams
    // generated from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_exchange_detail, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing view still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the error names the
      // first one here; for example, if both copy_iv and time_tv are absent, id holds copy_iv at
      // the break.
      id = R.id.awb_tv;
      CustomFontWeightTextView awbTv = ViewBindings.findChildViewById(rootView, id);
      if (awbTv == null) {
        break missingId;
      }

      id = R.id.copy_iv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.exchange_title_tv;
      SourceSansProRegularTextView exchangeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTitleTv == null) {
        break missingId;
      }

      id = R.id.eye_iv;
      ImageView eyeIv = ViewBindings.findChildViewById(rootView, id);
      if (eyeIv == null) {
        break missingId;
      }

      id = R.id.goods_pic;
      ImageView goodsPic = ViewBindings.findChildViewById(rootView, id);
      if (goodsPic == null) {
        break missingId;
      }

      // Declared as plain View, so no cast applies to this lookup; the typed lookups above fail
      // with ClassCastException on assignment if the found view has another class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.phone_copy_iv;
      ImageView phoneCopyIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCopyIv == null) {
        break missingId;
      }

      id = R.id.points_ll;
      LinearLayout pointsLl = ViewBindings.findChildViewById(rootView, id);
      if (pointsLl == null) {
        break missingId;
      }

      id = R.id.position_iv;
      ImageView positionIv = ViewBindings.findChildViewById(rootView, id);
      if (positionIv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      CustomFontWeightTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.receiver_address;
      SourceSansProRegularTextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (receiverAddress == null) {
        break missingId;
      }

      id = R.id.receiver_pca;
      SourceSansProRegularTextView receiverPca = ViewBindings.findChildViewById(rootView, id);
      if (receiverPca == null) {
        break missingId;
      }

      id = R.id.receiver_phone;
      SourceSansProBoldTextView receiverPhone = ViewBindings.findChildViewById(rootView, id);
      if (receiverPhone == null) {
        break missingId;
      }

      id = R.id.receiver_tv;
      SourceSansProBoldTextView receiverTv = ViewBindings.findChildViewById(rootView, id);
      if (receiverTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      SourceSansProSemiBoldTextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      SourceSansProRegularTextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.track_tv;
      SourceSansProBoldTextView trackTv = ViewBindings.findChildViewById(rootView, id);
      if (trackTv == null) {
        break missingId;
      }

      id = R.id.waybillName;
      CustomFontWeightTextView waybillName = ViewBindings.findChildViewById(rootView, id);
      if (waybillName == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ScrollView, so bind accepts only roots of this layout's type.
      return new ActivityExchangeDetailBinding((ScrollView) rootView, awbTv, copyIv,
          exchangeTitleTv, eyeIv, goodsPic, line, phoneCopyIv, pointsLl, positionIv, priceTv,
          receiverAddress, receiverPca, receiverPhone, receiverTv, statusTv, timeTv, trackTv,
          waybillName);
    }
    // Turns the numeric id into its resource name for the message, in the form package:id/entry,
    // e.g. com.mivonia.JTClient:id/awb_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a full binding or throws, with text such as
    // Missing required view with ID: com.mivonia.JTClient:id/goods_pic.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
