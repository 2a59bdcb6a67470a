/*
 * Binds the email password-recovery layout, a LinearLayout holding a finish Button and a
 * ComplexInput for the address. The inflate overloads inflate the layout and hand its root to
 * bind. bind either returns an object with both views set or throws naming the first missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInput;

public final class FragmentForgotPasswordWithEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button FinishBtn;

  @NonNull
  public final ComplexInput emailCi;

  private FragmentForgotPasswordWithEmailBinding(@NonNull LinearLayout rootView,
      @NonNull Button FinishBtn, @NonNull ComplexInput emailCi) {
    this.rootView = rootView;
    this.FinishBtn = FinishBtn;
    this.emailCi = emailCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the choice of attaching here, where addView runs
    // only when asked. That branch therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordWithEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: finish button, then email input. If both ids were missing,
    // only Finish_btn would be reported, because the block exits at the first null.
    missingId: {
      id = R.id.Finish_btn;
      Button FinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (FinishBtn == null) {
        break missingId;
      }

      id = R.id.email_ci;
      ComplexInput emailCi = ViewBindings.findChildViewById(rootView, id);
      if (emailCi == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new FragmentForgotPasswordWithEmailBinding((LinearLayout) rootView, FinishBtn,
          emailCi);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message reads
    // as a resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
