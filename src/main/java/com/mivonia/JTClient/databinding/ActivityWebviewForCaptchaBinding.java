/*
 * Binds the captcha web view layout. It exposes the EnhancedWebView found by id, and it exposes
 * the root LinearLayout twice, through getRoot and as webviewLayout. inflate creates the layout
 * and delegates to bind, the only place instances are built.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.EnhancedWebView;

public final class ActivityWebviewForCaptchaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnhancedWebView webview;

  @NonNull
  public final LinearLayout webviewLayout;

  private ActivityWebviewForCaptchaBinding(@NonNull LinearLayout rootView,
      @NonNull EnhancedWebView webview, @NonNull LinearLayout webviewLayout) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewForCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewForCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding is done below, so it happens at most once and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_webview_for_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewForCaptchaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // Only the web view is searched for; if it is absent, id holds R.id.webview and the
      // exception names it.
      id = R.id.webview;
      EnhancedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root itself serves as webviewLayout, so it is cast rather than looked up, and both
      // fields refer to the same view.
      LinearLayout webviewLayout = (LinearLayout) rootView;

      return new ActivityWebviewForCaptchaBinding((LinearLayout) rootView, webview, webviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
