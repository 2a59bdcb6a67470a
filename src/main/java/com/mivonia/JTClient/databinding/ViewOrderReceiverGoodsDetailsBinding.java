/*
 * Binds the views of the goods-details layout resource to typed public fields, so callers reach
 * each widget without repeated lookups. Control runs from either inflate overload into bind. bind
 * looks up every required child by resource id and passes them to the private constructor only
 * when all are found. The result holds final references and shares no other state, so a binding
 * stays tied to the view tree it was built from. An absent child stops binding with an exception
 * that names that child's resource id.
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
import com.mivonia.JTClient.widget.ComplexInputWithIcon;
import com.mivonia.JTClient.widget.DashView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot; instances come only
 * from bind, because the constructor is private.
 */
public final class ViewOrderReceiverGoodsDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind requires it to be a
   * LinearLayoutCompat and casts it without a check.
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
  public final ComplexInputWithIcon etGoodType;

  /**
   * A different custom widget class from the other et- inputs; the lookup in bind must find a view
   * of exactly this class, or the typed assignment fails at runtime with a ClassCastException.
   */
  @NonNull
  public final ComplexInputPrice etGoodValue;

  @NonNull
  public final ComplexInputWithIcon etGoodsName;

  @NonNull
  public final ComplexInputWithIcon etHeight;

  @NonNull
  public final ComplexInputWithIcon etLength;

  @NonNull
  public final ComplexInputWithIcon etQuantity;

  @NonNull
  public final ComplexInputWithIcon etWeight;

  @NonNull
  public final ComplexInputWithIcon etWidth;

  @NonNull
  public final AppCompatTextView heightTv;

  @NonNull
  public final ImageView ivServerType;

  @NonNull
  public final AppCompatTextView lengthTv;

  /**
   * Both this and llDiscountCouponEmptyParent must exist for bind to succeed; nothing here chooses
   * which one is shown, so visibility is left to the caller.
   */
  @NonNull
  public final LinearLayout llDiscountCouponDataParent;

  @NonNull
  public final LinearLayout llDiscountCouponEmptyParent;

  @NonNull
  public final QMUIRoundLinearLayout llDiscountCouponParent;

  /**
   * The same object as rootView: bind takes it from the root itself rather than searching for a
   * child, so changing its visibility or children affects the whole layout.
   */
  @NonNull
  public final LinearLayoutCompat llGoodsInfoParent;

  @NonNull
  public final LinearLayout llGoodsValueParent;

  @NonNull
  public final LinearLayoutCompat llInsuranceParent;

  @NonNull
  public final LinearLayout llServerTypeData;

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
   * Receives no adapter or layout manager here; code using the binding must set both before the
   * list can show items.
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

  /**
   * Declared as plain View, so only View methods are available without a cast, whatever subclass
   * the layout element is.
   */
  @NonNull
  public final View viewGoodType;

  @NonNull
  public final AppCompatTextView weightTv;

  @NonNull
  public final AppCompatTextView widthTv;

  private ViewOrderReceiverGoodsDetailsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CheckBox cbSupportValue, @NonNull CheckBox cbVolumeWeight,
      @NonNull AppCompatTextView cityTitleTv, @NonNull ComplexInputWithIcon etGoodType,
      @NonNull ComplexInputPrice etGoodValue, @NonNull ComplexInputWithIcon etGoodsName,
      @NonNull ComplexInputWithIcon etHeight, @NonNull ComplexInputWithIcon etLength,
      @NonNull ComplexInputWithIcon etQuantity, @NonNull ComplexInputWithIcon etWeight,
      @NonNull ComplexInputWithIcon etWidth, @NonNull AppCompatTextView heightTv,
      @NonNull ImageView ivServerType, @NonNull AppCompatTextView lengthTv,
      @NonNull LinearLayout llDiscountCouponDataParent,
      @NonNull LinearLayout llDiscountCouponEmptyParent,
      @NonNull QMUIRoundLinearLayout llDiscountCouponParent,
      @NonNull LinearLayoutCompat llGoodsInfoParent, @NonNull LinearLayout llGoodsValueParent,
      @NonNull LinearLayoutCompat llInsuranceParent, @NonNull LinearLayout llServerTypeData,
      @NonNull LinearLayout llServerTypeDataParent, @NonNull LinearLayout llServerTypeEmptyParent,
      @NonNull LinearLayout llSupportValueDesParent, @NonNull LinearLayout llSupportValueParent,
      @NonNull LinearLayoutCompat llVolumeParent, @NonNull AppCompatTextView postcodeTitleTv,
      @NonNull AppCompatTextView quantitytitleTv,
      @NonNull QMUIRoundRelativeLayout rlOtherServerParent, @NonNull RecyclerView rvInsurance,
      @NonNull DashView serverTypeDashLine, @NonNull LinearLayout serviceLl,
      @NonNull AppCompatTextView tvDiscountCouponDetails,
      @NonNull AppCompatTextView tvDiscountCouponName, @NonNull AppCompatTextView tvInsuranceTips,
      @NonNull AppCompatTextView tvInsuranceTipsOne, @NonNull AppCompatTextView tvServerType,
      @NonNull AppCompatTextView tvServerTypePrice, @NonNull AppCompatTextView tvServerTypeTime,
      @NonNull AppCompatTextView tvSupportValueDes,
      @NonNull AppCompatTextView tvSupportValueInsurance,
      @NonNull AppCompatTextView tvVolumeWeight, @NonNull AppCompatTextView tvVolumeWeightTips,
      @NonNull View viewGoodType, @NonNull AppCompatTextView weightTv,
      @NonNull AppCompatTextView widthTv) {
    this.rootView = rootView;
    this.cbSupportValue = cbSupportValue;
    this.cbVolumeWeight = cbVolumeWeight;
    this.cityTitleTv = cityTitleTv;
    this.etGoodType = etGoodType;
    this.etGoodValue = etGoodValue;
    this.etGoodsName = etGoodsName;
    this.etHeight = etHeight;
    this.etLength = etLength;
    this.etQuantity = etQuantity;
    this.etWeight = etWeight;
    this.etWidth = etWidth;
    this.heightTv = heightTv;
    this.ivServerType = ivServerType;
    this.lengthTv = lengthTv;
    this.llDiscountCouponDataParent = llDiscountCouponDataParent;
    this.llDiscountCouponEmptyParent = llDiscountCouponEmptyParent;
    this.llDiscountCouponParent = llDiscountCouponParent;
    this.llGoodsInfoParent = llGoodsInfoParent;
    this.llGoodsValueParent = llGoodsValueParent;
    this.llInsuranceParent = llInsuranceParent;
    this.llServerTypeData = llServerTypeData;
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
    this.viewGoodType = viewGoodType;
    this.weightTv = weightTv;
    this.widthTv = widthTv;
  }

  /**
   * Returns the same LinearLayoutCompat as llGoodsInfoParent; this is the view to place in a
   * window or parent container.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the resource are not resolved
   * against any container and nothing is attached; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static ViewOrderReceiverGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so layout parameters are generated
   * from parent while the returned view is still the layout root rather than parent; attaching is
   * then done by hand.
   */
  @NonNull
  public static ViewOrderReceiverGoodsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_order_receiver_goods_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated tree, so a layout resource that lacks a required id
    // makes inflate throw as well.
    return bind(root);
  }

  /**
   * Checks every required child before building anything, so a layout that lacks one fails here
   * rather than leaving a null field to surface later. Accepts any view already inflated from the
   * matching layout, not only one produced by inflate.
   */
  @NonNull
  public static ViewOrderReceiverGoodsDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search so that, when the block
    // is left early, it still names the view that was not found.
    int id;
    // Labelled block: each failed lookup breaks out of it to the shared error path below, while
    // success returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.cbSupportValue;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id; the result is cast to the declared type, so a view of another
      // class throws ClassCastException instead of reaching the null check.
      CheckBox cbSupportValue = ViewBindings.findChildViewById(rootView, id);
      if (cbSupportValue == null) {
        break missingId;
      }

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

      id = R.id.etGoodType;
      ComplexInputWithIcon etGoodType = ViewBindings.findChildViewById(rootView, id);
      if (etGoodType == null) {
        break missingId;
      }

      id = R.id.etGoodValue;
      ComplexInputPrice etGoodValue = ViewBindings.findChildViewById(rootView, id);
      if (etGoodValue == null) {
        break missingId;
      }

      id = R.id.etGoodsName;
      ComplexInputWithIcon etGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsName == null) {
        break missingId;
      }

      id = R.id.etHeight;
      ComplexInputWithIcon etHeight = ViewBindings.findChildViewById(rootView, id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etLength;
      ComplexInputWithIcon etLength = ViewBindings.findChildViewById(rootView, id);
      if (etLength == null) {
        break missingId;
      }

      id = R.id.etQuantity;
      ComplexInputWithIcon etQuantity = ViewBindings.findChildViewById(rootView, id);
      if (etQuantity == null) {
        break missingId;
      }

      id = R.id.etWeight;
      ComplexInputWithIcon etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.etWidth;
      ComplexInputWithIcon etWidth = ViewBindings.findChildViewById(rootView, id);
      if (etWidth == null) {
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

      // No lookup here: this view is the root, which findChildViewById never returns, so it is
      // taken directly. The cast throws ClassCastException if the root is another type, and id is
      // left unchanged because this step cannot break out.
      LinearLayoutCompat llGoodsInfoParent = (LinearLayoutCompat) rootView;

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

      id = R.id.llServerTypeData;
      LinearLayout llServerTypeData = ViewBindings.findChildViewById(rootView, id);
      if (llServerTypeData == null) {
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

      id = R.id.viewGoodType;
      View viewGoodType = ViewBindings.findChildViewById(rootView, id);
      if (viewGoodType == null) {
        break missingId;
      }

      id = R.id.weight_tv;
      AppCompatTextView weightTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTv == null) {
        break missingId;
      }

      id = R.id.width_tv;
      AppCompatTextView widthTv = ViewBindings.findChildViewById(rootView, id);
      if (widthTv == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the root is cast again for the rootView field,
      // so rootView and llGoodsInfoParent end up as the same object.
      return new ViewOrderReceiverGoodsDetailsBinding((LinearLayoutCompat) rootView, cbSupportValue,
          cbVolumeWeight, cityTitleTv, etGoodType, etGoodValue, etGoodsName, etHeight, etLength,
          etQuantity, etWeight, etWidth, heightTv, ivServerType, lengthTv,
          llDiscountCouponDataParent, llDiscountCouponEmptyParent, llDiscountCouponParent,
          llGoodsInfoParent, llGoodsValueParent, llInsuranceParent, llServerTypeData,
          llServerTypeDataParent, llServerTypeEmptyParent, llSupportValueDesParent,
          llSupportValueParent, llVolumeParent, postcodeTitleTv, quantitytitleTv,
          rlOtherServerParent, rvInsurance, serverTypeDashLine, serviceLl,
          tvDiscountCouponDetails, tvDiscountCouponName, tvInsuranceTips, tvInsuranceTipsOne,
          tvServerType, tvServerTypePrice, tvServerTypeTime, tvSupportValueDes,
          tvSupportValueInsurance, tvVolumeWeight, tvVolumeWeightTips, viewGoodType, weightTv,
          widthTv);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, e.g.
    // <package>:id/etWeight, so the message points at the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    // The first missing id in lookup order is the one reported; for example, if both etWeight and
    // etWidth are absent, the break happens at etWeight and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
