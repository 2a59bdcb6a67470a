/*
 * Holds the five required views of the activity_change_email layout as typed final fields, rooted
 * in a LinearLayoutCompat. inflate builds the view tree and bind resolves each child by id in
 * field order. The holder is built only if every child exists; otherwise an exception names the
 * first missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputFrame;

public final class ActivityChangeEmailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayoutCompat, so the layout's root
   * must have that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox acceptNewsCb;

  @NonNull
  public final TextView changeEmTips;

  @NonNull
  public final TextView emailTv;

  /**
   * Custom input type. A different view class under new_email_ci makes the assignment in bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ComplexInputFrame newEmailCi;

  @NonNull
  public final Button sendBtn;

  private ActivityChangeEmailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox acceptNewsCb, @NonNull TextView changeEmTips, @NonNull TextView emailTv,
      @NonNull ComplexInputFrame newEmailCi, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.acceptNewsCb = acceptNewsCb;
    this.changeEmTips = changeEmTips;
    this.emailTv = emailTv;
    this.newEmailCi = newEmailCi;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a container or set it
    // as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding happens below when attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // Each lookup stores its id first, so a break leaves the failing id in place for the message
    // below.
    missingId: {
      id = R.id.accept_news_cb;
      CheckBox acceptNewsCb = ViewBindings.findChildViewById(rootView, id);
      if (acceptNewsCb == null) {
        break missingId;
      }

      id = R.id.change_em_tips;
      TextView changeEmTips = ViewBindings.findChildViewById(rootView, id);
      if (changeEmTips == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.new_email_ci;
      ComplexInputFrame newEmailCi = ViewBindings.findChildViewById(rootView, id);
      if (newEmailCi == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      // Only reached when all five views were found.
      return new ActivityChangeEmailBinding((LinearLayoutCompat) rootView, acceptNewsCb,
          changeEmTips, emailTv, newEmailCi, sendBtn);
    }
    // For example, if accept_news_cb is missing, the message names it as package:id/accept_news_cb
    // even when later views are also absent, because the first failure stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
