/*
 * Binds the views of layout item_order_source to final fields on a LinearLayout root. Both inflate
 * overloads route to bind. bind looks up amount_tv, item_ll, logo_tv and select_cb, and uses the
 * root itself as itemRl. It returns a binding only when all four are found, and otherwise throws
 * naming the first missing ID.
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

public final class ItemOrderSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout itemRl;

  @NonNull
  public final SourceSansProRegularTextView logoTv;

  @NonNull
  public final CheckBox selectCb;

  /**
   * Reached only from bind, after all four child lookups succeeded.
   */
  private ItemOrderSourceBinding(@NonNull LinearLayout rootView, @NonNull TextView amountTv,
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
  public static ItemOrderSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static ItemOrderSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root view itself, which is what bind expects, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_order_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, and the first ID not found under the root ends binding.
   */
  @NonNull
  public static ItemOrderSourceBinding bind(@NonNull View rootView) {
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

      // Cast instead of looked up, because the ID search covers only descendants of the root; a
      // root that is not a LinearLayout fails here.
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

      return new ItemOrderSourceBinding((LinearLayout) rootView, amountTv, itemLl, itemRl, logoTv,
          selectCb);
    }
    // Converts the ID of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
