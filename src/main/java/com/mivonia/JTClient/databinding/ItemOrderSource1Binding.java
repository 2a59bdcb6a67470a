/*
 * Binds the views of layout item_order_source_1 to final fields on a LinearLayout root. inflate
 * delegates to bind. bind looks up four children by ID, and it fills itemRl with the root itself
 * rather than by a lookup. Any missing child stops binding with a NullPointerException that
 * carries its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ItemOrderSource1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * Refers to the same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout itemRl;

  @NonNull
  public final SourceSansProRegularTextView logoTv;

  @NonNull
  public final CheckBox selectCb;

  /**
   * Invoked only by bind once every lookup has returned a view.
   */
  private ItemOrderSource1Binding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
      @NonNull LinearLayout itemLl, @NonNull LinearLayout itemRl,
      @NonNull SourceSansProRegularTextView logoTv, @NonNull CheckBox selectCb) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.itemLl = itemLl;
    this.itemRl = itemRl;
    this.logoTv = logoTv;
    this.selectCb = selectCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderSource1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ItemOrderSource1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root; a non-null parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.item_order_source_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks amount_tv, item_ll, logo_tv and select_cb in that order; the first one not found is the
   * one reported.
   */
  @NonNull
  public static ItemOrderSource1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.item_ll;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, since findChildViewById looks only
      // below the root; a non-LinearLayout root throws here.
      LinearLayout itemRl = (LinearLayout) rootView;

      id = R.id.logo_tv;
      SourceSansProRegularTextView logoTv = ViewBindings.findChildViewById(rootView, id);
      if (logoTv == null) {
        break missingId;
      }

      id = R.id.select_cb;
      CheckBox selectCb = ViewBindings.findChildViewById(rootView, id);
      if (selectCb == null) {
        break missingId;
      }

      return new ItemOrderSource1Binding((LinearLayout) rootView, amountTv, itemLl, itemRl, logoTv,
          selectCb);
    }
    // id keeps the failed lookup's value, which is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
