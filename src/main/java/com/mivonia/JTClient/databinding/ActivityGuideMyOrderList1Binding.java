/*
 * Binds the activity_guide_my_order_list1 layout, exposing function_ll and topView as final fields
 * over a RelativeLayout root. The inflate overloads create the tree and defer to bind, which
 * requires both children and throws for the first one missing.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityGuideMyOrderList1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final View topView;

  private ActivityGuideMyOrderList1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout functionLl, @NonNull View topView) {
    this.rootView = rootView;
    this.functionLl = functionLl;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideMyOrderList1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideMyOrderList1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_my_order_list1, parent, false);
    // Because the inflate call always passes false, adding the root here is the only way it joins
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideMyOrderList1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.function_ll;
      LinearLayout functionLl = ViewBindings.findChildViewById(rootView, id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This line runs only after both lookups succeed. The root must be a RelativeLayout for the
      // cast to pass.
      return new ActivityGuideMyOrderList1Binding((RelativeLayout) rootView, functionLl, topView);
    }
    // If function_ll is missing, the break happens before topView is searched, so only function_ll
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
