/*
 * Binds the child views of the widget_complex_input_password_with_icon layout to typed final
 * fields, so callers can reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both routes
 * end in bind, which resolves all eleven required child IDs and only then calls the private
 * constructor. An instance therefore exists only when every child was found, and its fields never
 * change afterwards. The root must itself be a RelativeLayout, because bind casts it before
 * storing it for getRoot.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class WidgetComplexInputPasswordWithIconBinding implements ViewBinding {
  /**
   * Holds the root view handed to bind; unlike the other fields it is not looked up by ID, and it
   * is reachable only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout allRl;

  @NonNull
  public final ImageButton clearIb;

  @NonNull
  public final RelativeLayout clearRl;

  @NonNull
  public final TextView counterTv;

  @NonNull
  public final RelativeLayout imgIconRl;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView labelTv;

  /**
   * The CheckBox type is enforced by the assignment in bind: the generic lookup returns whatever
   * view carries R.id.showpassword_cb, so a different widget class under that ID fails with a
   * ClassCastException rather than being stored.
   */
  @NonNull
  public final CheckBox showpasswordCb;

  @NonNull
  public final LinearLayout tipsLl;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView warningIv;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private WidgetComplexInputPasswordWithIconBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allRl, @NonNull ImageButton clearIb, @NonNull RelativeLayout clearRl,
      @NonNull TextView counterTv, @NonNull RelativeLayout imgIconRl, @NonNull EditText inputEt,
      @NonNull TextView labelTv, @NonNull CheckBox showpasswordCb, @NonNull LinearLayout tipsLl,
      @NonNull TextView tipsTv, @NonNull ImageView warningIv) {
    this.rootView = rootView;
    this.allRl = allRl;
    this.clearIb = clearIb;
    this.clearRl = clearRl;
    this.counterTv = counterTv;
    this.imgIconRl = imgIconRl;
    this.inputEt = inputEt;
    this.labelTv = labelTv;
    this.showpasswordCb = showpasswordCb;
    this.tipsLl = tipsLl;
    this.tipsTv = tipsTv;
    this.warningIv = warningIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComplexInputPasswordWithIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputPasswordWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params, and the
    // explicit addView below does the attaching, so the view returned is the inflated layout and
    // never the parent.
    View root = inflater.inflate(R.layout.widget_complex_input_password_with_icon, parent, false);
    // A caller passing true must also pass a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputPasswordWithIconBinding bind(@NonNull View rootView) {
    // Breaks out of the block on the first missing view so its ID can be reported.
    int id;
    // Views are checked in alphabetical order of their ID names, so when several are absent the
    // exception names the first one in that order. For example, with clear_rl and tips_tv both
    // missing, the block is left while id still holds R.id.clear_rl.
    missingId: {
      id = R.id.all_rl;
      RelativeLayout allRl = ViewBindings.findChildViewById(rootView, id);
      if (allRl == null) {
        break missingId;
      }

      id = R.id.clear_ib;
      ImageButton clearIb = ViewBindings.findChildViewById(rootView, id);
      if (clearIb == null) {
        break missingId;
      }

      id = R.id.clear_rl;
      RelativeLayout clearRl = ViewBindings.findChildViewById(rootView, id);
      if (clearRl == null) {
        break missingId;
      }

      id = R.id.counter_tv;
      TextView counterTv = ViewBindings.findChildViewById(rootView, id);
      if (counterTv == null) {
        break missingId;
      }

      id = R.id.img_icon_rl;
      RelativeLayout imgIconRl = ViewBindings.findChildViewById(rootView, id);
      if (imgIconRl == null) {
        break missingId;
      }

      id = R.id.input_et;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.label_tv;
      TextView labelTv = ViewBindings.findChildViewById(rootView, id);
      if (labelTv == null) {
        break missingId;
      }

      id = R.id.showpassword_cb;
      CheckBox showpasswordCb = ViewBindings.findChildViewById(rootView, id);
      if (showpasswordCb == null) {
        break missingId;
      }

      id = R.id.tips_ll;
      LinearLayout tipsLl = ViewBindings.findChildViewById(rootView, id);
      if (tipsLl == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.warning_iv;
      ImageView warningIv = ViewBindings.findChildViewById(rootView, id);
      if (warningIv == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast still throws ClassCastException
      // if rootView is not a RelativeLayout.
      return new WidgetComplexInputPasswordWithIconBinding((RelativeLayout) rootView, allRl, clearIb,
          clearRl, counterTv, imgIconRl, inputEt, labelTv, showpasswordCb, tipsLl, tipsTv,
          warningIv);
    }
    // Reached only through a break, so id holds the ID of the first missing view; getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
