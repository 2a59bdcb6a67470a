/*
 * Binds the order layout, whose LinearLayoutCompat root contains a TitleLayout, a TabLayout, a
 * FrameLayout, two bold text views and an AppCompatTextView. inflate inflates detached and passes
 * the root to bind, which resolves six children by id and reuses the root itself as llOrderParent
 * before building the binding. Any absent child stops binding with a NullPointerException naming
 * it.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.zenvetix.android.common.widget.TitleLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class ActivityOrderLayoutBinding implements ViewBinding {
  /**
   * Same object as llOrderParent; both refer to the view passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SourceSansProBoldTextView btnSubmit;

  @NonNull
  public final FrameLayout fg;

  /**
   * The layout root itself, not a child, so bind never searches for it and it can never be
   * reported missing.
   */
  @NonNull
  public final LinearLayoutCompat llOrderParent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout titleBar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final SourceSansProBoldTextView tvTotal;

  private ActivityOrderLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SourceSansProBoldTextView btnSubmit, @NonNull FrameLayout fg,
      @NonNull LinearLayoutCompat llOrderParent, @NonNull TabLayout tabLayout,
      @NonNull TitleLayout titleBar, @NonNull AppCompatTextView tvTitle,
      @NonNull SourceSansProBoldTextView tvTotal) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fg = fg;
    this.llOrderParent = llOrderParent;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvTitle = tvTitle;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root reaches bind; parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_order_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup exits with id at that value. If fg and tvTotal were both absent, fg is named
    // because it is checked second.
    missingId: {
      id = R.id.btnSubmit;
      SourceSansProBoldTextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fg;
      FrameLayout fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up because findChildViewById searches only
      // below rootView, so the root's own id would never match. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, before tabLayout is checked.
      LinearLayoutCompat llOrderParent = (LinearLayoutCompat) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      SourceSansProBoldTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new ActivityOrderLayoutBinding((LinearLayoutCompat) rootView, btnSubmit, fg,
          llOrderParent, tabLayout, titleBar, tvTitle, tvTotal);
    }
    // getResourceName gives the package:id/name text for the message and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
