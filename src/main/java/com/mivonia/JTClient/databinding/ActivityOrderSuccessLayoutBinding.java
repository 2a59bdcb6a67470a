/*
 * Binds the views of layout activity_order_success_layout to typed public fields, so callers can
 * reach them without findViewById. The inflate overloads inflate the layout and hand its top-level
 * view to bind. bind looks up each required child by resource id in a fixed order, casts it to its
 * field's type, and passes them all to the private constructor. If a lookup returns null, bind
 * stops at that id and throws a NullPointerException naming it, so a binding object exists only
 * when every child was found. The fields are final and set once, so a binding keeps pointing at
 * the same views for its whole life.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

/**
 * Holds final references into one inflated copy of the layout. Because the constructor is private,
 * instances come only from bind, and getRoot returns the top-level view that bind was given.
 */
public final class ActivityOrderSuccessLayoutBinding implements ViewBinding {
    /**
     * Top-level view, kept private and exposed through getRoot. bind casts the view it receives to
     * ConstraintLayout before storing it, so a layout with another root type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton backBtn;

    @NonNull
    public final ImageView barCode;

    @NonNull
    public final SourceSansProRegularTextView billCode;

    @NonNull
    public final ConstraintLayout bodyTips;

    @NonNull
    public final LinearLayout bottom;

    /**
     * Both clBatchInfoParent and clSingleInfoParent are required by bind. The binding does not
     * choose between them, so any visibility change is left to the caller.
     */
    @NonNull
    public final ConstraintLayout clBatchInfoParent;

    @NonNull
    public final ConstraintLayout clSingleInfoParent;

    @NonNull
    public final ImageView iconOrder;

    @NonNull
    public final ImageView iconTips;

    @NonNull
    public final AppCompatImageView ivBatchLeftTag;

    @NonNull
    public final AppCompatImageView ivLeftTag;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llOrder;

    @NonNull
    public final ConstraintLayout mulArea;

    @NonNull
    public final LinearLayout orderDetail;

    @NonNull
    public final SourceSansProBoldTextView orderTime;

    @NonNull
    public final ImageView qrCode;

    /**
     * Typed as CustomFontWeightTextView, unlike the neighbouring text fields. The view under the
     * receiver id must be of that class, or the assignment in bind throws.
     */
    @NonNull
    public final CustomFontWeightTextView receiver;

    @NonNull
    public final SourceSansProRegularTextView receiverAddress;

    @NonNull
    public final SourceSansProBoldTextView receiverName;

    @NonNull
    public final SourceSansProBoldTextView receiverPhone;

    @NonNull
    public final RelativeLayout receiverTips;

    @NonNull
    public final LinearLayout reorder;

    @NonNull
    public final RelativeLayout rlDeliveryParent;

    /**
     * bind only finds this list and sets no adapter on it, so the caller must attach one before it
     * shows any items.
     */
    @NonNull
    public final RecyclerView rvReceiverList;

    @NonNull
    public final SourceSansProRegularTextView senderAddress;

    @NonNull
    public final SourceSansProBoldTextView senderName;

    @NonNull
    public final SourceSansProBoldTextView senderPhone;

    @NonNull
    public final ConstraintLayout singleArea;

    @NonNull
    public final LinearLayout titleBarLl;

    @NonNull
    public final SourceSansProBoldTextView titleNameTv;

    @NonNull
    public final SourceSansProBoldTextView titleOrder;

    @NonNull
    public final RelativeLayout titleRl;

    /**
     * The tvBatchSender fields are views separate from senderName, senderPhone and senderAddress.
     * bind requires both sets, so removing either group from the layout makes bind throw.
     */
    @NonNull
    public final SourceSansProRegularTextView tvBatchSenderAddress;

    @NonNull
    public final SourceSansProBoldTextView tvBatchSenderName;

    @NonNull
    public final SourceSansProBoldTextView tvBatchSenderPhone;

    /**
     * Stores views that bind has already found and cast, and does no checks of its own; that is
     * why it is private and reached only through bind.
     */
    private ActivityOrderSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull ImageButton backBtn, @NonNull ImageView barCode,
                                              @NonNull SourceSansProRegularTextView billCode,
                                              @NonNull ConstraintLayout bodyTips, @NonNull LinearLayout bottom,
                                              @NonNull ConstraintLayout clBatchInfoParent,
                                              @NonNull ConstraintLayout clSingleInfoParent,
                                              @NonNull ImageView iconOrder, @NonNull ImageView iconTips,
                                              @NonNull AppCompatImageView ivBatchLeftTag,
                                              @NonNull AppCompatImageView ivLeftTag,
                                              @NonNull LinearLayout llContent, @NonNull LinearLayout llOrder,
                                              @NonNull ConstraintLayout mulArea,
                                              @NonNull LinearLayout orderDetail,
                                              @NonNull SourceSansProBoldTextView orderTime,
                                              @NonNull ImageView qrCode, @NonNull CustomFontWeightTextView receiver,
                                              @NonNull SourceSansProRegularTextView receiverAddress,
                                              @NonNull SourceSansProBoldTextView receiverName,
                                              @NonNull SourceSansProBoldTextView receiverPhone,
                                              @NonNull RelativeLayout receiverTips, @NonNull LinearLayout reorder,
                                              @NonNull RelativeLayout rlDeliveryParent,
                                              @NonNull RecyclerView rvReceiverList,
                                              @NonNull SourceSansProRegularTextView senderAddress,
                                              @NonNull SourceSansProBoldTextView senderName,
                                              @NonNull SourceSansProBoldTextView senderPhone,
                                              @NonNull ConstraintLayout singleArea,
                                              @NonNull LinearLayout titleBarLl,
                                              @NonNull SourceSansProBoldTextView titleNameTv,
                                              @NonNull SourceSansProBoldTextView titleOrder,
                                              @NonNull RelativeLayout titleRl,
                                              @NonNull SourceSansProRegularTextView tvBatchSenderAddress,
                                              @NonNull SourceSansProBoldTextView tvBatchSenderName,
                                              @NonNull SourceSansProBoldTextView tvBatchSenderPhone) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.barCode = barCode;
        this.billCode = billCode;
        this.bodyTips = bodyTips;
        this.bottom = bottom;
        this.clBatchInfoParent = clBatchInfoParent;
        this.clSingleInfoParent = clSingleInfoParent;
        this.iconOrder = iconOrder;
        this.iconTips = iconTips;
        this.ivBatchLeftTag = ivBatchLeftTag;
        this.ivLeftTag = ivLeftTag;
        this.llContent = llContent;
        this.llOrder = llOrder;
        this.mulArea = mulArea;
        this.orderDetail = orderDetail;
        this.orderTime = orderTime;
        this.qrCode = qrCode;
        this.receiver = receiver;
        this.receiverAddress = receiverAddress;
        this.receiverName = receiverName;
        this.receiverPhone = receiverPhone;
        this.receiverTips = receiverTips;
        this.reorder = reorder;
        this.rlDeliveryParent = rlDeliveryParent;
        this.rvReceiverList = rvReceiverList;
        this.senderAddress = senderAddress;
        this.senderName = senderName;
        this.senderPhone = senderPhone;
        this.singleArea = singleArea;
        this.titleBarLl = titleBarLl;
        this.titleNameTv = titleNameTv;
        this.titleOrder = titleOrder;
        this.titleRl = titleRl;
        this.tvBatchSenderAddress = tvBatchSenderAddress;
        this.tvBatchSenderName = tvBatchSenderName;
        this.tvBatchSenderPhone = tvBatchSenderPhone;
    }

    /**
     * Returns the view bind was given, typed as ConstraintLayout, which satisfies the ViewBinding
     * contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is neither attached anywhere nor given layout params
     * from a parent; the caller places it where needed.
     */
    @NonNull
    public static ActivityOrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false. When LayoutInflater attaches, it returns the
        // parent instead of the inflated view, and bind needs the inflated root. A non-null parent
        // still supplies layout params for the root.
        View root = inflater.inflate(R.layout.activity_order_success_layout, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a child is missing, the view has already been added to
        // parent by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any view that is this layout's root, not only one from inflate. Lookups search
     * below rootView for each id, and the first id not found ends the method with an exception.
     */
    @NonNull
    public static ActivityOrderSuccessLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and is reported by its resource name.
        int id;
        // The labeled block lets every failed lookup jump to the shared error code after it.
        // Reaching the return inside the block means all lookups succeeded.
        missingId: {
            // id is set before each lookup, so after a break it still holds the id that was not
            // found.
            id = R.id.back_btn;
            // findChildViewById is generic, so the assignment casts the result to ImageButton. A
            // view of another class under this id throws ClassCastException rather than yielding
            // null.
            ImageButton backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            // Lookups run in field order, so the first missing id wins. With both bar_code and
            // qr_code absent, the message names bar_code and qr_code is never checked.
            id = R.id.bar_code;
            ImageView barCode = ViewBindings.findChildViewById(rootView, id);
            if (barCode == null) {
                break missingId;
            }

            id = R.id.billCode;
            SourceSansProRegularTextView billCode = ViewBindings.findChildViewById(rootView, id);
            if (billCode == null) {
                break missingId;
            }

            id = R.id.body_tips;
            ConstraintLayout bodyTips = ViewBindings.findChildViewById(rootView, id);
            if (bodyTips == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.clBatchInfoParent;
            ConstraintLayout clBatchInfoParent = ViewBindings.findChildViewById(rootView, id);
            if (clBatchInfoParent == null) {
                break missingId;
            }

            id = R.id.clSingleInfoParent;
            ConstraintLayout clSingleInfoParent = ViewBindings.findChildViewById(rootView, id);
            if (clSingleInfoParent == null) {
                break missingId;
            }

            id = R.id.icon_order;
            ImageView iconOrder = ViewBindings.findChildViewById(rootView, id);
            if (iconOrder == null) {
                break missingId;
            }

            id = R.id.icon_tips;
            ImageView iconTips = ViewBindings.findChildViewById(rootView, id);
            if (iconTips == null) {
                break missingId;
            }

            id = R.id.ivBatchLeftTag;
            AppCompatImageView ivBatchLeftTag = ViewBindings.findChildViewById(rootView, id);
            if (ivBatchLeftTag == null) {
                break missingId;
            }

            id = R.id.ivLeftTag;
            AppCompatImageView ivLeftTag = ViewBindings.findChildViewById(rootView, id);
            if (ivLeftTag == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_order;
            LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
            if (llOrder == null) {
                break missingId;
            }

            id = R.id.mul_area;
            ConstraintLayout mulArea = ViewBindings.findChildViewById(rootView, id);
            if (mulArea == null) {
                break missingId;
            }

            id = R.id.order_detail;
            LinearLayout orderDetail = ViewBindings.findChildViewById(rootView, id);
            if (orderDetail == null) {
                break missingId;
            }

            id = R.id.order_time;
            SourceSansProBoldTextView orderTime = ViewBindings.findChildViewById(rootView, id);
            if (orderTime == null) {
                break missingId;
            }

            id = R.id.qr_code;
            ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
            if (qrCode == null) {
                break missingId;
            }

            id = R.id.receiver;
            // This id must resolve to a CustomFontWeightTextView, a different class from the other
            // text views looked up here.
            CustomFontWeightTextView receiver = ViewBindings.findChildViewById(rootView, id);
            if (receiver == null) {
                break missingId;
            }

            id = R.id.receiver_address;
            SourceSansProRegularTextView receiverAddress = ViewBindings.findChildViewById(rootView, id);
            if (receiverAddress == null) {
                break missingId;
            }

            id = R.id.receiver_name;
            SourceSansProBoldTextView receiverName = ViewBindings.findChildViewById(rootView, id);
            if (receiverName == null) {
                break missingId;
            }

            id = R.id.receiver_phone;
            SourceSansProBoldTextView receiverPhone = ViewBindings.findChildViewById(rootView, id);
            if (receiverPhone == null) {
                break missingId;
            }

            id = R.id.receiver_tips;
            RelativeLayout receiverTips = ViewBindings.findChildViewById(rootView, id);
            if (receiverTips == null) {
                break missingId;
            }

            id = R.id.reorder;
            LinearLayout reorder = ViewBindings.findChildViewById(rootView, id);
            if (reorder == null) {
                break missingId;
            }

            id = R.id.rlDeliveryParent;
            RelativeLayout rlDeliveryParent = ViewBindings.findChildViewById(rootView, id);
            if (rlDeliveryParent == null) {
                break missingId;
            }

            id = R.id.rvReceiverList;
            // A missing rvReceiverList is reported like any other view; there is no fallback when
            // the list is absent.
            RecyclerView rvReceiverList = ViewBindings.findChildViewById(rootView, id);
            if (rvReceiverList == null) {
                break missingId;
            }

            id = R.id.sender_address;
            // The sender views are looked up here, and the batch sender views again near the end;
            // both must exist for bind to return.
            SourceSansProRegularTextView senderAddress = ViewBindings.findChildViewById(rootView, id);
            if (senderAddress == null) {
                break missingId;
            }

            id = R.id.sender_name;
            SourceSansProBoldTextView senderName = ViewBindings.findChildViewById(rootView, id);
            if (senderName == null) {
                break missingId;
            }

            id = R.id.sender_phone;
            SourceSansProBoldTextView senderPhone = ViewBindings.findChildViewById(rootView, id);
            if (senderPhone == null) {
                break missingId;
            }

            id = R.id.single_area;
            ConstraintLayout singleArea = ViewBindings.findChildViewById(rootView, id);
            if (singleArea == null) {
                break missingId;
            }

            id = R.id.title_bar_ll;
            LinearLayout titleBarLl = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLl == null) {
                break missingId;
            }

            id = R.id.title_name_tv;
            SourceSansProBoldTextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
            if (titleNameTv == null) {
                break missingId;
            }

            id = R.id.title_order;
            SourceSansProBoldTextView titleOrder = ViewBindings.findChildViewById(rootView, id);
            if (titleOrder == null) {
                break missingId;
            }

            id = R.id.title_rl;
            RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
            if (titleRl == null) {
                break missingId;
            }

            // Last group of lookups. A missing view here is only detected after every earlier
            // lookup has succeeded.
            id = R.id.tvBatchSenderAddress;
            SourceSansProRegularTextView tvBatchSenderAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchSenderAddress == null) {
                break missingId;
            }

            id = R.id.tvBatchSenderName;
            SourceSansProBoldTextView tvBatchSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchSenderName == null) {
                break missingId;
            }

            id = R.id.tvBatchSenderPhone;
            SourceSansProBoldTextView tvBatchSenderPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvBatchSenderPhone == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The cast of rootView to
            // ConstraintLayout happens only now, so a wrong root type surfaces only after every
            // child was found.
            return new ActivityOrderSuccessLayoutBinding((ConstraintLayout) rootView, backBtn, barCode,
                    billCode, bodyTips, bottom, clBatchInfoParent, clSingleInfoParent, iconOrder,
                    iconTips, ivBatchLeftTag, ivLeftTag, llContent, llOrder, mulArea, orderDetail,
                    orderTime, qrCode, receiver, receiverAddress, receiverName, receiverPhone,
                    receiverTips, reorder, rlDeliveryParent, rvReceiverList, senderAddress,
                    senderName, senderPhone, singleArea, titleBarLl, titleNameTv, titleOrder,
                    titleRl, tvBatchSenderAddress, tvBatchSenderName, tvBatchSenderPhone);
        }
        // getResourceName turns the int id into its package:type/entry form, for example a name
        // ending in id/bar_code, which makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never receive a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
