/*
 * Wraps the view_order_receiver_details layout in a holder that keeps only its ConstraintLayout
 * root and has no child fields. Both inflate overloads pass the root to bind, which checks it for
 * null and then casts it.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;

public final class ViewOrderReceiverDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewOrderReceiverDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderReceiverDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderReceiverDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the root; a true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_order_receiver_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderReceiverDetailsBinding bind(@NonNull View rootView) {
    // There are no children to look up, so the null check on the root is the only one here; its
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewOrderReceiverDetailsBinding((ConstraintLayout) rootView);
  }
}
