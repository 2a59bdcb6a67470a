/*
 * Holds typed references to the views of the activity_redeemed_input_info layout, so callers do
 * not have to look them up by id. An instance comes from inflate, which inflates the layout and
 * passes its root to bind, or from bind called directly on a view tree already inflated from that
 * layout. bind resolves each required child in a fixed order and either builds the object with all
 * twelve references or throws an exception naming the first id it could not find. The root must be
 * a ConstraintLayout, and the title bar is exposed as a nested binding rather than as a view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputPhone2;
import com.mivonia.JTClient.widget.ComplexInputWithIcon;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ActivityRedeemedInputInfoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cityBtnV;

  @NonNull
  public final ComplexInputWithIcon cityCi;

  @NonNull
  public final RecyclerView contactRv;

  @NonNull
  public final SourceSansProRegularEditView etAddressDetails;

  @NonNull
  public final LinearLayout goContactRl;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final ComplexInputWithIcon nameCi;

  @NonNull
  public final ComplexInputPhone2 phonenumberCi;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SourceSansProSemiBoldTextView submitTv;

  /**
   * A binding object rather than a view: the included title bar's inner views are reached through
   * this object, not by id lookups on the root.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titlebar;

  /**
   * Private, so instances can only come from bind, which has already checked that every argument
   * is non-null; the constructor itself does no checking.
   */
  private ActivityRedeemedInputInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull View cityBtnV,
      @NonNull ComplexInputWithIcon cityCi, @NonNull RecyclerView contactRv,
      @NonNull SourceSansProRegularEditView etAddressDetails, @NonNull LinearLayout goContactRl,
      @NonNull LinearLayoutCompat llCheck, @NonNull ComplexInputWithIcon nameCi,
      @NonNull ComplexInputPhone2 phonenumberCi, @NonNull NestedScrollView scrollView,
      @NonNull SourceSansProSemiBoldTextView submitTv,
      @NonNull CommonWhiteTitlebarBinding titlebar) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.cityBtnV = cityBtnV;
    this.cityCi = cityCi;
    this.contactRv = contactRv;
    this.etAddressDetails = etAddressDetails;
    this.goContactRl = goContactRl;
    this.llCheck = llCheck;
    this.nameCi = nameCi;
    this.phonenumberCi = phonenumberCi;
    this.scrollView = scrollView;
    this.submitTv = submitTv;
    this.titlebar = titlebar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must attach it,
   * for example with setContentView.
   */
  @NonNull
  public static ActivityRedeemedInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so it can build layout params for the root, while
   * attachToRoot stays false; attaching is then done by addView, so attachToParent true requires a
   * non-null parent.
   */
  @NonNull
  public static ActivityRedeemedInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redeemed_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the inflated layout lacks any required id, the exception from bind propagates out of
    // inflate.
    return bind(root);
  }

  /**
   * id is set before each lookup, so after a null result breaks out of the labeled block it still
   * holds the id that failed. For example, if cbCheck and city_btn_v are present but city_ci is
   * absent, the exception names city_ci and the ids after it are never checked.
   */
  @NonNull
  public static ActivityRedeemedInputInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cbCheck;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.city_btn_v;
      View cityBtnV = ViewBindings.findChildViewById(rootView, id);
      if (cityBtnV == null) {
        break missingId;
      }

      id = R.id.city_ci;
      ComplexInputWithIcon cityCi = ViewBindings.findChildViewById(rootView, id);
      if (cityCi == null) {
        break missingId;
      }

      id = R.id.contact_rv;
      RecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
      if (contactRv == null) {
        break missingId;
      }

      id = R.id.etAddressDetails;
      SourceSansProRegularEditView etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

      id = R.id.go_contact_rl;
      LinearLayout goContactRl = ViewBindings.findChildViewById(rootView, id);
      if (goContactRl == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.name_ci;
      ComplexInputWithIcon nameCi = ViewBindings.findChildViewById(rootView, id);
      if (nameCi == null) {
        break missingId;
      }

      id = R.id.phonenumber_ci;
      ComplexInputPhone2 phonenumberCi = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberCi == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      SourceSansProSemiBoldTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // The included title bar is found as a plain View and wrapped in its own binding before the
      // outer object is built.
      CommonWhiteTitlebarBinding binding_titlebar = CommonWhiteTitlebarBinding.bind(titlebar);

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout,
      // even when every child id was found.
      return new ActivityRedeemedInputInfoBinding((ConstraintLayout) rootView, cbCheck, cityBtnV,
          cityCi, contactRv, etAddressDetails, goContactRl, llCheck, nameCi, phonenumberCi,
          scrollView, submitTv, binding_titlebar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
