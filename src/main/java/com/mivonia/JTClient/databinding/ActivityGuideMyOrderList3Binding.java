/*
 * Binds the activity_guide_my_order_list3 layout, whose only required child is tips_rl inside a
 * RelativeLayout root. The inflate overloads build the tree and call bind, which throws if tips_rl
 * is absent.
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

public final class ActivityGuideMyOrderList3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tipsRl;

  private ActivityGuideMyOrderList3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tipsRl) {
    this.rootView = rootView;
    this.tipsRl = tipsRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideMyOrderList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideMyOrderList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_guide_my_order_list3, parent, false);
    // The root joins the parent only here, since the inflater was told not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideMyOrderList3Binding bind(@NonNull View rootView) {
    int id = R.id.tips_rl;
    RelativeLayout tipsRl = ViewBindings.findChildViewById(rootView, id);
    // With one required view there is no labeled block: the check throws directly, and the message
    // names tips_rl.
    if (tipsRl == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the inflated root to be a RelativeLayout, otherwise ClassCastException is
    // thrown.
    return new ActivityGuideMyOrderList3Binding((RelativeLayout) rootView, tipsRl);
  }
}
