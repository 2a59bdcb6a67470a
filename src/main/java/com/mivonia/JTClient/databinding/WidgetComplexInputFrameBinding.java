/*
 * Gives typed access to the views of the widget_complex_input_frame layout. Both inflate overloads
 * build the tree from that layout and hand its root to bind. bind finds ten child views by id, one
 * after another. It either wraps the root and every child in a new instance or throws at the first
 * id it cannot find. Callers that inflated the layout themselves can call bind directly.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class WidgetComplexInputFrameBinding implements ViewBinding {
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
  public final EditText inputEt;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView phoneCodeIv;

  @NonNull
  public final LinearLayout tipsLl;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already found every argument and so never
   * passes null.
   */
  private WidgetComplexInputFrameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout allRl, @NonNull ImageButton clearIb, @NonNull RelativeLayout clearRl,
      @NonNull TextView counterTv, @NonNull EditText inputEt, @NonNull TextView labelTv,
      @NonNull ImageView phoneCodeIv, @NonNull LinearLayout tipsLl, @NonNull TextView tipsTv,
      @NonNull View view) {
    this.rootView = rootView;
    this.allRl = allRl;
    this.clearIb = clearIb;
    this.clearRl = clearRl;
    this.counterTv = counterTv;
    this.inputEt = inputEt;
    this.labelTv = labelTv;
    this.phoneCodeIv = phoneCodeIv;
    this.tipsLl = tipsLl;
    this.tipsTv = tipsTv;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComplexInputFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent. bind must start from, and cast, that root. Giving parent still lets the inflater
    // make layout params that suit it.
    View root = inflater.inflate(R.layout.widget_complex_input_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputFrameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the view that was missing. For example, if counter_tv were absent, all_rl, clear_ib
    // and clear_rl would already have been found, the exception would name counter_tv, and the
    // later ids would go unchecked.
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

      id = R.id.phone_code_iv;
      ImageView phoneCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeIv == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The layout's root must be a RelativeLayout, or
      // this cast throws ClassCastException.
      return new WidgetComplexInputFrameBinding((RelativeLayout) rootView, allRl, clearIb, clearRl,
          counterTv, inputEt, labelTv, phoneCodeIv, tipsLl, tipsTv, view);
    }
    // Turns the int id into its readable resource name so the message shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
