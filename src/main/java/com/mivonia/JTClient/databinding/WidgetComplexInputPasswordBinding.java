/*
 * Gives typed access to the nine child views of the widget_complex_input_password layout. Both
 * inflate overloads create the tree and call bind on its root. bind looks each child up by id,
 * stops at the first one that is absent, and throws a NullPointerException naming it. When all are
 * present, it returns a new instance with the root cast to RelativeLayout and every child stored
 * in a final field. A binding exists only for a tree that has all nine views.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class WidgetComplexInputPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final View lineVw;

  @NonNull
  public final CheckBox showpasswordCb;

  @NonNull
  public final RelativeLayout showpasswordRl;

  @NonNull
  public final TextView tipsTv;

  /**
   * Private, so bind is the only way to build an instance and every stored view has already been
   * found.
   */
  private WidgetComplexInputPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton clearIb, @NonNull RelativeLayout clearRl, @NonNull TextView counterTv,
      @NonNull EditText inputEt, @NonNull TextView labelTv, @NonNull View lineVw,
      @NonNull CheckBox showpasswordCb, @NonNull RelativeLayout showpasswordRl,
      @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.clearIb = clearIb;
    this.clearRl = clearRl;
    this.counterTv = counterTv;
    this.inputEt = inputEt;
    this.labelTv = labelTv;
    this.lineVw = lineVw;
    this.showpasswordCb = showpasswordCb;
    this.showpasswordRl = showpasswordRl;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetComplexInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToParent false, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetComplexInputPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns this layout's root instead of parent, which
    // bind then uses as the search root. Passing parent still gives the root layout params suited
    // to it.
    View root = inflater.inflate(R.layout.widget_complex_input_password, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because the root is added to it here
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetComplexInputPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is fixed: clear_ib, clear_rl, counter_tv, input_et, label_tv, line_vw,
    // showpassword_cb, showpassword_rl, tips_tv. id is set before each search, so if, say, line_vw
    // is missing, the break leaves id holding line_vw and showpassword_cb onward is not checked.
    missingId: {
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

      id = R.id.line_vw;
      View lineVw = ViewBindings.findChildViewById(rootView, id);
      if (lineVw == null) {
        break missingId;
      }

      id = R.id.showpassword_cb;
      CheckBox showpasswordCb = ViewBindings.findChildViewById(rootView, id);
      if (showpasswordCb == null) {
        break missingId;
      }

      id = R.id.showpassword_rl;
      RelativeLayout showpasswordRl = ViewBindings.findChildViewById(rootView, id);
      if (showpasswordRl == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. A root other than RelativeLayout makes this
      // cast throw ClassCastException.
      return new WidgetComplexInputPasswordBinding((RelativeLayout) rootView, clearIb, clearRl,
          counterTv, inputEt, labelTv, lineVw, showpasswordCb, showpasswordRl, tipsTv);
    }
    // Looks up the textual resource name of the id that failed, so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
