/*
 * Binds the newer order-filter layout, exposing typed references to its date text views, a nested
 * CommonWhiteTitlebarBinding, two LinearLayout sections, three FlexboxLayout containers and a set
 * of regular-weight option text views. inflate always inflates detached and hands the root to
 * bind. bind searches for each child by id beneath that root and wraps the included title view in
 * its own binding. It calls the private constructor only once every lookup has succeeded. The
 * first absent id aborts with a NullPointerException naming that id, so the caller gets either a
 * fully populated binding or none.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

public final class ActivityOrderFilterNewBinding implements ViewBinding {
  /**
   * The view bind searched, cast to LinearLayout and returned unchanged by getRoot.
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
  public final LinearLayout fromDateLl;

  /**
   * A nested binding rather than a view, so the included title bar's children are reached through
   * this object's own fields.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding includeTitle;

  @NonNull
  public final LinearLayout llSource;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * bind finds the option text views by searching down from the root, so they are found wherever
   * they sit in the tree, inside these Flexbox containers or not.
   */
  @NonNull
  public final FlexboxLayout payFlex;

  @NonNull
  public final SourceSansProBoldTextView resetTv;

  @NonNull
  public final FlexboxLayout sourceFlex;

  @NonNull
  public final FlexboxLayout statusFlex;

  @NonNull
  public final SourceSansProBoldTextView submitTv;

  @NonNull
  public final SourceSansProRegularTextView tvBukaLapak;

  @NonNull
  public final SourceSansProRegularTextView tvCash;

  @NonNull
  public final SourceSansProRegularTextView tvDelivered;

  @NonNull
  public final SourceSansProRegularTextView tvGoPay;

  @NonNull
  public final SourceSansProRegularTextView tvJT;

  @NonNull
  public final SourceSansProRegularTextView tvLazada;

  @NonNull
  public final SourceSansProRegularTextView tvOthers;

  @NonNull
  public final SourceSansProRegularTextView tvPending;

  @NonNull
  public final SourceSansProRegularTextView tvProcess;

  @NonNull
  public final SourceSansProRegularTextView tvSPPay;

  @NonNull
  public final SourceSansProRegularTextView tvTikTok;

  @NonNull
  public final SourceSansProRegularTextView tvTokopedia;

  @NonNull
  public final SourceSansProSemiBoldTextView wholeDateTv;

  /**
   * Private and reached only from bind after all lookups pass. Parameters follow the field order,
   * which sorts names as strings, so day30Tv precedes day7Tv and tvBukaLapak precedes tvCash.
   */
  private ActivityOrderFilterNewBinding(@NonNull LinearLayout rootView,
      @NonNull SourceSansProSemiBoldTextView day1Tv,
      @NonNull SourceSansProSemiBoldTextView day30Tv,
      @NonNull SourceSansProSemiBoldTextView day7Tv, @NonNull LinearLayout fromDateLl,
      @NonNull CommonWhiteTitlebarBinding includeTitle, @NonNull LinearLayout llSource,
      @NonNull LinearLayout llStatus, @NonNull FlexboxLayout payFlex,
      @NonNull SourceSansProBoldTextView resetTv, @NonNull FlexboxLayout sourceFlex,
      @NonNull FlexboxLayout statusFlex, @NonNull SourceSansProBoldTextView submitTv,
      @NonNull SourceSansProRegularTextView tvBukaLapak,
      @NonNull SourceSansProRegularTextView tvCash,
      @NonNull SourceSansProRegularTextView tvDelivered,
      @NonNull SourceSansProRegularTextView tvGoPay, @NonNull SourceSansProRegularTextView tvJT,
      @NonNull SourceSansProRegularTextView tvLazada,
      @NonNull SourceSansProRegularTextView tvOthers,
      @NonNull SourceSansProRegularTextView tvPending,
      @NonNull SourceSansProRegularTextView tvProcess, @NonNull SourceSansProRegularTextView tvSPPay,
      @NonNull SourceSansProRegularTextView tvTikTok,
      @NonNull SourceSansProRegularTextView tvTokopedia,
      @NonNull SourceSansProSemiBoldTextView wholeDateTv) {
    this.rootView = rootView;
    this.day1Tv = day1Tv;
    this.day30Tv = day30Tv;
    this.day7Tv = day7Tv;
    this.fromDateLl = fromDateLl;
    this.includeTitle = includeTitle;
    this.llSource = llSource;
    this.llStatus = llStatus;
    this.payFlex = payFlex;
    this.resetTv = resetTv;
    this.sourceFlex = sourceFlex;
    this.statusFlex = statusFlex;
    this.submitTv = submitTv;
    this.tvBukaLapak = tvBukaLapak;
    this.tvCash = tvCash;
    this.tvDelivered = tvDelivered;
    this.tvGoPay = tvGoPay;
    this.tvJT = tvJT;
    this.tvLazada = tvLazada;
    this.tvOthers = tvOthers;
    this.tvPending = tvPending;
    this.tvProcess = tvProcess;
    this.tvSPPay = tvSPPay;
    this.tvTikTok = tvTikTok;
    this.tvTokopedia = tvTokopedia;
    this.wholeDateTv = wholeDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderFilterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderFilterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's root, which bind
    // needs. The parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.activity_order_filter_new, parent, false);
    // Attachment happens by hand; passing true with a null parent throws NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderFilterNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks out of this block with id left at that lookup's value. For
    // example, if tvCash and wholeDateTv were both absent, the error names tvCash, since the tv
    // lookups run before whole_date_tv.
    missingId: {
      // Ids are matched exactly as written. day1Tv, day30Tv and day7Tv use camelCase ids, while
      // from_date_ll, reset_tv, submit_tv and whole_date_tv use underscores, so renaming one in
      // the layout must be mirrored here.
      id = R.id.day1Tv;
      SourceSansProSemiBoldTextView day1Tv = ViewBindings.findChildViewById(rootView, id);
      if (day1Tv == null) {
        break missingId;
      }

      id = R.id.day30Tv;
      SourceSansProSemiBoldTextView day30Tv = ViewBindings.findChildViewById(rootView, id);
      if (day30Tv == null) {
        break missingId;
      }

      id = R.id.day7Tv;
      SourceSansProSemiBoldTextView day7Tv = ViewBindings.findChildViewById(rootView, id);
      if (day7Tv == null) {
        break missingId;
      }

      id = R.id.from_date_ll;
      LinearLayout fromDateLl = ViewBindings.findChildViewById(rootView, id);
      if (fromDateLl == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      // Fetched as a plain View because only the included layout's root is needed at this point;
      // its inner views are resolved by the next call.
      View includeTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeTitle == null) {
        break missingId;
      }
      // Binding the included layout at once means whatever CommonWhiteTitlebarBinding.bind does
      // with that view happens before any later id here is checked.
      CommonWhiteTitlebarBinding binding_includeTitle = CommonWhiteTitlebarBinding.bind(includeTitle);

      id = R.id.llSource;
      LinearLayout llSource = ViewBindings.findChildViewById(rootView, id);
      if (llSource == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.payFlex;
      // The generic lookup is cast on assignment. If the view with this id is not a FlexboxLayout,
      // a ClassCastException arises rather than the missing-view message.
      FlexboxLayout payFlex = ViewBindings.findChildViewById(rootView, id);
      if (payFlex == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      SourceSansProBoldTextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.sourceFlex;
      FlexboxLayout sourceFlex = ViewBindings.findChildViewById(rootView, id);
      if (sourceFlex == null) {
        break missingId;
      }

      id = R.id.statusFlex;
      FlexboxLayout statusFlex = ViewBindings.findChildViewById(rootView, id);
      if (statusFlex == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      SourceSansProBoldTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tvBukaLapak;
      SourceSansProRegularTextView tvBukaLapak = ViewBindings.findChildViewById(rootView, id);
      if (tvBukaLapak == null) {
        break missingId;
      }

      id = R.id.tvCash;
      SourceSansProRegularTextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvDelivered;
      SourceSansProRegularTextView tvDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivered == null) {
        break missingId;
      }

      id = R.id.tvGoPay;
      SourceSansProRegularTextView tvGoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvGoPay == null) {
        break missingId;
      }

      id = R.id.tvJT;
      SourceSansProRegularTextView tvJT = ViewBindings.findChildViewById(rootView, id);
      if (tvJT == null) {
        break missingId;
      }

      id = R.id.tvLazada;
      SourceSansProRegularTextView tvLazada = ViewBindings.findChildViewById(rootView, id);
      if (tvLazada == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      SourceSansProRegularTextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvPending;
      SourceSansProRegularTextView tvPending = ViewBindings.findChildViewById(rootView, id);
      if (tvPending == null) {
        break missingId;
      }

      id = R.id.tvProcess;
      SourceSansProRegularTextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvSPPay;
      SourceSansProRegularTextView tvSPPay = ViewBindings.findChildViewById(rootView, id);
      if (tvSPPay == null) {
        break missingId;
      }

      id = R.id.tvTikTok;
      SourceSansProRegularTextView tvTikTok = ViewBindings.findChildViewById(rootView, id);
      if (tvTikTok == null) {
        break missingId;
      }

      id = R.id.tvTokopedia;
      SourceSansProRegularTextView tvTokopedia = ViewBindings.findChildViewById(rootView, id);
      if (tvTokopedia == null) {
        break missingId;
      }

      // Checked last even though its field sits with the date views, because lookups follow the
      // sorted field names. A layout missing only this view fails after every earlier lookup,
      // including the title bar bind, has run.
      id = R.id.whole_date_tv;
      SourceSansProSemiBoldTextView wholeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (wholeDateTv == null) {
        break missingId;
      }

      // The root cast is deferred until here, so a wrong root type surfaces as ClassCastException
      // only when all children exist. The nested title binding is passed in place of the raw
      // included view.
      return new ActivityOrderFilterNewBinding((LinearLayout) rootView, day1Tv, day30Tv, day7Tv,
          fromDateLl, binding_includeTitle, llSource, llStatus, payFlex, resetTv, sourceFlex,
          statusFlex, submitTv, tvBukaLapak, tvCash, tvDelivered, tvGoPay, tvJT, tvLazada,
          tvOthers, tvPending, tvProcess, tvSPPay, tvTikTok, tvTokopedia, wholeDateTv);
    }
    // Converts the failed id into its package:id/name text; getResourceName throws
    // Resources.NotFoundException if the id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
