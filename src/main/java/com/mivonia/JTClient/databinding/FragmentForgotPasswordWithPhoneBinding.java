/*
 * Binds the phone password-recovery layout, whose FrameLayout root holds eight required views.
 * These are two area rows, the phone input, a get-code button, a code entry view, new and confirm
 * password inputs, and a next button. Callers get an instance only through inflate or bind.
 * inflate creates the view tree and delegates to bind. bind resolves every child by id in one pass
 * and aborts on the first one the layout lacks, so no field of a returned binding is null.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.ComplexPasswordInput;
import com.mivonia.JTClient.widget.IdentifyingCodeViewForLine;

public final class FragmentForgotPasswordWithPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button NextBtn;

  @NonNull
  public final LinearLayout areaLl1;

  @NonNull
  public final LinearLayout areaLl2;

  @NonNull
  public final IdentifyingCodeViewForLine codeIcv;

  @NonNull
  public final ComplexPasswordInput confirmNewPasswordCpi;

  @NonNull
  public final Button getcodeBtn;

  @NonNull
  public final ComplexPasswordInput newPasswordCpi;

  @NonNull
  public final ComplexInput phonenumberCi;

  /**
   * Private so that every instance comes through bind, which has already checked all eight views
   * are non-null before calling this constructor.
   */
  private FragmentForgotPasswordWithPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull Button NextBtn, @NonNull LinearLayout areaLl1, @NonNull LinearLayout areaLl2,
      @NonNull IdentifyingCodeViewForLine codeIcv,
      @NonNull ComplexPasswordInput confirmNewPasswordCpi, @NonNull Button getcodeBtn,
      @NonNull ComplexPasswordInput newPasswordCpi, @NonNull ComplexInput phonenumberCi) {
    this.rootView = rootView;
    this.NextBtn = NextBtn;
    this.areaLl1 = areaLl1;
    this.areaLl2 = areaLl2;
    this.codeIcv = codeIcv;
    this.confirmNewPasswordCpi = confirmNewPasswordCpi;
    this.getcodeBtn = getcodeBtn;
    this.newPasswordCpi = newPasswordCpi;
    this.phonenumberCi = phonenumberCi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordWithPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordWithPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView below when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgot_password_with_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordWithPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in this order: next button, both area rows, code view, confirm password,
      // get-code button, new password, phone input. The id variable tracks the current lookup. For
      // example, if area_ll2 is missing, the first two lookups succeed, the third breaks out, and
      // the message names area_ll2, even when later ids are absent too.
      id = R.id.Next_btn;
      Button NextBtn = ViewBindings.findChildViewById(rootView, id);
      if (NextBtn == null) {
        break missingId;
      }

      id = R.id.area_ll1;
      LinearLayout areaLl1 = ViewBindings.findChildViewById(rootView, id);
      if (areaLl1 == null) {
        break missingId;
      }

      id = R.id.area_ll2;
      LinearLayout areaLl2 = ViewBindings.findChildViewById(rootView, id);
      if (areaLl2 == null) {
        break missingId;
      }

      id = R.id.code_icv;
      IdentifyingCodeViewForLine codeIcv = ViewBindings.findChildViewById(rootView, id);
      if (codeIcv == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_cpi;
      ComplexPasswordInput confirmNewPasswordCpi = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordCpi == null) {
        break missingId;
      }

      id = R.id.getcode_btn;
      Button getcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getcodeBtn == null) {
        break missingId;
      }

      id = R.id.new_password_cpi;
      ComplexPasswordInput newPasswordCpi = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordCpi == null) {
        break missingId;
      }

      id = R.id.phonenumber_ci;
      ComplexInput phonenumberCi = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberCi == null) {
        break missingId;
      }

      // The FrameLayout cast requires the inflated layout's root element to be a FrameLayout;
      // otherwise a ClassCastException is thrown here instead of the NullPointerException below.
      return new FragmentForgotPasswordWithPhoneBinding((FrameLayout) rootView, NextBtn, areaLl1,
          areaLl2, codeIcv, confirmNewPasswordCpi, getcodeBtn, newPasswordCpi, phonenumberCi);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    // getResourceName converts it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
