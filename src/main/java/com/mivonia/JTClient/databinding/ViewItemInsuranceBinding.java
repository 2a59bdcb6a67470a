/*
 * Wraps the view_item_insurance layout in a holder with typed fields for a background image and
 * three styled text views. bind checks the children in declaration order and stops at the first
 * missing one, so a returned holder has every field filled. The root is exposed both through
 * getRoot and as rlInsuranceItemParent, which are the same object.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ViewItemInsuranceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivInsuranceItemBg;

  @NonNull
  public final RelativeLayout rlInsuranceItemParent;

  @NonNull
  public final SourceSansProRegularTextView tvInsurance;

  @NonNull
  public final SourceSansProRegularTextView tvInsuranceDes;

  @NonNull
  public final SourceSansProBoldTextView tvInsuranceTypeName;

  private ViewItemInsuranceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivInsuranceItemBg, @NonNull RelativeLayout rlInsuranceItemParent,
      @NonNull SourceSansProRegularTextView tvInsurance,
      @NonNull SourceSansProRegularTextView tvInsuranceDes,
      @NonNull SourceSansProBoldTextView tvInsuranceTypeName) {
    this.rootView = rootView;
    this.ivInsuranceItemBg = ivInsuranceItemBg;
    this.rlInsuranceItemParent = rlInsuranceItemParent;
    this.tvInsurance = tvInsurance;
    this.tvInsuranceDes = tvInsuranceDes;
    this.tvInsuranceTypeName = tvInsuranceTypeName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the root; when attachToParent is true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.view_item_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemInsuranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivInsuranceItemBg;
      // The generic lookup casts to this variable's type, so a child with this id of another type
      // fails with ClassCastException.
      AppCompatImageView ivInsuranceItemBg = ViewBindings.findChildViewById(rootView, id);
      if (ivInsuranceItemBg == null) {
        break missingId;
      }

      // This field is the root itself, not a lookup, so no missing-id check applies. The cast runs
      // before the text views are checked, so a non-RelativeLayout root fails here first.
      RelativeLayout rlInsuranceItemParent = (RelativeLayout) rootView;

      id = R.id.tvInsurance;
      SourceSansProRegularTextView tvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvInsurance == null) {
        break missingId;
      }

      // The id is reassigned before each lookup, so the message names the failing child. If
      // tvInsurance exists but tvInsuranceDes does not, the id here names tvInsuranceDes.
      id = R.id.tvInsuranceDes;
      SourceSansProRegularTextView tvInsuranceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceDes == null) {
        break missingId;
      }

      id = R.id.tvInsuranceTypeName;
      SourceSansProBoldTextView tvInsuranceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTypeName == null) {
        break missingId;
      }

      // Both the rootView argument and rlInsuranceItemParent refer to the same view.
      return new ViewItemInsuranceBinding((RelativeLayout) rootView, ivInsuranceItemBg,
          rlInsuranceItemParent, tvInsurance, tvInsuranceDes, tvInsuranceTypeName);
    }
    // Resolves the failing id to its resource name so the exception text shows which child was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
