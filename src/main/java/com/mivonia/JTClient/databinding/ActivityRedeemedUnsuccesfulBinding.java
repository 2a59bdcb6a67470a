/*
 * Holds typed references to the root and five child views of the activity_redeemed_unsuccesful
 * layout. inflate creates the layout's views and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind finds each child in order and either constructs the
 * object with all five set or throws an exception naming the first id it could not find.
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

public final class ActivityRedeemedUnsuccesfulBinding implements ViewBinding {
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

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller, so each argument has already been checked for null.
   */
  private ActivityRedeemedUnsuccesfulBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lateTv, @NonNull LinearLayout layout, @NonNull TextView okTv,
      @NonNull TextView tipsTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.lateTv = lateTv;
    this.layout = layout;
    this.okTv = okTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedeemedUnsuccesfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to the inflater only supplies layout params for the root; attachToParent
   * true then adds the root with addView, so that case needs a non-null parent.
   */
  @NonNull
  public static ActivityRedeemedUnsuccesfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeemed_unsuccesful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id holds the id of the current lookup, so when a lookup returns null and the code leaves the
   * labeled block, that id is the one reported. With late_tv and layout present but ok_tv absent,
   * the message names ok_tv and tips_tv and title_tv are not checked.
   */
  @NonNull
  public static ActivityRedeemedUnsuccesfulBinding bind(@NonNull View rootView) {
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

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // all children were found.
      return new ActivityRedeemedUnsuccesfulBinding((RelativeLayout) rootView, lateTv, layout, okTv,
          tipsTv, titleTv);
    }
    // Turns the failing id into a resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
