/*
 * Binds the activity_rate_service layout, rooted at a ConstraintLayout, to typed references,
 * including a nested binding for a title bar. bind resolves ten views by id. It then finds the
 * title_layout view and passes it to CommonTitlebarBinding.bind, storing that nested binding
 * instead of the raw view. inflate always ends in bind, and the private constructor is reached
 * only after every lookup has succeeded.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.component.RatingBar;

public final class ActivityRateServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final NestedScrollView nesView;

  @NonNull
  public final TextView rateServiceOrderid;

  @NonNull
  public final EditText rateServiceSuggestionsEt;

  @NonNull
  public final TextView rateServiceTrackingTime;

  /**
   * This field uses the RatingBar class from the app's component package, not the Android widget.
   * A view of any other class under sprinter_rb fails with ClassCastException in bind.
   */
  @NonNull
  public final RatingBar sprinterRb;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RecyclerView suggestRv;

  @NonNull
  public final TextView suggestTv;

  /**
   * Holds a nested binding built from the view found under title_layout, not the view itself, so
   * the title bar's parts are reached through this object.
   */
  @NonNull
  public final CommonTitlebarBinding titleLayout;

  private ActivityRateServiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView count,
      @NonNull NestedScrollView nesView, @NonNull TextView rateServiceOrderid,
      @NonNull EditText rateServiceSuggestionsEt, @NonNull TextView rateServiceTrackingTime,
      @NonNull RatingBar sprinterRb, @NonNull TextView statusTv, @NonNull Button submitBtn,
      @NonNull RecyclerView suggestRv, @NonNull TextView suggestTv,
      @NonNull CommonTitlebarBinding titleLayout) {
    this.rootView = rootView;
    this.count = count;
    this.nesView = nesView;
    this.rateServiceOrderid = rateServiceOrderid;
    this.rateServiceSuggestionsEt = rateServiceSuggestionsEt;
    this.rateServiceTrackingTime = rateServiceTrackingTime;
    this.sprinterRb = sprinterRb;
    this.statusTv = statusTv;
    this.submitBtn = submitBtn;
    this.suggestRv = suggestRv;
    this.suggestTv = suggestTv;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns this layout's ConstraintLayout root, which is
    // what bind casts at the end.
    View root = inflater.inflate(R.layout.activity_rate_service, parent, false);
    if (attachToParent) {
      // Attaching after inflation means a true flag with a null parent fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateServiceBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // Ids are checked one by one, starting with count and nesView. The first null ends the
      // block, so later views are never searched.
      id = R.id.nesView;
      NestedScrollView nesView = ViewBindings.findChildViewById(rootView, id);
      if (nesView == null) {
        break missingId;
      }

      id = R.id.rate_service_orderid;
      TextView rateServiceOrderid = ViewBindings.findChildViewById(rootView, id);
      if (rateServiceOrderid == null) {
        break missingId;
      }

      id = R.id.rate_service_suggestions_et;
      EditText rateServiceSuggestionsEt = ViewBindings.findChildViewById(rootView, id);
      if (rateServiceSuggestionsEt == null) {
        break missingId;
      }

      id = R.id.rate_service_tracking_time;
      TextView rateServiceTrackingTime = ViewBindings.findChildViewById(rootView, id);
      if (rateServiceTrackingTime == null) {
        break missingId;
      }

      id = R.id.sprinter_rb;
      RatingBar sprinterRb = ViewBindings.findChildViewById(rootView, id);
      if (sprinterRb == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      Button submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.suggest_rv;
      RecyclerView suggestRv = ViewBindings.findChildViewById(rootView, id);
      if (suggestRv == null) {
        break missingId;
      }

      id = R.id.suggest_tv;
      TextView suggestTv = ViewBindings.findChildViewById(rootView, id);
      if (suggestTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // Found as a plain View, since it is handed on to CommonTitlebarBinding.bind rather than
      // stored.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // Runs only after title_layout was found. An exception thrown inside
      // CommonTitlebarBinding.bind leaves this bind directly and never reaches the missing-id
      // message below.
      CommonTitlebarBinding binding_titleLayout = CommonTitlebarBinding.bind(titleLayout);

      // The ConstraintLayout cast comes after all eleven lookups and the nested bind, so a wrong
      // root type is reported only once every child resolved.
      return new ActivityRateServiceBinding((ConstraintLayout) rootView, count, nesView,
          rateServiceOrderid, rateServiceSuggestionsEt, rateServiceTrackingTime, sprinterRb,
          statusTv, submitBtn, suggestRv, suggestTv, binding_titleLayout);
    }
    // id holds title_layout or an earlier id here, whichever lookup was the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
