/*
 * Binds the activity_main_layout tree: a ConstraintLayout root, a FrameLayout, a floating image
 * view, a RadioGroup and four radio buttons. Both inflate overloads pass the tree to bind, which
 * checks seven child ids in order and takes llMainParent from the root itself. The binding is
 * built only once all seven lookups have succeeded, and the first miss ends the method with an
 * exception.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityMainLayoutBinding implements ViewBinding {
  /**
   * Points to the same ConstraintLayout as llMainParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup bottomNavigation;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final AppCompatImageView ivFloatingBtn;

  @NonNull
  public final ConstraintLayout llMainParent;

  /**
   * The four navigation buttons are searched from the root, not from bottomNavigation, so each is
   * found wherever it sits in the tree.
   */
  @NonNull
  public final AppCompatRadioButton navigationAboutMe;

  @NonNull
  public final AppCompatRadioButton navigationHelp;

  @NonNull
  public final AppCompatRadioButton navigationHome;

  @NonNull
  public final AppCompatRadioButton navigationMyOrder;

  private ActivityMainLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup bottomNavigation, @NonNull FrameLayout flMain,
      @NonNull AppCompatImageView ivFloatingBtn, @NonNull ConstraintLayout llMainParent,
      @NonNull AppCompatRadioButton navigationAboutMe, @NonNull AppCompatRadioButton navigationHelp,
      @NonNull AppCompatRadioButton navigationHome,
      @NonNull AppCompatRadioButton navigationMyOrder) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.flMain = flMain;
    this.ivFloatingBtn = ivFloatingBtn;
    this.llMainParent = llMainParent;
    this.navigationAboutMe = navigationAboutMe;
    this.navigationHelp = navigationHelp;
    this.navigationHome = navigationHome;
    this.navigationMyOrder = navigationMyOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent when one is given; it is added to parent below only
    // when attachToParent is true, and that case throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first miss. If bottomNavigation and flMain are found but ivFloatingBtn
      // is not, the message names ivFloatingBtn and the navigation buttons are never searched.
      id = R.id.bottomNavigation;
      RadioGroup bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.flMain;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.ivFloatingBtn;
      AppCompatImageView ivFloatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingBtn == null) {
        break missingId;
      }

      // Taken from the root by a cast between the lookups, so it cannot be missing and has no
      // break. A root that is not a ConstraintLayout throws ClassCastException here, after the
      // first three lookups have already run.
      ConstraintLayout llMainParent = (ConstraintLayout) rootView;

      id = R.id.navigationAboutMe;
      AppCompatRadioButton navigationAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (navigationAboutMe == null) {
        break missingId;
      }

      id = R.id.navigationHelp;
      AppCompatRadioButton navigationHelp = ViewBindings.findChildViewById(rootView, id);
      if (navigationHelp == null) {
        break missingId;
      }

      id = R.id.navigationHome;
      AppCompatRadioButton navigationHome = ViewBindings.findChildViewById(rootView, id);
      if (navigationHome == null) {
        break missingId;
      }

      id = R.id.navigationMyOrder;
      AppCompatRadioButton navigationMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (navigationMyOrder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time for the private rootView field, so
      // getRoot and llMainParent return the same object.
      return new ActivityMainLayoutBinding((ConstraintLayout) rootView, bottomNavigation, flMain,
          ivFloatingBtn, llMainParent, navigationAboutMe, navigationHelp, navigationHome,
          navigationMyOrder);
    }
    // Runs only after a break, so id names the first of the seven ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
