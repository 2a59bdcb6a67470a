/*
 * Binds the activity_tracking_order_find_edit_num layout: a LinearLayout root holding billnumEt,
 * cancelBillnum and an included title bar, which is exposed as a nested
 * CommonWhiteTitlebarBinding. The inflate overloads inflate the layout and delegate to bind. bind
 * resolves the three ids in turn and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityTrackingOrderFindEditNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText billnumEt;

  @NonNull
  public final ImageButton cancelBillnum;

  /**
   * The include is held as its own binding rather than as a plain View, so the title bar's
   * children are reached through this field.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  private ActivityTrackingOrderFindEditNumBinding(@NonNull LinearLayout rootView,
      @NonNull EditText billnumEt, @NonNull ImageButton cancelBillnum,
      @NonNull CommonWhiteTitlebarBinding titleBar) {
    this.rootView = rootView;
    this.billnumEt = billnumEt;
    this.cancelBillnum = cancelBillnum;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingOrderFindEditNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingOrderFindEditNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with the parent used only for layout params. It is attached
    // by addView below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tracking_order_find_edit_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingOrderFindEditNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.billnum_et;
      EditText billnumEt = ViewBindings.findChildViewById(rootView, id);
      if (billnumEt == null) {
        break missingId;
      }

      id = R.id.cancel_billnum;
      ImageButton cancelBillnum = ViewBindings.findChildViewById(rootView, id);
      if (cancelBillnum == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The include's root is first looked up as a plain View, so a missing include is reported
      // under R.id.titleBar before any nested binding is built.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Reached only after the include root was found. The nested binding is built from that view
      // and stored in place of the raw View.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      return new ActivityTrackingOrderFindEditNumBinding((LinearLayout) rootView, billnumEt,
          cancelBillnum, binding_titleBar);
    }
    // id holds the lookup that failed. For example, it is R.id.cancel_billnum when billnum_et
    // resolved but cancel_billnum did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
