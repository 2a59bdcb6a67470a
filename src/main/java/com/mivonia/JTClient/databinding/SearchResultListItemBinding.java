/*
 * Inflates or wraps the search result list item layout and exposes its one name TextView as a
 * typed field. Both inflate overloads end in bind, which checks that the view exists and then
 * builds the holder around the LinearLayout root.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class SearchResultListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchResultNameTv;

  private SearchResultListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView searchResultNameTv) {
    this.rootView = rootView;
    this.searchResultNameTv = searchResultNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below lets parent supply layout params while attaching
    // stays optional; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.search_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that after a break it still holds the view that was not
      // found, which the exception reports by resource name.
      id = R.id.search_result_name_tv;
      TextView searchResultNameTv = ViewBindings.findChildViewById(rootView, id);
      if (searchResultNameTv == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SearchResultListItemBinding((LinearLayout) rootView, searchResultNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
