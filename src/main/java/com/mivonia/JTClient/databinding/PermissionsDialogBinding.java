/*
 * Gives typed access to the views of the permissions_dialog layout, whose root is a LinearLayout.
 * The inflate overloads inflate the layout and pass the root to bind. bind finds four child views
 * by ID and passes them to the private constructor. If any view is missing, bind throws with that
 * view's resource name instead of returning a binding.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class PermissionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the layout's cancel_btn and next_btn views must be Buttons; otherwise
   * the assignments in bind throw ClassCastException.
   */
  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final TextView permissionMessage;

  private PermissionsDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull Button nextBtn, @NonNull ImageView permissionImage,
      @NonNull TextView permissionMessage) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.nextBtn = nextBtn;
    this.permissionImage = permissionImage;
    this.permissionMessage = permissionMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout parameters; attaching happens through the addView below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.permissions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception, with id holding the first ID that was not
    // found; cancel_btn is checked first, so if it and permission_message are both absent, only
    // cancel_btn is named.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.permission_image;
      ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.permission_message;
      TextView permissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (permissionMessage == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, and it throws ClassCastException
      // for a root that is not a LinearLayout.
      return new PermissionsDialogBinding((LinearLayout) rootView, cancelBtn, nextBtn,
          permissionImage, permissionMessage);
    }
    // Reached only through a break; the caller gets the exception and no binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
