/*
 * Binds the activity_main layout, whose RelativeLayout root is also exposed as mainLayout, and
 * looks up a FragmentTabHost and two FrameLayout containers inside it. The inflate overloads build
 * the tree and hand it to bind, which resolves the three children in order and throws on the first
 * one absent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTabHost;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as mainLayout, because bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FrameLayout realtabcontent;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHost tabhost;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout mainLayout,
      @NonNull FrameLayout realtabcontent, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHost tabhost) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.realtabcontent = realtabcontent;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the root layout params from parent without attaching it; the attach, if requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // mainLayout is the root itself, so it needs no lookup or null check. A root that is not a
      // RelativeLayout throws ClassCastException before any child is searched.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.realtabcontent;
      FrameLayout realtabcontent = ViewBindings.findChildViewById(rootView, id);
      if (realtabcontent == null) {
        break missingId;
      }

      // tabcontent and tabhost use framework ids from android.R rather than the app's R, so the
      // layout must declare them under the android namespace. A missing one is reported with the
      // android package in its name.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      FragmentTabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, mainLayout, realtabcontent,
          tabcontent, tabhost);
    }
    // Only reached after a break; id then holds whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
