/*
 * Holds the two required views of the activity_change_user_name layout under a LinearLayoutCompat
 * root. inflate builds the tree, and bind checks both children by id before constructing the
 * holder, throwing an exception that names whichever is missing first.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInput;

public final class ActivityChangeUserNameBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayoutCompat, so the layout's top element must have that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ComplexInput usernameCi;

  private ActivityChangeUserNameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button saveBtn, @NonNull ComplexInput usernameCi) {
    this.rootView = rootView;
    this.saveBtn = saveBtn;
    this.usernameCi = usernameCi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that the caller must attach or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only layout params here. Attaching is done below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_change_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeUserNameBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id records the lookup under way, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.save_btn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.username_ci;
      ComplexInput usernameCi = ViewBindings.findChildViewById(rootView, id);
      if (usernameCi == null) {
        break missingId;
      }

      return new ActivityChangeUserNameBinding((LinearLayoutCompat) rootView, saveBtn, usernameCi);
    }
    // For example, if save_btn is absent, username_ci is never checked and the message names
    // package:id/save_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
