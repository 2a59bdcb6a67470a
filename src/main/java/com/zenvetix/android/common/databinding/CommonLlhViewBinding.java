/*
 * Gives typed access to the six child views of the common_llh_view layout, whose root is a
 * QMUIAlphaLinearLayout: three images, a LinearLayout and two text views. inflate passes the new
 * root to bind, and bind can also wrap a view already inflated from this layout. bind checks the
 * children in a fixed order and stops at the first one that is absent.
 */
package com.zenvetix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.common.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaLinearLayout;

public final class CommonLlhViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view passed to bind, not a looked-up child.
   */
  private final QMUIAlphaLinearLayout rootView;

  public final ImageView commonLlhViewIvCategory;

  public final ImageView commonLlhViewIvContent;

  public final ImageView commonLlhViewIvStatus;

  public final LinearLayout commonLlhViewLlCategory;

  public final TextView commonLlhViewTvContent;

  public final TextView commonLlhViewTvDes;

  private CommonLlhViewBinding(QMUIAlphaLinearLayout rootView,
      ImageView commonLlhViewIvCategory, ImageView commonLlhViewIvContent,
      ImageView commonLlhViewIvStatus, LinearLayout commonLlhViewLlCategory,
      TextView commonLlhViewTvContent, TextView commonLlhViewTvDes) {
    this.rootView = rootView;
    this.commonLlhViewIvCategory = commonLlhViewIvCategory;
    this.commonLlhViewIvContent = commonLlhViewIvContent;
    this.commonLlhViewIvStatus = commonLlhViewIvStatus;
    this.commonLlhViewLlCategory = commonLlhViewLlCategory;
    this.commonLlhViewTvContent = commonLlhViewTvContent;
    this.commonLlhViewTvDes = commonLlhViewTvDes;
  }

  @Override
  @NonNull
  public QMUIAlphaLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLlhViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds getRoot() to a container
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLlhViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, not by the inflater, so true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.common_llh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLlhViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. A null result breaks out of this block with id still
    // naming that view; for example, if common_llh_view_ll_category is absent, the three images
    // were already found and the message names that ID.
    missingId: {
      id = R.id.common_llh_view_iv_category;
      ImageView commonLlhViewIvCategory = ViewBindings.findChildViewById(rootView, id);
      if (commonLlhViewIvCategory == null) {
        break missingId;
      }

      id = R.id.common_llh_view_iv_content;
      ImageView commonLlhViewIvContent = ViewBindings.findChildViewById(rootView, id);
      if (commonLlhViewIvContent == null) {
        break missingId;
      }

      id = R.id.common_llh_view_iv_status;
      ImageView commonLlhViewIvStatus = ViewBindings.findChildViewById(rootView, id);
      if (commonLlhViewIvStatus == null) {
        break missingId;
      }

      id = R.id.common_llh_view_ll_category;
      LinearLayout commonLlhViewLlCategory = ViewBindings.findChildViewById(rootView, id);
      if (commonLlhViewLlCategory == null) {
        break missingId;
      }

      id = R.id.common_llh_view_tv_content;
      TextView commonLlhViewTvContent = ViewBindings.findChildViewById(rootView, id);
      if (commonLlhViewTvContent == null) {
        break missingId;
      }

      id = R.id.common_llh_view_tv_des;
      TextView commonLlhViewTvDes = ViewBindings.findChildViewById(rootView, id);
      if (commonLlhViewTvDes == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The cast throws ClassCastException if the root
      // is not a QMUIAlphaLinearLayout.
      return new CommonLlhViewBinding((QMUIAlphaLinearLayout) rootView, commonLlhViewIvCategory,
          commonLlhViewIvContent, commonLlhViewIvStatus, commonLlhViewLlCategory,
          commonLlhViewTvContent, commonLlhViewTvDes);
    }
    // Converts the numeric ID to its resource name for the message, which is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
