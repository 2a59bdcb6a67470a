/*
 * Binds the dialog_loading_ios layout: a RelativeLayout root holding one ProgressBar. inflate
 * builds the tree and hands the root to bind, which finds the bar by id and throws a
 * NullPointerException naming the prgBr resource when it is absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class DialogLoadingIosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The only bound child; it is set once in the constructor and is never null in a built binding.
   */
  @NonNull
  public final ProgressBar prgBr;

  private DialogLoadingIosBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar prgBr) {
    this.rootView = rootView;
    this.prgBr = prgBr;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingIosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingIosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_loading_ios, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; the cast runs only after the progress bar has been found.
   */
  @NonNull
  public static DialogLoadingIosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.prgBr;
      ProgressBar prgBr = ViewBindings.findChildViewById(rootView, id);
      if (prgBr == null) {
        break missingId;
      }

      return new DialogLoadingIosBinding((RelativeLayout) rootView, prgBr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
