/*
 * Binds the activity_guide_home4 layout, holding its five required child views and its
 * RelativeLayout root in final fields. The caller gets an instance from either inflate overload or
 * from bind on an existing tree. Every route ends in bind, which searches the children in a fixed
 * order and either throws for the first missing id or builds the object. After construction the
 * fields never change.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ActivityGuideHome4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout functionLl;

  @NonNull
  public final LinearLayout loginLl;

  @NonNull
  public final SourceSansProSemiBoldTextView loginTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View topView;

  private ActivityGuideHome4Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout functionLl, @NonNull LinearLayout loginLl,
      @NonNull SourceSansProSemiBoldTextView loginTv, @NonNull TextView titleTv,
      @NonNull View topView) {
    this.rootView = rootView;
    this.functionLl = functionLl;
    this.loginLl = loginLl;
    this.loginTv = loginTv;
    this.titleTv = titleTv;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideHome4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attachment is left to
    // the explicit addView below. Adding the view here as well as there would attach it twice.
    View root = inflater.inflate(R.layout.activity_guide_home4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideHome4Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.function_ll;
      LinearLayout functionLl = ViewBindings.findChildViewById(rootView, id);
      if (functionLl == null) {
        break missingId;
      }

      id = R.id.login_ll;
      LinearLayout loginLl = ViewBindings.findChildViewById(rootView, id);
      if (loginLl == null) {
        break missingId;
      }

      id = R.id.login_tv;
      // The generic lookup is cast by this assignment, so the view with id login_tv must be a
      // SourceSansProSemiBoldTextView or a subclass of it. A plain TextView with that id would
      // cause a ClassCastException rather than the missing-view error.
      SourceSansProSemiBoldTextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityGuideHome4Binding((RelativeLayout) rootView, functionLl, loginLl, loginTv,
          titleTv, topView);
    }
    // Only a break reaches this line, and id then names the first missing view. For example, if
    // login_ll is absent, the message reports login_ll and the lookups for login_tv and the views
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
