/*
 * Gives typed handles to the views of the view_order_sender_details resource, whose root is a
 * LinearLayoutCompat. The inflate overloads inflate that layout and hand the root to bind, which
 * callers may also use directly on an existing tree. bind looks up twenty-one required child ids
 * in a fixed order. It also takes the root itself as the layout field, then passes everything to
 * the private constructor. If any lookup returns null, nothing is built and a NullPointerException
 * names the first missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public final class ViewOrderSenderDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as the public layout field; getRoot exposes it as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout addMeLl;

  @NonNull
  public final ComplexInputAddress addressCi;

  @NonNull
  public final SourceSansProRegularTextView addressTitleTv;

  /**
   * Typed as plain View, so any view class under city_btn_v passes its lookup, unlike the other
   * fields, which must match their declared classes.
   */
  @NonNull
  public final View cityBtnV;

  @NonNull
  public final ComplexInputWithIcon cityCi;

  @NonNull
  public final SourceSansProRegularTextView cityTitleTv;

  @NonNull
  public final LinearLayout closeMenuLl;

  @NonNull
  public final LinearLayout contactMenuLl;

  @NonNull
  public final RecyclerView contactRv;

  @NonNull
  public final SourceSansProBoldTextView goContactRl;

  @NonNull
  public final LinearLayout jtContactLl;

  /**
   * Not a child lookup: bind sets it to the root view itself, so it is always the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ComplexInputOutsideIcon nameCi;

  @NonNull
  public final SourceSansProRegularTextView nameTitleTv;

  @NonNull
  public final LinearLayout phoneContactLl;

  @NonNull
  public final SourceSansProRegularTextView phoneTitleTv;

  @NonNull
  public final ComplexInputPhone2 phonenumberCi;

  @NonNull
  public final ComplexInputWithIcon postcodeCi;

  @NonNull
  public final SourceSansProRegularTextView postcodeTitleTv;

  @NonNull
  public final CheckBox saveAddressCb;

  @NonNull
  public final TextView submitTv;

  /**
   * Private, so only bind creates instances, and it does so only once every argument is known to
   * be non-null; nothing is checked here.
   */
  private ViewOrderSenderDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout addMeLl, @NonNull ComplexInputAddress addressCi,
      @NonNull SourceSansProRegularTextView addressTitleTv, @NonNull View cityBtnV,
      @NonNull ComplexInputWithIcon cityCi, @NonNull SourceSansProRegularTextView cityTitleTv,
      @NonNull LinearLayout closeMenuLl, @NonNull LinearLayout contactMenuLl,
      @NonNull RecyclerView contactRv, @NonNull SourceSansProBoldTextView goContactRl,
      @NonNull LinearLayout jtContactLl, @NonNull LinearLayoutCompat layout,
      @NonNull LinearLayout mainLayout, @NonNull ComplexInputOutsideIcon nameCi,
      @NonNull SourceSansProRegularTextView nameTitleTv, @NonNull LinearLayout phoneContactLl,
      @NonNull SourceSansProRegularTextView phoneTitleTv,
      @NonNull ComplexInputPhone2 phonenumberCi, @NonNull ComplexInputWithIcon postcodeCi,
      @NonNull SourceSansProRegularTextView postcodeTitleTv, @NonNull CheckBox saveAddressCb,
      @NonNull TextView submitTv) {
    this.rootView = rootView;
    this.addMeLl = addMeLl;
    this.addressCi = addressCi;
    this.addressTitleTv = addressTitleTv;
    this.cityBtnV = cityBtnV;
    this.cityCi = cityCi;
    this.cityTitleTv = cityTitleTv;
    this.closeMenuLl = closeMenuLl;
    this.contactMenuLl = contactMenuLl;
    this.contactRv = contactRv;
    this.goContactRl = goContactRl;
    this.jtContactLl = jtContactLl;
    this.layout = layout;
    this.mainLayout = mainLayout;
    this.nameCi = nameCi;
    this.nameTitleTv = nameTitleTv;
    this.phoneContactLl = phoneContactLl;
    this.phoneTitleTv = phoneTitleTv;
    this.phonenumberCi = phonenumberCi;
    this.postcodeCi = postcodeCi;
    this.postcodeTitleTv = postcodeTitleTv;
    this.saveAddressCb = saveAddressCb;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderSenderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderSenderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is done by hand below, so the
    // inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.view_order_sender_details, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderSenderDetailsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can report which lookup failed.
    int id;
    // Each failed check breaks to the code after this block. For example, if phone_contact_ll is
    // absent, id holds R.id.phone_contact_ll at the break, and phone_title_tv through submit_tv
    // are never looked up.
    missingId: {
      id = R.id.add_me_ll;
      // Searches the descendants of rootView, not rootView itself. A view found under this id but
      // of another class fails the implicit cast with ClassCastException instead of reaching the
      // missing-id path.
      LinearLayout addMeLl = ViewBindings.findChildViewById(rootView, id);
      if (addMeLl == null) {
        break missingId;
      }

      id = R.id.address_ci;
      ComplexInputAddress addressCi = ViewBindings.findChildViewById(rootView, id);
      if (addressCi == null) {
        break missingId;
      }

      id = R.id.address_title_tv;
      SourceSansProRegularTextView addressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleTv == null) {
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

      id = R.id.city_title_tv;
      SourceSansProRegularTextView cityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleTv == null) {
        break missingId;
      }

      id = R.id.close_menu_ll;
      LinearLayout closeMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (closeMenuLl == null) {
        break missingId;
      }

      id = R.id.contact_menu_ll;
      LinearLayout contactMenuLl = ViewBindings.findChildViewById(rootView, id);
      if (contactMenuLl == null) {
        break missingId;
      }

      id = R.id.contact_rv;
      RecyclerView contactRv = ViewBindings.findChildViewById(rootView, id);
      if (contactRv == null) {
        break missingId;
      }

      id = R.id.go_contact_rl;
      SourceSansProBoldTextView goContactRl = ViewBindings.findChildViewById(rootView, id);
      if (goContactRl == null) {
        break missingId;
      }

      id = R.id.jt_contact_ll;
      LinearLayout jtContactLl = ViewBindings.findChildViewById(rootView, id);
      if (jtContactLl == null) {
        break missingId;
      }

      // The root is cast here, partway through the sequence. A root that is not a
      // LinearLayoutCompat throws ClassCastException after the first eleven lookups pass but
      // before main_layout is checked. No null check is needed, because rootView is the non-null
      // argument itself.
      LinearLayoutCompat layout = (LinearLayoutCompat) rootView;

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.name_ci;
      ComplexInputOutsideIcon nameCi = ViewBindings.findChildViewById(rootView, id);
      if (nameCi == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      SourceSansProRegularTextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_contact_ll;
      LinearLayout phoneContactLl = ViewBindings.findChildViewById(rootView, id);
      if (phoneContactLl == null) {
        break missingId;
      }

      id = R.id.phone_title_tv;
      SourceSansProRegularTextView phoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitleTv == null) {
        break missingId;
      }

      id = R.id.phonenumber_ci;
      ComplexInputPhone2 phonenumberCi = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberCi == null) {
        break missingId;
      }

      id = R.id.postcode_ci;
      ComplexInputWithIcon postcodeCi = ViewBindings.findChildViewById(rootView, id);
      if (postcodeCi == null) {
        break missingId;
      }

      id = R.id.postcode_title_tv;
      SourceSansProRegularTextView postcodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.save_address_cb;
      CheckBox saveAddressCb = ViewBindings.findChildViewById(rootView, id);
      if (saveAddressCb == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // Casts the root again. It is the same object as layout, so rootView and layout end up
      // equal.
      return new ViewOrderSenderDetailsBinding((LinearLayoutCompat) rootView, addMeLl, addressCi,
          addressTitleTv, cityBtnV, cityCi, cityTitleTv, closeMenuLl, contactMenuLl, contactRv,
          goContactRl, jtContactLl, layout, mainLayout, nameCi, nameTitleTv, phoneContactLl,
          phoneTitleTv, phonenumberCi, postcodeCi, postcodeTitleTv, saveAddressCb, submitTv);
    }
    // Reached only by a break, so id names the first missing view in lookup order. getResourceName
    // turns the numeric id into its resource name for the message, and later ids stay unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
