/*
 * Wraps the work_order_popup_window layout, whose RelativeLayout root also serves as the popRl
 * field, and exposes its close icon, inner container and two text buttons. Inflating feeds into
 * bind, which checks the four child views by id in order and throws, naming the first one absent.
 * Only when all four are found is the binding built.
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

public final class WorkOrderPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView okTv;

  /**
   * Same object as getRoot(), not a separate child view.
   */
  @NonNull
  public final RelativeLayout popRl;

  private WorkOrderPopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout layout, @NonNull TextView noTv, @NonNull TextView okTv,
      @NonNull RelativeLayout popRl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.layout = layout;
    this.noTv = noTv;
    this.okTv = okTv;
    this.popRl = popRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the binding's root is this layout and not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.work_order_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.no_tv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The root itself fills popRl, so no lookup happens and no missing-view error can come from
      // it; the cast requires the root to be a RelativeLayout.
      RelativeLayout popRl = (RelativeLayout) rootView;

      return new WorkOrderPopupWindowBinding((RelativeLayout) rootView, closeIv, layout, noTv, okTv,
          popRl);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
