/*
 * Holds typed references to the root and four child views of the activity_redeemed_succesful
 * layout. inflate builds the tree from the layout and passes its root to bind, and bind can also
 * be called on a tree that is already inflated. bind checks each child in a fixed order and throws
 * naming the first id it cannot find, so a constructed instance never has a missing field.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityRedeemedSuccesfulBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lateTv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Only bind calls this constructor, after each view has been found.
   */
  private ActivityRedeemedSuccesfulBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lateTv, @NonNull LinearLayout layout, @NonNull TextView okTv,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.lateTv = lateTv;
    this.layout = layout;
    this.okTv = okTv;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemedSuccesfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is passed as false so that the parent only supplies layout params; attaching is
   * done afterwards with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityRedeemedSuccesfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeemed_succesful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is late_tv, layout, ok_tv, tips_tv. Since id is set just before each lookup, a
   * break reports the first absent view; for example, when both ok_tv and tips_tv are missing,
   * only ok_tv is named.
   */
  @NonNull
  public static ActivityRedeemedSuccesfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.late_tv;
      TextView lateTv = ViewBindings.findChildViewById(rootView, id);
      if (lateTv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root handed to bind is not a RelativeLayout.
      return new ActivityRedeemedSuccesfulBinding((RelativeLayout) rootView, lateTv, layout, okTv,
          tipsTv);
    }
    // getResourceName maps the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
