/*
 * Holds the views of the referal code layout: four SourceSansProBoldTextView children and the
 * LinearLayout root. bind looks up the four children by id in a fixed order and throws a
 * NullPointerException naming the first absent one. The root needs no lookup and is stored both as
 * rootView and as layout.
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

public final class ActivityMyReferalCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProBoldTextView copyTv;

  @NonNull
  public final SourceSansProBoldTextView faqTv;

  /**
   * The same object as rootView, filled by a cast in bind.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final SourceSansProBoldTextView referalCodeTv;

  @NonNull
  public final SourceSansProBoldTextView shareTv;

  private ActivityMyReferalCodeBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProBoldTextView copyTv, @NonNull SourceSansProBoldTextView faqTv,
      @NonNull LinearLayout layout, @NonNull SourceSansProBoldTextView referalCodeTv,
      @NonNull SourceSansProBoldTextView shareTv) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.faqTv = faqTv;
    this.layout = layout;
    this.referalCodeTv = referalCodeTv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReferalCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReferalCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_my_referal_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReferalCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it on the view that was absent.
    missingId: {
      id = R.id.copy_tv;
      SourceSansProBoldTextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.faq_tv;
      SourceSansProBoldTextView faqTv = ViewBindings.findChildViewById(rootView, id);
      if (faqTv == null) {
        break missingId;
      }

      // The root is cast between lookups. A root that is not a LinearLayout throws
      // ClassCastException after copy_tv and faq_tv are found but before referal_code_tv is
      // checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.referal_code_tv;
      SourceSansProBoldTextView referalCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (referalCodeTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      SourceSansProBoldTextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      return new ActivityMyReferalCodeBinding((LinearLayout) rootView, copyTv, faqTv, layout,
          referalCodeTv, shareTv);
    }
    // Example: if share_tv is absent, the three earlier steps pass, id holds R.id.share_tv, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
