/*
 * Gives typed, final references to the views declared in layout activity_myprofile, so callers do
 * not need to look each one up by id. An instance comes either from inflate, which inflates that
 * layout and then calls bind, or from bind called on a tree that is already inflated. bind looks
 * up 25 child ids in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Only when every id is found does it call the private
 * constructor. The root passed to bind is cast to LinearLayoutCompat, so a tree whose root has
 * another type fails with ClassCastException.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityMyprofileBinding implements ViewBinding {
  /**
   * The tree root handed to bind, kept so getRoot can return it; every public field below is a
   * view found under this root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button AdressDetailBtn;

  @NonNull
  public final ImageView EmailBtnNext;

  @NonNull
  public final Button EmailDetailBtn;

  @NonNull
  public final TextView EmailTitleTv;

  @NonNull
  public final TextView EmailTv;

  @NonNull
  public final Button PhoneDetailBtn;

  @NonNull
  public final TextView PhoneTitleTv;

  @NonNull
  public final TextView PhoneTv;

  @NonNull
  public final Button UsernameBtn;

  @NonNull
  public final ImageView UsernameBtnNext;

  @NonNull
  public final TextView UsernameTitleTv;

  @NonNull
  public final TextView UsernameTv;

  @NonNull
  public final ImageView addressIv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView adressTitleTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RelativeLayout deleteUserRl;

  @NonNull
  public final RelativeLayout headImg;

  @NonNull
  public final ImageView headNoLgImg;

  @NonNull
  public final TextView headTv;

  @NonNull
  public final Button nameDetailBtn;

  @NonNull
  public final ImageView nameIv;

  @NonNull
  public final TextView nameTitleTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView phoneIv;

  /**
   * Private so that instances are built only by bind, after bind has checked each of these views
   * against null; the constructor itself checks nothing and just stores them.
   */
  private ActivityMyprofileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button AdressDetailBtn, @NonNull ImageView EmailBtnNext, @NonNull Button EmailDetailBtn,
      @NonNull TextView EmailTitleTv, @NonNull TextView EmailTv, @NonNull Button PhoneDetailBtn,
      @NonNull TextView PhoneTitleTv, @NonNull TextView PhoneTv, @NonNull Button UsernameBtn,
      @NonNull ImageView UsernameBtnNext, @NonNull TextView UsernameTitleTv,
      @NonNull TextView UsernameTv, @NonNull ImageView addressIv, @NonNull TextView addressTv,
      @NonNull TextView adressTitleTv, @NonNull ImageView deleteIv,
      @NonNull RelativeLayout deleteUserRl, @NonNull RelativeLayout headImg,
      @NonNull ImageView headNoLgImg, @NonNull TextView headTv, @NonNull Button nameDetailBtn,
      @NonNull ImageView nameIv, @NonNull TextView nameTitleTv, @NonNull TextView nameTv,
      @NonNull ImageView phoneIv) {
    this.rootView = rootView;
    this.AdressDetailBtn = AdressDetailBtn;
    this.EmailBtnNext = EmailBtnNext;
    this.EmailDetailBtn = EmailDetailBtn;
    this.EmailTitleTv = EmailTitleTv;
    this.EmailTv = EmailTv;
    this.PhoneDetailBtn = PhoneDetailBtn;
    this.PhoneTitleTv = PhoneTitleTv;
    this.PhoneTv = PhoneTv;
    this.UsernameBtn = UsernameBtn;
    this.UsernameBtnNext = UsernameBtnNext;
    this.UsernameTitleTv = UsernameTitleTv;
    this.UsernameTv = UsernameTv;
    this.addressIv = addressIv;
    this.addressTv = addressTv;
    this.adressTitleTv = adressTitleTv;
    this.deleteIv = deleteIv;
    this.deleteUserRl = deleteUserRl;
    this.headImg = headImg;
    this.headNoLgImg = headNoLgImg;
    this.headTv = headTv;
    this.nameDetailBtn = nameDetailBtn;
    this.nameIv = nameIv;
    this.nameTitleTv = nameTitleTv;
    this.nameTv = nameTv;
    this.phoneIv = phoneIv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same view that was passed to bind, which after inflate is the freshly inflated
    // layout root.
    return rootView;
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no LayoutParams from a
    // container, and the caller has to place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches by hand afterwards.
    // LayoutInflater.inflate with attach set to true returns the parent rather than the new root,
    // and bind needs the new root. Passing parent still lets the inflater build the root's
    // LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_myprofile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyprofileBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out of the block with its id in `id`.
    int id;
    // Labeled block: it ends in a return, so control reaches the code after it only through a
    // break, which means some required view was not found.
    missingId: {
      // Each id is stored before its lookup so that, on a break, id names the view that failed.
      // For example, with Adress_detail_btn present and Email_btn_next absent, id holds
      // R.id.Email_btn_next when the block is left.
      id = R.id.Adress_detail_btn;
      // findChildViewById returns null when no view under rootView has this id. Its result is
      // assigned to Button with no check of the view's class, so a view of some other type with
      // this id raises ClassCastException here rather than a missing-view error.
      Button AdressDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (AdressDetailBtn == null) {
        break missingId;
      }

      id = R.id.Email_btn_next;
      ImageView EmailBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (EmailBtnNext == null) {
        break missingId;
      }

      id = R.id.Email_detail_btn;
      Button EmailDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (EmailDetailBtn == null) {
        break missingId;
      }

      id = R.id.Email_title_tv;
      TextView EmailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (EmailTitleTv == null) {
        break missingId;
      }

      id = R.id.Email_tv;
      TextView EmailTv = ViewBindings.findChildViewById(rootView, id);
      if (EmailTv == null) {
        break missingId;
      }

      id = R.id.Phone_detail_btn;
      Button PhoneDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (PhoneDetailBtn == null) {
        break missingId;
      }

      id = R.id.Phone_title_tv;
      TextView PhoneTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (PhoneTitleTv == null) {
        break missingId;
      }

      id = R.id.Phone_tv;
      TextView PhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (PhoneTv == null) {
        break missingId;
      }

      id = R.id.Username_btn;
      Button UsernameBtn = ViewBindings.findChildViewById(rootView, id);
      if (UsernameBtn == null) {
        break missingId;
      }

      id = R.id.Username_btn_next;
      ImageView UsernameBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (UsernameBtnNext == null) {
        break missingId;
      }

      id = R.id.Username_title_tv;
      TextView UsernameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (UsernameTitleTv == null) {
        break missingId;
      }

      id = R.id.Username_tv;
      TextView UsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (UsernameTv == null) {
        break missingId;
      }

      id = R.id.address_iv;
      ImageView addressIv = ViewBindings.findChildViewById(rootView, id);
      if (addressIv == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.adress_title_tv;
      TextView adressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (adressTitleTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.delete_user_rl;
      RelativeLayout deleteUserRl = ViewBindings.findChildViewById(rootView, id);
      if (deleteUserRl == null) {
        break missingId;
      }

      id = R.id.head_img;
      RelativeLayout headImg = ViewBindings.findChildViewById(rootView, id);
      if (headImg == null) {
        break missingId;
      }

      id = R.id.head_no_lg_img;
      ImageView headNoLgImg = ViewBindings.findChildViewById(rootView, id);
      if (headNoLgImg == null) {
        break missingId;
      }

      id = R.id.head_tv;
      TextView headTv = ViewBindings.findChildViewById(rootView, id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.name_detail_btn;
      Button nameDetailBtn = ViewBindings.findChildViewById(rootView, id);
      if (nameDetailBtn == null) {
        break missingId;
      }

      id = R.id.name_iv;
      ImageView nameIv = ViewBindings.findChildViewById(rootView, id);
      if (nameIv == null) {
        break missingId;
      }

      id = R.id.name_title_tv;
      TextView nameTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTitleTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_iv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; rootView must be a LinearLayoutCompat for this
      // cast to pass.
      return new ActivityMyprofileBinding((LinearLayoutCompat) rootView, AdressDetailBtn,
          EmailBtnNext, EmailDetailBtn, EmailTitleTv, EmailTv, PhoneDetailBtn, PhoneTitleTv,
          PhoneTv, UsernameBtn, UsernameBtnNext, UsernameTitleTv, UsernameTv, addressIv, addressTv,
          adressTitleTv, deleteIv, deleteUserRl, headImg, headNoLgImg, headTv, nameDetailBtn, nameIv,
          nameTitleTv, nameTv, phoneIv);
    }
    // Runs only after a break. getResourceName gives the full name of the id in package:type/entry
    // form, ending in :id/Email_btn_next in the example above, so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no half-filled binding is ever returned; the exception type is
    // NullPointerException even though the cause is an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
