/*
 * Binds the activity_enhanced_webview layout to typed fields: a LinearLayout root with an
 * EnhancedWebView, a LoadingView and a ProgressBar. inflate builds the tree, and bind finds the
 * three children by id, throwing a NullPointerException with the resource name of the first
 * missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.EnhancedWebView;
import com.mivonia.JTClient.widget.LoadingView;

public final class ActivityEnhancedWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EnhancedWebView webview;

  /**
   * The root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout webviewLayout;

  @NonNull
  public final ProgressBar webviewProgressBar;

  private ActivityEnhancedWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull EnhancedWebView webview,
      @NonNull LinearLayout webviewLayout, @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.webview = webview;
    this.webviewLayout = webviewLayout;
    this.webviewProgressBar = webviewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnhancedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnhancedWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the parent only provides layout params, and attaching
    // through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_enhanced_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnhancedWebviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.webview;
      EnhancedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than by id, so it needs no null check but throws a
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout webviewLayout = (LinearLayout) rootView;

      id = R.id.webviewProgressBar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      return new ActivityEnhancedWebviewBinding((LinearLayout) rootView, loadingView, webview,
          webviewLayout, webviewProgressBar);
    }
    // id holds the last id assigned before the break; a missing webview gives a message ending in
    // id/webview, while a missing loading_view stops the search before webview is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
