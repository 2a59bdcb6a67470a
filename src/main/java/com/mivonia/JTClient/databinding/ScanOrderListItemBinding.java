/*
 * Gives typed access to the scan_order_list_item layout: a LinearLayout root with an ImageButton,
 * a RelativeLayout container and a TextView. Either inflate overload creates the tree and calls
 * bind. bind looks up the three children in that order and constructs an instance only when all
 * exist; otherwise it throws naming the first missing ID.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ScanOrderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final TextView orderNameTv;

  private ScanOrderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull RelativeLayout closeLayout,
      @NonNull TextView orderNameTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.closeLayout = closeLayout;
    this.orderNameTv = orderNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanOrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from its layout_* attributes until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only supplies LayoutParams, and attachToParent
    // then calls addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.scan_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanOrderListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      // Layout IDs here use snake_case, such as close_btn, while the fields use camelCase, so each
      // lookup pairs the two names explicitly.
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.order_name_tv;
      TextView orderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNameTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups succeed, so a wrong root
      // type shows up as ClassCastException, not as a missing view.
      return new ScanOrderListItemBinding((LinearLayout) rootView, closeBtn, closeLayout,
          orderNameTv);
    }
    // id still holds the lookup that broke out, so a tree without order_name_tv reports that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
