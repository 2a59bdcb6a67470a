/*
 * Wraps the order-tracking layout, whose only required child is a RecyclerView list, behind a
 * typed binding. inflate creates the view and delegates to bind. bind finds the list or throws
 * naming the missing id, and getRoot returns the LinearLayout root.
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

public final class FragmentTrackingOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView trackingListRv;

  private FragmentTrackingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView trackingListRv) {
    this.rootView = rootView;
    this.trackingListRv = trackingListRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the layout root. Attaching happens
    // afterwards, only on request.
    View root = inflater.inflate(R.layout.fragment_tracking_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackingOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required view; if the layout has no tracking_list_rv, no binding is created and
      // the exception names that id.
      id = R.id.tracking_list_rv;
      RecyclerView trackingListRv = ViewBindings.findChildViewById(rootView, id);
      if (trackingListRv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentTrackingOrderBinding((LinearLayout) rootView, trackingListRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
