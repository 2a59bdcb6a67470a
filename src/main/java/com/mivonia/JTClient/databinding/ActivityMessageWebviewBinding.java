/*
 * Holds the views of the message webview layout in final fields, so a screen can reach them
 * without its own lookups. Both inflate overloads load the layout and hand its root to bind. bind
 * finds six required children by id, wraps the included title bar in a CommonWhiteTitlebarBinding,
 * and only then calls the private constructor. A missing child stops bind with a
 * NullPointerException that names it. The root RelativeLayout is kept twice, as rootView and as
 * webviewLayout.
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

/**
 * Instances come only from bind, so each field holds a view that was actually found.
 */
public final class ActivityMessageWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the found child view, not the raw view itself.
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
  public final Button rateBtn;

  /**
   * The same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout webviewLayout;

  private ActivityMessageWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonWhiteTitlebarBinding commonTitlebar, @NonNull TextView contentTitleTv,
      @NonNull TextView contentTv, @NonNull ImageView messageIv, @NonNull LinearLayout orderInfo,
      @NonNull Button rateBtn, @NonNull RelativeLayout webviewLayout) {
    this.rootView = rootView;
    this.commonTitlebar = commonTitlebar;
    this.contentTitleTv = contentTitleTv;
    this.contentTv = contentTv;
    this.messageIv = messageIv;
    this.orderInfo = orderInfo;
    this.rateBtn = rateBtn;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root for bind rather
    // than the parent. Attaching is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first view in this order
    // that was absent.
    missingId: {
      id = R.id.common_titlebar;
      View commonTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (commonTitlebar == null) {
        break missingId;
      }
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

      id = R.id.rate_btn;
      Button rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      RelativeLayout webviewLayout = (RelativeLayout) rootView;

      return new ActivityMessageWebviewBinding((RelativeLayout) rootView, binding_commonTitlebar,
          contentTitleTv, contentTv, messageIv, orderInfo, rateBtn, webviewLayout);
    }
    // Example: if content_tv is absent, id still holds R.id.content_tv, and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
