/*
 * Binds the no-title-bar web view layout to typed references for its progress bar, background view
 * and EnhancedWebView. Both inflate methods build the view tree and then hand it to bind, which is
 * also the entry point for an already inflated root. bind looks each child up by id and builds the
 * object only when all three are found.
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

public final class ActivityWebviewCommonNotitlebarLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayoutCompat; bind casts the given root to that type and throws
   * ClassCastException for any other type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View viewBg;

  @NonNull
  public final EnhancedWebView webView;

  private ActivityWebviewCommonNotitlebarLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ProgressBar progressBar, @NonNull View viewBg, @NonNull EnhancedWebView webView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.viewBg = viewBg;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewCommonNotitlebarLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewCommonNotitlebarLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_webview_common_notitlebar_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewCommonNotitlebarLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    // Example: if progressBar is found but viewBg is not, id holds R.id.viewBg when the block is
    // left, so the message names viewBg and webView is never searched.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      return new ActivityWebviewCommonNotitlebarLayoutBinding((LinearLayoutCompat) rootView,
          progressBar, viewBg, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
