/*
 * Wraps the order details layout: a LinearLayoutCompat root, twenty-two directly typed child
 * views, and three sub-layouts, each held as its own binding object. bind walks the IDs in field
 * order. For includeDetailsParent, includeTrackDetailsParent and titleBar, it finds a view and
 * passes it to that binding class's bind, so those fields hold binding objects rather than views.
 * inflate only produces a view and delegates to bind. The private constructor runs only after all
 * twenty-five lookups succeed, and the first missing ID ends binding with a NullPointerException
 * naming it.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

@SuppressWarnings("unused")
public final class ActivityOrderDetailsLayoutBinding implements ViewBinding {
    
    /**
     * This is the same object as llParent. It is returned by getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Declared as a text view class, not a Button. The lookup casts to this type, so a different
     * class under the ID fails with ClassCastException.
     */
    @NonNull
    public final SourceSansProRegularTextView btnCancelOrder;

    /**
     * A layout container rather than a button class. Any click handling depends on what callers
     * attach to this container.
     */
    @NonNull
    public final LinearLayoutCompat btnQrcode;

    @NonNull
    public final SourceSansProSemiBoldTextView btnRiderContact;

    @NonNull
    public final SourceSansProRegularTextView btnRiderScore;

    @NonNull
    public final LinearLayoutCompat btnSentPoint;

    /**
     * Holds a binding object, not a view. It is built by passing the view found under
     * R.id.includeDetailsParent to InOrderDetailsLayoutBinding.bind, and the sub-layout's own
     * views are reached through it.
     */
    @NonNull
    public final InOrderDetailsLayoutBinding includeDetailsParent;

    /**
     * Built the same way as includeDetailsParent, from the view under
     * R.id.includeTrackDetailsParent.
     */
    @NonNull
    public final InOrderTrackDetailsLayoutBinding includeTrackDetailsParent;

    @NonNull
    public final AppCompatImageView ivRiderHead;

    /**
     * The outer layout carries this ID itself, so bind takes it by casting the root rather than
     * searching.
     */
    @NonNull
    public final LinearLayoutCompat llParent;

    @NonNull
    public final LinearLayoutCompat llRiderExpressInfoParent;

    @NonNull
    public final LinearLayoutCompat llRiderInfoParent;

    @NonNull
    public final LinearLayoutCompat llRiderInfoRightBtn;

    @NonNull
    public final LinearLayoutCompat llTopButtonParent;

    /**
     * Typed as plain View, so any view class under this ID is accepted. Only View-level properties
     * are reachable without a cast.
     */
    @NonNull
    public final View tabDetailsBgAnima;

    @NonNull
    public final View tabExpressTrackBgAnima;

    /**
     * The binding for the title bar view found under R.id.titleBar, not that view itself.
     */
    @NonNull
    public final CommonWhiteTitlebarBinding titleBar;

    @NonNull
    public final CustomFontWeightTextView tvDetails;

    @NonNull
    public final SourceSansProBoldTextView tvDetailsReceiverName;

    @NonNull
    public final SourceSansProBoldTextView tvDetailsSenderName;

    @NonNull
    public final CustomFontWeightTextView tvExpressTrack;

    @NonNull
    public final SourceSansProBoldTextView tvRiderExpressInfo;

    @NonNull
    public final SourceSansProBoldTextView tvRiderName;

    @NonNull
    public final SourceSansProRegularTextView tvRiderScore;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewLineQrcode;

    /**
     * Only bind calls this constructor, and it passes the root twice: as rootView and as llParent.
     */
    private ActivityOrderDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull SourceSansProRegularTextView btnCancelOrder,
            @NonNull LinearLayoutCompat btnQrcode,
            @NonNull SourceSansProSemiBoldTextView btnRiderContact,
            @NonNull SourceSansProRegularTextView btnRiderScore,
            @NonNull LinearLayoutCompat btnSentPoint,
            @NonNull InOrderDetailsLayoutBinding includeDetailsParent,
            @NonNull InOrderTrackDetailsLayoutBinding includeTrackDetailsParent,
            @NonNull AppCompatImageView ivRiderHead, @NonNull LinearLayoutCompat llParent,
            @NonNull LinearLayoutCompat llRiderExpressInfoParent,
            @NonNull LinearLayoutCompat llRiderInfoParent,
            @NonNull LinearLayoutCompat llRiderInfoRightBtn,
            @NonNull LinearLayoutCompat llTopButtonParent, @NonNull View tabDetailsBgAnima,
            @NonNull View tabExpressTrackBgAnima, @NonNull CommonWhiteTitlebarBinding titleBar,
            @NonNull CustomFontWeightTextView tvDetails,
            @NonNull SourceSansProBoldTextView tvDetailsReceiverName,
            @NonNull SourceSansProBoldTextView tvDetailsSenderName,
            @NonNull CustomFontWeightTextView tvExpressTrack,
            @NonNull SourceSansProBoldTextView tvRiderExpressInfo,
            @NonNull SourceSansProBoldTextView tvRiderName,
            @NonNull SourceSansProRegularTextView tvRiderScore, @NonNull View view1,
            @NonNull View view2, @NonNull View viewLineQrcode) {
        this.rootView = rootView;
        this.btnCancelOrder = btnCancelOrder;
        this.btnQrcode = btnQrcode;
        this.btnRiderContact = btnRiderContact;
        this.btnRiderScore = btnRiderScore;
        this.btnSentPoint = btnSentPoint;
        this.includeDetailsParent = includeDetailsParent;
        this.includeTrackDetailsParent = includeTrackDetailsParent;
        this.ivRiderHead = ivRiderHead;
        this.llParent = llParent;
        this.llRiderExpressInfoParent = llRiderExpressInfoParent;
        this.llRiderInfoParent = llRiderInfoParent;
        this.llRiderInfoRightBtn = llRiderInfoRightBtn;
        this.llTopButtonParent = llTopButtonParent;
        this.tabDetailsBgAnima = tabDetailsBgAnima;
        this.tabExpressTrackBgAnima = tabExpressTrackBgAnima;
        this.titleBar = titleBar;
        this.tvDetails = tvDetails;
        this.tvDetailsReceiverName = tvDetailsReceiverName;
        this.tvDetailsSenderName = tvDetailsSenderName;
        this.tvExpressTrack = tvExpressTrack;
        this.tvRiderExpressInfo = tvRiderExpressInfo;
        this.tvRiderName = tvRiderName;
        this.tvRiderScore = tvRiderScore;
        this.view1 = view1;
        this.view2 = view2;
        this.viewLineQrcode = viewLineQrcode;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the same object held in llParent.
        return rootView;
    }

    @NonNull
    public static ActivityOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so a given parent only supplies layout parameters.
        // The explicit addView below attaches when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_order_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderDetailsLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // When several views are absent, only the first in lookup order is reported. Views found
        // before the break are dropped, so no partly bound object is ever produced.
        missingId: {
            id = R.id.btnCancelOrder;
            SourceSansProRegularTextView btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelOrder == null) {
                break missingId;
            }

            id = R.id.btnQrcode;
            LinearLayoutCompat btnQrcode = ViewBindings.findChildViewById(rootView, id);
            if (btnQrcode == null) {
                break missingId;
            }

            id = R.id.btnRiderContact;
            SourceSansProSemiBoldTextView btnRiderContact = ViewBindings.findChildViewById(rootView, id);
            if (btnRiderContact == null) {
                break missingId;
            }

            id = R.id.btnRiderScore;
            SourceSansProRegularTextView btnRiderScore = ViewBindings.findChildViewById(rootView, id);
            if (btnRiderScore == null) {
                break missingId;
            }

            id = R.id.btnSentPoint;
            LinearLayoutCompat btnSentPoint = ViewBindings.findChildViewById(rootView, id);
            if (btnSentPoint == null) {
                break missingId;
            }

            id = R.id.includeDetailsParent;
            View includeDetailsParent = ViewBindings.findChildViewById(rootView, id);
            if (includeDetailsParent == null) {
                break missingId;
            }
            // The include's root is checked for null as a plain View before it is wrapped. Any
            // exception thrown by InOrderDetailsLayoutBinding.bind passes straight out of this
            // method rather than through the missing-ID message below.
            InOrderDetailsLayoutBinding binding_includeDetailsParent = InOrderDetailsLayoutBinding.bind(includeDetailsParent);

            id = R.id.includeTrackDetailsParent;
            View includeTrackDetailsParent = ViewBindings.findChildViewById(rootView, id);
            if (includeTrackDetailsParent == null) {
                break missingId;
            }
            // Same wrapping for the track details include. It runs only after the details include
            // has been wrapped, so a failure in the first include is the one seen.
            InOrderTrackDetailsLayoutBinding binding_includeTrackDetailsParent = InOrderTrackDetailsLayoutBinding.bind(includeTrackDetailsParent);

            id = R.id.ivRiderHead;
            AppCompatImageView ivRiderHead = ViewBindings.findChildViewById(rootView, id);
            if (ivRiderHead == null) {
                break missingId;
            }

            // The root is cast at this point, after eight lookups have already run. A root that is
            // not a LinearLayoutCompat throws ClassCastException here, even if later IDs are
            // missing.
            LinearLayoutCompat llParent = (LinearLayoutCompat) rootView;

            id = R.id.llRiderExpressInfoParent;
            LinearLayoutCompat llRiderExpressInfoParent = ViewBindings.findChildViewById(rootView, id);
            if (llRiderExpressInfoParent == null) {
                break missingId;
            }

            id = R.id.llRiderInfoParent;
            LinearLayoutCompat llRiderInfoParent = ViewBindings.findChildViewById(rootView, id);
            if (llRiderInfoParent == null) {
                break missingId;
            }

            id = R.id.llRiderInfoRightBtn;
            LinearLayoutCompat llRiderInfoRightBtn = ViewBindings.findChildViewById(rootView, id);
            if (llRiderInfoRightBtn == null) {
                break missingId;
            }

            id = R.id.llTopButtonParent;
            LinearLayoutCompat llTopButtonParent = ViewBindings.findChildViewById(rootView, id);
            if (llTopButtonParent == null) {
                break missingId;
            }

            id = R.id.tabDetailsBgAnima;
            // These two lookups target plain View, so they test only that the IDs exist, not what
            // class the views are.
            View tabDetailsBgAnima = ViewBindings.findChildViewById(rootView, id);
            if (tabDetailsBgAnima == null) {
                break missingId;
            }

            id = R.id.tabExpressTrackBgAnima;
            View tabExpressTrackBgAnima = ViewBindings.findChildViewById(rootView, id);
            if (tabExpressTrackBgAnima == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Same two steps as the includes: a presence check on the found view, then
            // CommonWhiteTitlebarBinding.bind on it.
            CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

            id = R.id.tvDetails;
            CustomFontWeightTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvDetails == null) {
                break missingId;
            }

            id = R.id.tvDetailsReceiverName;
            SourceSansProBoldTextView tvDetailsReceiverName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailsReceiverName == null) {
                break missingId;
            }

            id = R.id.tvDetailsSenderName;
            SourceSansProBoldTextView tvDetailsSenderName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailsSenderName == null) {
                break missingId;
            }

            id = R.id.tvExpressTrack;
            CustomFontWeightTextView tvExpressTrack = ViewBindings.findChildViewById(rootView, id);
            if (tvExpressTrack == null) {
                break missingId;
            }

            id = R.id.tvRiderExpressInfo;
            SourceSansProBoldTextView tvRiderExpressInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderExpressInfo == null) {
                break missingId;
            }

            id = R.id.tvRiderName;
            SourceSansProBoldTextView tvRiderName = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderName == null) {
                break missingId;
            }

            id = R.id.tvRiderScore;
            SourceSansProRegularTextView tvRiderScore = ViewBindings.findChildViewById(rootView, id);
            if (tvRiderScore == null) {
                break missingId;
            }

            id = R.id.view1;
            // view1, view2 and viewLineQrcode are plain Views too. Each is still required, so any
            // of them being absent fails the whole bind.
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.viewLineQrcode;
            View viewLineQrcode = ViewBindings.findChildViewById(rootView, id);
            if (viewLineQrcode == null) {
                break missingId;
            }

            // The root is cast a second time here for rootView. Three of the arguments are the
            // binding objects built above.
            return new ActivityOrderDetailsLayoutBinding((LinearLayoutCompat) rootView,
                    btnCancelOrder, btnQrcode, btnRiderContact, btnRiderScore, btnSentPoint,
                    binding_includeDetailsParent, binding_includeTrackDetailsParent, ivRiderHead,
                    llParent, llRiderExpressInfoParent, llRiderInfoParent, llRiderInfoRightBtn,
                    llTopButtonParent, tabDetailsBgAnima, tabExpressTrackBgAnima, binding_titleBar,
                    tvDetails, tvDetailsReceiverName, tvDetailsSenderName, tvExpressTrack,
                    tvRiderExpressInfo, tvRiderName, tvRiderScore, view1, view2, viewLineQrcode);
        }
        // For example, a layout lacking tvRiderScore passes the twenty-one earlier lookups and the
        // root cast, then breaks with id = R.id.tvRiderScore. The message carries that ID's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
