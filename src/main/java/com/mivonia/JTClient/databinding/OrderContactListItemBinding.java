/*
 * Binds a contact row whose RelativeLayout root holds three TextViews and an ImageButton. inflate
 * builds the view tree from order_contact_list_item and hands its root to bind. bind finds
 * address_detail, edit_contact_btn, name_tv and phone_tv in that order before calling the private
 * constructor. The first view that cannot be found makes bind throw, so a returned binding always
 * has all four fields set.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

/**
 * {@code OrderContactListItemBinding} is a view-binding container for the
 * {@code order_contact_list_item.xml} layout. It offers type-safe references to each
 * widget defined in that layout so application code can interact with the UI
 * without performing manual {@code findViewById} calls.
 */
public final class OrderContactListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressDetail;

  @NonNull
  public final ImageButton editContactBtn;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private OrderContactListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressDetail, @NonNull ImageButton editContactBtn,
      @NonNull TextView nameTv, @NonNull TextView phoneTv) {
    this.rootView = rootView;
    this.addressDetail = addressDetail;
    this.editContactBtn = editContactBtn;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderContactListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderContactListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params without attaching it. Attaching
    // happens below, so bind always receives the row root.
    View root = inflater.inflate(R.layout.order_contact_list_item, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id that resolves to null; for instance, a layout lacking name_tv is
   * reported as name_tv even if phone_tv is also missing.
   */
  @NonNull
  public static OrderContactListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.address_detail;
      TextView addressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressDetail == null) {
        break missingId;
      }

      id = R.id.edit_contact_btn;
      ImageButton editContactBtn = ViewBindings.findChildViewById(rootView, id);
      if (editContactBtn == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phone_tv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new OrderContactListItemBinding((RelativeLayout) rootView, addressDetail,
          editContactBtn, nameTv, phoneTv);
    }
    // Converts the failed numeric id into its resource name so the exception text identifies which
    // layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
