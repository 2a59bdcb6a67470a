/*
 * Holds typed references to the views of the activity_login layout: a back button and title, two
 * signup rows, and two matching login sets prefixed loginName and loginPhone. Each set has an
 * input, a password input, a login button, a forget-password button, a layout and a change text.
 * Both inflate overloads build the view tree and pass it to bind, which looks up every child by id
 * and only then calls the private constructor. Every field is final and set once, so a binding
 * never changes which views it points to.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.ComplexPasswordInput;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing which
 * layout class it holds.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageView loginNameBtbutton;

  @NonNull
  public final TextView loginNameChangeText;

  @NonNull
  public final Button loginNameForgetPw;

  @NonNull
  public final Button loginNameLoginBtn;

  /**
   * The field mirrors the id login_name_or_eamil_cpi exactly, so renaming the id in the layout
   * also means changing the lookup in bind.
   */
  @NonNull
  public final ComplexPasswordInput loginNameOrEamilCpi;

  @NonNull
  public final ComplexInput loginNameOrEmailCi;

  @NonNull
  public final LinearLayout loginNameOrEmailLayout;

  @NonNull
  public final ImageView loginPhoneBtbutton;

  @NonNull
  public final TextView loginPhoneChangeText;

  @NonNull
  public final ComplexInput loginPhoneCi;

  @NonNull
  public final ComplexPasswordInput loginPhoneCpi;

  @NonNull
  public final Button loginPhoneForgetPw;

  @NonNull
  public final LinearLayout loginPhoneLayout;

  @NonNull
  public final Button loginPhoneLoginBtn;

  @NonNull
  public final LinearLayout loginWithNameLl;

  @NonNull
  public final LinearLayout loginWithPhoneLl;

  @NonNull
  public final LinearLayout nameSignupLl;

  @NonNull
  public final LinearLayout phoneSignupLl;

  @NonNull
  public final SourceSansProBoldTextView titleNameTv;

  /**
   * Private, so instances come only from bind, which has already ruled out null for every
   * argument; the constructor does no checks of its own.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backBtn,
      @NonNull ImageView loginNameBtbutton, @NonNull TextView loginNameChangeText,
      @NonNull Button loginNameForgetPw, @NonNull Button loginNameLoginBtn,
      @NonNull ComplexPasswordInput loginNameOrEamilCpi,
      @NonNull ComplexInput loginNameOrEmailCi, @NonNull LinearLayout loginNameOrEmailLayout,
      @NonNull ImageView loginPhoneBtbutton, @NonNull TextView loginPhoneChangeText,
      @NonNull ComplexInput loginPhoneCi, @NonNull ComplexPasswordInput loginPhoneCpi,
      @NonNull Button loginPhoneForgetPw, @NonNull LinearLayout loginPhoneLayout,
      @NonNull Button loginPhoneLoginBtn, @NonNull LinearLayout loginWithNameLl,
      @NonNull LinearLayout loginWithPhoneLl, @NonNull LinearLayout nameSignupLl,
      @NonNull LinearLayout phoneSignupLl,
      @NonNull SourceSansProBoldTextView titleNameTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.loginNameBtbutton = loginNameBtbutton;
    this.loginNameChangeText = loginNameChangeText;
    this.loginNameForgetPw = loginNameForgetPw;
    this.loginNameLoginBtn = loginNameLoginBtn;
    this.loginNameOrEamilCpi = loginNameOrEamilCpi;
    this.loginNameOrEmailCi = loginNameOrEmailCi;
    this.loginNameOrEmailLayout = loginNameOrEmailLayout;
    this.loginPhoneBtbutton = loginPhoneBtbutton;
    this.loginPhoneChangeText = loginPhoneChangeText;
    this.loginPhoneCi = loginPhoneCi;
    this.loginPhoneCpi = loginPhoneCpi;
    this.loginPhoneForgetPw = loginPhoneForgetPw;
    this.loginPhoneLayout = loginPhoneLayout;
    this.loginPhoneLoginBtn = loginPhoneLoginBtn;
    this.loginWithNameLl = loginWithNameLl;
    this.loginWithPhoneLl = loginWithPhoneLl;
    this.nameSignupLl = nameSignupLl;
    this.phoneSignupLl = phoneSignupLl;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, which is the inflated layout root when the binding came from
    // inflate.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere, so
    // the caller must place getRoot itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent, while the attach is done below. The returned root is therefore always the layout
    // root, not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks an id fails the same way as a direct
    // bind call.
    return bind(root);
  }

  /**
   * Succeeds only if all twenty ids below are found among the descendants of rootView; otherwise
   * it throws, and no partly filled binding is ever returned.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks run in declaration order and stop at the first miss, so only one id is ever
      // reported. If back_btn is found but login_name_btbutton is not, id still holds
      // R.id.login_name_btbutton when the block is left, and that name goes into the message.
      id = R.id.back_btn;
      // The assignment target fixes the generic return type, so a view that has this id but is of
      // another class fails with ClassCastException rather than being treated as missing.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.login_name_btbutton;
      ImageView loginNameBtbutton = ViewBindings.findChildViewById(rootView, id);
      if (loginNameBtbutton == null) {
        break missingId;
      }

      id = R.id.login_name_change_text;
      TextView loginNameChangeText = ViewBindings.findChildViewById(rootView, id);
      if (loginNameChangeText == null) {
        break missingId;
      }

      id = R.id.login_name_forget_pw;
      Button loginNameForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (loginNameForgetPw == null) {
        break missingId;
      }

      id = R.id.login_name_login_btn;
      Button loginNameLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginNameLoginBtn == null) {
        break missingId;
      }

      id = R.id.login_name_or_eamil_cpi;
      ComplexPasswordInput loginNameOrEamilCpi = ViewBindings.findChildViewById(rootView, id);
      if (loginNameOrEamilCpi == null) {
        break missingId;
      }

      id = R.id.login_name_or_email_ci;
      ComplexInput loginNameOrEmailCi = ViewBindings.findChildViewById(rootView, id);
      if (loginNameOrEmailCi == null) {
        break missingId;
      }

      id = R.id.login_name_or_email_layout;
      LinearLayout loginNameOrEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginNameOrEmailLayout == null) {
        break missingId;
      }

      id = R.id.login_phone_btbutton;
      ImageView loginPhoneBtbutton = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneBtbutton == null) {
        break missingId;
      }

      id = R.id.login_phone_change_text;
      TextView loginPhoneChangeText = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneChangeText == null) {
        break missingId;
      }

      id = R.id.login_phone_ci;
      ComplexInput loginPhoneCi = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCi == null) {
        break missingId;
      }

      id = R.id.login_phone_cpi;
      ComplexPasswordInput loginPhoneCpi = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneCpi == null) {
        break missingId;
      }

      id = R.id.login_phone_forget_pw;
      Button loginPhoneForgetPw = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneForgetPw == null) {
        break missingId;
      }

      id = R.id.login_phone_layout;
      LinearLayout loginPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLayout == null) {
        break missingId;
      }

      id = R.id.login_phone_login_btn;
      Button loginPhoneLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneLoginBtn == null) {
        break missingId;
      }

      id = R.id.loginWithNameLl;
      LinearLayout loginWithNameLl = ViewBindings.findChildViewById(rootView, id);
      if (loginWithNameLl == null) {
        break missingId;
      }

      id = R.id.loginWithPhoneLl;
      LinearLayout loginWithPhoneLl = ViewBindings.findChildViewById(rootView, id);
      if (loginWithPhoneLl == null) {
        break missingId;
      }

      id = R.id.name_signup_ll;
      LinearLayout nameSignupLl = ViewBindings.findChildViewById(rootView, id);
      if (nameSignupLl == null) {
        break missingId;
      }

      id = R.id.phone_signup_ll;
      LinearLayout phoneSignupLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneSignupLl == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      SourceSansProBoldTextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException even after all twenty children were found.
      return new ActivityLoginBinding((LinearLayout) rootView, backBtn, loginNameBtbutton,
          loginNameChangeText, loginNameForgetPw, loginNameLoginBtn, loginNameOrEamilCpi,
          loginNameOrEmailCi, loginNameOrEmailLayout, loginPhoneBtbutton, loginPhoneChangeText,
          loginPhoneCi, loginPhoneCpi, loginPhoneForgetPw, loginPhoneLayout, loginPhoneLoginBtn,
          loginWithNameLl, loginWithPhoneLl, nameSignupLl, phoneSignupLl, titleNameTv);
    }
    // Reached only through a break, so id names the first missing child; getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
