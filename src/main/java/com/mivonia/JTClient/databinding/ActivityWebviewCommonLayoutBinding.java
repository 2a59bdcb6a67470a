/*
 * Gives typed access to the views of activity_webview_common_layout: a loading view, a progress
 * bar, an included title bar and a web view, all under a LinearLayoutCompat root. inflate builds
 * the layout and passes its root to bind. bind resolves each view in turn and then either builds
 * the binding or throws, naming the first missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.EnhancedWebView;
import com.mivonia.JTClient.widget.LoadingView;

public final class ActivityWebviewCommonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as a nested binding rather than a View. bind finds the included element's root and wraps
   * it with CommonWhiteTitlebarBinding.bind, so the title bar's children are reached through this
   * field.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  @NonNull
  public final EnhancedWebView webView;

  private ActivityWebviewCommonLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LoadingView loadingView, @NonNull ProgressBar progressBar,
      @NonNull CommonWhiteTitlebarBinding titleBar, @NonNull EnhancedWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root rather than parent. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_webview_common_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewCommonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs between the titleBar and webView lookups, so any failure inside the title bar's bind
      // surfaces before webView is checked.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      id = R.id.webView;
      EnhancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casts rootView to LinearLayoutCompat, so a layout root of any other type throws
      // ClassCastException.
      return new ActivityWebviewCommonLayoutBinding((LinearLayoutCompat) rootView, loadingView,
          progressBar, binding_titleBar, webView);
    }
    // id still holds the id whose lookup returned null, so the message names that one view only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
