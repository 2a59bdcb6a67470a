/*
 * Gives typed access to the views of the order_widget layout so callers use fields instead of
 * repeated ID lookups. Either inflate overload inflates the layout and hands its root to bind.
 * Callers can also call bind directly on a view they already inflated. bind finds each of the
 * twenty child views by ID and passes them, with the root, to the private constructor. The binding
 * holds only these final references, and if any lookup finds nothing, bind throws an exception
 * naming the missing ID instead of returning.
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

public final class OrderWidgetBinding implements ViewBinding {
  /**
   * The view that bind received, stored already cast to LinearLayout; getRoot returns it unchanged
   * on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once from bind's lookups and is non-null in any existing
   * binding, because bind throws rather than build one with a view missing.
   */
  @NonNull
  public final TextView fromMeAmountTv;

  @NonNull
  public final TextView fromMyAddressTv;

  @NonNull
  public final RelativeLayout fromMyDetailRl;

  @NonNull
  public final ImageView fromMyIdLogoIv;

  @NonNull
  public final TextView fromMyIdTv;

  @NonNull
  public final TextView fromMyJumpTv;

  @NonNull
  public final TextView fromMyStatusTv;

  @NonNull
  public final TextView fromMyTimeTv;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final LinearLayout noDataLl;

  @NonNull
  public final LinearLayout noLoginLl;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final TextView toMeAmountTv;

  @NonNull
  public final TextView toMyAddressTv;

  @NonNull
  public final RelativeLayout toMyDetailRl;

  @NonNull
  public final ImageView toMyIdLogoIv;

  @NonNull
  public final TextView toMyIdTv;

  @NonNull
  public final TextView toMyJumpTv;

  @NonNull
  public final TextView toMyStatusTv;

  @NonNull
  public final TextView toMyTimeTv;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored as given,
   * with no further checks.
   */
  private OrderWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView fromMeAmountTv,
      @NonNull TextView fromMyAddressTv, @NonNull RelativeLayout fromMyDetailRl,
      @NonNull ImageView fromMyIdLogoIv, @NonNull TextView fromMyIdTv,
      @NonNull TextView fromMyJumpTv, @NonNull TextView fromMyStatusTv,
      @NonNull TextView fromMyTimeTv, @NonNull TextView loginTv, @NonNull LinearLayout noDataLl,
      @NonNull LinearLayout noLoginLl, @NonNull TextView orderTv, @NonNull TextView toMeAmountTv,
      @NonNull TextView toMyAddressTv, @NonNull RelativeLayout toMyDetailRl,
      @NonNull ImageView toMyIdLogoIv, @NonNull TextView toMyIdTv, @NonNull TextView toMyJumpTv,
      @NonNull TextView toMyStatusTv, @NonNull TextView toMyTimeTv) {
    this.rootView = rootView;
    this.fromMeAmountTv = fromMeAmountTv;
    this.fromMyAddressTv = fromMyAddressTv;
    this.fromMyDetailRl = fromMyDetailRl;
    this.fromMyIdLogoIv = fromMyIdLogoIv;
    this.fromMyIdTv = fromMyIdTv;
    this.fromMyJumpTv = fromMyJumpTv;
    this.fromMyStatusTv = fromMyStatusTv;
    this.fromMyTimeTv = fromMyTimeTv;
    this.loginTv = loginTv;
    this.noDataLl = noDataLl;
    this.noLoginLl = noLoginLl;
    this.orderTv = orderTv;
    this.toMeAmountTv = toMeAmountTv;
    this.toMyAddressTv = toMyAddressTv;
    this.toMyDetailRl = toMyDetailRl;
    this.toMyIdLogoIv = toMyIdLogoIv;
    this.toMyIdTv = toMyIdTv;
    this.toMyJumpTv = toMyJumpTv;
    this.toMyStatusTv = toMyStatusTv;
    this.toMyTimeTv = toMyTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static OrderWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can give the root layout parameters from it, but
    // attachToRoot is always false, so attaching only happens through the explicit addView below.
    View root = inflater.inflate(R.layout.order_widget, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a view is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static OrderWidgetBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A break leaves this labeled block, skips the return, and falls through to the exception.
    // Lookups run in field order, so only the first missing view is reported: if from_my_id_tv and
    // login_tv are both absent, the message names from_my_id_tv.
    missingId: {
      id = R.id.from_me_amount_tv;
      // findChildViewById searches the views beneath rootView, not rootView itself, and gives null
      // when no view has the ID.
      TextView fromMeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (fromMeAmountTv == null) {
        break missingId;
      }

      id = R.id.from_my_address_tv;
      TextView fromMyAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fromMyAddressTv == null) {
        break missingId;
      }

      id = R.id.from_my_detail_rl;
      RelativeLayout fromMyDetailRl = ViewBindings.findChildViewById(rootView, id);
      if (fromMyDetailRl == null) {
        break missingId;
      }

      id = R.id.from_my_id_logo_iv;
      ImageView fromMyIdLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (fromMyIdLogoIv == null) {
        break missingId;
      }

      id = R.id.from_my_id_tv;
      TextView fromMyIdTv = ViewBindings.findChildViewById(rootView, id);
      if (fromMyIdTv == null) {
        break missingId;
      }

      id = R.id.from_my_jump_tv;
      TextView fromMyJumpTv = ViewBindings.findChildViewById(rootView, id);
      if (fromMyJumpTv == null) {
        break missingId;
      }

      id = R.id.from_my_status_tv;
      TextView fromMyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (fromMyStatusTv == null) {
        break missingId;
      }

      id = R.id.from_my_time_tv;
      TextView fromMyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (fromMyTimeTv == null) {
        break missingId;
      }

      id = R.id.login_tv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.no_data_ll;
      LinearLayout noDataLl = ViewBindings.findChildViewById(rootView, id);
      if (noDataLl == null) {
        break missingId;
      }

      id = R.id.no_login_ll;
      LinearLayout noLoginLl = ViewBindings.findChildViewById(rootView, id);
      if (noLoginLl == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.to_me_amount_tv;
      TextView toMeAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (toMeAmountTv == null) {
        break missingId;
      }

      id = R.id.to_my_address_tv;
      TextView toMyAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (toMyAddressTv == null) {
        break missingId;
      }

      id = R.id.to_my_detail_rl;
      RelativeLayout toMyDetailRl = ViewBindings.findChildViewById(rootView, id);
      if (toMyDetailRl == null) {
        break missingId;
      }

      id = R.id.to_my_id_logo_iv;
      ImageView toMyIdLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (toMyIdLogoIv == null) {
        break missingId;
      }

      id = R.id.to_my_id_tv;
      TextView toMyIdTv = ViewBindings.findChildViewById(rootView, id);
      if (toMyIdTv == null) {
        break missingId;
      }

      id = R.id.to_my_jump_tv;
      TextView toMyJumpTv = ViewBindings.findChildViewById(rootView, id);
      if (toMyJumpTv == null) {
        break missingId;
      }

      id = R.id.to_my_status_tv;
      TextView toMyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (toMyStatusTv == null) {
        break missingId;
      }

      id = R.id.to_my_time_tv;
      TextView toMyTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (toMyTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout; it is
      // reached only after every lookup above succeeded.
      return new OrderWidgetBinding((LinearLayout) rootView, fromMeAmountTv, fromMyAddressTv,
          fromMyDetailRl, fromMyIdLogoIv, fromMyIdTv, fromMyJumpTv, fromMyStatusTv, fromMyTimeTv,
          loginTv, noDataLl, noLoginLl, orderTv, toMeAmountTv, toMyAddressTv, toMyDetailRl,
          toMyIdLogoIv, toMyIdTv, toMyJumpTv, toMyStatusTv, toMyTimeTv);
    }
    // Turns the numeric ID into its resource name for the message, in the form package:id/entry,
    // e.g. com.mivonia.JTClient:id/login_tv. An ID these resources do not know makes getResourceName
    // throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets this exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
