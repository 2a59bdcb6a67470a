/*
 * Gives typed access to the popup_contact_suggestion layout: a LinearLayout root holding one
 * RecyclerView. inflate creates the tree and calls bind, which requires that single child and
 * otherwise throws naming its ID.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class PopupContactSuggestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvContactSuggestion;

  private PopupContactSuggestionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvContactSuggestion) {
    this.rootView = rootView;
    this.rvContactSuggestion = rvContactSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupContactSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupContactSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. attachToParent adds the root afterwards, and true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_contact_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupContactSuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvContactSuggestion;
      RecyclerView rvContactSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvContactSuggestion == null) {
        break missingId;
      }

      // Runs only when the RecyclerView was found. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new PopupContactSuggestionBinding((LinearLayout) rootView, rvContactSuggestion);
    }
    // id can only be R.id.rvContactSuggestion here, since that is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
