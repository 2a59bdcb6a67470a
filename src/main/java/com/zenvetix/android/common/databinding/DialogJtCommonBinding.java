/*
 * Gives typed access to the dialog_jt_common layout: a QMUILinearLayout root holding a message
 * text, two QMUIRoundButton buttons and a divider view. inflate passes the new root to bind, which
 * resolves the children by ID and throws if any is absent.
 */
package com.zenvetix.android.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.common.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class DialogJtCommonBinding implements ViewBinding {
  private final QMUILinearLayout rootView;

  /**
   * Same object as the root: bind takes it from rootView rather than by an ID lookup.
   */
  public final QMUILinearLayout llBg;

  public final QMUIRoundButton tvLeft;

  public final TextView tvMsg;

  public final QMUIRoundButton tvRight;

  public final View viewLine;

  private DialogJtCommonBinding(QMUILinearLayout rootView, QMUILinearLayout llBg,
      QMUIRoundButton tvLeft, TextView tvMsg, QMUIRoundButton tvRight, View viewLine) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvLeft = tvLeft;
    this.tvMsg = tvMsg;
    this.tvRight = tvRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJtCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJtCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_jt_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJtCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root of the wrong type throws ClassCastException before
      // any child lookup.
      QMUILinearLayout llBg = (QMUILinearLayout) rootView;

      // id is updated before each lookup so that after a break it holds the missing view's ID; if
      // only viewLine is absent, the message names R.id.viewLine.
      id = R.id.tvLeft;
      QMUIRoundButton tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvRight;
      QMUIRoundButton tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogJtCommonBinding((QMUILinearLayout) rootView, llBg, tvLeft, tvMsg, tvRight,
          viewLine);
    }
    // Reached only through a break. The resource name of id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
