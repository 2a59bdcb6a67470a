/*
 * Inflates or wraps the shipping rates info row and exposes its three TextViews as typed fields.
 * Each inflate overload ends in bind, which looks up the three ids in a fixed order and either
 * builds the holder or throws. getRoot returns the LinearLayout the row was bound from.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ShippingRatesInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView servicesTv;

  @NonNull
  public final TextView shippingRatesTv;

  @NonNull
  public final TextView shippingWeightTv;

  private ShippingRatesInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView servicesTv, @NonNull TextView shippingRatesTv,
      @NonNull TextView shippingWeightTv) {
    this.rootView = rootView;
    this.servicesTv = servicesTv;
    this.shippingRatesTv = shippingRatesTv;
    this.shippingWeightTv = shippingWeightTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingRatesInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingRatesInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView below, so
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.shipping_rates_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShippingRatesInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order services_tv, shipping_rates_tv, shipping_weight_tv, and each sets
    // id first; if shipping_rates_tv is absent, the break leaves id on it, the exception names it,
    // and shipping_weight_tv is never searched.
    missingId: {
      id = R.id.services_tv;
      TextView servicesTv = ViewBindings.findChildViewById(rootView, id);
      if (servicesTv == null) {
        break missingId;
      }

      id = R.id.shipping_rates_tv;
      TextView shippingRatesTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingRatesTv == null) {
        break missingId;
      }

      id = R.id.shipping_weight_tv;
      TextView shippingWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (shippingWeightTv == null) {
        break missingId;
      }

      return new ShippingRatesInfoItemBinding((LinearLayout) rootView, servicesTv, shippingRatesTv,
          shippingWeightTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
