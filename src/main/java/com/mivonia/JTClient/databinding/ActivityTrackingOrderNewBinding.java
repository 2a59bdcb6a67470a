/*
 * Binds the activity_tracking_order_new layout, whose RelativeLayout root is also exposed as
 * activityTrackingOrder. The binding holds buttons, a from_to row, custom-font text views and an
 * included details section wrapped as an InOrderTrackDetailsLayoutBinding. The inflate overloads
 * inflate the layout and delegate to bind. bind casts the root, then looks up eight ids in order,
 * building the nested binding as soon as the include is found. The first missing id ends the
 * lookup and is reported in a NullPointerException.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class ActivityTrackingOrderNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as the root. The root cannot be found by a child lookup, so it is taken
   * directly.
   */
  @NonNull
  public final RelativeLayout activityTrackingOrder;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final LinearLayoutCompat fromTo;

  /**
   * A nested binding over the included layout rather than a raw View, so the included views are
   * reached through this field.
   */
  @NonNull
  public final InOrderTrackDetailsLayoutBinding includeTrackDetailsParent;

  @NonNull
  public final ImageButton switchOrderBtn;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final CustomFontWeightTextView titleNameTv;

  @NonNull
  public final SourceSansProBoldTextView tvDetailsReceiverName;

  @NonNull
  public final SourceSansProBoldTextView tvDetailsSenderName;

  @NonNull
  public final CustomFontWeightTextView tvTitleRight;

  private ActivityTrackingOrderNewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityTrackingOrder, @NonNull ImageButton backBtn,
      @NonNull LinearLayoutCompat fromTo,
      @NonNull InOrderTrackDetailsLayoutBinding includeTrackDetailsParent,
      @NonNull ImageButton switchOrderBtn, @NonNull LinearLayout titleLayout,
      @NonNull CustomFontWeightTextView titleNameTv,
      @NonNull SourceSansProBoldTextView tvDetailsReceiverName,
      @NonNull SourceSansProBoldTextView tvDetailsSenderName,
      @NonNull CustomFontWeightTextView tvTitleRight) {
    this.rootView = rootView;
    this.activityTrackingOrder = activityTrackingOrder;
    this.backBtn = backBtn;
    this.fromTo = fromTo;
    this.includeTrackDetailsParent = includeTrackDetailsParent;
    this.switchOrderBtn = switchOrderBtn;
    this.titleLayout = titleLayout;
    this.titleNameTv = titleNameTv;
    this.tvDetailsReceiverName = tvDetailsReceiverName;
    this.tvDetailsSenderName = tvDetailsSenderName;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingOrderNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingOrderNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached by addView below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tracking_order_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingOrderNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup. A root that is not a RelativeLayout fails here with
      // ClassCastException, not with the missing-id error.
      RelativeLayout activityTrackingOrder = (RelativeLayout) rootView;

      id = R.id.back_btn;
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.from_to;
      LinearLayoutCompat fromTo = ViewBindings.findChildViewById(rootView, id);
      if (fromTo == null) {
        break missingId;
      }

      id = R.id.includeTrackDetailsParent;
      // The include root is checked as a plain View first, so a missing include is reported under
      // R.id.includeTrackDetailsParent.
      View includeTrackDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (includeTrackDetailsParent == null) {
        break missingId;
      }
      // Built immediately, before the remaining lookups. The nested bind therefore runs even when
      // a later id such as switch_order_btn turns out to be missing.
      InOrderTrackDetailsLayoutBinding binding_includeTrackDetailsParent = InOrderTrackDetailsLayoutBinding.bind(includeTrackDetailsParent);

      id = R.id.switch_order_btn;
      ImageButton switchOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchOrderBtn == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      // The generic lookup result is assigned to a custom widget type. A view with this id of
      // another class fails with ClassCastException.
      CustomFontWeightTextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      id = R.id.tvDetailsReceiverName;
      SourceSansProBoldTextView tvDetailsReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsReceiverName == null) {
        break missingId;
      }

      id = R.id.tvDetailsSenderName;
      SourceSansProBoldTextView tvDetailsSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsSenderName == null) {
        break missingId;
      }

      id = R.id.tvTitleRight;
      CustomFontWeightTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The root appears twice: once as the private root and once as activityTrackingOrder.
      return new ActivityTrackingOrderNewBinding((RelativeLayout) rootView, activityTrackingOrder,
          backBtn, fromTo, binding_includeTrackDetailsParent, switchOrderBtn, titleLayout,
          titleNameTv, tvDetailsReceiverName, tvDetailsSenderName, tvTitleRight);
    }
    // Example: if everything up to title_layout resolves but title_name_tv does not, id is
    // R.id.title_name_tv and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
