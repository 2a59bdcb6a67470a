/*
 * Keeps typed references to the eleven named views of the fragment_delivery_order_package layout,
 * whose root must be a LinearLayout. Calls flow from either inflate overload, through bind, to the
 * private constructor. bind looks up each child in a fixed order and stops at the first one it
 * cannot find, reporting it by resource name. An instance exists only after all lookups succeeded,
 * so its final public fields are never null. The binding holds no state besides those references.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.weiwangcn.betterspinner.library.BetterSpinner;

public final class FragmentDeliveryOrderPackageBinding implements ViewBinding {
  /**
   * The LinearLayout type here is enforced by the cast in bind, which happens only after all
   * eleven children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancelPackageName;

  @NonNull
  public final ImageButton cancelPackageWeight;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout line2Ll;

  @NonNull
  public final EditText packageNameEt;

  @NonNull
  public final EditText packageRemarksEt;

  /**
   * Typed as the library's BetterSpinner, so the view under package_service_sp must be that class
   * or a subclass of it for bind to succeed.
   */
  @NonNull
  public final BetterSpinner packageServiceSp;

  @NonNull
  public final EditText packageWeightEt;

  @NonNull
  public final RelativeLayout packageWeightLayout;

  @NonNull
  public final TextView serviceRemark;

  @NonNull
  public final TextView weightUnitEt;

  private FragmentDeliveryOrderPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancelPackageName, @NonNull ImageButton cancelPackageWeight,
      @NonNull TextView count, @NonNull LinearLayout line2Ll, @NonNull EditText packageNameEt,
      @NonNull EditText packageRemarksEt, @NonNull BetterSpinner packageServiceSp,
      @NonNull EditText packageWeightEt, @NonNull RelativeLayout packageWeightLayout,
      @NonNull TextView serviceRemark, @NonNull TextView weightUnitEt) {
    this.rootView = rootView;
    this.cancelPackageName = cancelPackageName;
    this.cancelPackageWeight = cancelPackageWeight;
    this.count = count;
    this.line2Ll = line2Ll;
    this.packageNameEt = packageNameEt;
    this.packageRemarksEt = packageRemarksEt;
    this.packageServiceSp = packageServiceSp;
    this.packageWeightEt = packageWeightEt;
    this.packageWeightLayout = packageWeightLayout;
    this.serviceRemark = serviceRemark;
    this.weightUnitEt = weightUnitEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryOrderPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root has no container layout
    // params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryOrderPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root itself. parent is used
    // only to build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_delivery_order_package, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryOrderPackageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this block early by break skips the return, and control reaches the exception code
    // with id set to the last ID tried.
    missingId: {
      id = R.id.cancel_package_name;
      ImageButton cancelPackageName = ViewBindings.findChildViewById(rootView, id);
      if (cancelPackageName == null) {
        break missingId;
      }

      id = R.id.cancel_package_weight;
      ImageButton cancelPackageWeight = ViewBindings.findChildViewById(rootView, id);
      if (cancelPackageWeight == null) {
        break missingId;
      }

      // The same R.id.count is used by FragmentDeliveryOrderInfoBinding. Lookups are scoped to
      // this rootView, so only the count view inside this layout is found.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.line2_ll;
      LinearLayout line2Ll = ViewBindings.findChildViewById(rootView, id);
      if (line2Ll == null) {
        break missingId;
      }

      id = R.id.package_name_et;
      EditText packageNameEt = ViewBindings.findChildViewById(rootView, id);
      if (packageNameEt == null) {
        break missingId;
      }

      id = R.id.package_remarks_et;
      EditText packageRemarksEt = ViewBindings.findChildViewById(rootView, id);
      if (packageRemarksEt == null) {
        break missingId;
      }

      // The assignment checks the found view's type. A view under this ID that is not a
      // BetterSpinner throws ClassCastException instead of taking the missing-view path.
      id = R.id.package_service_sp;
      BetterSpinner packageServiceSp = ViewBindings.findChildViewById(rootView, id);
      if (packageServiceSp == null) {
        break missingId;
      }

      id = R.id.package_weight_et;
      EditText packageWeightEt = ViewBindings.findChildViewById(rootView, id);
      if (packageWeightEt == null) {
        break missingId;
      }

      id = R.id.package_weight_layout;
      RelativeLayout packageWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (packageWeightLayout == null) {
        break missingId;
      }

      id = R.id.service_remark;
      TextView serviceRemark = ViewBindings.findChildViewById(rootView, id);
      if (serviceRemark == null) {
        break missingId;
      }

      id = R.id.weight_unit_et;
      TextView weightUnitEt = ViewBindings.findChildViewById(rootView, id);
      if (weightUnitEt == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, because several parameters
      // share a type, such as the three EditTexts and the three TextViews.
      return new FragmentDeliveryOrderPackageBinding((LinearLayout) rootView, cancelPackageName,
          cancelPackageWeight, count, line2Ll, packageNameEt, packageRemarksEt, packageServiceSp,
          packageWeightEt, packageWeightLayout, serviceRemark, weightUnitEt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing weight_unit_et produces a message ending with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
