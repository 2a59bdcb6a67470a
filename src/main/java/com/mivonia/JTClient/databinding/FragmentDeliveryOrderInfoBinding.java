/*
 * Keeps typed references to the sixteen named views of the fragment_delivery_order_info layout,
 * whose root must be a LinearLayout. Either inflate overload inflates the layout and passes the
 * root to bind. bind searches beneath that root for each child in a fixed order and builds the
 * instance through the private constructor only once all sixteen are found. As a result, every
 * public field of a returned binding is non-null and refers to a view inside getRoot(). The class
 * keeps no state apart from these final references, which are set once.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.component.AutoFitTextView;
import com.mivonia.JTClient.widget.DashView;

public final class FragmentDeliveryOrderInfoBinding implements ViewBinding {
  /**
   * Only bind creates instances, and it casts the root to LinearLayout after all children are
   * found, so a layout whose root is another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final AutoFitTextView areaCode;

  @NonNull
  public final ImageButton cancelName;

  @NonNull
  public final ImageButton cancelPhone;

  @NonNull
  public final ImageButton cancelPostcode;

  @NonNull
  public final ImageButton choseidImbtn;

  @NonNull
  public final TextView cityTv;

  @NonNull
  public final TextView count;

  @NonNull
  public final DashView lineView2;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final Button openAddressBookBtn;

  @NonNull
  public final TextView openAddressBookTv;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final EditText postcodeEt;

  @NonNull
  public final CheckBox saveAddressCb;

  @NonNull
  public final TextView saveAddressTv;

  private FragmentDeliveryOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText addressEt, @NonNull AutoFitTextView areaCode,
      @NonNull ImageButton cancelName, @NonNull ImageButton cancelPhone,
      @NonNull ImageButton cancelPostcode, @NonNull ImageButton choseidImbtn,
      @NonNull TextView cityTv, @NonNull TextView count, @NonNull DashView lineView2,
      @NonNull EditText nameEt, @NonNull Button openAddressBookBtn,
      @NonNull TextView openAddressBookTv, @NonNull EditText phoneEt, @NonNull EditText postcodeEt,
      @NonNull CheckBox saveAddressCb, @NonNull TextView saveAddressTv) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.areaCode = areaCode;
    this.cancelName = cancelName;
    this.cancelPhone = cancelPhone;
    this.cancelPostcode = cancelPostcode;
    this.choseidImbtn = choseidImbtn;
    this.cityTv = cityTv;
    this.count = count;
    this.lineView2 = lineView2;
    this.nameEt = nameEt;
    this.openAddressBookBtn = openAddressBookBtn;
    this.openAddressBookTv = openAddressBookTv;
    this.phoneEt = phoneEt;
    this.postcodeEt = postcodeEt;
    this.saveAddressCb = saveAddressCb;
    this.saveAddressTv = saveAddressTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliveryOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached, so the root's layout_* attributes
    // are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliveryOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make the inflater return parent instead of the inflated view, and
    // bind would then search the wrong root. For that reason attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_delivery_order_info, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliveryOrderInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each lookup first stores its ID in id, so that breaking out of this block leaves id naming
    // exactly the view that was not found.
    missingId: {
      id = R.id.address_et;
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      // The lookup's type comes from the variable it is assigned to, so a view with this ID that
      // is not an AutoFitTextView fails with ClassCastException here rather than returning null.
      id = R.id.areaCode;
      AutoFitTextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.cancel_name;
      ImageButton cancelName = ViewBindings.findChildViewById(rootView, id);
      if (cancelName == null) {
        break missingId;
      }

      id = R.id.cancel_phone;
      ImageButton cancelPhone = ViewBindings.findChildViewById(rootView, id);
      if (cancelPhone == null) {
        break missingId;
      }

      id = R.id.cancel_postcode;
      ImageButton cancelPostcode = ViewBindings.findChildViewById(rootView, id);
      if (cancelPostcode == null) {
        break missingId;
      }

      id = R.id.choseid_imbtn;
      ImageButton choseidImbtn = ViewBindings.findChildViewById(rootView, id);
      if (choseidImbtn == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      // R.id values are shared app-wide, and FragmentDeliveryOrderPackageBinding looks up the same
      // ID. Each binding searches only beneath its own root, so the two do not clash.
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.line_view2;
      // DashView is an app widget type. As with every lookup here, a different view type under
      // this ID fails at the assignment.
      DashView lineView2 = ViewBindings.findChildViewById(rootView, id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.open_address_book_btn;
      Button openAddressBookBtn = ViewBindings.findChildViewById(rootView, id);
      if (openAddressBookBtn == null) {
        break missingId;
      }

      id = R.id.open_address_book_tv;
      TextView openAddressBookTv = ViewBindings.findChildViewById(rootView, id);
      if (openAddressBookTv == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.postcode_et;
      EditText postcodeEt = ViewBindings.findChildViewById(rootView, id);
      if (postcodeEt == null) {
        break missingId;
      }

      id = R.id.save_address_cb;
      CheckBox saveAddressCb = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressCb == null) {
        break missingId;
      }

      id = R.id.save_address_tv;
      TextView saveAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressTv == null) {
        break missingId;
      }

      // Every argument has passed its null check, which keeps the @NonNull promise on each public
      // field.
      return new FragmentDeliveryOrderInfoBinding((LinearLayout) rootView, addressEt, areaCode,
          cancelName, cancelPhone, cancelPostcode, choseidImbtn, cityTv, count, lineView2, nameEt,
          openAddressBookBtn, openAddressBookTv, phoneEt, postcodeEt, saveAddressCb, saveAddressTv);
    }
    // Example: if phone_et is missing, the block is left with id set to R.id.phone_et, its full
    // resource name is resolved, and the thrown message is the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
