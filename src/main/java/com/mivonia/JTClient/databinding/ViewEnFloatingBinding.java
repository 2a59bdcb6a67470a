/*
 * Wraps the view_en_floating layout in a holder with typed fields for its ImageFilterView and its
 * text view. Inflation always goes through bind, which checks both children in order and throws on
 * the first one missing. The RelativeLayout root is kept privately and exposed through getRoot.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ViewEnFloatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageFilterView icon;

  @NonNull
  public final AppCompatTextView tvOnlineService;

  private ViewEnFloatingBinding(@NonNull RelativeLayout rootView, @NonNull ImageFilterView icon,
      @NonNull AppCompatTextView tvOnlineService) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvOnlineService = tvOnlineService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEnFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and parent layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEnFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; attaching afterwards needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_en_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEnFloatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      // A child that has this id but is not an ImageFilterView fails with ClassCastException at
      // this assignment.
      ImageFilterView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tvOnlineService;
      AppCompatTextView tvOnlineService = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineService == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a RelativeLayout fails here even after both
      // children were found.
      return new ViewEnFloatingBinding((RelativeLayout) rootView, icon, tvOnlineService);
    }
    // The id still holds whichever lookup failed, so a missing tvOnlineService is named in the
    // message even though icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
