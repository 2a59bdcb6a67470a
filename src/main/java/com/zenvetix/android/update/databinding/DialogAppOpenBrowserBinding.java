/*
 * Typed view holder for the dialog_app_open_browser layout, exposing its two buttons. inflate
 * builds the layout and passes the root to bind. bind finds tvCancel and then tvOpen by ID and
 * constructs the holder only if both exist; otherwise it throws a NullPointerException naming the
 * first missing ID.
 */
package com.zenvetix.android.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.update.R;

public final class DialogAppOpenBrowserBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton tvCancel;

  @NonNull
  public final AppCompatButton tvOpen;

  private DialogAppOpenBrowserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton tvCancel, @NonNull AppCompatButton tvOpen) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOpen = tvOpen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppOpenBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppOpenBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root; attachment, if requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_app_open_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppOpenBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so after a break it names the missing view; if tvCancel is
    // absent, tvOpen is never looked up.
    missingId: {
      id = R.id.tvCancel;
      AppCompatButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOpen;
      AppCompatButton tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new DialogAppOpenBrowserBinding((LinearLayoutCompat) rootView, tvCancel, tvOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
