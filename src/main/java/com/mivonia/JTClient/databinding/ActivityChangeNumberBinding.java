/*
 * Holds the nine required views of the activity_change_number layout, rooted in a
 * LinearLayoutCompat, as final typed fields. The inflate methods create the tree from the layout
 * and pass its root to bind. bind checks each child by id in the order the fields are declared. It
 * returns a filled holder only if all are found. Otherwise it throws an exception naming the first
 * missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputPhone;
import com.mivonia.JTClient.widget.IdentifyingCodeViewForFrame;

public final class ActivityChangeNumberBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Custom code-entry type. A view of another class under code_icv makes bind throw
   * ClassCastException at the typed assignment.
   */
  @NonNull
  public final IdentifyingCodeViewForFrame codeIcv;

  @NonNull
  public final TextView codeTimeTv;

  @NonNull
  public final LinearLayout currentPhoneLl;

  @NonNull
  public final TextView currentPhoneNumberTv;

  @NonNull
  public final Button finishBtn;

  @NonNull
  public final Button getcodeBtn;

  @NonNull
  public final LinearLayout getcodeTime;

  @NonNull
  public final TextView phoneNumberTv;

  /**
   * Custom phone input type, found under the id phonenumber_ci, which differs from phoneNumber_tv
   * only in case and suffix.
   */
  @NonNull
  public final ComplexInputPhone phonenumberCi;

  private ActivityChangeNumberBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull IdentifyingCodeViewForFrame codeIcv, @NonNull TextView codeTimeTv,
      @NonNull LinearLayout currentPhoneLl, @NonNull TextView currentPhoneNumberTv,
      @NonNull Button finishBtn, @NonNull Button getcodeBtn, @NonNull LinearLayout getcodeTime,
      @NonNull TextView phoneNumberTv, @NonNull ComplexInputPhone phonenumberCi) {
    this.rootView = rootView;
    this.codeIcv = codeIcv;
    this.codeTimeTv = codeTimeTv;
    this.currentPhoneLl = currentPhoneLl;
    this.currentPhoneNumberTv = currentPhoneNumberTv;
    this.finishBtn = finishBtn;
    this.getcodeBtn = getcodeBtn;
    this.getcodeTime = getcodeTime;
    this.phoneNumberTv = phoneNumberTv;
    this.phonenumberCi = phonenumberCi;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is returned detached and without parent-made
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build suitable layout params. attachToParent then adds the root
    // explicitly, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeNumberBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // id is reassigned before every lookup, so a break out of this block leaves the id of the view
    // that was not found.
    missingId: {
      id = R.id.code_icv;
      IdentifyingCodeViewForFrame codeIcv = ViewBindings.findChildViewById(rootView, id);
      if (codeIcv == null) {
        break missingId;
      }

      id = R.id.code_time_tv;
      TextView codeTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTimeTv == null) {
        break missingId;
      }

      id = R.id.current_phone_ll;
      LinearLayout currentPhoneLl = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneLl == null) {
        break missingId;
      }

      // Resource ids are case-sensitive, so currentPhoneNumber_tv must match the layout's spelling
      // exactly.
      id = R.id.currentPhoneNumber_tv;
      TextView currentPhoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (currentPhoneNumberTv == null) {
        break missingId;
      }

      id = R.id.finish_btn;
      Button finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.getcode_btn;
      Button getcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (getcodeBtn == null) {
        break missingId;
      }

      id = R.id.getcode_time;
      LinearLayout getcodeTime = ViewBindings.findChildViewById(rootView, id);
      if (getcodeTime == null) {
        break missingId;
      }

      id = R.id.phoneNumber_tv;
      TextView phoneNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.phonenumber_ci;
      ComplexInputPhone phonenumberCi = ViewBindings.findChildViewById(rootView, id);
      if (phonenumberCi == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned non-null views.
      return new ActivityChangeNumberBinding((LinearLayoutCompat) rootView, codeIcv, codeTimeTv,
          currentPhoneLl, currentPhoneNumberTv, finishBtn, getcodeBtn, getcodeTime, phoneNumberTv,
          phonenumberCi);
    }
    // For example, if code_icv, code_time_tv and current_phone_ll are found but
    // currentPhoneNumber_tv is not, the exception names package:id/currentPhoneNumber_tv, and
    // later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
