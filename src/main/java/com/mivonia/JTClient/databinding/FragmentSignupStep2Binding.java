/*
 * Wraps the second signup screen's layout and holds typed references to its verification-code
 * widget, code button, two notice texts and phone input. Callers create it through inflate or
 * bind. Either path checks every required view before the private constructor runs. The resulting
 * fields are final and non-null for the binding's lifetime, and getRoot returns the inflated
 * top-level view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.IdentifyingCodeViewForLine;

public final class FragmentSignupStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IdentifyingCodeViewForLine codeIcv;

  @NonNull
  public final Button getcodeBtn;

  @NonNull
  public final TextView notice1;

  @NonNull
  public final TextView notice2;

  @NonNull
  public final ComplexInput phonenumberCi;

  private FragmentSignupStep2Binding(@NonNull LinearLayout rootView,
      @NonNull IdentifyingCodeViewForLine codeIcv, @NonNull Button getcodeBtn,
      @NonNull TextView notice1, @NonNull TextView notice2, @NonNull ComplexInput phonenumberCi) {
    this.rootView = rootView;
    this.codeIcv = codeIcv;
    this.getcodeBtn = getcodeBtn;
    this.notice1 = notice1;
    this.notice2 = notice2;
    this.phonenumberCi = phonenumberCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the returned view is always the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_signup_step2, parent, false);
    // A null parent together with attachToParent true ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupStep2Binding bind(@NonNull View rootView) {
    // Holds the id being checked; a break leaves the first missing one here. For example, with
    // code_icv and getcode_btn present but notice1 absent, the error reports notice1 and later
    // views are never looked up.
    int id;
    missingId: {
      id = R.id.code_icv;
      IdentifyingCodeViewForLine codeIcv = ViewBindings.findChildViewById(rootView, id);
      if (codeIcv == null) {
        break missingId;
      }

      id = R.id.getcode_btn;
      Button getcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getcodeBtn == null) {
        break missingId;
      }

      id = R.id.notice1;
      TextView notice1 = ViewBindings.findChildViewById(rootView, id);
      if (notice1 == null) {
        break missingId;
      }

      id = R.id.notice2;
      TextView notice2 = ViewBindings.findChildViewById(rootView, id);
      if (notice2 == null) {
        break missingId;
      }

      id = R.id.phonenumber_ci;
      ComplexInput phonenumberCi = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberCi == null) {
        break missingId;
      }

      // All five views were found, so every constructor argument is non-null.
      return new FragmentSignupStep2Binding((LinearLayout) rootView, codeIcv, getcodeBtn, notice1,
          notice2, phonenumberCi);
    }
    // The reported name comes from the view's Resources, so the message shows the id's resource
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
