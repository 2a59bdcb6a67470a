/*
 * Binds the shipping rates screen, which holds four edit fields, three image buttons, check and
 * reset buttons, address and volume-weight texts, a DashView divider, a RecyclerView, two
 * RelativeLayouts, two LinearLayouts and a nested white title bar binding. inflate creates the
 * tree from activity_shipping_rates, and bind resolves all twenty children in one fixed order
 * before the constructor stores them. If any child is absent, bind throws with the resource name
 * of the first missing id and no binding is produced.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.DashView;

public final class ActivityShippingRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button checkBtn;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final EditText etHeigth;

  @NonNull
  public final EditText etLength;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final EditText etWidth;

  /**
   * The title bar is exposed as the binding returned by CommonWhiteTitlebarBinding.bind for the
   * view with id include, rather than as a plain View.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding include;

  @NonNull
  public final RelativeLayout includeLl;

  @NonNull
  public final ImageButton ivHelpBtn;

  @NonNull
  public final ImageButton ivPlusBtn;

  @NonNull
  public final ImageButton ivSubtractBtn;

  @NonNull
  public final DashView lineView;

  @NonNull
  public final LinearLayout llRatesInfoParent;

  @NonNull
  public final Button resetBtn;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RecyclerView rvRatesInfo;

  @NonNull
  public final LinearLayout shippingRateLl;

  @NonNull
  public final TextView tvFromAddress;

  @NonNull
  public final TextView tvToAddress;

  @NonNull
  public final TextView tvVolumeWeight;

  /**
   * The parameter order must match the argument list at the end of bind, where twenty-one values
   * are passed by position. Several parameters share a type (four EditTexts, four TextViews, three
   * ImageButtons, two Buttons), so a swapped pair still compiles but wires the wrong view to a
   * field.
   */
  private ActivityShippingRatesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button checkBtn, @NonNull TextView dimension, @NonNull EditText etHeigth,
      @NonNull EditText etLength, @NonNull EditText etWeight, @NonNull EditText etWidth,
      @NonNull CommonWhiteTitlebarBinding include, @NonNull RelativeLayout includeLl,
      @NonNull ImageButton ivHelpBtn, @NonNull ImageButton ivPlusBtn,
      @NonNull ImageButton ivSubtractBtn, @NonNull DashView lineView,
      @NonNull LinearLayout llRatesInfoParent, @NonNull Button resetBtn,
      @NonNull RelativeLayout rlHelp, @NonNull RecyclerView rvRatesInfo,
      @NonNull LinearLayout shippingRateLl, @NonNull TextView tvFromAddress,
      @NonNull TextView tvToAddress, @NonNull TextView tvVolumeWeight) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.dimension = dimension;
    this.etHeigth = etHeigth;
    this.etLength = etLength;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
    this.include = include;
    this.includeLl = includeLl;
    this.ivHelpBtn = ivHelpBtn;
    this.ivPlusBtn = ivPlusBtn;
    this.ivSubtractBtn = ivSubtractBtn;
    this.lineView = lineView;
    this.llRatesInfoParent = llRatesInfoParent;
    this.resetBtn = resetBtn;
    this.rlHelp = rlHelp;
    this.rvRatesInfo = rvRatesInfo;
    this.shippingRateLl = shippingRateLl;
    this.tvFromAddress = tvFromAddress;
    this.tvToAddress = tvToAddress;
    this.tvVolumeWeight = tvVolumeWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShippingRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShippingRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachment off, and a non-null parent only shapes its layout
    // parameters. Passing attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.activity_shipping_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShippingRatesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so the shared throw after the block names exactly the
    // step that broke out. For example, if every view is present except rvRatesInfo, fifteen
    // lookups succeed, id equals R.id.rvRatesInfo at the break, and nothing after it, such as
    // tvVolumeWeight, is searched.
    missingId: {
      id = R.id.checkBtn;
      Button checkBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBtn == null) {
        break missingId;
      }

      id = R.id.dimension;
      TextView dimension = ViewBindings.findChildViewById(rootView, id);
      if (dimension == null) {
        break missingId;
      }

      id = R.id.etHeigth;
      EditText etHeigth = ViewBindings.findChildViewById(rootView, id);
      if (etHeigth == null) {
        break missingId;
      }

      id = R.id.etLength;
      EditText etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      EditText etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created as soon as the include view is found, so anything that bind
      // throws escapes before include_ll and the later ids are checked. That exception then comes
      // from that call rather than from this method's missing-id path.
      CommonWhiteTitlebarBinding binding_include = CommonWhiteTitlebarBinding.bind(include);

      id = R.id.include_ll;
      RelativeLayout includeLl = ViewBindings.findChildViewById(rootView, id);
      if (includeLl == null) {
        break missingId;
      }

      id = R.id.ivHelpBtn;
      ImageButton ivHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpBtn == null) {
        break missingId;
      }

      id = R.id.ivPlusBtn;
      ImageButton ivPlusBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPlusBtn == null) {
        break missingId;
      }

      id = R.id.ivSubtractBtn;
      ImageButton ivSubtractBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtractBtn == null) {
        break missingId;
      }

      id = R.id.line_view;
      DashView lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.llRatesInfoParent;
      LinearLayout llRatesInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (llRatesInfoParent == null) {
        break missingId;
      }

      id = R.id.resetBtn;
      Button resetBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetBtn == null) {
        break missingId;
      }

      id = R.id.rlHelp;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rvRatesInfo;
      RecyclerView rvRatesInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvRatesInfo == null) {
        break missingId;
      }

      id = R.id.shipping_rate_ll;
      LinearLayout shippingRateLl = ViewBindings.findChildViewById(rootView, id);
      if (shippingRateLl == null) {
        break missingId;
      }

      id = R.id.tvFromAddress;
      TextView tvFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAddress == null) {
        break missingId;
      }

      id = R.id.tvToAddress;
      TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvToAddress == null) {
        break missingId;
      }

      id = R.id.tvVolumeWeight;
      TextView tvVolumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeWeight == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after every child lookup, so a different
      // root type passes all twenty checks and then throws ClassCastException instead of the
      // missing-view exception.
      return new ActivityShippingRatesBinding((LinearLayoutCompat) rootView, checkBtn, dimension,
          etHeigth, etLength, etWeight, etWidth, binding_include, includeLl, ivHelpBtn, ivPlusBtn,
          ivSubtractBtn, lineView, llRatesInfoParent, resetBtn, rlHelp, rvRatesInfo, shippingRateLl,
          tvFromAddress, tvToAddress, tvVolumeWeight);
    }
    // The resource name is joined onto a fixed prefix and thrown as a NullPointerException, so a
    // missing view shows up as that exception rather than as a null field. Every public field in a
    // returned binding is therefore non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
