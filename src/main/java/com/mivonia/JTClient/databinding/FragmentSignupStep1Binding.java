/*
 * Wraps the first signup screen's layout and exposes its five input widgets as typed, non-null
 * fields, so callers avoid repeated view lookups. Both inflate overloads end in bind, and bind can
 * also be called on a view that was inflated elsewhere. bind is the only code that fills the
 * fields. It either finds every widget or throws, so an instance never holds a missing reference.
 * getRoot hands back the top-level view for the caller to display.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.ComplexPasswordInput;

public final class FragmentSignupStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComplexPasswordInput conPasswordCpi;

  @NonNull
  public final ComplexInput emailCi;

  @NonNull
  public final ComplexInput nameCi;

  @NonNull
  public final ComplexPasswordInput passwordCpi;

  @NonNull
  public final ComplexInput phonenumberCi;

  private FragmentSignupStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ComplexPasswordInput conPasswordCpi, @NonNull ComplexInput emailCi,
      @NonNull ComplexInput nameCi, @NonNull ComplexPasswordInput passwordCpi,
      @NonNull ComplexInput phonenumberCi) {
    this.rootView = rootView;
    this.conPasswordCpi = conPasswordCpi;
    this.emailCi = emailCi;
    this.nameCi = nameCi;
    this.passwordCpi = passwordCpi;
    this.phonenumberCi = phonenumberCi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignupStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build LayoutParams from, and the root's own
    // layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignupStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent; parent is still passed so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_signup_step1, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the parent must be
    // non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignupStep1Binding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break it names the first absent view: if
    // email_ci is missing, the block exits with id equal to R.id.email_ci even though
    // con_password_cpi was found.
    int id;
    missingId: {
      id = R.id.con_password_cpi;
      ComplexPasswordInput conPasswordCpi = ViewBindings.findChildViewById(rootView, id);
      if (conPasswordCpi == null) {
        break missingId;
      }

      id = R.id.email_ci;
      ComplexInput emailCi = ViewBindings.findChildViewById(rootView, id);
      if (emailCi == null) {
        break missingId;
      }

      id = R.id.name_ci;
      ComplexInput nameCi = ViewBindings.findChildViewById(rootView, id);
      if (nameCi == null) {
        break missingId;
      }

      id = R.id.password_cpi;
      ComplexPasswordInput passwordCpi = ViewBindings.findChildViewById(rootView, id);
      if (passwordCpi == null) {
        break missingId;
      }

      id = R.id.phonenumber_ci;
      ComplexInput phonenumberCi = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberCi == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new FragmentSignupStep1Binding((LinearLayout) rootView, conPasswordCpi, emailCi,
          nameCi, passwordCpi, phonenumberCi);
    }
    // Turns the numeric id into its readable resource name so the exception message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
