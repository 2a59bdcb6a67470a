/*
 * Binds the common_white_titlebar layout, whose LinearLayout root holds a back ImageButton and two
 * CustomFontWeightTextView labels, the title and a second label. Both inflate overloads inflate
 * that layout and call bind. bind resolves back_btn, title_name_tv and tvTitleRight in that order
 * and reuses the root as titleBarLl. It throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class CommonWhiteTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayout titleBarLl;

  @NonNull
  public final CustomFontWeightTextView titleNameTv;

  @NonNull
  public final CustomFontWeightTextView tvTitleRight;

  private CommonWhiteTitlebarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull LinearLayout titleBarLl, @NonNull CustomFontWeightTextView titleNameTv,
      @NonNull CustomFontWeightTextView tvTitleRight) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleBarLl = titleBarLl;
    this.titleNameTv = titleNameTv;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWhiteTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached, and the caller must add it to a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWhiteTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_white_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWhiteTitlebarBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Reusing the root as titleBarLl does not change id. A failure in the next lookup therefore
      // reports title_name_tv, not back_btn.
      LinearLayout titleBarLl = (LinearLayout) rootView;

      id = R.id.title_name_tv;
      CustomFontWeightTextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      CustomFontWeightTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      return new CommonWhiteTitlebarBinding((LinearLayout) rootView, backBtn, titleBarLl,
          titleNameTv, tvTitleRight);
    }
    // If back_btn and title_name_tv resolve but tvTitleRight does not, id is R.id.tvTitleRight
    // here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
