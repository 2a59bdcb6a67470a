/*
 * Holds typed references to the sixteen child views of the view_sender_layout layout together with
 * its LinearLayoutCompat root. Both inflate overloads end in bind, which finds every child by id
 * and only then calls the private constructor, so any instance has all sixteen references filled.
 * A missing child stops binding with a NullPointerException naming the first absent id, and a root
 * of another class fails at the final cast. The public fields are final, so the references cannot
 * be swapped after creation, though the views they point to stay mutable.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputAddress;
import com.mivonia.JTClient.widget.ComplexInputOutsideIcon;
import com.mivonia.JTClient.widget.ComplexInputPhone2;
import com.mivonia.JTClient.widget.ComplexInputWithIcon;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ViewSenderLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot already typed as LinearLayoutCompat, so callers of getRoot
   * need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed as plain View, so no cast is applied at lookup and any view class under this id is
   * accepted.
   */
  @NonNull
  public final View btnCity;

  @NonNull
  public final CheckBox cbSaveAddress;

  @NonNull
  public final ComplexInputAddress etAddressDetails;

  @NonNull
  public final ComplexInputWithIcon etCity;

  @NonNull
  public final ComplexInputOutsideIcon etName;

  @NonNull
  public final ComplexInputPhone2 etPhone;

  @NonNull
  public final ComplexInputWithIcon etPostCode;

  /**
   * No adapter or layout manager is set anywhere in this class; whoever uses the binding has to
   * attach them.
   */
  @NonNull
  public final RecyclerView rvAddressBook;

  @NonNull
  public final SourceSansProBoldTextView tvAddressBook;

  @NonNull
  public final SourceSansProRegularTextView tvAddressBookDes;

  @NonNull
  public final AppCompatTextView tvAddressBookDesDetails;

  @NonNull
  public final SourceSansProRegularTextView tvAddressDetails;

  @NonNull
  public final SourceSansProRegularTextView tvCity;

  @NonNull
  public final SourceSansProRegularTextView tvName;

  @NonNull
  public final SourceSansProRegularTextView tvPhone;

  @NonNull
  public final SourceSansProRegularTextView tvPostCode;

  /**
   * Private, so bind is the only way to obtain an instance; it copies each argument into its field
   * without checks and relies on bind having passed only found views.
   */
  private ViewSenderLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull View btnCity,
      @NonNull CheckBox cbSaveAddress, @NonNull ComplexInputAddress etAddressDetails,
      @NonNull ComplexInputWithIcon etCity, @NonNull ComplexInputOutsideIcon etName,
      @NonNull ComplexInputPhone2 etPhone, @NonNull ComplexInputWithIcon etPostCode,
      @NonNull RecyclerView rvAddressBook, @NonNull SourceSansProBoldTextView tvAddressBook,
      @NonNull SourceSansProRegularTextView tvAddressBookDes,
      @NonNull AppCompatTextView tvAddressBookDesDetails,
      @NonNull SourceSansProRegularTextView tvAddressDetails,
      @NonNull SourceSansProRegularTextView tvCity, @NonNull SourceSansProRegularTextView tvName,
      @NonNull SourceSansProRegularTextView tvPhone,
      @NonNull SourceSansProRegularTextView tvPostCode) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.cbSaveAddress = cbSaveAddress;
    this.etAddressDetails = etAddressDetails;
    this.etCity = etCity;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etPostCode = etPostCode;
    this.rvAddressBook = rvAddressBook;
    this.tvAddressBook = tvAddressBook;
    this.tvAddressBookDes = tvAddressBookDes;
    this.tvAddressBookDesDetails = tvAddressBookDesDetails;
    this.tvAddressDetails = tvAddressDetails;
    this.tvCity = tvCity;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPostCode = tvPostCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes have no parent to build layout params from,
   * and the view comes back detached.
   */
  @NonNull
  public static ViewSenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only so it can build matching layout params; attachToRoot
    // stays false because with true the inflater would return parent instead of the new root, and
    // bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.view_sender_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSenderLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first failure, so with several views absent
    // only the first is reported; for example, if etCity and tvPhone are both missing, the later
    // lookups never run and the message names etCity.
    missingId: {
      id = R.id.btnCity;
      View btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.cbSaveAddress;
      // The found view is assigned to CheckBox without a prior type check; a different view class
      // under this id raises ClassCastException rather than the missing-view error.
      CheckBox cbSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveAddress == null) {
        break missingId;
      }

      id = R.id.etAddressDetails;
      ComplexInputAddress etAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (etAddressDetails == null) {
        break missingId;
      }

      id = R.id.etCity;
      ComplexInputWithIcon etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.etName;
      ComplexInputOutsideIcon etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      ComplexInputPhone2 etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPostCode;
      ComplexInputWithIcon etPostCode = ViewBindings.findChildViewById(rootView, id);
      if (etPostCode == null) {
        break missingId;
      }

      id = R.id.rvAddressBook;
      RecyclerView rvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressBook == null) {
        break missingId;
      }

      id = R.id.tvAddressBook;
      SourceSansProBoldTextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBook == null) {
        break missingId;
      }

      id = R.id.tvAddressBookDes;
      SourceSansProRegularTextView tvAddressBookDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBookDes == null) {
        break missingId;
      }

      id = R.id.tvAddressBookDesDetails;
      AppCompatTextView tvAddressBookDesDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBookDesDetails == null) {
        break missingId;
      }

      id = R.id.tvAddressDetails;
      SourceSansProRegularTextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetails == null) {
        break missingId;
      }

      id = R.id.tvCity;
      SourceSansProRegularTextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvName;
      SourceSansProRegularTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      SourceSansProRegularTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPostCode;
      SourceSansProRegularTextView tvPostCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPostCode == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast requires the inflated root to be
      // a LinearLayoutCompat and throws ClassCastException otherwise.
      return new ViewSenderLayoutBinding((LinearLayoutCompat) rootView, btnCity, cbSaveAddress,
          etAddressDetails, etCity, etName, etPhone, etPostCode, rvAddressBook, tvAddressBook,
          tvAddressBookDes, tvAddressBookDesDetails, tvAddressDetails, tvCity, tvName, tvPhone,
          tvPostCode);
    }
    // Turns the numeric id left by the failing lookup into its full resource name, in
    // package:type/entry form ending in id/etPhone when etPhone is the missing one, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partial binding; callers get either every view or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
