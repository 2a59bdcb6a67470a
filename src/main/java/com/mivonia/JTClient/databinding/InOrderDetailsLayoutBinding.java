/*
 * Wraps one order-details view tree, either creating it from R.layout.in_order_details_layout
 * through inflate or adopting an existing tree through bind, and exposes the tree's views as typed
 * final fields. Both inflate overloads end in bind, which looks up each required id in a fixed
 * order and hands the two included subtrees to their own nested binding. Only then does bind call
 * the private constructor, so a returned instance has every field set. If any lookup comes back
 * null, bind stops at that id and throws a NullPointerException naming it. The object holds view
 * references and no other state, and every view it holds was found in the tree returned by
 * getRoot.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ActivityDrawableIndicator;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;
import com.youth.banner.Banner;

/**
 * Instances exist only through bind, because the constructor is private. Callers reach views
 * through the public final fields instead of calling findViewById, and the fields cannot be
 * reassigned after construction. Every field is required: bind fails if the layout lacks any one
 * of these ids, even one a caller never touches.
 */
public final class InOrderDetailsLayoutBinding implements ViewBinding {
    /**
     * The root of the bound tree. It is typed as LinearLayoutCompat because bind casts the view it
     * receives to that class. It is kept private and exposed through getRoot to satisfy
     * ViewBinding.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Banner comes from the com.youth.banner library. Like every other field, it is required by id
     * in bind, here R.id.banner.
     */
    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout clReportSubmit;

    @NonNull
    public final ConstraintLayout clReportView;

    @NonNull
    public final ConstraintLayout clSenderReceiverTag;

    /**
     * A nested binding over the subtree found under R.id.includeReceiverInfoParent. It has the
     * same class as includeSenderInfoParent, so both expose identically named fields that point
     * into different views, and callers must pick the right one.
     */
    @NonNull
    public final InOrderDetailsSenderReceiverInfoLayoutBinding includeReceiverInfoParent;

    /**
     * Same binding class as includeReceiverInfoParent, but built from the separate view found by
     * R.id.includeSenderInfoParent.
     */
    @NonNull
    public final InOrderDetailsSenderReceiverInfoLayoutBinding includeSenderInfoParent;

    /**
     * ActivityDrawableIndicator is a widget of this app. This class only requires it under
     * R.id.indicator and stores it.
     */
    @NonNull
    public final ActivityDrawableIndicator indicator;

    @NonNull
    public final AppCompatImageView ivLeftReceiverTag;

    @NonNull
    public final AppCompatImageView ivLeftSenderTag;

    /**
     * Typed as a plain ImageView, unlike the other image fields, because bind asks
     * findChildViewById for an ImageView at this id. A caller that needs the AppCompat type would
     * have to cast.
     */
    @NonNull
    public final ImageView ivReport;

    @NonNull
    public final AppCompatImageView ivSentServerIc;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final AppCompatImageView ivVerLine;

    @NonNull
    public final LinearLayoutCompat llAddressChangeTip;

    @NonNull
    public final LinearLayoutCompat llCouponParent;

    /**
     * Not looked up by id. bind stores the root view itself here, so this field and getRoot() are
     * the same object, and changing its visibility or children changes the whole tree.
     */
    @NonNull
    public final LinearLayoutCompat llDetailsParent;

    @NonNull
    public final LinearLayoutCompat llExpressTrackStatusParent;

    @NonNull
    public final LinearLayoutCompat llFeeAboutParent;

    @NonNull
    public final LinearLayoutCompat llFreightParent;

    @NonNull
    public final LinearLayoutCompat llGoodsInsuranceParent;

    @NonNull
    public final LinearLayoutCompat llGoodsValue;

    @NonNull
    public final LinearLayoutCompat llInsuranceFeeParent;

    @NonNull
    public final LinearLayoutCompat llOtherFeeParent;

    @NonNull
    public final LinearLayoutCompat llPaymentParent;

    @NonNull
    public final LinearLayoutCompat llServiceChargeParent;

    @NonNull
    public final LinearLayoutCompat llTotalParent;

    @NonNull
    public final SourceSansProBoldTextView tvChangeAddress;

    /**
     * tvCouponValue, tvFreightValue, tvInsuranceFeeValue, tvOtherFeeValue, tvServiceChargeValue
     * and tvTotalValue share the CustomFontWeightTextView type. Each is a separate lookup, and
     * nothing in this class links their texts to one another.
     */
    @NonNull
    public final CustomFontWeightTextView tvCouponValue;

    @NonNull
    public final SourceSansProBoldTextView tvExpressTrackStatus;

    @NonNull
    public final SourceSansProRegularTextView tvExpressTrackStatusTime;

    @NonNull
    public final CustomFontWeightTextView tvFreightValue;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsInsurance;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsInsuranceDes;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsName;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsNameDes;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsType;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsTypeDes;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsValue;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsValueDes;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsVolume;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsVolumeDes;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsWeight;

    @NonNull
    public final SourceSansProRegularTextView tvGoodsWeightDes;

    @NonNull
    public final CustomFontWeightTextView tvInsuranceFeeValue;

    /**
     * Many fields come in pairs, a name and the same name ending in Des, such as tvOrderCreateTime
     * and tvOrderCreateTimeDes. Each member of a pair is its own id and its own required lookup in
     * bind.
     */
    @NonNull
    public final SourceSansProSemiBoldTextView tvOrderCreateTime;

    @NonNull
    public final SourceSansProSemiBoldTextView tvOrderCreateTimeDes;

    @NonNull
    public final SourceSansProSemiBoldTextView tvOrderNum;

    @NonNull
    public final SourceSansProSemiBoldTextView tvOrderNumDes;

    @NonNull
    public final SourceSansProSemiBoldTextView tvOrderSource;

    @NonNull
    public final SourceSansProBoldTextView tvOrderTitle;

    @NonNull
    public final SourceSansProSemiBoldTextView tvOrderType;

    @NonNull
    public final CustomFontWeightTextView tvOtherFeeValue;

    @NonNull
    public final SourceSansProSemiBoldTextView tvPayment;

    @NonNull
    public final SourceSansProRegularTextView tvPaymentDes;

    @NonNull
    public final SourceSansProSemiBoldTextView tvReportContent;

    @NonNull
    public final SourceSansProBoldTextView tvReportTitle;

    @NonNull
    public final CustomFontWeightTextView tvServiceChargeValue;

    @NonNull
    public final CustomFontWeightTextView tvTotalValue;

    @NonNull
    public final SourceSansProBoldTextView tvWaybill;

    @NonNull
    public final SourceSansProSemiBoldTextView tvWaybillDes;

    @NonNull
    public final SourceSansProBoldTextView tvWorkOrder;

    /**
     * Only stores its arguments. The parameter order must match the call in bind exactly, because
     * many parameters share a type, so a swap would still compile but wire the wrong view to a
     * field.
     */
    private InOrderDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull Banner banner,
            @NonNull ConstraintLayout clReportSubmit, @NonNull ConstraintLayout clReportView,
            @NonNull ConstraintLayout clSenderReceiverTag,
            @NonNull InOrderDetailsSenderReceiverInfoLayoutBinding includeReceiverInfoParent,
            @NonNull InOrderDetailsSenderReceiverInfoLayoutBinding includeSenderInfoParent,
            @NonNull ActivityDrawableIndicator indicator, @NonNull AppCompatImageView ivLeftReceiverTag,
            @NonNull AppCompatImageView ivLeftSenderTag, @NonNull ImageView ivReport,
            @NonNull AppCompatImageView ivSentServerIc, @NonNull AppCompatImageView ivStatus,
            @NonNull AppCompatImageView ivVerLine, @NonNull LinearLayoutCompat llAddressChangeTip,
            @NonNull LinearLayoutCompat llCouponParent, @NonNull LinearLayoutCompat llDetailsParent,
            @NonNull LinearLayoutCompat llExpressTrackStatusParent,
            @NonNull LinearLayoutCompat llFeeAboutParent, @NonNull LinearLayoutCompat llFreightParent,
            @NonNull LinearLayoutCompat llGoodsInsuranceParent, @NonNull LinearLayoutCompat llGoodsValue,
            @NonNull LinearLayoutCompat llInsuranceFeeParent, @NonNull LinearLayoutCompat llOtherFeeParent,
            @NonNull LinearLayoutCompat llPaymentParent, @NonNull LinearLayoutCompat llServiceChargeParent,
            @NonNull LinearLayoutCompat llTotalParent, @NonNull SourceSansProBoldTextView tvChangeAddress,
            @NonNull CustomFontWeightTextView tvCouponValue,
            @NonNull SourceSansProBoldTextView tvExpressTrackStatus,
            @NonNull SourceSansProRegularTextView tvExpressTrackStatusTime,
            @NonNull CustomFontWeightTextView tvFreightValue,
            @NonNull SourceSansProRegularTextView tvGoodsInsurance,
            @NonNull SourceSansProRegularTextView tvGoodsInsuranceDes,
            @NonNull SourceSansProRegularTextView tvGoodsName, @NonNull SourceSansProRegularTextView tvGoodsNameDes,
            @NonNull SourceSansProRegularTextView tvGoodsType, @NonNull SourceSansProRegularTextView tvGoodsTypeDes,
            @NonNull SourceSansProRegularTextView tvGoodsValue, @NonNull SourceSansProRegularTextView tvGoodsValueDes,
            @NonNull SourceSansProRegularTextView tvGoodsVolume, @NonNull SourceSansProRegularTextView tvGoodsVolumeDes,
            @NonNull SourceSansProRegularTextView tvGoodsWeight, @NonNull SourceSansProRegularTextView tvGoodsWeightDes,
            @NonNull CustomFontWeightTextView tvInsuranceFeeValue,
            @NonNull SourceSansProSemiBoldTextView tvOrderCreateTime,
            @NonNull SourceSansProSemiBoldTextView tvOrderCreateTimeDes,
            @NonNull SourceSansProSemiBoldTextView tvOrderNum,
            @NonNull SourceSansProSemiBoldTextView tvOrderNumDes,
            @NonNull SourceSansProSemiBoldTextView tvOrderSource,
            @NonNull SourceSansProBoldTextView tvOrderTitle,
            @NonNull SourceSansProSemiBoldTextView tvOrderType,
            @NonNull CustomFontWeightTextView tvOtherFeeValue,
            @NonNull SourceSansProSemiBoldTextView tvPayment,
            @NonNull SourceSansProRegularTextView tvPaymentDes,
            @NonNull SourceSansProSemiBoldTextView tvReportContent,
            @NonNull SourceSansProBoldTextView tvReportTitle,
            @NonNull CustomFontWeightTextView tvServiceChargeValue,
            @NonNull CustomFontWeightTextView tvTotalValue,
            @NonNull SourceSansProBoldTextView tvWaybill,
            @NonNull SourceSansProSemiBoldTextView tvWaybillDes,
            @NonNull SourceSansProBoldTextView tvWorkOrder) {
        // Plain field copies with no checks. The non-null guarantee comes from bind, which never
        // calls this constructor with a missing view.
        this.rootView = rootView;
        this.banner = banner;
        this.clReportSubmit = clReportSubmit;
        this.clReportView = clReportView;
        this.clSenderReceiverTag = clSenderReceiverTag;
        this.includeReceiverInfoParent = includeReceiverInfoParent;
        this.includeSenderInfoParent = includeSenderInfoParent;
        this.indicator = indicator;
        this.ivLeftReceiverTag = ivLeftReceiverTag;
        this.ivLeftSenderTag = ivLeftSenderTag;
        this.ivReport = ivReport;
        this.ivSentServerIc = ivSentServerIc;
        this.ivStatus = ivStatus;
        this.ivVerLine = ivVerLine;
        this.llAddressChangeTip = llAddressChangeTip;
        this.llCouponParent = llCouponParent;
        this.llDetailsParent = llDetailsParent;
        this.llExpressTrackStatusParent = llExpressTrackStatusParent;
        this.llFeeAboutParent = llFeeAboutParent;
        this.llFreightParent = llFreightParent;
        this.llGoodsInsuranceParent = llGoodsInsuranceParent;
        this.llGoodsValue = llGoodsValue;
        this.llInsuranceFeeParent = llInsuranceFeeParent;
        this.llOtherFeeParent = llOtherFeeParent;
        this.llPaymentParent = llPaymentParent;
        this.llServiceChargeParent = llServiceChargeParent;
        this.llTotalParent = llTotalParent;
        this.tvChangeAddress = tvChangeAddress;
        this.tvCouponValue = tvCouponValue;
        this.tvExpressTrackStatus = tvExpressTrackStatus;
        this.tvExpressTrackStatusTime = tvExpressTrackStatusTime;
        this.tvFreightValue = tvFreightValue;
        this.tvGoodsInsurance = tvGoodsInsurance;
        this.tvGoodsInsuranceDes = tvGoodsInsuranceDes;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsNameDes = tvGoodsNameDes;
        this.tvGoodsType = tvGoodsType;
        this.tvGoodsTypeDes = tvGoodsTypeDes;
        this.tvGoodsValue = tvGoodsValue;
        this.tvGoodsValueDes = tvGoodsValueDes;
        this.tvGoodsVolume = tvGoodsVolume;
        this.tvGoodsVolumeDes = tvGoodsVolumeDes;
        this.tvGoodsWeight = tvGoodsWeight;
        this.tvGoodsWeightDes = tvGoodsWeightDes;
        this.tvInsuranceFeeValue = tvInsuranceFeeValue;
        this.tvOrderCreateTime = tvOrderCreateTime;
        this.tvOrderCreateTimeDes = tvOrderCreateTimeDes;
        this.tvOrderNum = tvOrderNum;
        this.tvOrderNumDes = tvOrderNumDes;
        this.tvOrderSource = tvOrderSource;
        this.tvOrderTitle = tvOrderTitle;
        this.tvOrderType = tvOrderType;
        this.tvOtherFeeValue = tvOtherFeeValue;
        this.tvPayment = tvPayment;
        this.tvPaymentDes = tvPaymentDes;
        this.tvReportContent = tvReportContent;
        this.tvReportTitle = tvReportTitle;
        this.tvServiceChargeValue = tvServiceChargeValue;
        this.tvTotalValue = tvTotalValue;
        this.tvWaybill = tvWaybill;
        this.tvWaybillDes = tvWaybillDes;
        this.tvWorkOrder = tvWorkOrder;
    }

    /**
     * Returns the object bind received, which is also the object held in llDetailsParent.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the tree unattached. With no parent, LayoutInflater does
     * not turn the root's layout_ attributes into LayoutParams, so the container it is added to
     * later decides its sizing.
     */
    @NonNull
    public static InOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is
     * true, parent must not be null, or parent.addView throws a NullPointerException after
     * inflation has already happened.
     */
    @NonNull
    public static InOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false even when attaching, because LayoutInflater.inflate
        // returns the parent, not the new root, when it attaches itself. Passing parent still lets
        // the root's LayoutParams be generated for that parent's type.
        View root = inflater.inflate(R.layout.in_order_details_layout, parent, false);
        if (attachToParent) {
            // Adding the view by hand keeps root pointing at the inflated layout, which is the
            // view bind must receive.
            parent.addView(root);
        }
        // Any missing view makes bind throw here, after the view may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Checks every required id in declaration order, using a labeled block so that the first
     * missing view jumps straight to the error path. Example: if everything up to tvOrderType is
     * found but tvOtherFeeValue is absent, id still holds R.id.tvOtherFeeValue at the break. The
     * later ids are never checked, and the thrown message ends with that view's resource name.
     */
    @NonNull
    public static InOrderDetailsLayoutBinding bind(@NonNull View rootView) {
        // id is written before each lookup and read after the block, so at a break it holds the id
        // whose lookup just failed. Reordering or dropping one of these assignments makes the
        // error name the wrong view.
        int id = R.id.banner;
        // On success this block is left only through the return at its end, so the code after the
        // block runs only after a break.
        missingId: {
        // findChildViewById searches inside rootView for the id and returns null, rather than
        // throwing, when no match exists.
        Banner banner = ViewBindings.findChildViewById(rootView, id);
        if (banner == null) {
            break missingId;
        }

        id = R.id.cl_report_submit;
        ConstraintLayout clReportSubmit = ViewBindings.findChildViewById(rootView, id);
        if (clReportSubmit == null) {
            break missingId;
        }

        id = R.id.cl_report_view;
        ConstraintLayout clReportView = ViewBindings.findChildViewById(rootView, id);
        if (clReportView == null) {
            break missingId;
        }

        id = R.id.cl_sender_receiver_tag;
        ConstraintLayout clSenderReceiverTag = ViewBindings.findChildViewById(rootView, id);
        if (clSenderReceiverTag == null) {
            break missingId;
        }

        // This id marks an included layout. It is fetched as a plain View, and the nested class's
        // bind turns it into a typed binding.
        id = R.id.includeReceiverInfoParent;
        View includeReceiverInfoParent = ViewBindings.findChildViewById(rootView, id);
        if (includeReceiverInfoParent == null) {
            break missingId;
        }
        // The nested binding is built only after its view is confirmed non-null. Its own lookups
        // run at this point, before any of the ids below are checked.
        InOrderDetailsSenderReceiverInfoLayoutBinding binding_includeReceiverInfoParent = InOrderDetailsSenderReceiverInfoLayoutBinding.bind(includeReceiverInfoParent);

        id = R.id.includeSenderInfoParent;
        View includeSenderInfoParent = ViewBindings.findChildViewById(rootView, id);
        if (includeSenderInfoParent == null) {
            break missingId;
        }
        // Same step as for the receiver include. The two nested bindings are separate objects even
        // though they share a class.
        InOrderDetailsSenderReceiverInfoLayoutBinding binding_includeSenderInfoParent = InOrderDetailsSenderReceiverInfoLayoutBinding.bind(includeSenderInfoParent);

        id = R.id.indicator;
        ActivityDrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
        if (indicator == null) {
            break missingId;
        }

        id = R.id.ivLeftReceiverTag;
        AppCompatImageView ivLeftReceiverTag = ViewBindings.findChildViewById(rootView, id);
        if (ivLeftReceiverTag == null) {
            break missingId;
        }

        id = R.id.ivLeftSenderTag;
        AppCompatImageView ivLeftSenderTag = ViewBindings.findChildViewById(rootView, id);
        if (ivLeftSenderTag == null) {
            break missingId;
        }

        id = R.id.ivReport;
        ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
        if (ivReport == null) {
            break missingId;
        }

        id = R.id.ivSentServerIc;
        AppCompatImageView ivSentServerIc = ViewBindings.findChildViewById(rootView, id);
        if (ivSentServerIc == null) {
            break missingId;
        }

        id = R.id.ivStatus;
        AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
        if (ivStatus == null) {
            break missingId;
        }

        id = R.id.ivVerLine;
        AppCompatImageView ivVerLine = ViewBindings.findChildViewById(rootView, id);
        if (ivVerLine == null) {
            break missingId;
        }

        id = R.id.llAddressChangeTip;
        LinearLayoutCompat llAddressChangeTip = ViewBindings.findChildViewById(rootView, id);
        if (llAddressChangeTip == null) {
            break missingId;
        }

        id = R.id.llCouponParent;
        LinearLayoutCompat llCouponParent = ViewBindings.findChildViewById(rootView, id);
        if (llCouponParent == null) {
            break missingId;
        }

        // The root itself is the LinearLayoutCompat this field refers to, so it is taken by cast
        // instead of searched for among the children. If the root is any other class, a
        // ClassCastException is thrown here, before the remaining lookups run.
        LinearLayoutCompat llDetailsParent = (LinearLayoutCompat) rootView;

        id = R.id.llExpressTrackStatusParent;
        LinearLayoutCompat llExpressTrackStatusParent = ViewBindings.findChildViewById(rootView, id);
        if (llExpressTrackStatusParent == null) {
            break missingId;
        }

        id = R.id.llFeeAboutParent;
        LinearLayoutCompat llFeeAboutParent = ViewBindings.findChildViewById(rootView, id);
        if (llFeeAboutParent == null) {
            break missingId;
        }

        id = R.id.llFreightParent;
        LinearLayoutCompat llFreightParent = ViewBindings.findChildViewById(rootView, id);
        if (llFreightParent == null) {
            break missingId;
        }

        id = R.id.llGoodsInsuranceParent;
        LinearLayoutCompat llGoodsInsuranceParent = ViewBindings.findChildViewById(rootView, id);
        if (llGoodsInsuranceParent == null) {
            break missingId;
        }

        id = R.id.llGoodsValue;
        LinearLayoutCompat llGoodsValue = ViewBindings.findChildViewById(rootView, id);
        if (llGoodsValue == null) {
            break missingId;
        }

        id = R.id.llInsuranceFeeParent;
        LinearLayoutCompat llInsuranceFeeParent = ViewBindings.findChildViewById(rootView, id);
        if (llInsuranceFeeParent == null) {
            break missingId;
        }

        id = R.id.llOtherFeeParent;
        LinearLayoutCompat llOtherFeeParent = ViewBindings.findChildViewById(rootView, id);
        if (llOtherFeeParent == null) {
            break missingId;
        }

        id = R.id.llPaymentParent;
        LinearLayoutCompat llPaymentParent = ViewBindings.findChildViewById(rootView, id);
        if (llPaymentParent == null) {
            break missingId;
        }

        id = R.id.llServiceChargeParent;
        LinearLayoutCompat llServiceChargeParent = ViewBindings.findChildViewById(rootView, id);
        if (llServiceChargeParent == null) {
            break missingId;
        }

        id = R.id.llTotalParent;
        LinearLayoutCompat llTotalParent = ViewBindings.findChildViewById(rootView, id);
        if (llTotalParent == null) {
            break missingId;
        }

        id = R.id.tvChangeAddress;
        SourceSansProBoldTextView tvChangeAddress = ViewBindings.findChildViewById(rootView, id);
        if (tvChangeAddress == null) {
            break missingId;
        }

        id = R.id.tvCouponValue;
        CustomFontWeightTextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
        if (tvCouponValue == null) {
            break missingId;
        }

        id = R.id.tvExpressTrackStatus;
        SourceSansProBoldTextView tvExpressTrackStatus = ViewBindings.findChildViewById(rootView, id);
        if (tvExpressTrackStatus == null) {
            break missingId;
        }

        id = R.id.tvExpressTrackStatusTime;
        SourceSansProRegularTextView tvExpressTrackStatusTime = ViewBindings.findChildViewById(rootView, id);
        if (tvExpressTrackStatusTime == null) {
            break missingId;
        }

        id = R.id.tvFreightValue;
        CustomFontWeightTextView tvFreightValue = ViewBindings.findChildViewById(rootView, id);
        if (tvFreightValue == null) {
            break missingId;
        }

        id = R.id.tvGoodsInsurance;
        SourceSansProRegularTextView tvGoodsInsurance = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsInsurance == null) {
            break missingId;
        }

        id = R.id.tvGoodsInsuranceDes;
        SourceSansProRegularTextView tvGoodsInsuranceDes = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsInsuranceDes == null) {
            break missingId;
        }

        id = R.id.tvGoodsName;
        SourceSansProRegularTextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsName == null) {
            break missingId;
        }

        id = R.id.tvGoodsNameDes;
        SourceSansProRegularTextView tvGoodsNameDes = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsNameDes == null) {
            break missingId;
        }

        id = R.id.tvGoodsType;
        SourceSansProRegularTextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsType == null) {
            break missingId;
        }

        id = R.id.tvGoodsTypeDes;
        SourceSansProRegularTextView tvGoodsTypeDes = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsTypeDes == null) {
            break missingId;
        }

        id = R.id.tvGoodsValue;
        SourceSansProRegularTextView tvGoodsValue = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsValue == null) {
            break missingId;
        }

        id = R.id.tvGoodsValueDes;
        SourceSansProRegularTextView tvGoodsValueDes = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsValueDes == null) {
            break missingId;
        }

        id = R.id.tvGoodsVolume;
        SourceSansProRegularTextView tvGoodsVolume = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsVolume == null) {
            break missingId;
        }

        id = R.id.tvGoodsVolumeDes;
        SourceSansProRegularTextView tvGoodsVolumeDes = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsVolumeDes == null) {
            break missingId;
        }

        id = R.id.tvGoodsWeight;
        SourceSansProRegularTextView tvGoodsWeight = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsWeight == null) {
            break missingId;
        }

        id = R.id.tvGoodsWeightDes;
        SourceSansProRegularTextView tvGoodsWeightDes = ViewBindings.findChildViewById(rootView, id);
        if (tvGoodsWeightDes == null) {
            break missingId;
        }

        id = R.id.tvInsuranceFeeValue;
        CustomFontWeightTextView tvInsuranceFeeValue = ViewBindings.findChildViewById(rootView, id);
        if (tvInsuranceFeeValue == null) {
            break missingId;
        }

        id = R.id.tvOrderCreateTime;
        SourceSansProSemiBoldTextView tvOrderCreateTime = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderCreateTime == null) {
            break missingId;
        }

        id = R.id.tvOrderCreateTimeDes;
        SourceSansProSemiBoldTextView tvOrderCreateTimeDes = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderCreateTimeDes == null) {
            break missingId;
        }

        id = R.id.tvOrderNum;
        SourceSansProSemiBoldTextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderNum == null) {
            break missingId;
        }

        id = R.id.tvOrderNumDes;
        SourceSansProSemiBoldTextView tvOrderNumDes = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderNumDes == null) {
            break missingId;
        }

        id = R.id.tvOrderSource;
        SourceSansProSemiBoldTextView tvOrderSource = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderSource == null) {
            break missingId;
        }

        id = R.id.tvOrderTitle;
        SourceSansProBoldTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderTitle == null) {
            break missingId;
        }

        id = R.id.tvOrderType;
        SourceSansProSemiBoldTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
        if (tvOrderType == null) {
            break missingId;
        }

        id = R.id.tvOtherFeeValue;
        CustomFontWeightTextView tvOtherFeeValue = ViewBindings.findChildViewById(rootView, id);
        if (tvOtherFeeValue == null) {
            break missingId;
        }

        id = R.id.tvPayment;
        SourceSansProSemiBoldTextView tvPayment = ViewBindings.findChildViewById(rootView, id);
        if (tvPayment == null) {
            break missingId;
        }

        id = R.id.tvPaymentDes;
        SourceSansProRegularTextView tvPaymentDes = ViewBindings.findChildViewById(rootView, id);
        if (tvPaymentDes == null) {
            break missingId;
        }

        id = R.id.tvReportContent;
        SourceSansProSemiBoldTextView tvReportContent = ViewBindings.findChildViewById(rootView, id);
        if (tvReportContent == null) {
            break missingId;
        }

        id = R.id.tvReportTitle;
        SourceSansProBoldTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvReportTitle == null) {
            break missingId;
        }

        id = R.id.tvServiceChargeValue;
        CustomFontWeightTextView tvServiceChargeValue = ViewBindings.findChildViewById(rootView, id);
        if (tvServiceChargeValue == null) {
            break missingId;
        }

        id = R.id.tvTotalValue;
        CustomFontWeightTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
        if (tvTotalValue == null) {
            break missingId;
        }

        id = R.id.tvWaybill;
        SourceSansProBoldTextView tvWaybill = ViewBindings.findChildViewById(rootView, id);
        if (tvWaybill == null) {
            break missingId;
        }

        id = R.id.tvWaybillDes;
        SourceSansProSemiBoldTextView tvWaybillDes = ViewBindings.findChildViewById(rootView, id);
        if (tvWaybillDes == null) {
            break missingId;
        }

        // The final required lookup. Only after it succeeds can control reach the constructor call
        // below.
        id = R.id.tvWorkOrder;
        SourceSansProBoldTextView tvWorkOrder = ViewBindings.findChildViewById(rootView, id);
        if (tvWorkOrder == null) {
            break missingId;
        }

        // Reached only when every lookup above returned non-null. The root is cast again for the
        // rootView parameter, so rootView and llDetailsParent end up as the same object.
        return new InOrderDetailsLayoutBinding((LinearLayoutCompat) rootView, banner, clReportSubmit,
                clReportView, clSenderReceiverTag, binding_includeReceiverInfoParent, binding_includeSenderInfoParent,
                indicator, ivLeftReceiverTag, ivLeftSenderTag, ivReport, ivSentServerIc, ivStatus, ivVerLine,
                llAddressChangeTip, llCouponParent, llDetailsParent, llExpressTrackStatusParent, llFeeAboutParent,
                llFreightParent, llGoodsInsuranceParent, llGoodsValue, llInsuranceFeeParent, llOtherFeeParent,
                llPaymentParent, llServiceChargeParent, llTotalParent, tvChangeAddress, tvCouponValue,
                tvExpressTrackStatus, tvExpressTrackStatusTime, tvFreightValue, tvGoodsInsurance, tvGoodsInsuranceDes,
                tvGoodsName, tvGoodsNameDes, tvGoodsType, tvGoodsTypeDes, tvGoodsValue, tvGoodsValueDes,
                tvGoodsVolume, tvGoodsVolumeDes, tvGoodsWeight, tvGoodsWeightDes, tvInsuranceFeeValue,
                tvOrderCreateTime, tvOrderCreateTimeDes, tvOrderNum, tvOrderNumDes, tvOrderSource, tvOrderTitle,
                tvOrderType, tvOtherFeeValue, tvPayment, tvPaymentDes, tvReportContent, tvReportTitle,
                tvServiceChargeValue, tvTotalValue, tvWaybill, tvWaybillDes, tvWorkOrder);
        }

        // Turns the numeric id into its full resource name in the form package:id/entry, so the
        // message reads like "Missing required view with ID: <package>:id/tvWaybill".
        // getResourceName itself throws Resources.NotFoundException if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly filled binding. The
        // exception is unchecked, so both inflate overloads pass it through to their callers
        // unchanged.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
