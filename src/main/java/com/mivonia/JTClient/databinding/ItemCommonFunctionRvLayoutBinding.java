/*
 * Holds a typed reference to the RecyclerView inside the common function row layout, whose root is
 * a ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind, which
 * finds the list by ID or throws a NullPointerException naming it.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ItemCommonFunctionRvLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCommonFunction;

  private ItemCommonFunctionRvLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCommonFunction) {
    this.rootView = rootView;
    this.rvCommonFunction = rvCommonFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFunctionRvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the root and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFunctionRvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_function_rv_layout, parent, false);
    // parent must be non-null when attachToParent is true; addView runs after inflating so bind
    // receives the layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFunctionRvLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.rvCommonFunction;
      // findChildViewById searches the descendants of the root, not the root itself; null here
      // means the layout has no child with this ID.
      RecyclerView rvCommonFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvCommonFunction == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if bind is handed a view whose root is not a
      // ConstraintLayout.
      return new ItemCommonFunctionRvLayoutBinding((ConstraintLayout) rootView, rvCommonFunction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
