/*
 * Holds typed references to the views of the change-password layout so callers need no
 * findViewById lookups. Both inflate overloads build the view tree from
 * R.layout.activity_change_your_password and hand its root to bind. bind finds each required child
 * by ID, throws as soon as one is absent, and passes them all to the private constructor.
 * Instances therefore come only from bind, and every public field is non-null once an instance
 * exists.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputPasswordWithIcon;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

/**
 * Each field is set once in the constructor and never reassigned, so one instance stays tied to
 * the view tree it was bound against.
 */
public final class ActivityChangeYourPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  @NonNull
  public final ComplexInputPasswordWithIcon oldPasswordCpi;

  @NonNull
  public final RelativeLayout oldPasswordRl;

  @NonNull
  public final SourceSansProRegularTextView oldPwdTitleTv;

  /**
   * Private so that bind is the only path to an instance, which means every argument has already
   * passed its null check.
   */
  private ActivityChangeYourPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ComplexInputPasswordWithIcon conNewPasswordCpi,
      @NonNull SourceSansProRegularTextView conPwdTitleTv, @NonNull TextView finishBtn,
      @NonNull ComplexInputPasswordWithIcon newPasswordCpi,
      @NonNull SourceSansProRegularTextView newPwdTitleTv,
      @NonNull ComplexInputPasswordWithIcon oldPasswordCpi, @NonNull RelativeLayout oldPasswordRl,
      @NonNull SourceSansProRegularTextView oldPwdTitleTv) {
    this.rootView = rootView;
    this.conNewPasswordCpi = conNewPasswordCpi;
    this.conPwdTitleTv = conPwdTitleTv;
    this.finishBtn = finishBtn;
    this.newPasswordCpi = newPasswordCpi;
    this.newPwdTitleTv = newPwdTitleTv;
    this.oldPasswordCpi = oldPasswordCpi;
    this.oldPasswordRl = oldPasswordRl;
    this.oldPwdTitleTv = oldPwdTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same object bind received as rootView, narrowed to LinearLayoutCompat, for use
    // as a content view or a container child.
    return rootView;
  }

  @NonNull
  public static ActivityChangeYourPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeYourPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent, when given, only supplies layout
    // params. The real attach is the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_your_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the children are looked up in the finished tree.
    return bind(root);
  }

  @NonNull
  public static ActivityChangeYourPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    // Checks run in a fixed order: if both finish_btn and new_password_cpi are absent, id still
    // holds finish_btn when the break fires, so that is the ID named in the exception.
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

      id = R.id.old_password_cpi;
      ComplexInputPasswordWithIcon oldPasswordCpi = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordCpi == null) {
        break missingId;
      }

      id = R.id.old_password_rl;
      RelativeLayout oldPasswordRl = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordRl == null) {
        break missingId;
      }

      id = R.id.old_pwd_title_tv;
      SourceSansProRegularTextView oldPwdTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (oldPwdTitleTv == null) {
        break missingId;
      }

      // Reaching here means all eight children were found. The cast needs the layout's root to be
      // a LinearLayoutCompat; any other root type fails with ClassCastException rather than the
      // missing-view error.
      return new ActivityChangeYourPasswordBinding((LinearLayoutCompat) rootView, conNewPasswordCpi,
          conPwdTitleTv, finishBtn, newPasswordCpi, newPwdTitleTv, oldPasswordCpi, oldPasswordRl,
          oldPwdTitleTv);
    }
    // id holds the last ID tried, which is the one whose lookup returned null; getResourceName
    // turns it into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
