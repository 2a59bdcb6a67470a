/*
 * Binds the code-viewer layout, exposing an image view, an auto-fitting text view and the
 * RelativeLayout root. inflate builds the tree from R.layout.activity_code_viewer, and bind checks
 * that the two children exist by ID.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.component.AutoFitTextView;
import com.mivonia.JTClient.widget.SmoothImageView;

public final class ActivityCodeViewerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmoothImageView codeIv;

  @NonNull
  public final AutoFitTextView codeTv;

  /**
   * The same object as rootView, so this field and getRoot always return one view.
   */
  @NonNull
  public final RelativeLayout root;

  private ActivityCodeViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull SmoothImageView codeIv, @NonNull AutoFitTextView codeTv,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.codeIv = codeIv;
    this.codeTv = codeTv;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; with attachToParent true, addView does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_code_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeViewerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.code_iv;
      SmoothImageView codeIv = ViewBindings.findChildViewById(rootView, id);
      if (codeIv == null) {
        break missingId;
      }

      // code_iv is checked first, so if both children are absent the error names code_iv.
      id = R.id.code_tv;
      AutoFitTextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      // Taken from rootView itself instead of a child lookup, so no null check is needed and this
      // step cannot raise the missing-view error.
      RelativeLayout root = (RelativeLayout) rootView;

      return new ActivityCodeViewerBinding((RelativeLayout) rootView, codeIv, codeTv, root);
    }
    // Only code_iv or code_tv can be named here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
