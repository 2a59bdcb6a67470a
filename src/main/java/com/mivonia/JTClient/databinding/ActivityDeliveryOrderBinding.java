/*
 * Binds the activity_delivery_order layout, a LinearLayout root holding a NoScrollViewPager, a
 * next Button, left, center and right groups with paired text views, and four plain View fields
 * (centerpoint, line1, line2, lineView). inflate turns the layout into a tree and calls bind. bind
 * resolves fifteen ids in order and hands the results to the private constructor. Each field is
 * set once, and the root is reached through getRoot().
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.NoScrollViewPager;

public final class ActivityDeliveryOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout centerLl;

  /**
   * Typed as plain View, so a widget of any class with the centerpoint id satisfies the lookup;
   * only its presence is checked.
   */
  @NonNull
  public final View centerpoint;

  @NonNull
  public final TextView firstTextTv;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final LinearLayout leftLl;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View lineView;

  @NonNull
  public final Button nextBtn;

  /**
   * A view with the pager id that is not a NoScrollViewPager fails the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final LinearLayout rightLl;

  @NonNull
  public final TextView secondTextTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView thirdTextTv;

  @NonNull
  public final TextView thirdTv;

  /**
   * Called only from bind after all fifteen lookups succeeded, so none of the public fields is
   * null.
   */
  private ActivityDeliveryOrderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout centerLl, @NonNull View centerpoint, @NonNull TextView firstTextTv,
      @NonNull TextView firstTv, @NonNull LinearLayout leftLl, @NonNull View line1,
      @NonNull View line2, @NonNull View lineView, @NonNull Button nextBtn,
      @NonNull NoScrollViewPager pager, @NonNull LinearLayout rightLl,
      @NonNull TextView secondTextTv, @NonNull TextView secondTv, @NonNull TextView thirdTextTv,
      @NonNull TextView thirdTv) {
    this.rootView = rootView;
    this.centerLl = centerLl;
    this.centerpoint = centerpoint;
    this.firstTextTv = firstTextTv;
    this.firstTv = firstTv;
    this.leftLl = leftLl;
    this.line1 = line1;
    this.line2 = line2;
    this.lineView = lineView;
    this.nextBtn = nextBtn;
    this.pager = pager;
    this.rightLl = rightLl;
    this.secondTextTv = secondTextTv;
    this.secondTv = secondTv;
    this.thirdTextTv = thirdTextTv;
    this.thirdTv = thirdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root; with true the
    // inflater would return parent and bind would search the wrong tree. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_delivery_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a LinearLayout, checked by the cast at the end only after every child
   * lookup has passed.
   */
  @NonNull
  public static ActivityDeliveryOrderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups follow a fixed order, so when several ids are absent only the earliest is
      // reported; with line2 and pager both missing, the error names line2.
      id = R.id.center_ll;
      LinearLayout centerLl = ViewBindings.findChildViewById(rootView, id);
      if (centerLl == null) {
        break missingId;
      }

      id = R.id.centerpoint;
      View centerpoint = ViewBindings.findChildViewById(rootView, id);
      if (centerpoint == null) {
        break missingId;
      }

      id = R.id.firstText_tv;
      TextView firstTextTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTextTv == null) {
        break missingId;
      }

      id = R.id.first_tv;
      TextView firstTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.left_ll;
      LinearLayout leftLl = ViewBindings.findChildViewById(rootView, id);
      if (leftLl == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      NoScrollViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.right_ll;
      LinearLayout rightLl = ViewBindings.findChildViewById(rootView, id);
      if (rightLl == null) {
        break missingId;
      }

      id = R.id.secondText_tv;
      TextView secondTextTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTextTv == null) {
        break missingId;
      }

      id = R.id.second_tv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.thirdText_tv;
      TextView thirdTextTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextTv == null) {
        break missingId;
      }

      id = R.id.third_tv;
      TextView thirdTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTv == null) {
        break missingId;
      }

      return new ActivityDeliveryOrderBinding((LinearLayout) rootView, centerLl, centerpoint,
          firstTextTv, firstTv, leftLl, line1, line2, lineView, nextBtn, pager, rightLl,
          secondTextTv, secondTv, thirdTextTv, thirdTv);
    }
    // Reached only by a break; getResourceName converts the int id into its package:id/entry form,
    // and the result is thrown as NullPointerException rather than returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
