/*
 * Wraps the inflated activity_signup layout and keeps typed references to its buttons, text views,
 * title bar and NoScrollViewPager under a LinearLayout root. inflate inflates the layout and hands
 * the new view to bind, which checks six child ids in a fixed order. bind builds the instance only
 * when all six are found and otherwise throws with the first missing id's name.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.NoScrollViewPager;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root returned by getRoot; no other field aliases it in this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id Next_btn; the field name drops the underscore.
   */
  @NonNull
  public final Button NextBtn;

  @NonNull
  public final ImageButton backUp;

  @NonNull
  public final TextView signup;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Private, so instances are built only by bind, after all lookups succeed.
   */
  private ActivitySignupBinding(@NonNull LinearLayout rootView, @NonNull Button NextBtn,
      @NonNull ImageButton backUp, @NonNull TextView signup, @NonNull TextView stepTv,
      @NonNull RelativeLayout titleBar, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.NextBtn = NextBtn;
    this.backUp = backUp;
    this.signup = signup;
    this.stepTv = stepTv;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the block below attaches by hand only when asked.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.Next_btn;
      Button NextBtn = ViewBindings.findChildViewById(rootView, id);
      if (NextBtn == null) {
        break missingId;
      }

      id = R.id.back_up;
      ImageButton backUp = ViewBindings.findChildViewById(rootView, id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.signup;
      TextView signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.stepTv;
      TextView stepTv = ViewBindings.findChildViewById(rootView, id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // For example, if viewpager is missing, the break leaves id set to R.id.viewpager, and that
      // name is put into the exception below.
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all six ids
      // have been found.
      return new ActivitySignupBinding((LinearLayout) rootView, NextBtn, backUp, signup, stepTv,
          titleBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
