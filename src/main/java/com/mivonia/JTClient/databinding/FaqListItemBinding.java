/*
 * Binds the faq_list_item layout: a content container, content and title text views, and a
 * view-more image button under a LinearLayout root. Either inflate overload inflates the layout
 * and passes the root to bind. bind looks up all four children by id in order and builds the
 * binding only when none is missing; otherwise it throws a NullPointerException naming the first
 * one not found.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class FaqListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by id under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageButton viewmoreBtn;

  private FaqListItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull TextView contentTv, @NonNull TextView titleTv, @NonNull ImageButton viewmoreBtn) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.titleTv = titleTv;
    this.viewmoreBtn = viewmoreBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent inform the root's layout params, while
    // attaching stays under attachToParent; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.faq_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The order content_ll, content_tv, title_tv, viewmore_btn decides which id is reported when
      // more than one is absent.
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewmore_btn;
      ImageButton viewmoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewmoreBtn == null) {
        break missingId;
      }

      return new FaqListItemBinding((LinearLayout) rootView, contentLl, contentTv, titleTv,
          viewmoreBtn);
    }
    // Converts the failed id to its resource name for the message, using the resources from the
    // root's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
