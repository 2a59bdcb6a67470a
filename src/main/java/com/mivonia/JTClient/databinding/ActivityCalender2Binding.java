/*
 * Wraps the activity_calender2 layout in a typed holder. The inflate methods build the view tree
 * and pass it to bind. bind looks up each required child by id, then either returns a holder for
 * all of them or throws naming the first id it could not find. The title bar comes from an
 * included layout, so it is held as a CommonWhiteTitlebarBinding rather than as a view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.ui_new.orderlist.CalendarList;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class ActivityCalender2Binding implements ViewBinding {
  /**
   * Handed out by getRoot. bind casts the view it is given to RelativeLayout, so the layout's root
   * must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarList calendarList;

  /**
   * Nested binding for the included title bar. Reach its views through this object, which bind
   * built with CommonWhiteTitlebarBinding.bind.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding includeTitle;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDeleteEndDate;

  @NonNull
  public final LinearLayout llHaveEndDate;

  @NonNull
  public final LinearLayout llWeeks;

  @NonNull
  public final TextView tvEndDate;

  /**
   * Declared with the custom text view type, so a view of another class under this id makes the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SourceSansProBoldTextView tvSaveBtn;

  @NonNull
  public final TextView tvStartDate;

  private ActivityCalender2Binding(@NonNull RelativeLayout rootView,
      @NonNull CalendarList calendarList, @NonNull CommonWhiteTitlebarBinding includeTitle,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDeleteEndDate, @NonNull LinearLayout llHaveEndDate,
      @NonNull LinearLayout llWeeks, @NonNull TextView tvEndDate,
      @NonNull SourceSansProBoldTextView tvSaveBtn, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.calendarList = calendarList;
    this.includeTitle = includeTitle;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llDeleteEndDate = llDeleteEndDate;
    this.llHaveEndDate = llHaveEndDate;
    this.llWeeks = llWeeks;
    this.tvEndDate = tvEndDate;
    this.tvSaveBtn = tvSaveBtn;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalender2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root, so its own layout
    // attributes take effect only once a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalender2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater make layout params that suit it while
    // leaving the adding to the step below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_calender2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalender2Binding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    // The block is left only by break or by the return at its end. id keeps the last id tried,
    // which tells the code after the block which view was missing.
    missingId: {
      id = R.id.calendarList;
      CalendarList calendarList = ViewBindings.findChildViewById(rootView, id);
      if (calendarList == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Fetched as a plain View because it is the root of an included layout, whose own children
      // are resolved by the nested bind below.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      CommonWhiteTitlebarBinding binding_includeTitle = CommonWhiteTitlebarBinding.bind(includeTitle);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_delete_end_date;
      LinearLayout llDeleteEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteEndDate == null) {
        break missingId;
      }

      id = R.id.ll_have_endDate;
      LinearLayout llHaveEndDate = ViewBindings.findChildViewById(rootView, id);
      if (llHaveEndDate == null) {
        break missingId;
      }

      id = R.id.ll_weeks;
      LinearLayout llWeeks = ViewBindings.findChildViewById(rootView, id);
      if (llWeeks == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvSaveBtn;
      SourceSansProBoldTextView tvSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveBtn == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field gets a non-null view.
      return new ActivityCalender2Binding((RelativeLayout) rootView, calendarList,
          binding_includeTitle, llBottom, llContent, llDeleteEndDate, llHaveEndDate, llWeeks,
          tvEndDate, tvSaveBtn, tvStartDate);
    }
    // For example, if ll_content is absent while calendarList, includeTitle and ll_bottom were
    // found, id still holds R.id.ll_content. The message then ends in its full resource name, of
    // the form package:id/ll_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
