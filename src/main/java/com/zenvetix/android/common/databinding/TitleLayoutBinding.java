/*
 * Gives typed access to the title_layout header: a RelativeLayout root with back, left and two
 * right images, a back container, right and title text views, and a divider. inflate hands the new
 * root to bind, and bind can also wrap a view already inflated from this layout. bind looks up all
 * eight children in a fixed order and throws on the first one that is missing.
 */
package com.zenvetix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.common.R;

public final class TitleLayoutBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Same object as rootView and getRoot(): bind casts the root instead of looking it up.
   */
  public final RelativeLayout rlTitleBg;

  public final ImageView titleIvBack;

  public final ImageView titleIvLeft;

  public final ImageView titleIvRight;

  public final ImageView titleIvRight2;

  public final RelativeLayout titleRlBack;

  public final TextView titleTvRight;

  public final TextView titleTvTitle;

  public final View viewLine;

  private TitleLayoutBinding(RelativeLayout rootView, RelativeLayout rlTitleBg,
      ImageView titleIvBack, ImageView titleIvLeft, ImageView titleIvRight,
      ImageView titleIvRight2, RelativeLayout titleRlBack, TextView titleTvRight,
      TextView titleTvTitle, View viewLine) {
    this.rootView = rootView;
    this.rlTitleBg = rlTitleBg;
    this.titleIvBack = titleIvBack;
    this.titleIvLeft = titleIvLeft;
    this.titleIvRight = titleIvRight;
    this.titleIvRight2 = titleIvRight2;
    this.titleRlBack = titleRlBack;
    this.titleTvRight = titleTvRight;
    this.titleTvTitle = titleTvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any lookup.
      RelativeLayout rlTitleBg = (RelativeLayout) rootView;

      // id is overwritten before every lookup, so after a break it holds the ID just searched. If
      // title_iv_back and title_iv_left exist but title_iv_right does not, the message names
      // title_iv_right and the remaining five are not checked.
      id = R.id.title_iv_back;
      ImageView titleIvBack = ViewBindings.findChildViewById(rootView, id);
      if (titleIvBack == null) {
        break missingId;
      }

      id = R.id.title_iv_left;
      ImageView titleIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleIvLeft == null) {
        break missingId;
      }

      id = R.id.title_iv_right;
      ImageView titleIvRight = ViewBindings.findChildViewById(rootView, id);
      if (titleIvRight == null) {
        break missingId;
      }

      id = R.id.title_iv_right_2;
      ImageView titleIvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (titleIvRight2 == null) {
        break missingId;
      }

      id = R.id.title_rl_back;
      RelativeLayout titleRlBack = ViewBindings.findChildViewById(rootView, id);
      if (titleRlBack == null) {
        break missingId;
      }

      id = R.id.title_tv_right;
      TextView titleTvRight = ViewBindings.findChildViewById(rootView, id);
      if (titleTvRight == null) {
        break missingId;
      }

      id = R.id.title_tv_title;
      TextView titleTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleTvTitle == null) {
        break missingId;
      }

      // viewLine is looked up like any other child and is required, so a layout without it fails
      // here.
      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new TitleLayoutBinding((RelativeLayout) rootView, rlTitleBg, titleIvBack, titleIvLeft,
          titleIvRight, titleIvRight2, titleRlBack, titleTvRight, titleTvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
