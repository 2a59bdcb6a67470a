/*
 * Binds the activity_enhanced_webview_for_spp layout to typed fields: the same web view, loading
 * view and progress bar as the plain web view binding, plus a finish_tv label. inflate builds the
 * tree, and bind finds each child by id in order, throwing a NullPointerException that names the
 * first absent one. A built instance therefore has every field non-null.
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
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class ActivityEnhancedWebviewForSppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProBoldTextView finishTv;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final EnhancedWebView webview;

  @NonNull
  public final LinearLayout webviewLayout;

  @NonNull
  public final ProgressBar webviewProgressBar;

  /**
   * Private, so the only way to get an instance is bind, which checks every view first.
   */
  private ActivityEnhancedWebviewForSppBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProBoldTextView finishTv, @NonNull LoadingView loadingView,
      @NonNull EnhancedWebView webview, @NonNull LinearLayout webviewLayout,
      @NonNull ProgressBar webviewProgressBar) {
    this.rootView = rootView;
    this.finishTv = finishTv;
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
  public static ActivityEnhancedWebviewForSppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnhancedWebviewForSppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and attachment is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enhanced_webview_for_spp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnhancedWebviewForSppBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // finish_tv is checked first, so a layout missing it reports finish_tv even if the web view
      // is also absent.
      id = R.id.finish_tv;
      SourceSansProBoldTextView finishTv = ViewBindings.findChildViewById(rootView, id);
      if (finishTv == null) {
        break missingId;
      }

      // The ids loading_view and webview match the other web view layout, but lookups search only
      // under this root, so the two bindings never pick up each other's views.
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

      // The root cast to LinearLayout, the same object getRoot returns; any other root type throws
      // a ClassCastException here.
      LinearLayout webviewLayout = (LinearLayout) rootView;

      id = R.id.webviewProgressBar;
      ProgressBar webviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webviewProgressBar == null) {
        break missingId;
      }

      return new ActivityEnhancedWebviewForSppBinding((LinearLayout) rootView, finishTv,
          loadingView, webview, webviewLayout, webviewProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
