/*
 * Binds the activity_message_image layout, whose LinearLayout root is exposed again as
 * messageImageLayout, along with two image views and a button found by id. Either inflate overload
 * passes the new tree to bind, which throws a NullPointerException naming the first absent id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityMessageImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayout messageImageLayout;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final Button readBtn;

  private ActivityMessageImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull LinearLayout messageImageLayout, @NonNull ImageView messageIv,
      @NonNull Button readBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.messageImageLayout = messageImageLayout;
    this.messageIv = messageIv;
    this.readBtn = readBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if given; attaching happens only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_message_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageImageBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after cancel_btn has already been found.
      LinearLayout messageImageLayout = (LinearLayout) rootView;

      // activity_message_order also looks up message_iv, but each lookup searches only the view
      // passed in as rootView, so the two layouts do not interfere.
      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.read_btn;
      Button readBtn = ViewBindings.findChildViewById(rootView, id);
      if (readBtn == null) {
        break missingId;
      }

      return new ActivityMessageImageBinding((LinearLayout) rootView, cancelBtn, messageImageLayout,
          messageIv, readBtn);
    }
    // Only reached through a break, with id holding cancel_btn, message_iv or read_btn, whichever
    // was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
