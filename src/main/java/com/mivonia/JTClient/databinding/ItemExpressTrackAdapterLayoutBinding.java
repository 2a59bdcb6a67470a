/*
 * Binds the item_express_track_adapter_layout layout: a ConstraintLayout root with eight required
 * descendant views, each found by id. inflate creates the view tree and always routes it through
 * bind. bind checks the ids in a fixed order and stops at the first missing one. As a result,
 * either every public final field is set or no binding is returned at all. Callers read each view
 * from its field and the root from getRoot().
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ItemExpressTrackAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivProgress;

  @NonNull
  public final LinearLayoutCompat llProgressParent;

  @NonNull
  public final SourceSansProSemiBoldTextView tvDate;

  @NonNull
  public final CustomFontWeightTextView tvSignPicture;

  @NonNull
  public final SourceSansProRegularTextView tvTime;

  @NonNull
  public final CustomFontWeightTextView tvTrackStatus;

  @NonNull
  public final CustomFontWeightTextView tvTrackStatusDes;

  @NonNull
  public final View viewTopLine;

  private ItemExpressTrackAdapterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView ivProgress, @NonNull LinearLayoutCompat llProgressParent,
      @NonNull SourceSansProSemiBoldTextView tvDate,
      @NonNull CustomFontWeightTextView tvSignPicture, @NonNull SourceSansProRegularTextView tvTime,
      @NonNull CustomFontWeightTextView tvTrackStatus,
      @NonNull CustomFontWeightTextView tvTrackStatusDes, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.ivProgress = ivProgress;
    this.llProgressParent = llProgressParent;
    this.tvDate = tvDate;
    this.tvSignPicture = tvSignPicture;
    this.tvTime = tvTime;
    this.tvTrackStatus = tvTrackStatus;
    this.tvTrackStatusDes = tvTrackStatusDes;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpressTrackAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpressTrackAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. A non-null parent only supplies layout params, and
    // attaching happens through addView below, so bind receives the same root either way. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_express_track_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpressTrackAdapterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break the shared variable identifies the
    // view that failed. The checks run from ivProgress to viewTopLine, and that order decides
    // which id is reported when several views are absent.
    missingId: {
      id = R.id.ivProgress;
      ImageFilterView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.llProgressParent;
      LinearLayoutCompat llProgressParent = ViewBindings.findChildViewById(rootView, id);
      if (llProgressParent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      SourceSansProSemiBoldTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvSignPicture;
      CustomFontWeightTextView tvSignPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvSignPicture == null) {
        break missingId;
      }

      id = R.id.tvTime;
      SourceSansProRegularTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTrackStatus;
      CustomFontWeightTextView tvTrackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackStatus == null) {
        break missingId;
      }

      id = R.id.tvTrackStatusDes;
      CustomFontWeightTextView tvTrackStatusDes = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackStatusDes == null) {
        break missingId;
      }

      id = R.id.viewTopLine;
      View viewTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Assumes the inflated top view is a ConstraintLayout. Any other type throws
      // ClassCastException here, and only after all eight lookups have passed.
      return new ItemExpressTrackAdapterLayoutBinding((ConstraintLayout) rootView, ivProgress,
          llProgressParent, tvDate, tvSignPicture, tvTime, tvTrackStatus, tvTrackStatusDes,
          viewTopLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing tvDate produces "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
