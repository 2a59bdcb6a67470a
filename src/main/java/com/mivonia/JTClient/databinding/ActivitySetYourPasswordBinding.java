/*
 * Binds the set-your-password screen: two password input widgets, their title text views and a
 * finish button under a LinearLayoutCompat root. inflate builds the tree, and bind looks up the
 * five children in declaration order, returning a binding only when every one is present. All
 * fields are final and set once in the private constructor, so a binding never changes which views
 * it points to.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputPasswordWithIcon;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ActivitySetYourPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field and newPasswordCpi share the ComplexInputPasswordWithIcon type, so only the field
   * name tells the two inputs apart.
   */
  @NonNull
  public final ComplexInputPasswordWithIcon conNewPasswordCpi;

  @NonNull
  public final SourceSansProRegularTextView conPwdTitleTv;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final ComplexInputPasswordWithIcon newPasswordCpi;

  @NonNull
  public final SourceSansProRegularTextView newPwdTitleTv;

  private ActivitySetYourPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComplexInputPasswordWithIcon conNewPasswordCpi,
      @NonNull SourceSansProRegularTextView conPwdTitleTv, @NonNull TextView finishBtn,
      @NonNull ComplexInputPasswordWithIcon newPasswordCpi,
      @NonNull SourceSansProRegularTextView newPwdTitleTv) {
    this.rootView = rootView;
    this.conNewPasswordCpi = conNewPasswordCpi;
    this.conPwdTitleTv = conPwdTitleTv;
    this.finishBtn = finishBtn;
    this.newPasswordCpi = newPasswordCpi;
    this.newPwdTitleTv = newPwdTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetYourPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetYourPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_your_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetYourPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical id order from con_new_password_cpi to new_pwd_title_tv. If both
    // password inputs are absent, id is R.id.con_new_password_cpi at the break, because the first
    // miss ends the block before the second is tried.
    missingId: {
      id = R.id.con_new_password_cpi;
      ComplexInputPasswordWithIcon conNewPasswordCpi = ViewBindings.findChildViewById(rootView, id);
      if (conNewPasswordCpi == null) {
        break missingId;
      }

      id = R.id.con_pwd_title_tv;
      SourceSansProRegularTextView conPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (conPwdTitleTv == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.new_password_cpi;
      ComplexInputPasswordWithIcon newPasswordCpi = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordCpi == null) {
        break missingId;
      }

      id = R.id.new_pwd_title_tv;
      SourceSansProRegularTextView newPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (newPwdTitleTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all lookups succeed, so a root of
      // another type still passes the child checks and then throws ClassCastException here.
      return new ActivitySetYourPasswordBinding((LinearLayoutCompat) rootView, conNewPasswordCpi,
          conPwdTitleTv, finishBtn, newPasswordCpi, newPwdTitleTv);
    }
    // This line is reached only through a break, so id always holds an assigned value here and
    // getResourceName reports the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
