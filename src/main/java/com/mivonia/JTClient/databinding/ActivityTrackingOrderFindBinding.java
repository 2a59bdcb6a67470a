/*
 * Holds typed references to the twelve required child views of the activity_tracking_order_find
 * layout, under a LinearLayout root. Both inflate overloads build the view tree and end in bind. A
 * caller that already has the tree can call bind directly. bind looks up each id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so any instance it returns
 * has every field set.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class ActivityTrackingOrderFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final EditText billnumEt;

  @NonNull
  public final TextView billnumEtHint;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final RecyclerView inputOrderRv;

  @NonNull
  public final LinearLayout scanBtn;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final RecyclerView searchHistoryListRv;

  @NonNull
  public final View softinputView;

  @NonNull
  public final RelativeLayout tipsRl;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleNameTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityTrackingOrderFindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backBtn, @NonNull EditText billnumEt,
      @NonNull TextView billnumEtHint, @NonNull TextView checkTv,
      @NonNull RecyclerView inputOrderRv, @NonNull LinearLayout scanBtn, @NonNull Button searchBtn,
      @NonNull RecyclerView searchHistoryListRv, @NonNull View softinputView,
      @NonNull RelativeLayout tipsRl, @NonNull RelativeLayout titleLayout,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.billnumEt = billnumEt;
    this.billnumEtHint = billnumEtHint;
    this.checkTv = checkTv;
    this.inputOrderRv = inputOrderRv;
    this.scanBtn = scanBtn;
    this.searchBtn = searchBtn;
    this.searchHistoryListRv = searchHistoryListRv;
    this.softinputView = softinputView;
    this.tipsRl = tipsRl;
    this.titleLayout = titleLayout;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingOrderFindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no parent-derived layout params and is not attached,
    // so the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingOrderFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // forced off here and done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_tracking_order_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any view lookup failure in bind surfaces here after inflation has already happened.
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingOrderFindBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Lookups run one after another. The first null breaks out of the block and skips the
    // constructor, so ids after a missing one are never checked.
    missingId: {
      id = R.id.back_btn;
      // findChildViewById returns null instead of throwing when no view under the root carries the
      // id. A view of a different class under that id fails the assignment with
      // ClassCastException.
      ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.billnum_et;
      EditText billnumEt = ViewBindings.findChildViewById(rootView, id);
      if (billnumEt == null) {
        break missingId;
      }

      id = R.id.billnum_et_hint;
      TextView billnumEtHint = ViewBindings.findChildViewById(rootView, id);
      if (billnumEtHint == null) {
        break missingId;
      }

      id = R.id.check_tv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.input_order_rv;
      RecyclerView inputOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (inputOrderRv == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      LinearLayout scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.search_btn;
      Button searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_history_list_rv;
      RecyclerView searchHistoryListRv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryListRv == null) {
        break missingId;
      }

      id = R.id.softinput_view;
      View softinputView = ViewBindings.findChildViewById(rootView, id);
      if (softinputView == null) {
        break missingId;
      }

      id = R.id.tips_rl;
      RelativeLayout tipsRl = ViewBindings.findChildViewById(rootView, id);
      if (tipsRl == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_name_tv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a tree whose root is not a
      // LinearLayout.
      return new ActivityTrackingOrderFindBinding((LinearLayout) rootView, backBtn, billnumEt,
          billnumEtHint, checkTv, inputOrderRv, scanBtn, searchBtn, searchHistoryListRv,
          softinputView, tipsRl, titleLayout, titleNameTv);
    }
    // Example: if back_btn resolves but billnum_et does not, id still equals R.id.billnum_et.
    // getResourceName then gives that id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
