/*
 * Wraps the common_titlebar layout: a LinearLayout root with a back ImageButton, a RelativeLayout
 * and a title TextView, each found by id. Either inflate overload creates the view tree and passes
 * it to bind. bind looks up the three children in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class CommonTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final RelativeLayout rlTitleBarParent;

  @NonNull
  public final TextView titleNameTv;

  private CommonTitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull RelativeLayout rlTitleBarParent, @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.rlTitleBarParent = rlTitleBarParent;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent, if given, only supplies layout params. Attaching happens below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.common_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitlebarBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This RelativeLayout is looked up as a child, and the root is cast to LinearLayout. When
      // both succeed, rlTitleBarParent and the returned root are therefore distinct views.
      id = R.id.rlTitleBarParent;
      RelativeLayout rlTitleBarParent = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleBarParent == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      return new CommonTitlebarBinding((LinearLayout) rootView, backBtn, rlTitleBarParent,
          titleNameTv);
    }
    // If back_btn and rlTitleBarParent are found but title_name_tv is missing, id is
    // R.id.title_name_tv at this point, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
