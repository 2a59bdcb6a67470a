/*
 * Wraps the view_order_receiver_add_layout layout in a holder with its rounded root and one bold
 * text view. bind casts the root before searching for tvAddReceiver and throws a
 * NullPointerException naming that id if it is absent. The root is exposed through getRoot and as
 * rlAddReceiverParent, which are the same object.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

public final class ViewOrderReceiverAddLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIRoundRelativeLayout rootView;

  @NonNull
  public final QMUIRoundRelativeLayout rlAddReceiverParent;

  @NonNull
  public final SourceSansProBoldTextView tvAddReceiver;

  private ViewOrderReceiverAddLayoutBinding(@NonNull QMUIRoundRelativeLayout rootView,
      @NonNull QMUIRoundRelativeLayout rlAddReceiverParent,
      @NonNull SourceSansProBoldTextView tvAddReceiver) {
    this.rootView = rootView;
    this.rlAddReceiverParent = rlAddReceiverParent;
    this.tvAddReceiver = tvAddReceiver;
  }

  @Override
  @NonNull
  public QMUIRoundRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderReceiverAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderReceiverAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the root because attach is false; attaching by hand then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_order_receiver_add_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrderReceiverAddLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    QMUIRoundRelativeLayout rlAddReceiverParent = (QMUIRoundRelativeLayout) rootView;

    // This cast sits outside the labeled block and comes before any lookup, so a root of the wrong
    // type throws ClassCastException before tvAddReceiver is checked.
    int id;
    missingId: {
      id = R.id.tvAddReceiver;
      // A child with this id that is not a SourceSansProBoldTextView fails with ClassCastException
      // here.
      SourceSansProBoldTextView tvAddReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReceiver == null) {
        break missingId;
      }

      return new ViewOrderReceiverAddLayoutBinding((QMUIRoundRelativeLayout) rootView,
          rlAddReceiverParent, tvAddReceiver);
    }
    // Only tvAddReceiver can be named here, because it is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
