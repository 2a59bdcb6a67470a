/*
 * Binds the activity_message_order layout, whose RelativeLayout root is also exposed as
 * webviewLayout and which includes a title bar wrapped in its own CommonWhiteTitlebarBinding. bind
 * resolves the title bar first, then the text views, image, order info layout and rate button in
 * order. The inflate overloads create the tree and pass it to bind. Callers get the nested binding
 * object rather than the raw included view, so title bar parts are reached through that object.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityMessageOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding, not a View; bind builds it from the child with id common_titlebar.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding commonTitlebar;

  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final LinearLayout orderInfo;

  @NonNull
  public final TextView orderTv;

  @NonNull
  public final Button rateBtn;

  @NonNull
  public final TextView recipientNameTv;

  @NonNull
  public final TextView recipientTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Same object as the root; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout webviewLayout;

  private ActivityMessageOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonWhiteTitlebarBinding commonTitlebar, @NonNull TextView contentTitleTv,
      @NonNull TextView contentTv, @NonNull ImageView messageIv, @NonNull LinearLayout orderInfo,
      @NonNull TextView orderTv, @NonNull Button rateBtn, @NonNull TextView recipientNameTv,
      @NonNull TextView recipientTv, @NonNull TextView timeTv,
      @NonNull RelativeLayout webviewLayout) {
    this.rootView = rootView;
    this.commonTitlebar = commonTitlebar;
    this.contentTitleTv = contentTitleTv;
    this.contentTv = contentTv;
    this.messageIv = messageIv;
    this.orderInfo = orderInfo;
    this.orderTv = orderTv;
    this.rateBtn = rateBtn;
    this.recipientNameTv = recipientNameTv;
    this.recipientTv = recipientTv;
    this.timeTv = timeTv;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds layout params from parent without attaching it; if attachToParent is true, parent
    // must not be null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_message_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageOrderBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.common_titlebar;
      // Found as a plain View because only its presence is checked here; the typed wrapping is
      // left to CommonWhiteTitlebarBinding.bind.
      View commonTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from the nested bind surfaces ahead of
      // a missing content_title_tv or any later id.
      CommonWhiteTitlebarBinding binding_commonTitlebar = CommonWhiteTitlebarBinding.bind(commonTitlebar);

      id = R.id.content_title_tv;
      TextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      // The same id name is used in activity_message_image; the search is limited to this
      // rootView, so there is no conflict.
      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.order_info;
      LinearLayout orderInfo = ViewBindings.findChildViewById(rootView, id);
      if (orderInfo == null) {
        break missingId;
      }

      id = R.id.order_tv;
      TextView orderTv = ViewBindings.findChildViewById(rootView, id);
      if (orderTv == null) {
        break missingId;
      }

      id = R.id.rate_btn;
      Button rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.recipient_name_tv;
      TextView recipientNameTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientNameTv == null) {
        break missingId;
      }

      id = R.id.recipient_tv;
      TextView recipientTv = ViewBindings.findChildViewById(rootView, id);
      if (recipientTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Cast last, so a root that is not a RelativeLayout throws ClassCastException only after all
      // ten id lookups have succeeded.
      RelativeLayout webviewLayout = (RelativeLayout) rootView;

      return new ActivityMessageOrderBinding((RelativeLayout) rootView, binding_commonTitlebar,
          contentTitleTv, contentTv, messageIv, orderInfo, orderTv, rateBtn, recipientNameTv,
          recipientTv, timeTv, webviewLayout);
    }
    // Reached only after a break. For example, if everything up to rate_btn is found but
    // recipient_name_tv is not, the message names recipient_name_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
