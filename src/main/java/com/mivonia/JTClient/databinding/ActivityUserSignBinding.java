/*
 * Holds typed, non-null references to the views of the activity_user_sign layout that it names, so
 * callers never look those views up themselves. Callers get an instance from one of the inflate
 * overloads, which inflate the layout and hand its root to bind, or they call bind directly on a
 * root that is already inflated. bind resolves each view in a fixed order. It then either passes
 * all of them to the private constructor or throws, naming the first id it could not find. Every
 * field is final, so a binding is a fixed snapshot of the views found when bind ran.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class ActivityUserSignBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be one, and getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under R.id.back_iv. Like every field here, it is set once by the constructor and is
   * never null after bind succeeds.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout claimSuccessBgRl;

  @NonNull
  public final LinearLayout conditionsLl;

  /**
   * llDay1 to llDay7 come from ids ll_day_1 to ll_day_7, one per index. The class offers no array,
   * so code that works per day must map index n to the field ending in n itself.
   */
  @NonNull
  public final LinearLayout llDay1;

  @NonNull
  public final LinearLayout llDay2;

  @NonNull
  public final LinearLayout llDay3;

  @NonNull
  public final LinearLayout llDay4;

  @NonNull
  public final LinearLayout llDay5;

  @NonNull
  public final LinearLayout llDay6;

  @NonNull
  public final LinearLayout llDay7;

  /**
   * The same one-to-seven pattern, bound from ll_sign_day_1 to ll_sign_day_7, separate from llDay1
   * to llDay7 because the ids differ.
   */
  @NonNull
  public final LinearLayout llSignDay1;

  @NonNull
  public final LinearLayout llSignDay2;

  @NonNull
  public final LinearLayout llSignDay3;

  @NonNull
  public final LinearLayout llSignDay4;

  @NonNull
  public final LinearLayout llSignDay5;

  @NonNull
  public final LinearLayout llSignDay6;

  @NonNull
  public final LinearLayout llSignDay7;

  @NonNull
  public final ImageView moreIv;

  /**
   * A CheckBox bound from R.id.no_show_cb. The binding only holds it and never reads or sets its
   * checked state.
   */
  @NonNull
  public final CheckBox noShowCb;

  /**
   * rlDay1 to rlDay7, and rlSignDay1 to rlSignDay7 below, follow the same index-to-id mapping,
   * using rl_day_n and rl_sign_day_n.
   */
  @NonNull
  public final RelativeLayout rlDay1;

  @NonNull
  public final RelativeLayout rlDay2;

  @NonNull
  public final RelativeLayout rlDay3;

  @NonNull
  public final RelativeLayout rlDay4;

  @NonNull
  public final RelativeLayout rlDay5;

  @NonNull
  public final RelativeLayout rlDay6;

  @NonNull
  public final RelativeLayout rlDay7;

  @NonNull
  public final RelativeLayout rlSignDay1;

  @NonNull
  public final RelativeLayout rlSignDay2;

  @NonNull
  public final RelativeLayout rlSignDay3;

  @NonNull
  public final RelativeLayout rlSignDay4;

  @NonNull
  public final RelativeLayout rlSignDay5;

  @NonNull
  public final RelativeLayout rlSignDay6;

  @NonNull
  public final RelativeLayout rlSignDay7;

  /**
   * The only RecyclerView here. bind finds it but sets no adapter or layout manager, so callers
   * must attach both before it shows any rows.
   */
  @NonNull
  public final RecyclerView signDataRv;

  @NonNull
  public final TextView signTv;

  @NonNull
  public final LinearLayout successLl;

  @NonNull
  public final TextView successTv;

  /**
   * Typed as SourceSansProRegularTextView, so the element at R.id.tips_tv must be that class or a
   * subclass. A plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SourceSansProRegularTextView tipsTv;

  @NonNull
  public final RelativeLayout titleRl;

  /**
   * tvDay1 to tvDay7 and tvP1 to tvP7 are TextViews bound from tv_day_n and tv_pn, for n from 1 to
   * 7.
   */
  @NonNull
  public final TextView tvDay1;

  @NonNull
  public final TextView tvDay2;

  @NonNull
  public final TextView tvDay3;

  @NonNull
  public final TextView tvDay4;

  @NonNull
  public final TextView tvDay5;

  @NonNull
  public final TextView tvDay6;

  @NonNull
  public final TextView tvDay7;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP4;

  @NonNull
  public final TextView tvP5;

  @NonNull
  public final TextView tvP6;

  @NonNull
  public final TextView tvP7;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The argument order must match the call in bind exactly: many neighbouring parameters
   * share a type, so a swap would still compile and bind the wrong view.
   */
  private ActivityUserSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull RelativeLayout claimSuccessBgRl, @NonNull LinearLayout conditionsLl,
      @NonNull LinearLayout llDay1, @NonNull LinearLayout llDay2, @NonNull LinearLayout llDay3,
      @NonNull LinearLayout llDay4, @NonNull LinearLayout llDay5, @NonNull LinearLayout llDay6,
      @NonNull LinearLayout llDay7, @NonNull LinearLayout llSignDay1,
      @NonNull LinearLayout llSignDay2, @NonNull LinearLayout llSignDay3,
      @NonNull LinearLayout llSignDay4, @NonNull LinearLayout llSignDay5,
      @NonNull LinearLayout llSignDay6, @NonNull LinearLayout llSignDay7,
      @NonNull ImageView moreIv, @NonNull CheckBox noShowCb, @NonNull RelativeLayout rlDay1,
      @NonNull RelativeLayout rlDay2, @NonNull RelativeLayout rlDay3,
      @NonNull RelativeLayout rlDay4, @NonNull RelativeLayout rlDay5,
      @NonNull RelativeLayout rlDay6, @NonNull RelativeLayout rlDay7,
      @NonNull RelativeLayout rlSignDay1, @NonNull RelativeLayout rlSignDay2,
      @NonNull RelativeLayout rlSignDay3, @NonNull RelativeLayout rlSignDay4,
      @NonNull RelativeLayout rlSignDay5, @NonNull RelativeLayout rlSignDay6,
      @NonNull RelativeLayout rlSignDay7, @NonNull RecyclerView signDataRv,
      @NonNull TextView signTv, @NonNull LinearLayout successLl, @NonNull TextView successTv,
      @NonNull SourceSansProRegularTextView tipsTv, @NonNull RelativeLayout titleRl,
      @NonNull TextView tvDay1, @NonNull TextView tvDay2, @NonNull TextView tvDay3,
      @NonNull TextView tvDay4, @NonNull TextView tvDay5, @NonNull TextView tvDay6,
      @NonNull TextView tvDay7, @NonNull TextView tvP1, @NonNull TextView tvP2,
      @NonNull TextView tvP3, @NonNull TextView tvP4, @NonNull TextView tvP5, @NonNull TextView tvP6,
      @NonNull TextView tvP7) {
    // Plain stores with no checks. The non-null guarantee holds only because bind rejects any
    // missing view before calling this constructor.
    this.rootView = rootView;
    this.backIv = backIv;
    this.claimSuccessBgRl = claimSuccessBgRl;
    this.conditionsLl = conditionsLl;
    this.llDay1 = llDay1;
    this.llDay2 = llDay2;
    this.llDay3 = llDay3;
    this.llDay4 = llDay4;
    this.llDay5 = llDay5;
    this.llDay6 = llDay6;
    this.llDay7 = llDay7;
    this.llSignDay1 = llSignDay1;
    this.llSignDay2 = llSignDay2;
    this.llSignDay3 = llSignDay3;
    this.llSignDay4 = llSignDay4;
    this.llSignDay5 = llSignDay5;
    this.llSignDay6 = llSignDay6;
    this.llSignDay7 = llSignDay7;
    this.moreIv = moreIv;
    this.noShowCb = noShowCb;
    this.rlDay1 = rlDay1;
    this.rlDay2 = rlDay2;
    this.rlDay3 = rlDay3;
    this.rlDay4 = rlDay4;
    this.rlDay5 = rlDay5;
    this.rlDay6 = rlDay6;
    this.rlDay7 = rlDay7;
    this.rlSignDay1 = rlSignDay1;
    this.rlSignDay2 = rlSignDay2;
    this.rlSignDay3 = rlSignDay3;
    this.rlSignDay4 = rlSignDay4;
    this.rlSignDay5 = rlSignDay5;
    this.rlSignDay6 = rlSignDay6;
    this.rlSignDay7 = rlSignDay7;
    this.signDataRv = signDataRv;
    this.signTv = signTv;
    this.successLl = successLl;
    this.successTv = successTv;
    this.tipsTv = tipsTv;
    this.titleRl = titleRl;
    this.tvDay1 = tvDay1;
    this.tvDay2 = tvDay2;
    this.tvDay3 = tvDay3;
    this.tvDay4 = tvDay4;
    this.tvDay5 = tvDay5;
    this.tvDay6 = tvDay6;
    this.tvDay7 = tvDay7;
    this.tvP1 = tvP1;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.tvP4 = tvP4;
    this.tvP5 = tvP5;
    this.tvP6 = tvP6;
    this.tvP7 = tvP7;
  }

  /**
   * Returns the same RelativeLayout that was given to bind, typed more narrowly than the View that
   * the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityUserSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent. With parent null and the flag true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false instead of attachToParent because LayoutInflater.inflate with attach true
    // returns the parent rather than the layout root, and bind needs the root. parent is still
    // used here to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_sign, parent, false);
    // Adding the root by hand after inflating gives the same view tree as attach true, while
    // keeping a reference to the root for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds this layout's ids. When a view is missing it throws rather than
   * returning null, so a caller never receives a partly filled binding.
   */
  @NonNull
  public static ActivityUserSignBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept in "id".
    int id;
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches the views below rootView and returns null when none has the id.
      // Each step stores id before its lookup, so the error path knows which lookup failed.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.claim_success_bg_rl;
      RelativeLayout claimSuccessBgRl = ViewBindings.findChildViewById(rootView, id);
      if (claimSuccessBgRl == null) {
        break missingId;
      }

      id = R.id.conditions_ll;
      LinearLayout conditionsLl = ViewBindings.findChildViewById(rootView, id);
      if (conditionsLl == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order. If ll_day_3 and tv_p7 are both absent,
      // the block exits at ll_day_3 and only that name is reported, so supplying one missing id
      // can expose the next.
      id = R.id.ll_day_1;
      LinearLayout llDay1 = ViewBindings.findChildViewById(rootView, id);
      if (llDay1 == null) {
        break missingId;
      }

      id = R.id.ll_day_2;
      LinearLayout llDay2 = ViewBindings.findChildViewById(rootView, id);
      if (llDay2 == null) {
        break missingId;
      }

      id = R.id.ll_day_3;
      LinearLayout llDay3 = ViewBindings.findChildViewById(rootView, id);
      if (llDay3 == null) {
        break missingId;
      }

      id = R.id.ll_day_4;
      LinearLayout llDay4 = ViewBindings.findChildViewById(rootView, id);
      if (llDay4 == null) {
        break missingId;
      }

      id = R.id.ll_day_5;
      LinearLayout llDay5 = ViewBindings.findChildViewById(rootView, id);
      if (llDay5 == null) {
        break missingId;
      }

      id = R.id.ll_day_6;
      LinearLayout llDay6 = ViewBindings.findChildViewById(rootView, id);
      if (llDay6 == null) {
        break missingId;
      }

      id = R.id.ll_day_7;
      LinearLayout llDay7 = ViewBindings.findChildViewById(rootView, id);
      if (llDay7 == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_1;
      LinearLayout llSignDay1 = ViewBindings.findChildViewById(rootView, id);
      if (llSignDay1 == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_2;
      LinearLayout llSignDay2 = ViewBindings.findChildViewById(rootView, id);
      if (llSignDay2 == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_3;
      LinearLayout llSignDay3 = ViewBindings.findChildViewById(rootView, id);
      if (llSignDay3 == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_4;
      LinearLayout llSignDay4 = ViewBindings.findChildViewById(rootView, id);
      if (llSignDay4 == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_5;
      LinearLayout llSignDay5 = ViewBindings.findChildViewById(rootView, id);
      if (llSignDay5 == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_6;
      LinearLayout llSignDay6 = ViewBindings.findChildViewById(rootView, id);
      if (llSignDay6 == null) {
        break missingId;
      }

      id = R.id.ll_sign_day_7;
      LinearLayout llSignDay7 = ViewBindings.findChildViewById(rootView, id);
      if (llSignDay7 == null) {
        break missingId;
      }

      id = R.id.more_iv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.no_show_cb;
      CheckBox noShowCb = ViewBindings.findChildViewById(rootView, id);
      if (noShowCb == null) {
        break missingId;
      }

      id = R.id.rl_day_1;
      RelativeLayout rlDay1 = ViewBindings.findChildViewById(rootView, id);
      if (rlDay1 == null) {
        break missingId;
      }

      id = R.id.rl_day_2;
      RelativeLayout rlDay2 = ViewBindings.findChildViewById(rootView, id);
      if (rlDay2 == null) {
        break missingId;
      }

      id = R.id.rl_day_3;
      RelativeLayout rlDay3 = ViewBindings.findChildViewById(rootView, id);
      if (rlDay3 == null) {
        break missingId;
      }

      id = R.id.rl_day_4;
      RelativeLayout rlDay4 = ViewBindings.findChildViewById(rootView, id);
      if (rlDay4 == null) {
        break missingId;
      }

      id = R.id.rl_day_5;
      RelativeLayout rlDay5 = ViewBindings.findChildViewById(rootView, id);
      if (rlDay5 == null) {
        break missingId;
      }

      id = R.id.rl_day_6;
      RelativeLayout rlDay6 = ViewBindings.findChildViewById(rootView, id);
      if (rlDay6 == null) {
        break missingId;
      }

      id = R.id.rl_day_7;
      RelativeLayout rlDay7 = ViewBindings.findChildViewById(rootView, id);
      if (rlDay7 == null) {
        break missingId;
      }

      id = R.id.rl_sign_day_1;
      RelativeLayout rlSignDay1 = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay1 == null) {
        break missingId;
      }

      id = R.id.rl_sign_day_2;
      RelativeLayout rlSignDay2 = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay2 == null) {
        break missingId;
      }

      id = R.id.rl_sign_day_3;
      RelativeLayout rlSignDay3 = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay3 == null) {
        break missingId;
      }

      id = R.id.rl_sign_day_4;
      RelativeLayout rlSignDay4 = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay4 == null) {
        break missingId;
      }

      id = R.id.rl_sign_day_5;
      RelativeLayout rlSignDay5 = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay5 == null) {
        break missingId;
      }

      id = R.id.rl_sign_day_6;
      RelativeLayout rlSignDay6 = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay6 == null) {
        break missingId;
      }

      id = R.id.rl_sign_day_7;
      RelativeLayout rlSignDay7 = ViewBindings.findChildViewById(rootView, id);
      if (rlSignDay7 == null) {
        break missingId;
      }

      id = R.id.sign_data_rv;
      RecyclerView signDataRv = ViewBindings.findChildViewById(rootView, id);
      if (signDataRv == null) {
        break missingId;
      }

      id = R.id.sign_tv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.success_ll;
      LinearLayout successLl = ViewBindings.findChildViewById(rootView, id);
      if (successLl == null) {
        break missingId;
      }

      id = R.id.success_tv;
      TextView successTv = ViewBindings.findChildViewById(rootView, id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      SourceSansProRegularTextView tipsTv = ViewBindings.findChildViewById(rootView, id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.tv_day_1;
      TextView tvDay1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay1 == null) {
        break missingId;
      }

      id = R.id.tv_day_2;
      TextView tvDay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay2 == null) {
        break missingId;
      }

      id = R.id.tv_day_3;
      TextView tvDay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay3 == null) {
        break missingId;
      }

      id = R.id.tv_day_4;
      TextView tvDay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay4 == null) {
        break missingId;
      }

      id = R.id.tv_day_5;
      TextView tvDay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay5 == null) {
        break missingId;
      }

      id = R.id.tv_day_6;
      TextView tvDay6 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay6 == null) {
        break missingId;
      }

      id = R.id.tv_day_7;
      TextView tvDay7 = ViewBindings.findChildViewById(rootView, id);
      if (tvDay7 == null) {
        break missingId;
      }

      // The tv_p ids are checked last, so a layout missing only these views fails only after all
      // the earlier views have been found.
      id = R.id.tv_p1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tv_p3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tv_p4;
      TextView tvP4 = ViewBindings.findChildViewById(rootView, id);
      if (tvP4 == null) {
        break missingId;
      }

      id = R.id.tv_p5;
      TextView tvP5 = ViewBindings.findChildViewById(rootView, id);
      if (tvP5 == null) {
        break missingId;
      }

      id = R.id.tv_p6;
      TextView tvP6 = ViewBindings.findChildViewById(rootView, id);
      if (tvP6 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every view this binding requires was found.
      id = R.id.tv_p7;
      TextView tvP7 = ViewBindings.findChildViewById(rootView, id);
      if (tvP7 == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout is not checked first. It throws ClassCastException
      // if the layout root is another type, even when every child view was found.
      return new ActivityUserSignBinding((RelativeLayout) rootView, backIv, claimSuccessBgRl,
          conditionsLl, llDay1, llDay2, llDay3, llDay4, llDay5, llDay6, llDay7, llSignDay1,
          llSignDay2, llSignDay3, llSignDay4, llSignDay5, llSignDay6, llSignDay7, moreIv, noShowCb,
          rlDay1, rlDay2, rlDay3, rlDay4, rlDay5, rlDay6, rlDay7, rlSignDay1, rlSignDay2, rlSignDay3,
          rlSignDay4, rlSignDay5, rlSignDay6, rlSignDay7, signDataRv, signTv, successLl, successTv,
          tipsTv, titleRl, tvDay1, tvDay2, tvDay3, tvDay4, tvDay5, tvDay6, tvDay7, tvP1, tvP2, tvP3,
          tvP4, tvP5, tvP6, tvP7);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a package:type/entry string, for example one ending in id/back_iv when back_iv is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name in the message lets the failing layout element be found directly from
    // the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
