/*
 * Binds the activity_input_referal_code layout, whose root is a LinearLayout, to three child
 * widgets of custom text and edit classes. inflate builds the tree and passes the root to bind.
 * bind looks up faq_tv, referal_code_et and submit_tv in that order and throws a
 * NullPointerException naming the first one it cannot find. Unlike some layouts, the root is not
 * also exposed as a public field; it is reachable only through getRoot.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;

public final class ActivityInputReferalCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The typed local in bind casts the found view, so a layout that declares another class under
   * faq_tv fails with ClassCastException. The same applies to the other two fields.
   */
  @NonNull
  public final SourceSansProBoldTextView faqTv;

  @NonNull
  public final SourceSansProRegularEditView referalCodeEt;

  @NonNull
  public final SourceSansProBoldTextView submitTv;

  private ActivityInputReferalCodeBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProBoldTextView faqTv,
      @NonNull SourceSansProRegularEditView referalCodeEt,
      @NonNull SourceSansProBoldTextView submitTv) {
    this.rootView = rootView;
    this.faqTv = faqTv;
    this.referalCodeEt = referalCodeEt;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputReferalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputReferalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; the add to parent below happens only on request and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.activity_input_referal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputReferalCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if only submit_tv is missing, the first two lookups succeed and id still holds
    // R.id.submit_tv when the block is left, so the message names submit_tv.
    missingId: {
      id = R.id.faq_tv;
      SourceSansProBoldTextView faqTv = ViewBindings.findChildViewById(rootView, id);
      if (faqTv == null) {
        break missingId;
      }

      id = R.id.referal_code_et;
      SourceSansProRegularEditView referalCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (referalCodeEt == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      SourceSansProBoldTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups, so a root that is not a LinearLayout
      // surfaces as ClassCastException only when all three children exist.
      return new ActivityInputReferalCodeBinding((LinearLayout) rootView, faqTv, referalCodeEt,
          submitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
