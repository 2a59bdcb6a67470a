/*
 * Binds the history coin web view layout to typed references for a LoadingView, a background view
 * and an EnhancedWebView under a LinearLayoutCompat root. Both inflate methods funnel into bind.
 * bind checks the three children in a fixed order and throws, naming the first one that is absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.EnhancedWebView;
import com.mivonia.JTClient.widget.LoadingView;

public final class ActivityWebviewHistoryCoinLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayoutCompat and throws
   * ClassCastException for any other root type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final View viewBg;

  @NonNull
  public final EnhancedWebView webView;

  private ActivityWebviewHistoryCoinLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LoadingView loadingView, @NonNull View viewBg, @NonNull EnhancedWebView webView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.viewBg = viewBg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewHistoryCoinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewHistoryCoinLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from it,
    // while the decision to attach stays with attachToParent.
    View root = inflater.inflate(R.layout.activity_webview_history_coin_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewHistoryCoinLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // Looked up by the id loading_view, unlike the camel-case ids of the other two views.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.webView;
      EnhancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebviewHistoryCoinLayoutBinding((LinearLayoutCompat) rootView, loadingView,
          viewBg, webView);
    }
    // id holds whichever lookup failed; getResourceName turns it into the package:type/entry form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
