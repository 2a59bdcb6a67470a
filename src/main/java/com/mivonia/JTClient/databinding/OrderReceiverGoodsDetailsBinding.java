/*
 * Holds typed references to the views of the order_receiver_goods_details layout so callers can
 * reach them without their own findViewById calls. inflate inflates the layout and hands the root
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up 36
 * child views, takes the root itself as llGoodsInfoParent, and passes all of them to the private
 * constructor, which stores them in final fields. If a lookup fails, no binding is built and a
 * NullPointerException names the missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputPrice;
import com.mivonia.JTClient.widget.DashView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot(). Every view field is
 * final and set once in the constructor, so a binding keeps pointing at the same views for its
 * whole life.
 */
public final class OrderReceiverGoodsDetailsBinding implements ViewBinding {
  /**
   * The layout root; bind fills this field and llGoodsInfoParent from the same view, so both refer
   * to one object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbSupportValue;

  @NonNull
  public final CheckBox cbVolumeWeight;

  @NonNull
  public final AppCompatTextView cityTitleTv;

  @NonNull
  public final ComplexInputPrice etGoodValue;

  @NonNull
  public final AppCompatTextView heightTv;

  @NonNull
  public final ImageView ivServerType;

  @NonNull
  public final AppCompatTextView lengthTv;

  @NonNull
  public final LinearLayout llDiscountCouponDataParent;

  @NonNull
  public final LinearLayout llDiscountCouponEmptyParent;

  @NonNull
  public final QMUIRoundLinearLayout llDiscountCouponParent;

  /**
   * Not found by a child lookup: this is the root view itself cast to LinearLayoutCompat, so it is
   * the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayoutCompat llGoodsInfoParent;

  @NonNull
  public final LinearLayout llGoodsValueParent;

  @NonNull
  public final LinearLayoutCompat llInsuranceParent;

  @NonNull
  public final LinearLayout llServerTypeDataParent;

  @NonNull
  public final LinearLayout llServerTypeEmptyParent;

  @NonNull
  public final LinearLayout llSupportValueDesParent;

  @NonNull
  public final LinearLayout llSupportValueParent;

  @NonNull
  public final LinearLayoutCompat llVolumeParent;

  @NonNull
  public final AppCompatTextView postcodeTitleTv;

  @NonNull
  public final AppCompatTextView quantitytitleTv;

  @NonNull
  public final QMUIRoundRelativeLayout rlOtherServerParent;

  /**
   * Bound as a plain RecyclerView; nothing here sets an adapter or layout manager, so the caller
   * must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView rvInsurance;

  @NonNull
  public final DashView serverTypeDashLine;

  @NonNull
  public final LinearLayout serviceLl;

  @NonNull
  public final AppCompatTextView tvDiscountCouponDetails;

  @NonNull
  public final AppCompatTextView tvDiscountCouponName;

  @NonNull
  public final AppCompatTextView tvInsuranceTips;

  @NonNull
  public final AppCompatTextView tvInsuranceTipsOne;

  @NonNull
  public final AppCompatTextView tvServerType;

  @NonNull
  public final AppCompatTextView tvServerTypePrice;

  @NonNull
  public final AppCompatTextView tvServerTypeTime;

  @NonNull
  public final AppCompatTextView tvSupportValueDes;

  @NonNull
  public final AppCompatTextView tvSupportValueInsurance;

  @NonNull
  public final AppCompatTextView tvVolumeWeight;

  @NonNull
  public final AppCompatTextView tvVolumeWeightTips;

  @NonNull
  public final AppCompatTextView weightTv;

  @NonNull
  public final AppCompatTextView widthTv;

  /**
   * Private, so bind is the only way to build a binding. It copies references without null checks
   * and relies on bind having rejected every null lookup first. Parameters follow field order, so
   * adding a view means changing this list, the assignments and the call in bind together.
   */
  private OrderReceiverGoodsDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbSupportValue, @NonNull CheckBox cbVolumeWeight,
      @NonNull AppCompatTextView cityTitleTv, @NonNull ComplexInputPrice etGoodValue,
      @NonNull AppCompatTextView heightTv, @NonNull ImageView ivServerType,
      @NonNull AppCompatTextView lengthTv, @NonNull LinearLayout llDiscountCouponDataParent,
      @NonNull LinearLayout llDiscountCouponEmptyParent,
      @NonNull QMUIRoundLinearLayout llDiscountCouponParent,
      @NonNull LinearLayoutCompat llGoodsInfoParent, @NonNull LinearLayout llGoodsValueParent,
      @NonNull LinearLayoutCompat llInsuranceParent, @NonNull LinearLayout llServerTypeDataParent,
      @NonNull LinearLayout llServerTypeEmptyParent, @NonNull LinearLayout llSupportValueDesParent,
      @NonNull LinearLayout llSupportValueParent, @NonNull LinearLayoutCompat llVolumeParent,
      @NonNull AppCompatTextView postcodeTitleTv, @NonNull AppCompatTextView quantitytitleTv,
      @NonNull QMUIRoundRelativeLayout rlOtherServerParent, @NonNull RecyclerView rvInsurance,
      @NonNull DashView serverTypeDashLine, @NonNull LinearLayout serviceLl,
      @NonNull AppCompatTextView tvDiscountCouponDetails,
      @NonNull AppCompatTextView tvDiscountCouponName,
      @NonNull AppCompatTextView tvInsuranceTips, @NonNull AppCompatTextView tvInsuranceTipsOne,
      @NonNull AppCompatTextView tvServerType, @NonNull AppCompatTextView tvServerTypePrice,
      @NonNull AppCompatTextView tvServerTypeTime,
      @NonNull AppCompatTextView tvSupportValueDes,
      @NonNull AppCompatTextView tvSupportValueInsurance,
      @NonNull AppCompatTextView tvVolumeWeight, @NonNull AppCompatTextView tvVolumeWeightTips,
      @NonNull AppCompatTextView weightTv, @NonNull AppCompatTextView widthTv) {
    this.rootView = rootView;
    this.cbSupportValue = cbSupportValue;
    this.cbVolumeWeight = cbVolumeWeight;
    this.cityTitleTv = cityTitleTv;
    this.etGoodValue = etGoodValue;
    this.heightTv = heightTv;
    this.ivServerType = ivServerType;
    this.lengthTv = lengthTv;
    this.llDiscountCouponDataParent = llDiscountCouponDataParent;
    this.llDiscountCouponEmptyParent = llDiscountCouponEmptyParent;
    this.llDiscountCouponParent = llDiscountCouponParent;
    this.llGoodsInfoParent = llGoodsInfoParent;
    this.llGoodsValueParent = llGoodsValueParent;
    this.llInsuranceParent = llInsuranceParent;
    this.llServerTypeDataParent = llServerTypeDataParent;
    this.llServerTypeEmptyParent = llServerTypeEmptyParent;
    this.llSupportValueDesParent = llSupportValueDesParent;
    this.llSupportValueParent = llSupportValueParent;
    this.llVolumeParent = llVolumeParent;
    this.postcodeTitleTv = postcodeTitleTv;
    this.quantitytitleTv = quantitytitleTv;
    this.rlOtherServerParent = rlOtherServerParent;
    this.rvInsurance = rvInsurance;
    this.serverTypeDashLine = serverTypeDashLine;
    this.serviceLl = serviceLl;
    this.tvDiscountCouponDetails = tvDiscountCouponDetails;
    this.tvDiscountCouponName = tvDiscountCouponName;
    this.tvInsuranceTips = tvInsuranceTips;
    this.tvInsuranceTipsOne = tvInsuranceTipsOne;
    this.tvServerType = tvServerType;
    this.tvServerTypePrice = tvServerTypePrice;
    this.tvServerTypeTime = tvServerTypeTime;
    this.tvSupportValueDes = tvSupportValueDes;
    this.tvSupportValueInsurance = tvSupportValueInsurance;
    this.tvVolumeWeight = tvVolumeWeight;
    this.tvVolumeWeightTips = tvVolumeWeightTips;
    this.weightTv = weightTv;
    this.widthTv = widthTv;
  }

  /**
   * Returns the same LinearLayoutCompat that backs llGoodsInfoParent; the narrowed return type
   * lets callers use it without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view tree, for example through setContentView.
   */
  @NonNull
  public static OrderReceiverGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView without a check.
   */
  @NonNull
  public static OrderReceiverGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.order_receiver_goods_details, parent, false);
    // Adding the view only after inflation keeps root pointing at the layout's top view, which
    // bind needs in order to cast it to LinearLayoutCompat.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind throws, the view stays attached
    // even though no binding is returned.
    return bind(root);
  }

  /**
   * Expects the layout's root view, not a view inside it. Lookups run in a fixed order and stop at
   * the first miss: with cbSupportValue and widthTv both absent, only cbSupportValue is reported.
   */
  @NonNull
  public static OrderReceiverGoodsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block is the single failure exit: each failed lookup breaks out with id still
    // holding the id that was not found, and only the return at its end leaves bind successfully.
    missingId: {
      id = R.id.cbSupportValue;
      // findChildViewById searches the root's children and their descendants, never the root
      // itself, and returns null rather than throwing; a root that is not a ViewGroup makes this
      // first lookup fail.
      CheckBox cbSupportValue = ViewBindings.findChildViewById(rootView, id);
      if (cbSupportValue == null) {
        break missingId;
      }

      // Every step repeats the same pattern of setting id, looking up and breaking on null; a new
      // view needs all three steps plus a matching constructor argument.
      id = R.id.cbVolumeWeight;
      CheckBox cbVolumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (cbVolumeWeight == null) {
        break missingId;
      }

      id = R.id.city_title_tv;
      AppCompatTextView cityTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleTv == null) {
        break missingId;
      }

      id = R.id.etGoodValue;
      // The result is cast to the declared type through a generic return, so a view carrying this
      // id but of another class fails here with ClassCastException rather than the missing-id
      // error.
      ComplexInputPrice etGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (etGoodValue == null) {
        break missingId;
      }

      id = R.id.height_tv;
      AppCompatTextView heightTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.ivServerType;
      ImageView ivServerType = ViewBindings.findChildViewById(rootView, id);
      if (ivServerType == null) {
        break missingId;
      }

      id = R.id.length_tv;
      AppCompatTextView lengthTv = ViewBindings.findChildViewById(rootView, id);
      if (lengthTv == null) {
        break missingId;
      }

      id = R.id.llDiscountCouponDataParent;
      LinearLayout llDiscountCouponDataParent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCouponDataParent == null) {
        break missingId;
      }

      id = R.id.llDiscountCouponEmptyParent;
      LinearLayout llDiscountCouponEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCouponEmptyParent == null) {
        break missingId;
      }

      id = R.id.llDiscountCouponParent;
      QMUIRoundLinearLayout llDiscountCouponParent = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountCouponParent == null) {
        break missingId;
      }

      // The root is taken by cast because findChildViewById never matches the view it starts from;
      // this one reference becomes llGoodsInfoParent. Since the cast sits after ten lookups, a
      // root of another type raises ClassCastException only if those ten views are found.
      LinearLayoutCompat rootView0 = (LinearLayoutCompat) rootView;

      id = R.id.llGoodsValueParent;
      LinearLayout llGoodsValueParent = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsValueParent == null) {
        break missingId;
      }

      id = R.id.llInsuranceParent;
      LinearLayoutCompat llInsuranceParent = ViewBindings.findChildViewById(rootView, id);
      if (llInsuranceParent == null) {
        break missingId;
      }

      id = R.id.llServerTypeDataParent;
      LinearLayout llServerTypeDataParent = ViewBindings.findChildViewById(rootView, id);
      if (llServerTypeDataParent == null) {
        break missingId;
      }

      id = R.id.llServerTypeEmptyParent;
      LinearLayout llServerTypeEmptyParent = ViewBindings.findChildViewById(rootView, id);
      if (llServerTypeEmptyParent == null) {
        break missingId;
      }

      id = R.id.llSupportValueDesParent;
      LinearLayout llSupportValueDesParent = ViewBindings.findChildViewById(rootView, id);
      if (llSupportValueDesParent == null) {
        break missingId;
      }

      id = R.id.llSupportValueParent;
      LinearLayout llSupportValueParent = ViewBindings.findChildViewById(rootView, id);
      if (llSupportValueParent == null) {
        break missingId;
      }

      id = R.id.llVolumeParent;
      LinearLayoutCompat llVolumeParent = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeParent == null) {
        break missingId;
      }

      id = R.id.postcode_title_tv;
      AppCompatTextView postcodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (postcodeTitleTv == null) {
        break missingId;
      }

      id = R.id.quantitytitle_tv;
      AppCompatTextView quantitytitleTv = ViewBindings.findChildViewById(rootView, id);
      if (quantitytitleTv == null) {
        break missingId;
      }

      id = R.id.rlOtherServerParent;
      QMUIRoundRelativeLayout rlOtherServerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherServerParent == null) {
        break missingId;
      }

      id = R.id.rvInsurance;
      RecyclerView rvInsurance = ViewBindings.findChildViewById(rootView, id);
      if (rvInsurance == null) {
        break missingId;
      }

      id = R.id.serverTypeDashLine;
      DashView serverTypeDashLine = ViewBindings.findChildViewById(rootView, id);
      if (serverTypeDashLine == null) {
        break missingId;
      }

      id = R.id.service_ll;
      LinearLayout serviceLl = ViewBindings.findChildViewById(rootView, id);
      if (serviceLl == null) {
        break missingId;
      }

      id = R.id.tvDiscountCouponDetails;
      AppCompatTextView tvDiscountCouponDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCouponDetails == null) {
        break missingId;
      }

      id = R.id.tvDiscountCouponName;
      AppCompatTextView tvDiscountCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountCouponName == null) {
        break missingId;
      }

      id = R.id.tvInsuranceTips;
      AppCompatTextView tvInsuranceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTips == null) {
        break missingId;
      }

      id = R.id.tvInsuranceTipsOne;
      AppCompatTextView tvInsuranceTipsOne = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceTipsOne == null) {
        break missingId;
      }

      id = R.id.tvServerType;
      AppCompatTextView tvServerType = ViewBindings.findChildViewById(rootView, id);
      if (tvServerType == null) {
        break missingId;
      }

      id = R.id.tvServerTypePrice;
      AppCompatTextView tvServerTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTypePrice == null) {
        break missingId;
      }

      id = R.id.tvServerTypeTime;
      AppCompatTextView tvServerTypeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServerTypeTime == null) {
        break missingId;
      }

      id = R.id.tvSupportValueDes;
      AppCompatTextView tvSupportValueDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportValueDes == null) {
        break missingId;
      }

      id = R.id.tvSupportValueInsurance;
      AppCompatTextView tvSupportValueInsurance = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportValueInsurance == null) {
        break missingId;
      }

      id = R.id.tvVolumeWeight;
      AppCompatTextView tvVolumeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeWeight == null) {
        break missingId;
      }

      id = R.id.tvVolumeWeightTips;
      AppCompatTextView tvVolumeWeightTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeWeightTips == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      AppCompatTextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      id = R.id.width_tv;
      // The last lookup; reaching the return below means all 36 child views were found.
      AppCompatTextView widthTv = ViewBindings.findChildViewById(rootView, id);
      if (widthTv == null) {
        break missingId;
      }

      // rootView is cast again for the root field while rootView0 fills the llGoodsInfoParent
      // slot, so both hold the same object. Keep arguments in parameter order: many neighbours
      // share a type, and a swap would still compile.
      return new OrderReceiverGoodsDetailsBinding((LinearLayoutCompat) rootView, cbSupportValue,
          cbVolumeWeight, cityTitleTv, etGoodValue, heightTv, ivServerType, lengthTv,
          llDiscountCouponDataParent, llDiscountCouponEmptyParent, llDiscountCouponParent,
          rootView0, llGoodsValueParent, llInsuranceParent, llServerTypeDataParent,
          llServerTypeEmptyParent, llSupportValueDesParent, llSupportValueParent, llVolumeParent,
          postcodeTitleTv, quantitytitleTv, rlOtherServerParent, rvInsurance, serverTypeDashLine,
          serviceLl, tvDiscountCouponDetails, tvDiscountCouponName, tvInsuranceTips,
          tvInsuranceTipsOne, tvServerType, tvServerTypePrice, tvServerTypeTime, tvSupportValueDes,
          tvSupportValueInsurance, tvVolumeWeight, tvVolumeWeightTips, weightTv, widthTv);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry resource name, which is easier to find in the layout than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers free of null checks; the message names only
    // the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
