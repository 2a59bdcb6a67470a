/*
 * Holds typed references to the views of the activity_goods_info_layout layout, so callers can
 * reach each one without doing their own lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds every required id in a fixed order and hands the results to
 * the private constructor. The titlebar include is wrapped in its own CommonWhiteTitlebarBinding
 * rather than kept as a raw view. If any id is absent, bind throws a NullPointerException that
 * names it, so a returned binding never holds a view that failed its lookup.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.ViewAddAndSubtract;

/**
 * Every field is final and is assigned only in the private constructor, so instances come only
 * from inflate or bind and their references never change afterwards.
 */
public final class ActivityGoodsInfoLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to
   * LinearLayoutCompat, so the layout's root must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatCheckBox cbVolumeSwitch;

  @NonNull
  public final ConstraintLayout clForbiddenGoods;

  @NonNull
  public final ConstraintLayout clWeightDes;

  @NonNull
  public final ViewAddAndSubtract cusCountView;

  @NonNull
  public final ViewAddAndSubtract cusHeightView;

  @NonNull
  public final ViewAddAndSubtract cusLengthView;

  @NonNull
  public final ViewAddAndSubtract cusRealWeightView;

  @NonNull
  public final ViewAddAndSubtract cusWidthView;

  @NonNull
  public final SourceSansProRegularEditView etOtherGoodsName;

  @NonNull
  public final SourceSansProRegularEditView etTalk;

  /**
   * This is not a view but the nested binding of the included titlebar, built in bind from the
   * view found under R.id.includeTitleBar. The titlebar's children are reached through it.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding includeTitleBar;

  @NonNull
  public final AppCompatImageView ivEtClear;

  @NonNull
  public final LinearLayoutCompat llGoodsTypeParent;

  @NonNull
  public final LinearLayoutCompat llOtherParent;

  @NonNull
  public final LinearLayoutCompat llParcelDetailsParent;

  @NonNull
  public final LinearLayoutCompat llVolumeParent;

  @NonNull
  public final AppCompatRadioButton rbDoc;

  @NonNull
  public final AppCompatRadioButton rbGoods;

  @NonNull
  public final RadioGroup rgParcelTypeParent;

  @NonNull
  public final RelativeLayout rlForbiddenGoodsParent;

  @NonNull
  public final RelativeLayout rlWeightDesParent;

  @NonNull
  public final RecyclerView rvGoodsType;

  @NonNull
  public final RecyclerView rvTalk;

  @NonNull
  public final SourceSansProBoldTextView tvChargedWeight;

  @NonNull
  public final AppCompatImageView tvForbiddenGoodsArrows;

  @NonNull
  public final SourceSansProRegularTextView tvForbiddenGoodsDes;

  @NonNull
  public final SourceSansProBoldTextView tvSave;

  @NonNull
  public final SourceSansProRegularTextView tvVolumeWeight;

  @NonNull
  public final SourceSansProRegularTextView tvWeightDes;

  @NonNull
  public final AppCompatImageView tvWeightDesTag;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, so two
   * swapped arguments would still compile but would wire the wrong views to the fields.
   */
  private ActivityGoodsInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatCheckBox cbVolumeSwitch, @NonNull ConstraintLayout clForbiddenGoods,
      @NonNull ConstraintLayout clWeightDes, @NonNull ViewAddAndSubtract cusCountView,
      @NonNull ViewAddAndSubtract cusHeightView, @NonNull ViewAddAndSubtract cusLengthView,
      @NonNull ViewAddAndSubtract cusRealWeightView, @NonNull ViewAddAndSubtract cusWidthView,
      @NonNull SourceSansProRegularEditView etOtherGoodsName,
      @NonNull SourceSansProRegularEditView etTalk,
      @NonNull CommonWhiteTitlebarBinding includeTitleBar, @NonNull AppCompatImageView ivEtClear,
      @NonNull LinearLayoutCompat llGoodsTypeParent, @NonNull LinearLayoutCompat llOtherParent,
      @NonNull LinearLayoutCompat llParcelDetailsParent, @NonNull LinearLayoutCompat llVolumeParent,
      @NonNull AppCompatRadioButton rbDoc, @NonNull AppCompatRadioButton rbGoods,
      @NonNull RadioGroup rgParcelTypeParent, @NonNull RelativeLayout rlForbiddenGoodsParent,
      @NonNull RelativeLayout rlWeightDesParent, @NonNull RecyclerView rvGoodsType,
      @NonNull RecyclerView rvTalk, @NonNull SourceSansProBoldTextView tvChargedWeight,
      @NonNull AppCompatImageView tvForbiddenGoodsArrows,
      @NonNull SourceSansProRegularTextView tvForbiddenGoodsDes,
      @NonNull SourceSansProBoldTextView tvSave, @NonNull SourceSansProRegularTextView tvVolumeWeight,
      @NonNull SourceSansProRegularTextView tvWeightDes,
      @NonNull AppCompatImageView tvWeightDesTag) {
    this.rootView = rootView;
    this.cbVolumeSwitch = cbVolumeSwitch;
    this.clForbiddenGoods = clForbiddenGoods;
    this.clWeightDes = clWeightDes;
    this.cusCountView = cusCountView;
    this.cusHeightView = cusHeightView;
    this.cusLengthView = cusLengthView;
    this.cusRealWeightView = cusRealWeightView;
    this.cusWidthView = cusWidthView;
    this.etOtherGoodsName = etOtherGoodsName;
    this.etTalk = etTalk;
    this.includeTitleBar = includeTitleBar;
    this.ivEtClear = ivEtClear;
    this.llGoodsTypeParent = llGoodsTypeParent;
    this.llOtherParent = llOtherParent;
    this.llParcelDetailsParent = llParcelDetailsParent;
    this.llVolumeParent = llVolumeParent;
    this.rbDoc = rbDoc;
    this.rbGoods = rbGoods;
    this.rgParcelTypeParent = rgParcelTypeParent;
    this.rlForbiddenGoodsParent = rlForbiddenGoodsParent;
    this.rlWeightDesParent = rlWeightDesParent;
    this.rvGoodsType = rvGoodsType;
    this.rvTalk = rvTalk;
    this.tvChargedWeight = tvChargedWeight;
    this.tvForbiddenGoodsArrows = tvForbiddenGoodsArrows;
    this.tvForbiddenGoodsDes = tvForbiddenGoodsDes;
    this.tvSave = tvSave;
    this.tvVolumeWeight = tvVolumeWeight;
    this.tvWeightDes = tvWeightDes;
    this.tvWeightDesTag = tvWeightDesTag;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, so callers can use the root's own
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is inflated detached and gets no layout
   * params derived from a parent.
   */
  @NonNull
  public static ActivityGoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityGoodsInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns this layout's own root instead
    // of parent. Passing parent still lets that root receive layout params generated by it.
    View root = inflater.inflate(R.layout.activity_goods_info_layout, parent, false);
    // The view is attached by hand, so root keeps pointing at this layout's tree, which bind needs
    // for its lookups and its cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided it has these ids and a LinearLayoutCompat
   * root. Lookups stop at the first failure, so only one missing id is reported. For example, if
   * cusCountView is absent, cbVolumeSwitch, clForbiddenGoods and clWeightDes are found, id is left
   * at R.id.cusCountView, the message names that id, and the later ids are never checked.
   */
  @NonNull
  public static ActivityGoodsInfoLayoutBinding bind(@NonNull View rootView) {
    // id is set before each search, so at a break it identifies exactly which view was absent.
    int id;
    // Each break jumps past the return to the error path below, so the only way out of this block
    // on success is the constructor call.
    missingId: {
      id = R.id.cbVolumeSwitch;
      // findChildViewById searches below rootView and returns null when no view has the id. The
      // result is cast to the declared type, so a view with the right id but a different class
      // fails with ClassCastException instead of the missing-id error.
      AppCompatCheckBox cbVolumeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbVolumeSwitch == null) {
        break missingId;
      }

      id = R.id.clForbiddenGoods;
      ConstraintLayout clForbiddenGoods = ViewBindings.findChildViewById(rootView, id);
      if (clForbiddenGoods == null) {
        break missingId;
      }

      id = R.id.clWeightDes;
      ConstraintLayout clWeightDes = ViewBindings.findChildViewById(rootView, id);
      if (clWeightDes == null) {
        break missingId;
      }

      id = R.id.cusCountView;
      ViewAddAndSubtract cusCountView = ViewBindings.findChildViewById(rootView, id);
      if (cusCountView == null) {
        break missingId;
      }

      id = R.id.cusHeightView;
      ViewAddAndSubtract cusHeightView = ViewBindings.findChildViewById(rootView, id);
      if (cusHeightView == null) {
        break missingId;
      }

      id = R.id.cusLengthView;
      ViewAddAndSubtract cusLengthView = ViewBindings.findChildViewById(rootView, id);
      if (cusLengthView == null) {
        break missingId;
      }

      id = R.id.cusRealWeightView;
      ViewAddAndSubtract cusRealWeightView = ViewBindings.findChildViewById(rootView, id);
      if (cusRealWeightView == null) {
        break missingId;
      }

      id = R.id.cusWidthView;
      ViewAddAndSubtract cusWidthView = ViewBindings.findChildViewById(rootView, id);
      if (cusWidthView == null) {
        break missingId;
      }

      id = R.id.etOtherGoodsName;
      SourceSansProRegularEditView etOtherGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etOtherGoodsName == null) {
        break missingId;
      }

      id = R.id.etTalk;
      SourceSansProRegularEditView etTalk = ViewBindings.findChildViewById(rootView, id);
      if (etTalk == null) {
        break missingId;
      }

      id = R.id.includeTitleBar;
      // Looked up as a plain View because only its presence is checked here. Its children are
      // resolved on the next line by the titlebar's own binding.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // Whatever CommonWhiteTitlebarBinding.bind throws propagates straight out of this method,
      // because no null check surrounds this call.
      CommonWhiteTitlebarBinding binding_includeTitleBar = CommonWhiteTitlebarBinding.bind(includeTitleBar);

      id = R.id.ivEtClear;
      AppCompatImageView ivEtClear = ViewBindings.findChildViewById(rootView, id);
      if (ivEtClear == null) {
        break missingId;
      }

      id = R.id.llGoodsTypeParent;
      LinearLayoutCompat llGoodsTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsTypeParent == null) {
        break missingId;
      }

      id = R.id.llOtherParent;
      LinearLayoutCompat llOtherParent = ViewBindings.findChildViewById(rootView, id);
      if (llOtherParent == null) {
        break missingId;
      }

      id = R.id.llParcelDetailsParent;
      LinearLayoutCompat llParcelDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (llParcelDetailsParent == null) {
        break missingId;
      }

      id = R.id.llVolumeParent;
      LinearLayoutCompat llVolumeParent = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeParent == null) {
        break missingId;
      }

      id = R.id.rbDoc;
      AppCompatRadioButton rbDoc = ViewBindings.findChildViewById(rootView, id);
      if (rbDoc == null) {
        break missingId;
      }

      id = R.id.rbGoods;
      AppCompatRadioButton rbGoods = ViewBindings.findChildViewById(rootView, id);
      if (rbGoods == null) {
        break missingId;
      }

      id = R.id.rgParcelTypeParent;
      RadioGroup rgParcelTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (rgParcelTypeParent == null) {
        break missingId;
      }

      id = R.id.rlForbiddenGoodsParent;
      RelativeLayout rlForbiddenGoodsParent = ViewBindings.findChildViewById(rootView, id);
      if (rlForbiddenGoodsParent == null) {
        break missingId;
      }

      id = R.id.rlWeightDesParent;
      RelativeLayout rlWeightDesParent = ViewBindings.findChildViewById(rootView, id);
      if (rlWeightDesParent == null) {
        break missingId;
      }

      id = R.id.rvGoodsType;
      RecyclerView rvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsType == null) {
        break missingId;
      }

      id = R.id.rvTalk;
      RecyclerView rvTalk = ViewBindings.findChildViewById(rootView, id);
      if (rvTalk == null) {
        break missingId;
      }

      id = R.id.tvChargedWeight;
      SourceSansProBoldTextView tvChargedWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvChargedWeight == null) {
        break missingId;
      }

      id = R.id.tvForbiddenGoodsArrows;
      AppCompatImageView tvForbiddenGoodsArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvForbiddenGoodsArrows == null) {
        break missingId;
      }

      id = R.id.tvForbiddenGoodsDes;
      SourceSansProRegularTextView tvForbiddenGoodsDes = ViewBindings.findChildViewById(rootView, id);
      if (tvForbiddenGoodsDes == null) {
        break missingId;
      }

      id = R.id.tvSave;
      SourceSansProBoldTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvVolumeWeight;
      SourceSansProRegularTextView tvVolumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeWeight == null) {
        break missingId;
      }

      id = R.id.tvWeightDes;
      SourceSansProRegularTextView tvWeightDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDes == null) {
        break missingId;
      }

      id = R.id.tvWeightDesTag;
      AppCompatImageView tvWeightDesTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDesTag == null) {
        break missingId;
      }

      // Reached only after all thirty lookups have succeeded. The root cast can still throw
      // ClassCastException if the root of the tree is not a LinearLayoutCompat.
      return new ActivityGoodsInfoLayoutBinding((LinearLayoutCompat) rootView, cbVolumeSwitch,
          clForbiddenGoods, clWeightDes, cusCountView, cusHeightView, cusLengthView,
          cusRealWeightView, cusWidthView, etOtherGoodsName, etTalk, binding_includeTitleBar,
          ivEtClear, llGoodsTypeParent, llOtherParent, llParcelDetailsParent, llVolumeParent, rbDoc,
          rbGoods, rgParcelTypeParent, rlForbiddenGoodsParent, rlWeightDesParent, rvGoodsType,
          rvTalk, tvChargedWeight, tvForbiddenGoodsArrows, tvForbiddenGoodsDes, tvSave,
          tvVolumeWeight, tvWeightDes, tvWeightDesTag);
    }
    // Converts the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
