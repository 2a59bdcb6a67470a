/*
 * Inflates the cancel_order_window layout, or wraps a root that is already inflated, and keeps
 * typed references to the root RelativeLayout and its children so callers need no id lookups of
 * their own. Both inflate overloads end in bind. bind finds each child by id in a fixed order and
 * stops at the first id it cannot find. popRl is never looked up; it is the root view itself, so
 * popRl and getRoot() return the same object.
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

public final class CancelOrderWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout layout;

  /**
   * Holds the same object as rootView, because bind fills this field by casting the root rather
   * than by searching for a child.
   */
  @NonNull
  public final RelativeLayout popRl;

  private CancelOrderWindowBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView closeIv, @NonNull TextView confirmTv, @NonNull LinearLayout layout,
      @NonNull RelativeLayout popRl) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.layout = layout;
    this.popRl = popRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from it. Attachment,
    // if asked for, is done by addView below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cancel_order_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderWindowBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Depends on the layout's root being a RelativeLayout; any other root type makes this cast
      // throw ClassCastException.
      RelativeLayout popRl = (RelativeLayout) rootView;

      return new CancelOrderWindowBinding((RelativeLayout) rootView, cancelTv, closeIv, confirmTv,
          layout, popRl);
    }
    // Reached only through a break, so id holds the first id that was not found. If cancel_tv is
    // present but close_iv is missing, the message names close_iv and confirm_tv is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
