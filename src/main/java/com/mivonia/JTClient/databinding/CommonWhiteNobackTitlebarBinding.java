/*
 * Gives typed access to the common_white_noback_titlebar layout: its LinearLayout root, a back
 * AppCompatImageButton and a CustomFontWeightTextView title. Both inflate overloads and direct
 * wrapping end in bind. bind finds back_btn and then title_name_tv, and throws a
 * NullPointerException naming the first id it cannot resolve. titleBarLl needs no lookup because
 * it is the root view itself.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

public final class CommonWhiteNobackTitlebarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final LinearLayout titleBarLl;

  @NonNull
  public final CustomFontWeightTextView titleNameTv;

  private CommonWhiteNobackTitlebarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton backBtn, @NonNull LinearLayout titleBarLl,
      @NonNull CustomFontWeightTextView titleNameTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.titleBarLl = titleBarLl;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonWhiteNobackTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonWhiteNobackTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_white_noback_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonWhiteNobackTitlebarBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_btn;
      AppCompatImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Taken from the root rather than found by id, so titleBarLl and getRoot() return the same
      // LinearLayout. This step can fail only with a ClassCastException on a root that is not a
      // LinearLayout.
      LinearLayout titleBarLl = (LinearLayout) rootView;

      id = R.id.title_name_tv;
      // findChildViewById returns the view cast to the declared variable type. A view under
      // title_name_tv that is not a CustomFontWeightTextView therefore fails with
      // ClassCastException, not the missing-view error.
      CustomFontWeightTextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      return new CommonWhiteNobackTitlebarBinding((LinearLayout) rootView, backBtn, titleBarLl,
          titleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
