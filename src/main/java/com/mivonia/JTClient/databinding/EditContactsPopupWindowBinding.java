/*
 * Binds the edit_contacts_popup_window layout: a close icon, an inner LinearLayout and two text
 * views under a RelativeLayout root, which is also exposed as popRl. Either inflate overload
 * builds the tree and passes its root to bind. bind finds the four children by id in a fixed order
 * and creates the binding only if every one is present; otherwise it throws with the name of the
 * first missing id.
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

public final class EditContactsPopupWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView noTv;

  @NonNull
  public final TextView okTv;

  /**
   * Same object as rootView; bind fills it from the root, not from a search.
   */
  @NonNull
  public final RelativeLayout popRl;

  private EditContactsPopupWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeIv, @NonNull LinearLayout layout, @NonNull TextView noTv,
      @NonNull TextView okTv, @NonNull RelativeLayout popRl) {
    this.rootView = rootView;
    this.closeIv = closeIv;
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
  public static EditContactsPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditContactsPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_contacts_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditContactsPopupWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Searches run close icon, layout, no, then ok; a break leaves id at the one that failed, and
    // later ones are never searched.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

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

      // No null check is needed because the root passed in is reused; id keeps the ok_tv value and
      // is not read again on success.
      RelativeLayout popRl = (RelativeLayout) rootView;

      return new EditContactsPopupWindowBinding((RelativeLayout) rootView, closeIv, layout, noTv,
          okTv, popRl);
    }
    // Reached only when some lookup returned null; the resource name gives, for example, an entry
    // ending in id/no_tv rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
