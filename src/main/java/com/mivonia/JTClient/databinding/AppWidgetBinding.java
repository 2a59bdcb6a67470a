/*
 * Binds the app widget layout: a LinearLayout root with three LinearLayouts, an ImageView and a
 * RelativeLayout looked up by id. inflate creates the tree and hands it to bind. bind checks the
 * five children in order and throws, naming the first missing one. A complete set yields a binding
 * whose public final fields point straight at those views.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class AppWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a layout with another root
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout nearbyLl;

  @NonNull
  public final LinearLayout orderLl;

  @NonNull
  public final LinearLayout rateLl;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout tackingRl;

  private AppWidgetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout nearbyLl,
      @NonNull LinearLayout orderLl, @NonNull LinearLayout rateLl, @NonNull ImageView searchIv,
      @NonNull RelativeLayout tackingRl) {
    this.rootView = rootView;
    this.nearbyLl = nearbyLl;
    this.orderLl = orderLl;
    this.rateLl = rateLl;
    this.searchIv = searchIv;
    this.tackingRl = tackingRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here; the inflater does not attach, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.app_widget, parent, false);
    // When this is true, a null parent fails at the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Example: with nearby_ll and order_ll present but rate_ll absent, id is R.id.rate_ll at the
    // break, and search_iv and tacking_rl are skipped.
    missingId: {
      id = R.id.nearby_ll;
      LinearLayout nearbyLl = ViewBindings.findChildViewById(rootView, id);
      if (nearbyLl == null) {
        break missingId;
      }

      id = R.id.order_ll;
      LinearLayout orderLl = ViewBindings.findChildViewById(rootView, id);
      if (orderLl == null) {
        break missingId;
      }

      id = R.id.rate_ll;
      LinearLayout rateLl = ViewBindings.findChildViewById(rootView, id);
      if (rateLl == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.tacking_rl;
      RelativeLayout tackingRl = ViewBindings.findChildViewById(rootView, id);
      if (tackingRl == null) {
        break missingId;
      }

      // Reached only when all five lookups return non-null views, so every field of the new
      // binding is set.
      return new AppWidgetBinding((LinearLayout) rootView, nearbyLl, orderLl, rateLl, searchIv,
          tackingRl);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
