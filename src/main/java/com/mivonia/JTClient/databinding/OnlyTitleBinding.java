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

/**
 * {@code OnlyTitleBinding} is a view-binding container for the
 * {@code only_title.xml} layout. It offers type-safe references to each
 * widget defined in that layout so application code can interact with the UI
 * without performing manual {@code findViewById} calls.
 */
public final class OnlyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout titleBarRl;

  @NonNull
  public final TextView titleNameTv;

  private OnlyTitleBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout titleBarRl,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.titleBarRl = titleBarRl;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, if requested, is done explicitly below, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.only_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both the title bar and its name TextView are required; the first one missing is reported by
   * resource name in a NullPointerException.
   */
  @NonNull
  public static OnlyTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // id is left at whichever lookup failed when the block is exited early.
    missingId: {
      id = R.id.title_bar_rl;
      RelativeLayout titleBarRl = ViewBindings.findChildViewById(rootView, id);
      if (titleBarRl == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new OnlyTitleBinding((LinearLayout) rootView, titleBarRl, titleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
