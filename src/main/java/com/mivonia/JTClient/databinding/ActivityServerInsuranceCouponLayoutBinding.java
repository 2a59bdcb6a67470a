/*
 * Binds the server insurance coupon screen: a RelativeLayout root holding two nested layout
 * bindings (the coupon block and a white title bar), two linear containers and two bold text
 * views. inflate creates the tree and passes it to bind, which resolves the children in a fixed
 * order and stops at the first one absent. Nested bindings are built by their own bind methods
 * from the include views that were found, so this binding holds references to them alongside its
 * own views.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class ActivityServerInsuranceCouponLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeServerInsuranceCouponLayoutBinding includeServerInsuranceCoupon;

  @NonNull
  public final CommonWhiteTitlebarBinding includeTitleBar;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for it,
   * so this field never differs from getRoot().
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayoutCompat llBottomParent;

  @NonNull
  public final LinearLayoutCompat llCostDetailsParent;

  @NonNull
  public final SourceSansProBoldTextView tvSave;

  @NonNull
  public final SourceSansProBoldTextView tvTotalValue;

  private ActivityServerInsuranceCouponLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeServerInsuranceCouponLayoutBinding includeServerInsuranceCoupon,
      @NonNull CommonWhiteTitlebarBinding includeTitleBar, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayoutCompat llBottomParent,
      @NonNull LinearLayoutCompat llCostDetailsParent, @NonNull SourceSansProBoldTextView tvSave,
      @NonNull SourceSansProBoldTextView tvTotalValue) {
    this.rootView = rootView;
    this.includeServerInsuranceCoupon = includeServerInsuranceCoupon;
    this.includeTitleBar = includeTitleBar;
    this.layoutParent = layoutParent;
    this.llBottomParent = llBottomParent;
    this.llCostDetailsParent = llCostDetailsParent;
    this.tvSave = tvSave;
    this.tvTotalValue = tvTotalValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerInsuranceCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerInsuranceCouponLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_server_insurance_coupon_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerInsuranceCouponLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is reassigned
    // before each lookup, so at the break it holds the id that was not found. For example, if
    // llBottomParent is present but tvSave is absent, id is R.id.tvSave when the break runs and
    // the message names that entry.
    missingId: {
      id = R.id.includeServerInsuranceCoupon;
      View includeServerInsuranceCoupon = ViewBindings.findChildViewById(rootView, id);
      if (includeServerInsuranceCoupon == null) {
        break missingId;
      }
      // The include view goes straight to the nested bind before any later lookups, so anything
      // that call throws surfaces ahead of the checks for llBottomParent and the rest.
      IncludeServerInsuranceCouponLayoutBinding binding_includeServerInsuranceCoupon = IncludeServerInsuranceCouponLayoutBinding.bind(includeServerInsuranceCoupon);

      id = R.id.includeTitleBar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      CommonWhiteTitlebarBinding binding_includeTitleBar = CommonWhiteTitlebarBinding.bind(includeTitleBar);

      // There is no lookup here: findChildViewById searches beneath the root, not the root itself,
      // so the root view is cast and used directly.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.llBottomParent;
      LinearLayoutCompat llBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.llCostDetailsParent;
      LinearLayoutCompat llCostDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (llCostDetailsParent == null) {
        break missingId;
      }

      id = R.id.tvSave;
      SourceSansProBoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      SourceSansProBoldTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      return new ActivityServerInsuranceCouponLayoutBinding((RelativeLayout) rootView,
          binding_includeServerInsuranceCoupon, binding_includeTitleBar, layoutParent,
          llBottomParent, llCostDetailsParent, tvSave, tvTotalValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // says which layout entry is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
