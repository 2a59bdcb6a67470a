/*
 * Inflates or wraps the title bar layout and exposes its back ImageButton and two
 * CustomFontWeightTextView texts as typed fields. Both inflate overloads pass the new view to
 * bind, which checks back_btn, title_name_tv and tvTitleRight in that order and throws naming the
 * first one not found. getRoot returns the RelativeLayout root.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class TitleBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final CustomFontWeightTextView titleNameTv;

  @NonNull
  public final CustomFontWeightTextView tvTitleRight;

  private TitleBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton backBtn,
      @NonNull CustomFontWeightTextView titleNameTv,
      @NonNull CustomFontWeightTextView tvTitleRight) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleNameTv = titleNameTv;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added explicitly below, so parent only supplies layout
    // params unless attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.title_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      // Both text fields are typed as CustomFontWeightTextView; a view with this id of another
      // class throws ClassCastException instead of the missing-view NullPointerException.
      CustomFontWeightTextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // If only this view is absent, the first two lookups pass and the exception reports
      // tvTitleRight.
      id = R.id.tvTitleRight;
      CustomFontWeightTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout and runs only after all three children were found.
      return new TitleBarLayoutBinding((RelativeLayout) rootView, backBtn, titleNameTv,
          tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
