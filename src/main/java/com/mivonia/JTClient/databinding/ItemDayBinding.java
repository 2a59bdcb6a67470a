/*
 * Binds the day cell layout, a RelativeLayout root holding a DrawView named llBg and two
 * TextViews, to typed fields. The inflate overloads inflate the cell and delegate to bind. bind
 * requires all three children and throws a NullPointerException naming the first ID it cannot
 * find.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.ui_new.orderlist.DrawView;

public final class ItemDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findChildViewById is generic, so the check against DrawView happens at the assignment in bind;
   * a child with this ID of another type fails there with a ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final DrawView llBg;

  @NonNull
  public final TextView tvCheckInCheckOut;

  @NonNull
  public final TextView tvDay;

  private ItemDayBinding(@NonNull RelativeLayout rootView, @NonNull DrawView llBg,
      @NonNull TextView tvCheckInCheckOut, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.llBg = llBg;
    this.tvCheckInCheckOut = tvCheckInCheckOut;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the cell root; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order ll_bg, tv_check_in_check_out, tv_day, and the first null ends
    // binding with id naming that view.
    missingId: {
      id = R.id.ll_bg;
      DrawView llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.tv_check_in_check_out;
      TextView tvCheckInCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckInCheckOut == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout.
      return new ItemDayBinding((RelativeLayout) rootView, llBg, tvCheckInCheckOut, tvDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
