/*
 * Wraps the pop_delete_recipients_win view tree in typed references: a RelativeLayout root, a
 * close image, a LinearLayout, and two text views bound from the ids no_tv and ok_tv. Both inflate
 * overloads build the tree and hand it to bind. bind looks up the four children by id and returns
 * a binding, or throws naming the first id it missed.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class PopDeleteRecipientsWinBinding implements ViewBinding {
  /**
   * This field and popRl hold the same root object. getRoot returns this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final RelativeLayout popRl;

  private PopDeleteRecipientsWinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout layout, @NonNull TextView noTv,
      @NonNull TextView okTv, @NonNull RelativeLayout popRl) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layout = layout;
    this.noTv = noTv;
    this.okTv = okTv;
    this.popRl = popRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDeleteRecipientsWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDeleteRecipientsWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root the parent's layout params without adding
    // it. Adding happens below only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_delete_recipients_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDeleteRecipientsWinBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // The resource id is no_tv while the field is noTv. A missing view is therefore reported by
      // the resource name with no_tv, not the field name.
      id = R.id.no_tv;
      TextView noTv = ViewBindings.findChildViewById(rootView, id);
      if (noTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The cast comes after all four lookups. A missing child is therefore reported before a
      // wrong root type could throw ClassCastException.
      RelativeLayout popRl = (RelativeLayout) rootView;

      return new PopDeleteRecipientsWinBinding((RelativeLayout) rootView, ivClose, layout, noTv,
          okTv, popRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
