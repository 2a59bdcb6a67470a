/*
 * Binds the activity_delivery_order_tips layout, a RelativeLayout root holding a BannerLayout, to
 * typed fields. inflate builds the tree, and bind resolves the banner by id or throws a
 * NullPointerException that names it, so a constructed instance always has both fields set.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.BannerLayout;

public final class ActivityDeliveryOrderTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final BannerLayout tipsBannerRecycle;

  private ActivityDeliveryOrderTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rl, @NonNull BannerLayout tipsBannerRecycle) {
    this.rootView = rootView;
    this.rl = rl;
    this.tipsBannerRecycle = tipsBannerRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only lends layout params; addView below attaches
    // the root when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_order_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryOrderTipsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The root itself becomes rl, cast before any lookup, so a root that is not a RelativeLayout
      // throws a ClassCastException before the banner is searched for.
      RelativeLayout rl = (RelativeLayout) rootView;

      id = R.id.tips_banner_recycle;
      BannerLayout tipsBannerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tipsBannerRecycle == null) {
        break missingId;
      }

      return new ActivityDeliveryOrderTipsBinding((RelativeLayout) rootView, rl, tipsBannerRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
