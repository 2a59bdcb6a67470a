/*
 * Inflates or wraps the order-filter layout and gives typed access to thirteen of its children:
 * custom text views, two LinearLayout rows, a ProgressBar and a RecyclerView. Both inflate
 * overloads end in bind, which finds each child by id below the given root. bind calls the private
 * constructor only after every lookup has succeeded, so a returned binding never holds a null
 * field. Callers display getRoot and work with the public final fields. Each bind call searches
 * the tree afresh and shares no state with other instances.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ActivityOrderFilterBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same view bind searched,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SourceSansProSemiBoldTextView day1Tv;

  @NonNull
  public final SourceSansProSemiBoldTextView day30Tv;

  @NonNull
  public final SourceSansProSemiBoldTextView day7Tv;

  @NonNull
  public final SourceSansProBoldTextView disAllTv;

  @NonNull
  public final LinearLayout endDateLl;

  @NonNull
  public final SourceSansProSemiBoldTextView endDateTv;

  @NonNull
  public final LinearLayout fromDateLl;

  @NonNull
  public final SourceSansProSemiBoldTextView fromDateTv;

  @NonNull
  public final ProgressBar prgBr;

  @NonNull
  public final SourceSansProBoldTextView resetTv;

  @NonNull
  public final SourceSansProBoldTextView selectAllTv;

  @NonNull
  public final RecyclerView sourceRv;

  @NonNull
  public final SourceSansProBoldTextView submitTv;

  /**
   * Private, so bind is the only caller, and it gets here only after all lookups returned
   * non-null. Parameters follow the field order, which sorts names as strings, so day30Tv comes
   * before day7Tv.
   */
  private ActivityOrderFilterBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProSemiBoldTextView day1Tv,
      @NonNull SourceSansProSemiBoldTextView day30Tv,
      @NonNull SourceSansProSemiBoldTextView day7Tv, @NonNull SourceSansProBoldTextView disAllTv,
      @NonNull LinearLayout endDateLl, @NonNull SourceSansProSemiBoldTextView endDateTv,
      @NonNull LinearLayout fromDateLl, @NonNull SourceSansProSemiBoldTextView fromDateTv,
      @NonNull ProgressBar prgBr, @NonNull SourceSansProBoldTextView resetTv,
      @NonNull SourceSansProBoldTextView selectAllTv, @NonNull RecyclerView sourceRv,
      @NonNull SourceSansProBoldTextView submitTv) {
    this.rootView = rootView;
    this.day1Tv = day1Tv;
    this.day30Tv = day30Tv;
    this.day7Tv = day7Tv;
    this.disAllTv = disAllTv;
    this.endDateLl = endDateLl;
    this.endDateTv = endDateTv;
    this.fromDateLl = fromDateLl;
    this.fromDateTv = fromDateTv;
    this.prgBr = prgBr;
    this.resetTv = resetTv;
    this.selectAllTv = selectAllTv;
    this.sourceRv = sourceRv;
    this.submitTv = submitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root comes back detached and its layout attributes
    // are not turned into params for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the view handed to bind is the layout's own
    // root, not the parent. Supplying parent still lets the inflater build the root's layout
    // params from that container.
    View root = inflater.inflate(R.layout.activity_order_filter, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent throws
    // NullPointerException here, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup jumps past the constructor call with id still holding the value that
    // failed. For example, if both day30_tv and submit_tv are absent, id stops at day30_tv because
    // it is checked second.
    missingId: {
      id = R.id.day1_tv;
      SourceSansProSemiBoldTextView day1Tv = ViewBindings.findChildViewById(rootView, id);
      if (day1Tv == null) {
        break missingId;
      }

      id = R.id.day30_tv;
      SourceSansProSemiBoldTextView day30Tv = ViewBindings.findChildViewById(rootView, id);
      if (day30Tv == null) {
        break missingId;
      }

      id = R.id.day7_tv;
      SourceSansProSemiBoldTextView day7Tv = ViewBindings.findChildViewById(rootView, id);
      if (day7Tv == null) {
        break missingId;
      }

      id = R.id.dis_all_tv;
      SourceSansProBoldTextView disAllTv = ViewBindings.findChildViewById(rootView, id);
      if (disAllTv == null) {
        break missingId;
      }

      id = R.id.end_date_ll;
      LinearLayout endDateLl = ViewBindings.findChildViewById(rootView, id);
      if (endDateLl == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      SourceSansProSemiBoldTextView endDateTv = ViewBindings.findChildViewById(rootView, id);
      if (endDateTv == null) {
        break missingId;
      }

      id = R.id.from_date_ll;
      LinearLayout fromDateLl = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLl == null) {
        break missingId;
      }

      id = R.id.from_date_tv;
      SourceSansProSemiBoldTextView fromDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTv == null) {
        break missingId;
      }

      id = R.id.prgBr;
      ProgressBar prgBr = ViewBindings.findChildViewById(rootView, id);
      if (prgBr == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      SourceSansProBoldTextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.select_all_tv;
      SourceSansProBoldTextView selectAllTv = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTv == null) {
        break missingId;
      }

      id = R.id.source_rv;
      RecyclerView sourceRv = ViewBindings.findChildViewById(rootView, id);
      if (sourceRv == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      SourceSansProBoldTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      // The cast runs only after all thirteen children are found. A root that is not a
      // LinearLayout throws ClassCastException here instead of the missing-view message.
      return new ActivityOrderFilterBinding((LinearLayout) rootView, day1Tv, day30Tv, day7Tv,
          disAllTv, endDateLl, endDateTv, fromDateLl, fromDateTv, prgBr, resetTv, selectAllTv,
          sourceRv, submitTv);
    }
    // getResourceName turns the numeric id into its package:id/name text for the message, and
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
