/*
 * Gives typed access to the webview_loading layout: a RelativeLayout root holding a
 * QMUILoadingView and a jsbridge BridgeWebView. inflate passes the new root to bind, which looks
 * up both children by ID and throws NullPointerException naming the first one not found.
 */
package com.zenvetix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenvetix.android.common.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class WebviewLoadingBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final QMUILoadingView progressBar;

  public final BridgeWebView webView;

  private WebviewLoadingBinding(RelativeLayout rootView, QMUILoadingView progressBar,
      BridgeWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewLoadingBinding bind(@NonNull View rootView) {
    int id;
    // If progress_bar is missing, id still holds R.id.progress_bar at the break and web_view is
    // never checked.
    missingId: {
      id = R.id.progress_bar;
      QMUILoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new WebviewLoadingBinding((RelativeLayout) rootView, progressBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
