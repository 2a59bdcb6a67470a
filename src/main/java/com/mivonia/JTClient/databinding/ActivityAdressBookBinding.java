/*
 * Gives typed access to the views of the activity_adress_book layout. The inflate overloads parse
 * that layout and pass its root to bind. bind finds each required child by id in a fixed order,
 * then hands all of them, plus the root cast to LinearLayout, to the private constructor. The
 * first id with no matching view stops the search and raises a NullPointerException naming that
 * id, so a binding object exists only when every listed view was found. The included title bar is
 * not stored as a raw view but wrapped by CommonWhiteTitlebarBinding.bind.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;

/**
 * Every field is final and set once by the constructor, so the references describe the tree as it
 * was at bind time; views added or replaced later under the same ids are not picked up.
 */
public final class ActivityAdressBookBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind fills it by casting the view it was given, so the layout's root
   * element has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProBoldTextView addAddressBtn;

  @NonNull
  public final SourceSansProRegularEditView etSearch;

  /**
   * A nested binding rather than a view, built from the view found under R.id.includeTitleBar; the
   * title bar's own children are reached through it.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding includeTitleBar;

  @NonNull
  public final LinearLayout llClearSearch;

  @NonNull
  public final ConstraintLayout llTips;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView myContactAddressTv1;

  @NonNull
  public final TextView myContactAddressTv2;

  @NonNull
  public final RelativeLayout myContactLayout;

  @NonNull
  public final TextView myContactNameTv;

  @NonNull
  public final TextView myContactPhoneTv;

  @NonNull
  public final RecyclerView otherContactRv;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final SourceSansProBoldTextView selectBtn;

  @NonNull
  public final TextView supplementaryInformation;

  @NonNull
  public final AppCompatImageView tvTopDesTag;

  /**
   * Only stores its arguments; it checks nothing itself and relies on bind having rejected any
   * null lookup before calling it.
   */
  private ActivityAdressBookBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProBoldTextView addAddressBtn,
      @NonNull SourceSansProRegularEditView etSearch,
      @NonNull CommonWhiteTitlebarBinding includeTitleBar,
      @NonNull LinearLayout llClearSearch, @NonNull ConstraintLayout llTips,
      @NonNull LoadingView loadingView, @NonNull TextView myContactAddressTv1,
      @NonNull TextView myContactAddressTv2, @NonNull RelativeLayout myContactLayout,
      @NonNull TextView myContactNameTv, @NonNull TextView myContactPhoneTv,
      @NonNull RecyclerView otherContactRv, @NonNull LinearLayout rlSearch,
      @NonNull SourceSansProBoldTextView selectBtn, @NonNull TextView supplementaryInformation,
      @NonNull AppCompatImageView tvTopDesTag) {
    this.rootView = rootView;
    this.addAddressBtn = addAddressBtn;
    this.etSearch = etSearch;
    this.includeTitleBar = includeTitleBar;
    this.llClearSearch = llClearSearch;
    this.llTips = llTips;
    this.loadingView = loadingView;
    this.myContactAddressTv1 = myContactAddressTv1;
    this.myContactAddressTv2 = myContactAddressTv2;
    this.myContactLayout = myContactLayout;
    this.myContactNameTv = myContactNameTv;
    this.myContactPhoneTv = myContactPhoneTv;
    this.otherContactRv = otherContactRv;
    this.rlSearch = rlSearch;
    this.selectBtn = selectBtn;
    this.supplementaryInformation = supplementaryInformation;
    this.tvTopDesTag = tvTopDesTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout root gets no LayoutParams from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityAdressBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
    // own root rather than parent, which bind needs; a non-null parent is still used to build
    // LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_adress_book, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly; the root is added before bind runs, so a failed bind leaves it already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdressBookBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, each starting from rootView; if two views are missing, the
      // error reports the first one reached here.
      id = R.id.add_address_btn;
      SourceSansProBoldTextView addAddressBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAddressBtn == null) {
        break missingId;
      }

      id = R.id.et_search;
      SourceSansProRegularEditView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.includeTitleBar;
      // Looked up as a plain View because only its presence is checked here; checking the title
      // bar's inner views is left to CommonWhiteTitlebarBinding.bind on the next line.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      CommonWhiteTitlebarBinding binding_includeTitleBar = CommonWhiteTitlebarBinding.bind(includeTitleBar);

      id = R.id.ll_clear_search;
      LinearLayout llClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (llClearSearch == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      ConstraintLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.my_contact_address_tv1;
      TextView myContactAddressTv1 = ViewBindings.findChildViewById(rootView, id);
      if (myContactAddressTv1 == null) {
        break missingId;
      }

      id = R.id.my_contact_address_tv2;
      TextView myContactAddressTv2 = ViewBindings.findChildViewById(rootView, id);
      if (myContactAddressTv2 == null) {
        break missingId;
      }

      id = R.id.my_contact_layout;
      RelativeLayout myContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (myContactLayout == null) {
        break missingId;
      }

      id = R.id.my_contact_name_tv;
      TextView myContactNameTv = ViewBindings.findChildViewById(rootView, id);
      if (myContactNameTv == null) {
        break missingId;
      }

      id = R.id.my_contact_phone_tv;
      TextView myContactPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (myContactPhoneTv == null) {
        break missingId;
      }

      id = R.id.other_contact_rv;
      RecyclerView otherContactRv = ViewBindings.findChildViewById(rootView, id);
      if (otherContactRv == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.select_btn;
      SourceSansProBoldTextView selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.supplementary_information;
      TextView supplementaryInformation = ViewBindings.findChildViewById(rootView, id);
      if (supplementaryInformation == null) {
        break missingId;
      }

      id = R.id.tvTopDesTag;
      AppCompatImageView tvTopDesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesTag == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast of rootView happens here, after the id
      // checks, so a root of another type fails with ClassCastException rather than the
      // missing-view error.
      return new ActivityAdressBookBinding((LinearLayout) rootView, addAddressBtn, etSearch,
          binding_includeTitleBar, llClearSearch, llTips, loadingView, myContactAddressTv1,
          myContactAddressTv2, myContactLayout, myContactNameTv, myContactPhoneTv, otherContactRv,
          rlSearch, selectBtn, supplementaryInformation, tvTopDesTag);
    }
    // id still holds the value assigned just before the failed lookup, because each lookup sets id
    // first and breaks right after a null result. Example: if add_address_btn is found but
    // et_search is not, id equals R.id.et_search and getResourceName yields a name ending in
    // id/et_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
