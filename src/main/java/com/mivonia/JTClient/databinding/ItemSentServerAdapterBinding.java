/*
 * Holds one inflated item_sent_server_adapter layout: a ConstraintLayout root with an image view
 * and a text view. The inflate overloads build the layout and pass it to bind, which finds both
 * children and stops at the first one it cannot find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ItemSentServerAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivServerType;

  @NonNull
  public final SourceSansProRegularTextView tvServerTypeName;

  private ItemSentServerAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivServerType, @NonNull SourceSansProRegularTextView tvServerTypeName) {
    this.rootView = rootView;
    this.ivServerType = ivServerType;
    this.tvServerTypeName = tvServerTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentServerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentServerAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the layout's own root while still using the parent's layout
    // parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_sent_server_adapter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentServerAdapterBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup, so the error can name whichever view was missing.
    int id;
    missingId: {
      id = R.id.ivServerType;
      AppCompatImageView ivServerType = ViewBindings.findChildViewById(rootView, id);
      if (ivServerType == null) {
        break missingId;
      }

      // Checked only after ivServerType was found, so if both are missing, only ivServerType is
      // reported.
      id = R.id.tvServerTypeName;
      SourceSansProRegularTextView tvServerTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTypeName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast raises ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemSentServerAdapterBinding((ConstraintLayout) rootView, ivServerType,
          tvServerTypeName);
    }
    // Converts the id into its resource name, e.g. a missing tvServerTypeName is reported by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
