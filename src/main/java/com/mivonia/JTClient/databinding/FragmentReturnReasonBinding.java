/*
 * Binds the fragment_return_reason layout, rooted in a ConstraintLayout, to nine required child
 * views, among them a text input and a list. inflate builds the tree and passes it to bind. bind
 * finds each child by id, in alphabetical id order, and calls the private constructor only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id. The
 * instance keeps the whole view tree reachable through its fields.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class FragmentReturnReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clReturnContent;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Typed as plain View, so any view class under R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvReasonList;

  /**
   * Like line, this is a plain View, so the layout may use any view class for R.id.space.
   */
  @NonNull
  public final View space;

  @NonNull
  public final SourceSansProRegularTextView tvCancelTips;

  @NonNull
  public final SourceSansProBoldTextView tvConfirm;

  @NonNull
  public final SourceSansProBoldTextView tvReasonTitle;

  /**
   * Private. bind has checked every argument for null before calling it.
   */
  private FragmentReturnReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clReturnContent, @NonNull EditText etReason,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull RecyclerView rvReasonList,
      @NonNull View space, @NonNull SourceSansProRegularTextView tvCancelTips,
      @NonNull SourceSansProBoldTextView tvConfirm,
      @NonNull SourceSansProBoldTextView tvReasonTitle) {
    this.rootView = rootView;
    this.clReturnContent = clReturnContent;
    this.etReason = etReason;
    this.ivClose = ivClose;
    this.line = line;
    this.rvReasonList = rvReasonList;
    this.space = space;
    this.tvCancelTips = tvCancelTips;
    this.tvConfirm = tvConfirm;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReturnReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent. The root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReturnReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding is done explicitly below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_return_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentReturnReasonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Ids are checked in alphabetical order. The first null skips the rest and the constructor.
    missingId: {
      id = R.id.cl_return_content;
      // The search covers descendants of rootView only, so the root ConstraintLayout is never
      // returned for cl_return_content.
      ConstraintLayout clReturnContent = ViewBindings.findChildViewById(rootView, id);
      if (clReturnContent == null) {
        break missingId;
      }

      id = R.id.et_reason;
      // If R.id.et_reason belongs to a view that is not an EditText, the typed assignment throws
      // ClassCastException rather than breaking out.
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      // A plain View accepts any class here, so only a missing id can fail this lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_reason_list;
      RecyclerView rvReasonList = ViewBindings.findChildViewById(rootView, id);
      if (rvReasonList == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_cancel_tips;
      SourceSansProRegularTextView tvCancelTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTips == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      SourceSansProBoldTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      SourceSansProBoldTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      // Every one of the nine lookups succeeded. The cast needs the root to be a ConstraintLayout.
      return new FragmentReturnReasonBinding((ConstraintLayout) rootView, clReturnContent, etReason,
          ivClose, line, rvReasonList, space, tvCancelTips, tvConfirm, tvReasonTitle);
    }
    // Turns the id of the failed lookup into its resource name. For example, if rv_reason_list is
    // absent, the earlier checks (cl_return_content through line) have passed, and the message
    // names rv_reason_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
