/*
 * Binds the activity_rate_our_service layout, whose root is a RelativeLayout, to fifteen typed
 * child references: four ImageView, two RelativeLayout, two TextView, one Button, five ImageButton
 * and one plain View. inflate builds the tree and always ends in bind. bind resolves each id in
 * the order the fields are declared and builds the binding only when all fifteen resolve. The
 * first absent id aborts the whole bind with an exception that names it, so no partly filled
 * binding is ever returned.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityRateOurServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView blueBackground;

  @NonNull
  public final RelativeLayout cycleInfoRl;

  @NonNull
  public final ImageView historyIm;

  @NonNull
  public final ImageView logoIm;

  @NonNull
  public final TextView messagePickupTv;

  @NonNull
  public final RelativeLayout orderAndTimeRl;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final Button skipBtn;

  /**
   * The five ImageButton fields are independent references. Nothing here groups or orders them, so
   * code that handles them together must name each one.
   */
  @NonNull
  public final ImageButton startFiveImbtn;

  @NonNull
  public final ImageButton startFourImbtn;

  @NonNull
  public final ImageButton startOneImbtn;

  @NonNull
  public final ImageButton startThreeImbtn;

  @NonNull
  public final ImageButton startTwoImbtn;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View whiteBackround;

  @NonNull
  public final ImageView whiteImage;

  private ActivityRateOurServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView blueBackground, @NonNull RelativeLayout cycleInfoRl,
      @NonNull ImageView historyIm, @NonNull ImageView logoIm, @NonNull TextView messagePickupTv,
      @NonNull RelativeLayout orderAndTimeRl, @NonNull TextView orderNumberTv,
      @NonNull Button skipBtn, @NonNull ImageButton startFiveImbtn,
      @NonNull ImageButton startFourImbtn, @NonNull ImageButton startOneImbtn,
      @NonNull ImageButton startThreeImbtn, @NonNull ImageButton startTwoImbtn,
      @NonNull View whiteBackround, @NonNull ImageView whiteImage) {
    this.rootView = rootView;
    this.blueBackground = blueBackground;
    this.cycleInfoRl = cycleInfoRl;
    this.historyIm = historyIm;
    this.logoIm = logoIm;
    this.messagePickupTv = messagePickupTv;
    this.orderAndTimeRl = orderAndTimeRl;
    this.orderNumberTv = orderNumberTv;
    this.skipBtn = skipBtn;
    this.startFiveImbtn = startFiveImbtn;
    this.startFourImbtn = startFourImbtn;
    this.startOneImbtn = startOneImbtn;
    this.startThreeImbtn = startThreeImbtn;
    this.startTwoImbtn = startTwoImbtn;
    this.whiteBackround = whiteBackround;
    this.whiteImage = whiteImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateOurServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateOurServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return this layout's root instead of
    // the parent, so bind receives the RelativeLayout it casts at the end.
    View root = inflater.inflate(R.layout.activity_rate_our_service, parent, false);
    if (attachToParent) {
      // The root is attached only after inflation, so passing true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateOurServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.blue_background;
      ImageView blueBackground = ViewBindings.findChildViewById(rootView, id);
      if (blueBackground == null) {
        break missingId;
      }

      id = R.id.cycle_info_rl;
      RelativeLayout cycleInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (cycleInfoRl == null) {
        break missingId;
      }

      id = R.id.history_im;
      ImageView historyIm = ViewBindings.findChildViewById(rootView, id);
      if (historyIm == null) {
        break missingId;
      }

      id = R.id.logo_im;
      ImageView logoIm = ViewBindings.findChildViewById(rootView, id);
      if (logoIm == null) {
        break missingId;
      }

      id = R.id.message_pickup_tv;
      TextView messagePickupTv = ViewBindings.findChildViewById(rootView, id);
      if (messagePickupTv == null) {
        break missingId;
      }

      id = R.id.order_and_time_rl;
      RelativeLayout orderAndTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (orderAndTimeRl == null) {
        break missingId;
      }

      id = R.id.order_number_tv;
      TextView orderNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTv == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      Button skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      // The ImageButton lookups run in the order five, four, one, three, two, following the field
      // order. With start_four_imbtn and start_one_imbtn both absent, start_four_imbtn is the one
      // reported.
      id = R.id.start_five_imbtn;
      ImageButton startFiveImbtn = ViewBindings.findChildViewById(rootView, id);
      if (startFiveImbtn == null) {
        break missingId;
      }

      id = R.id.start_four_imbtn;
      ImageButton startFourImbtn = ViewBindings.findChildViewById(rootView, id);
      if (startFourImbtn == null) {
        break missingId;
      }

      id = R.id.start_one_imbtn;
      ImageButton startOneImbtn = ViewBindings.findChildViewById(rootView, id);
      if (startOneImbtn == null) {
        break missingId;
      }

      id = R.id.start_three_imbtn;
      ImageButton startThreeImbtn = ViewBindings.findChildViewById(rootView, id);
      if (startThreeImbtn == null) {
        break missingId;
      }

      id = R.id.start_two_imbtn;
      ImageButton startTwoImbtn = ViewBindings.findChildViewById(rootView, id);
      if (startTwoImbtn == null) {
        break missingId;
      }

      id = R.id.white_backround;
      // Because the target type is View, any view class is accepted under white_backround. The
      // typed lookups around it throw ClassCastException on a mismatched class.
      View whiteBackround = ViewBindings.findChildViewById(rootView, id);
      if (whiteBackround == null) {
        break missingId;
      }

      id = R.id.white_image;
      ImageView whiteImage = ViewBindings.findChildViewById(rootView, id);
      if (whiteImage == null) {
        break missingId;
      }

      // The root cast happens only after all fifteen lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new ActivityRateOurServiceBinding((RelativeLayout) rootView, blueBackground,
          cycleInfoRl, historyIm, logoIm, messagePickupTv, orderAndTimeRl, orderNumberTv, skipBtn,
          startFiveImbtn, startFourImbtn, startOneImbtn, startThreeImbtn, startTwoImbtn,
          whiteBackround, whiteImage);
    }
    // getResourceName turns the numeric id back into its resource name for the message. id holds
    // the last lookup tried, which is the first that failed, since the block exits at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
