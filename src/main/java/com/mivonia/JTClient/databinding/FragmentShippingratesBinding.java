/*
 * Gives typed access to the nineteen required child views of the fragment_shippingrates layout,
 * whose root is a RelativeLayout. The children include buttons, four EditTexts, text views, nested
 * layouts, a list and a DashView. Both inflate overloads create the tree and hand it to bind. bind
 * resolves each child by id in alphabetical id order and builds the instance only when all
 * nineteen are found. The first missing id aborts with a NullPointerException naming that
 * resource. A caller may also pass an already inflated RelativeLayout root to bind directly.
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
import com.mivonia.JTClient.widget.DashView;

public final class FragmentShippingratesBinding implements ViewBinding {
  /**
   * getRoot exposes this view. tipsRl, also a RelativeLayout, is a separate child found under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addBtn;

  @NonNull
  public final TextView addressFromTv;

  @NonNull
  public final TextView addressToTv;

  @NonNull
  public final Button checkBtn;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final EditText heigthEt;

  @NonNull
  public final LinearLayout includeLl;

  @NonNull
  public final EditText lengthEt;

  /**
   * A DashView from the app's widget package. The view under R.id.line_view must be of that class
   * or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final DashView lineView;

  @NonNull
  public final LinearLayout ratesInfoLayout;

  @NonNull
  public final RecyclerView ratesInfoRv;

  @NonNull
  public final ImageButton redQuestionBtn;

  @NonNull
  public final ImageButton reduceBtn;

  @NonNull
  public final LinearLayout shippingRateLl;

  @NonNull
  public final RelativeLayout tipsRl;

  @NonNull
  public final TextView volumeWeightTv;

  @NonNull
  public final EditText weightEt;

  @NonNull
  public final EditText widthEt;

  /**
   * Private, so the only way to get an instance is through bind, after all nineteen null checks
   * have passed.
   */
  private FragmentShippingratesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addBtn, @NonNull TextView addressFromTv,
      @NonNull TextView addressToTv, @NonNull Button checkBtn, @NonNull Button clearBtn,
      @NonNull TextView dimension, @NonNull EditText heigthEt, @NonNull LinearLayout includeLl,
      @NonNull EditText lengthEt, @NonNull DashView lineView,
      @NonNull LinearLayout ratesInfoLayout, @NonNull RecyclerView ratesInfoRv,
      @NonNull ImageButton redQuestionBtn, @NonNull ImageButton reduceBtn,
      @NonNull LinearLayout shippingRateLl, @NonNull RelativeLayout tipsRl,
      @NonNull TextView volumeWeightTv, @NonNull EditText weightEt,
      @NonNull EditText widthEt) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addressFromTv = addressFromTv;
    this.addressToTv = addressToTv;
    this.checkBtn = checkBtn;
    this.clearBtn = clearBtn;
    this.dimension = dimension;
    this.heigthEt = heigthEt;
    this.includeLl = includeLl;
    this.lengthEt = lengthEt;
    this.lineView = lineView;
    this.ratesInfoLayout = ratesInfoLayout;
    this.ratesInfoRv = ratesInfoRv;
    this.redQuestionBtn = redQuestionBtn;
    this.reduceBtn = reduceBtn;
    this.shippingRateLl = shippingRateLl;
    this.tipsRl = tipsRl;
    this.volumeWeightTv = volumeWeightTv;
    this.weightEt = weightEt;
    this.widthEt = widthEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShippingratesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach. The root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingratesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while the explicit addView below does the
    // attaching. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shippingrates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is called after any addView, so a failed lookup throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentShippingratesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each of the nineteen lookups either assigns a non-null view or breaks straight to the error
    // path. No later lookup runs after a failure.
    missingId: {
      id = R.id.add_btn;
      // findChildViewById searches the descendants of rootView only. The generic result is cast to
      // the declared type, so a view of the wrong class throws ClassCastException.
      ImageButton addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.address_from_tv;
      TextView addressFromTv = ViewBindings.findChildViewById(rootView, id);
      if (addressFromTv == null) {
        break missingId;
      }

      id = R.id.address_to_tv;
      TextView addressToTv = ViewBindings.findChildViewById(rootView, id);
      if (addressToTv == null) {
        break missingId;
      }

      id = R.id.check_btn;
      // check_btn and clear_btn must both be Button instances, while add_btn, red_question_btn and
      // reduce_btn are ImageButtons. Swapping the kinds in the layout throws on assignment.
      Button checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.dimension;
      TextView dimension = ViewBindings.findChildViewById(rootView, id);
      if (dimension == null) {
        break missingId;
      }

      id = R.id.heigth_et;
      EditText heigthEt = ViewBindings.findChildViewById(rootView, id);
      if (heigthEt == null) {
        break missingId;
      }

      id = R.id.include_ll;
      LinearLayout includeLl = ViewBindings.findChildViewById(rootView, id);
      if (includeLl == null) {
        break missingId;
      }

      id = R.id.length_et;
      EditText lengthEt = ViewBindings.findChildViewById(rootView, id);
      if (lengthEt == null) {
        break missingId;
      }

      id = R.id.line_view;
      DashView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rates_info_layout;
      LinearLayout ratesInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratesInfoLayout == null) {
        break missingId;
      }

      id = R.id.rates_info_rv;
      RecyclerView ratesInfoRv = ViewBindings.findChildViewById(rootView, id);
      if (ratesInfoRv == null) {
        break missingId;
      }

      id = R.id.red_question_btn;
      ImageButton redQuestionBtn = ViewBindings.findChildViewById(rootView, id);
      if (redQuestionBtn == null) {
        break missingId;
      }

      id = R.id.reduce_btn;
      ImageButton reduceBtn = ViewBindings.findChildViewById(rootView, id);
      if (reduceBtn == null) {
        break missingId;
      }

      id = R.id.shipping_rate_ll;
      LinearLayout shippingRateLl = ViewBindings.findChildViewById(rootView, id);
      if (shippingRateLl == null) {
        break missingId;
      }

      id = R.id.tips_rl;
      // Because the search skips rootView itself, this always finds the inner tips_rl and never
      // the root RelativeLayout.
      RelativeLayout tipsRl = ViewBindings.findChildViewById(rootView, id);
      if (tipsRl == null) {
        break missingId;
      }

      id = R.id.volume_weight_tv;
      TextView volumeWeightTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeWeightTv == null) {
        break missingId;
      }

      id = R.id.weight_et;
      // weight_et, width_et, length_et and heigth_et are all EditText lookups. Any of them missing
      // stops construction.
      EditText weightEt = ViewBindings.findChildViewById(rootView, id);
      if (weightEt == null) {
        break missingId;
      }

      id = R.id.width_et;
      EditText widthEt = ViewBindings.findChildViewById(rootView, id);
      if (widthEt == null) {
        break missingId;
      }

      // All nineteen lookups succeeded. The cast requires the root to be a RelativeLayout.
      return new FragmentShippingratesBinding((RelativeLayout) rootView, addBtn, addressFromTv,
          addressToTv, checkBtn, clearBtn, dimension, heigthEt, includeLl, lengthEt, lineView,
          ratesInfoLayout, ratesInfoRv, redQuestionBtn, reduceBtn, shippingRateLl, tipsRl,
          volumeWeightTv, weightEt, widthEt);
    }
    // Names the id of the first failed lookup. For example, if only rates_info_rv is missing, the
    // ten earlier ids in alphabetical order passed, id holds R.id.rates_info_rv, and that name
    // appears in the message. Views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
