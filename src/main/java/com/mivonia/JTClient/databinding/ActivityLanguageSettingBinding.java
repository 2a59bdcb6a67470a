/*
 * Binds the activity_language_setting layout, whose root is a LinearLayoutCompat, to six child
 * views. The views come in three pairs, each an ImageView and a RelativeLayout whose id adds _btn
 * to the same stem. inflate builds the tree and passes the root to bind. bind resolves the six ids
 * in a fixed order and throws a NullPointerException naming the first missing one. The constructor
 * then stores each view in a final field.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityLanguageSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; no public field aliases the root in this binding.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView setEn;

  @NonNull
  public final RelativeLayout setEnBtn;

  @NonNull
  public final ImageView setIn;

  @NonNull
  public final RelativeLayout setInBtn;

  @NonNull
  public final ImageView setZh;

  @NonNull
  public final RelativeLayout setZhBtn;

  /**
   * The parameters are positional and repeat two types, so swapping two ImageViews or two
   * RelativeLayouts in the call from bind would still compile and silently bind the wrong views.
   */
  private ActivityLanguageSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView setEn, @NonNull RelativeLayout setEnBtn, @NonNull ImageView setIn,
      @NonNull RelativeLayout setInBtn, @NonNull ImageView setZh, @NonNull RelativeLayout setZhBtn) {
    this.rootView = rootView;
    this.setEn = setEn;
    this.setEnBtn = setEnBtn;
    this.setIn = setIn;
    this.setInBtn = setInBtn;
    this.setZh = setZh;
    this.setZhBtn = setZhBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; the add happens just when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go set_en, set_en_btn, set_in, set_in_btn, set_zh, set_zh_btn. If both set_in and
    // set_zh are missing, the break happens at set_in, so only set_in is named.
    missingId: {
      id = R.id.set_en;
      ImageView setEn = ViewBindings.findChildViewById(rootView, id);
      if (setEn == null) {
        break missingId;
      }

      id = R.id.set_en_btn;
      RelativeLayout setEnBtn = ViewBindings.findChildViewById(rootView, id);
      if (setEnBtn == null) {
        break missingId;
      }

      id = R.id.set_in;
      ImageView setIn = ViewBindings.findChildViewById(rootView, id);
      if (setIn == null) {
        break missingId;
      }

      id = R.id.set_in_btn;
      RelativeLayout setInBtn = ViewBindings.findChildViewById(rootView, id);
      if (setInBtn == null) {
        break missingId;
      }

      id = R.id.set_zh;
      ImageView setZh = ViewBindings.findChildViewById(rootView, id);
      if (setZh == null) {
        break missingId;
      }

      id = R.id.set_zh_btn;
      RelativeLayout setZhBtn = ViewBindings.findChildViewById(rootView, id);
      if (setZhBtn == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root of another type throws
      // ClassCastException here rather than before the lookups.
      return new ActivityLanguageSettingBinding((LinearLayoutCompat) rootView, setEn, setEnBtn,
          setIn, setInBtn, setZh, setZhBtn);
    }
    // Turns the id held at the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
