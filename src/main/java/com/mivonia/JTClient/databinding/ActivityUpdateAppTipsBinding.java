/*
 * Binds the activity_update_app_tips layout, whose RelativeLayout root doubles as bgRl. Four child
 * views are looked up: the lateTv and updateTv texts, updateDesc and the updateLl container. The
 * inflate overloads inflate the layout and delegate to bind. bind throws a NullPointerException
 * naming the first child id it cannot find.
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

public final class ActivityUpdateAppTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root rather than a separate child.
   */
  @NonNull
  public final RelativeLayout bgRl;

  @NonNull
  public final TextView lateTv;

  @NonNull
  public final TextView updateDesc;

  @NonNull
  public final LinearLayout updateLl;

  @NonNull
  public final TextView updateTv;

  private ActivityUpdateAppTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgRl, @NonNull TextView lateTv, @NonNull TextView updateDesc,
      @NonNull LinearLayout updateLl, @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.bgRl = bgRl;
    this.lateTv = lateTv;
    this.updateDesc = updateDesc;
    this.updateLl = updateLl;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_update_app_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, since child lookups never match the root itself. A
      // non-RelativeLayout root throws ClassCastException here, before any id is checked.
      RelativeLayout bgRl = (RelativeLayout) rootView;

      // The first of four lookups. Each null exits the block with id naming that lookup.
      id = R.id.late_tv;
      TextView lateTv = ViewBindings.findChildViewById(rootView, id);
      if (lateTv == null) {
        break missingId;
      }

      id = R.id.update_desc;
      TextView updateDesc = ViewBindings.findChildViewById(rootView, id);
      if (updateDesc == null) {
        break missingId;
      }

      id = R.id.update_ll;
      LinearLayout updateLl = ViewBindings.findChildViewById(rootView, id);
      if (updateLl == null) {
        break missingId;
      }

      id = R.id.update_tv;
      TextView updateTv = ViewBindings.findChildViewById(rootView, id);
      if (updateTv == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as bgRl.
      return new ActivityUpdateAppTipsBinding((RelativeLayout) rootView, bgRl, lateTv, updateDesc,
          updateLl, updateTv);
    }
    // Example: if late_tv and update_desc resolve but update_ll does not, the message names
    // update_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
