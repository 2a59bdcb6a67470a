/*
 * Binds the set-phone tips layout with the same shape as the password tips binding: a
 * RelativeLayout root, an ok text view and a tips LinearLayout. bind resolves ok_tv and then
 * tip_ll, and returns only when both exist; otherwise it throws naming the first one absent.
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

public final class ActivitySetPhoneTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bgRl and rootView refer to one view, since bind takes bgRl from the root cast instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout bgRl;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final LinearLayout tipLl;

  private ActivitySetPhoneTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgRl, @NonNull TextView okTv, @NonNull LinearLayout tipLl) {
    this.rootView = rootView;
    this.bgRl = bgRl;
    this.okTv = okTv;
    this.tipLl = tipLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPhoneTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPhoneTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, as the one-argument inflate passes, the root
    // gets no parent layout parameters and is returned detached for the caller to place.
    View root = inflater.inflate(R.layout.activity_set_phone_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPhoneTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      RelativeLayout bgRl = (RelativeLayout) rootView;

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tip_ll;
      LinearLayout tipLl = ViewBindings.findChildViewById(rootView, id);
      if (tipLl == null) {
        break missingId;
      }

      return new ActivitySetPhoneTipsBinding((RelativeLayout) rootView, bgRl, okTv, tipLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
