/*
 * Holds typed references to the views of the activity_delivery_order_sender_recipient layout:
 * name, phone and address fields, a check box, a scroll view, an address-book list, text views and
 * a nested title bar binding. The inflate overloads build the view tree and pass its root to bind,
 * which can also be called on a tree that already exists. bind looks up each child by id in a
 * fixed order and hands the results to the private constructor. The first missing id aborts with a
 * NullPointerException that names it. The titleBar field holds a CommonWhiteTitlebarBinding built
 * from the included view, not a plain view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansPro600EditView;
import com.mivonia.JTClient.widget.SourceSansPro700EditView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ActivityDeliveryOrderSenderRecipientBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final SourceSansPro600EditView etAddressDetails;

  @NonNull
  public final SourceSansProSemiBoldTextView etCity;

  @NonNull
  public final SourceSansPro700EditView etName;

  @NonNull
  public final SourceSansPro600EditView etPhone;

  @NonNull
  public final ImageView ivNameAddress;

  /**
   * This is not a child lookup: it is the root view itself, so layout and getRoot() return the
   * same object.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final LinearLayoutCompat llCity;

  @NonNull
  public final LinearLayoutCompat llName;

  @NonNull
  public final LinearLayout llTopCheckAllParent;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final ImageView phoneCodeIv;

  @NonNull
  public final RecyclerView rvTopAddressBook;

  /**
   * Holds a binding for the included title bar rather than its view, so reach the title bar's
   * widgets through this binding.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding titleBar;

  @NonNull
  public final SourceSansProBoldTextView tvAddressBook;

  @NonNull
  public final SourceSansProBoldTextView tvInfo;

  @NonNull
  public final SourceSansProBoldTextView tvSubmit;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityDeliveryOrderSenderRecipientBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull SourceSansPro600EditView etAddressDetails,
      @NonNull SourceSansProSemiBoldTextView etCity, @NonNull SourceSansPro700EditView etName,
      @NonNull SourceSansPro600EditView etPhone, @NonNull ImageView ivNameAddress,
      @NonNull LinearLayoutCompat layout, @NonNull LinearLayoutCompat llCheck,
      @NonNull LinearLayoutCompat llCity, @NonNull LinearLayoutCompat llName,
      @NonNull LinearLayout llTopCheckAllParent, @NonNull NestedScrollView nsvParent,
      @NonNull ImageView phoneCodeIv, @NonNull RecyclerView rvTopAddressBook,
      @NonNull CommonWhiteTitlebarBinding titleBar, @NonNull SourceSansProBoldTextView tvAddressBook,
      @NonNull SourceSansProBoldTextView tvInfo, @NonNull SourceSansProBoldTextView tvSubmit) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.etAddressDetails = etAddressDetails;
    this.etCity = etCity;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivNameAddress = ivNameAddress;
    this.layout = layout;
    this.llCheck = llCheck;
    this.llCity = llCity;
    this.llName = llName;
    this.llTopCheckAllParent = llTopCheckAllParent;
    this.nsvParent = nsvParent;
    this.phoneCodeIv = phoneCodeIv;
    this.rvTopAddressBook = rvTopAddressBook;
    this.titleBar = titleBar;
    this.tvAddressBook = tvAddressBook;
    this.tvInfo = tvInfo;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryOrderSenderRecipientBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is needed when attachToParent is true, since parent.addView is called
   * without a check. Inflation always uses attachToRoot false, so bind receives the layout root
   * and not the parent.
   */
  @NonNull
  public static ActivityDeliveryOrderSenderRecipientBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_delivery_order_sender_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's top view, because children are searched beneath it and it is
   * cast to LinearLayoutCompat twice: once for layout and once for the constructor's root
   * argument.
   */
  @NonNull
  public static ActivityDeliveryOrderSenderRecipientBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if cbCheck and etPhone are
      // both absent, only cbCheck is named, because the block is left at the first null.
      id = R.id.cbCheck;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      // The custom SourceSansPro widget types come from a generic cast on assignment. A view with
      // the right id but another class therefore throws ClassCastException instead of being
      // reported as missing.
      id = R.id.etAddressDetails;
      SourceSansPro600EditView etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

      id = R.id.etCity;
      SourceSansProSemiBoldTextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etName;
      SourceSansPro700EditView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      SourceSansPro600EditView etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivNameAddress;
      ImageView ivNameAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivNameAddress == null) {
        break missingId;
      }

      // No lookup happens here and id is not changed. If this cast fails, it throws
      // ClassCastException, not the missing-view error.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.llCheck;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llCity;
      LinearLayoutCompat llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayoutCompat llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.llTopCheckAllParent;
      LinearLayout llTopCheckAllParent = ViewBindings.findChildViewById(rootView, id);
      if (llTopCheckAllParent == null) {
        break missingId;
      }

      id = R.id.nsvParent;
      NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.phone_code_iv;
      ImageView phoneCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeIv == null) {
        break missingId;
      }

      id = R.id.rvTopAddressBook;
      RecyclerView rvTopAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (rvTopAddressBook == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The included view is found as a plain View because its binding, not the view, is what gets
      // stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so whatever
      // CommonWhiteTitlebarBinding.bind does with a bad title bar happens before tvAddressBook,
      // tvInfo and tvSubmit are checked.
      CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

      id = R.id.tvAddressBook;
      SourceSansProBoldTextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      SourceSansProBoldTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      SourceSansProBoldTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The root is cast again here, so the same
      // object is passed as both rootView and layout.
      return new ActivityDeliveryOrderSenderRecipientBinding((LinearLayoutCompat) rootView, cbCheck,
          etAddressDetails, etCity, etName, etPhone, ivNameAddress, layout, llCheck, llCity, llName,
          llTopCheckAllParent, nsvParent, phoneCodeIv, rvTopAddressBook, binding_titleBar,
          tvAddressBook, tvInfo, tvSubmit);
    }
    // The numeric id left by the failed lookup is turned into its resource name. For example, the
    // name ends in id/tvSubmit when only the submit text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
