/*
 * Binds the customer-service layout: a confirm button and a feedback input found by ID, plus an
 * included title bar wrapped in its own CommonWhiteTitlebarBinding. inflate builds the tree from
 * R.layout.activity_customer_service, and bind checks the children in order before the private
 * constructor stores them with the LinearLayout root.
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

public final class ActivityCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under Confirm_btn, the first ID checked, so it is the one reported if it is absent.
   */
  @NonNull
  public final Button ConfirmBtn;

  @NonNull
  public final ComplexInput feedbackCi;

  /**
   * A nested binding for the included bar; its inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleLayout;

  private ActivityCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button ConfirmBtn, @NonNull ComplexInput feedbackCi,
      @NonNull CommonWhiteTitlebarBinding titleLayout) {
    this.rootView = rootView;
    this.ConfirmBtn = ConfirmBtn;
    this.feedbackCi = feedbackCi;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerServiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child and reports its ID.
    int id;
    missingId: {
      id = R.id.Confirm_btn;
      Button ConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmBtn == null) {
        break missingId;
      }

      id = R.id.feedback_ci;
      ComplexInput feedbackCi = ViewBindings.findChildViewById(rootView, id);
      if (feedbackCi == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Typed as a plain View because only CommonWhiteTitlebarBinding.bind reads its children.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always gets a real view; any error
      // inside it is thrown by that method.
      CommonWhiteTitlebarBinding binding_titleLayout = CommonWhiteTitlebarBinding.bind(titleLayout);

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException is
      // thrown.
      return new ActivityCustomerServiceBinding((LinearLayout) rootView, ConfirmBtn, feedbackCi,
          binding_titleLayout);
    }
    // id names the child that failed. For example, it is title_layout when the button and input
    // were both found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
