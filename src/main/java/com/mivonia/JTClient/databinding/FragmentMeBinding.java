/*
 * Holds typed references to the views of the fragment_me layout, so callers can reach them without
 * their own findViewById calls. Callers get an instance from inflate, which inflates
 * R.layout.fragment_me and can add it to a parent, or from bind, when they already have the
 * inflated root; both routes end in bind. bind looks up forty-eight child ids in a fixed order and
 * passes the results to the private constructor, so an instance exists only when every one of them
 * was found. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming the resource. getRoot returns the NestedScrollView the layout was inflated into, which is
 * also exposed as nsvMeParent.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

/**
 * Implementing ViewBinding lets code that accepts any binding call getRoot without knowing this
 * class; every field is final and assigned only in the private constructor, so a binding never
 * changes which views it points to after bind returns.
 */
public final class FragmentMeBinding implements ViewBinding {
    /**
     * The root view handed to bind, cast to NestedScrollView; it is private and reached through
     * getRoot, and it holds the very same object as the public nsvMeParent field.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Like the other public view fields, the ConstraintLayout fields are filled from lookups by
     * R.id values in bind, so each refers to a view inside this root's hierarchy and is never null
     * once the binding exists.
     */
    @NonNull
    public final ConstraintLayout clIReceivedParent;

    @NonNull
    public final ConstraintLayout clISentParent;

    @NonNull
    public final ConstraintLayout clInviteFriends;

    @NonNull
    public final ConstraintLayout clWithdrawCoin;

    /**
     * The image fields are typed as AppCompatImageView because bind's generic lookup is cast to
     * whatever type the receiving variable declares; if the layout puts a view of an unrelated
     * class under one of these ids, bind fails with a ClassCastException rather than the
     * missing-view NullPointerException.
     */
    @NonNull
    public final AppCompatImageView ivChangePwd;

    @NonNull
    public final AppCompatImageView ivClearCache;

    @NonNull
    public final AppCompatImageView ivClearCacheArrows;

    @NonNull
    public final AppCompatImageView ivHead;

    @NonNull
    public final AppCompatImageView ivIntegralsLevel;

    @NonNull
    public final AppCompatImageView ivInvite;

    @NonNull
    public final AppCompatImageView ivInviteArrows;

    @NonNull
    public final AppCompatImageView ivLanguage;

    @NonNull
    public final AppCompatImageView ivNewsPush;

    @NonNull
    public final AppCompatImageView ivShare;

    @NonNull
    public final AppCompatImageView ivUpdateVersion;

    /**
     * Two LinearLayoutCompat containers, resolved in bind after the image views and just before
     * the root is reused as nsvMeParent.
     */
    @NonNull
    public final LinearLayoutCompat llCouponParent;

    @NonNull
    public final LinearLayoutCompat llIntegralsParent;

    /**
     * Unlike every other public field, nsvMeParent is not looked up by id; bind casts the root
     * itself to NestedScrollView and stores it here, so it is identical to what getRoot returns.
     */
    @NonNull
    public final NestedScrollView nsvMeParent;

    /**
     * The RelativeLayout fields are resolved in bind right after nsvMeParent is taken from the
     * root, with the same null check and early exit as the other lookups.
     */
    @NonNull
    public final RelativeLayout rlAuthenticatedHeadParent;

    @NonNull
    public final RelativeLayout rlChangePwdParent;

    @NonNull
    public final RelativeLayout rlClearCacheParent;

    @NonNull
    public final RelativeLayout rlLangParent;

    @NonNull
    public final RelativeLayout rlNewsPushParent;

    @NonNull
    public final RelativeLayout rlNotLoginParent;

    @NonNull
    public final RelativeLayout rlShareParent;

    @NonNull
    public final RelativeLayout rlUpdateVersionParent;

    /**
     * The text fields use three font-specific TextView subclasses from the app's widget package
     * plus one plain AppCompatTextView; the declared class of each must match the layout, for the
     * same cast reason as the image fields.
     */
    @NonNull
    public final SourceSansProRegularTextView tvAddressBook;

    @NonNull
    public final SourceSansProRegularTextView tvCacheSize;

    @NonNull
    public final SourceSansProBoldTextView tvCouponCount;

    @NonNull
    public final SourceSansProBoldTextView tvIReceivedCount;

    @NonNull
    public final SourceSansProSemiBoldTextView tvIReceivedDes;

    @NonNull
    public final SourceSansProBoldTextView tvISentCount;

    @NonNull
    public final SourceSansProSemiBoldTextView tvISentDes;

    @NonNull
    public final SourceSansProRegularTextView tvIntegrals;

    @NonNull
    public final SourceSansProBoldTextView tvIntegralsCount;

    @NonNull
    public final SourceSansProSemiBoldTextView tvIntegralsLevel;

    @NonNull
    public final SourceSansProBoldTextView tvInviteTitle;

    @NonNull
    public final SourceSansProRegularTextView tvInviteTitleDes;

    @NonNull
    public final SourceSansProBoldTextView tvLoginBtn;

    @NonNull
    public final SourceSansProRegularTextView tvPendingBill;

    /**
     * tvPersonalInfo is the only text field typed as AppCompatTextView rather than one of the
     * SourceSansPro classes, so only AppCompatTextView methods are available on it without a cast.
     */
    @NonNull
    public final AppCompatTextView tvPersonalInfo;

    @NonNull
    public final SourceSansProRegularTextView tvPhoneNum;

    @NonNull
    public final SourceSansProRegularTextView tvPrivacyPolicy;

    @NonNull
    public final SourceSansProBoldTextView tvQuit;

    /**
     * This field is filled in bind from R.id.tv_security, not from an id spelled like the field,
     * so renaming that id in the layout means changing the lookup as well.
     */
    @NonNull
    public final SourceSansProRegularTextView tvSecurity;

    @NonNull
    public final SourceSansProRegularTextView tvSignIn;

    @NonNull
    public final SourceSansProBoldTextView tvUserName;

    @NonNull
    public final SourceSansProRegularTextView tvVersion;

    @NonNull
    public final SourceSansProRegularTextView tvWithdrawCoin;

    /**
     * The constructor is private, so bind is the only way to create a binding, and bind calls it
     * only after every lookup has succeeded; the parameters follow the field order, and the body
     * only stores them.
     */
    private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clIReceivedParent,
                              @NonNull ConstraintLayout clISentParent, @NonNull ConstraintLayout clInviteFriends,
                              @NonNull ConstraintLayout clWithdrawCoin, @NonNull AppCompatImageView ivChangePwd,
                              @NonNull AppCompatImageView ivClearCache,
                              @NonNull AppCompatImageView ivClearCacheArrows, @NonNull AppCompatImageView ivHead,
                              @NonNull AppCompatImageView ivIntegralsLevel, @NonNull AppCompatImageView ivInvite,
                              @NonNull AppCompatImageView ivInviteArrows, @NonNull AppCompatImageView ivLanguage,
                              @NonNull AppCompatImageView ivNewsPush, @NonNull AppCompatImageView ivShare,
                              @NonNull AppCompatImageView ivUpdateVersion, @NonNull LinearLayoutCompat llCouponParent,
                              @NonNull LinearLayoutCompat llIntegralsParent, @NonNull NestedScrollView nsvMeParent,
                              @NonNull RelativeLayout rlAuthenticatedHeadParent,
                              @NonNull RelativeLayout rlChangePwdParent, @NonNull RelativeLayout rlClearCacheParent,
                              @NonNull RelativeLayout rlLangParent, @NonNull RelativeLayout rlNewsPushParent,
                              @NonNull RelativeLayout rlNotLoginParent, @NonNull RelativeLayout rlShareParent,
                              @NonNull RelativeLayout rlUpdateVersionParent,
                              @NonNull SourceSansProRegularTextView tvAddressBook,
                              @NonNull SourceSansProRegularTextView tvCacheSize,
                              @NonNull SourceSansProBoldTextView tvCouponCount,
                              @NonNull SourceSansProBoldTextView tvIReceivedCount,
                              @NonNull SourceSansProSemiBoldTextView tvIReceivedDes,
                              @NonNull SourceSansProBoldTextView tvISentCount,
                              @NonNull SourceSansProSemiBoldTextView tvISentDes,
                              @NonNull SourceSansProRegularTextView tvIntegrals,
                              @NonNull SourceSansProBoldTextView tvIntegralsCount,
                              @NonNull SourceSansProSemiBoldTextView tvIntegralsLevel,
                              @NonNull SourceSansProBoldTextView tvInviteTitle,
                              @NonNull SourceSansProRegularTextView tvInviteTitleDes,
                              @NonNull SourceSansProBoldTextView tvLoginBtn,
                              @NonNull SourceSansProRegularTextView tvPendingBill,
                              @NonNull AppCompatTextView tvPersonalInfo,
                              @NonNull SourceSansProRegularTextView tvPhoneNum,
                              @NonNull SourceSansProRegularTextView tvPrivacyPolicy,
                              @NonNull SourceSansProBoldTextView tvQuit,
                              @NonNull SourceSansProRegularTextView tvSecurity,
                              @NonNull SourceSansProRegularTextView tvSignIn,
                              @NonNull SourceSansProBoldTextView tvUserName,
                              @NonNull SourceSansProRegularTextView tvVersion,
                              @NonNull SourceSansProRegularTextView tvWithdrawCoin) {
        this.rootView = rootView;
        // These assignments only copy references; building the binding does not change, measure or
        // re-parent any view.
        this.clIReceivedParent = clIReceivedParent;
        this.clISentParent = clISentParent;
        this.clInviteFriends = clInviteFriends;
        this.clWithdrawCoin = clWithdrawCoin;
        this.ivChangePwd = ivChangePwd;
        this.ivClearCache = ivClearCache;
        this.ivClearCacheArrows = ivClearCacheArrows;
        this.ivHead = ivHead;
        this.ivIntegralsLevel = ivIntegralsLevel;
        this.ivInvite = ivInvite;
        this.ivInviteArrows = ivInviteArrows;
        this.ivLanguage = ivLanguage;
        this.ivNewsPush = ivNewsPush;
        this.ivShare = ivShare;
        this.ivUpdateVersion = ivUpdateVersion;
        this.llCouponParent = llCouponParent;
        this.llIntegralsParent = llIntegralsParent;
        this.nsvMeParent = nsvMeParent;
        this.rlAuthenticatedHeadParent = rlAuthenticatedHeadParent;
        this.rlChangePwdParent = rlChangePwdParent;
        this.rlClearCacheParent = rlClearCacheParent;
        this.rlLangParent = rlLangParent;
        this.rlNewsPushParent = rlNewsPushParent;
        this.rlNotLoginParent = rlNotLoginParent;
        this.rlShareParent = rlShareParent;
        this.rlUpdateVersionParent = rlUpdateVersionParent;
        this.tvAddressBook = tvAddressBook;
        this.tvCacheSize = tvCacheSize;
        this.tvCouponCount = tvCouponCount;
        this.tvIReceivedCount = tvIReceivedCount;
        this.tvIReceivedDes = tvIReceivedDes;
        this.tvISentCount = tvISentCount;
        this.tvISentDes = tvISentDes;
        this.tvIntegrals = tvIntegrals;
        this.tvIntegralsCount = tvIntegralsCount;
        this.tvIntegralsLevel = tvIntegralsLevel;
        this.tvInviteTitle = tvInviteTitle;
        this.tvInviteTitleDes = tvInviteTitleDes;
        this.tvLoginBtn = tvLoginBtn;
        this.tvPendingBill = tvPendingBill;
        this.tvPersonalInfo = tvPersonalInfo;
        this.tvPhoneNum = tvPhoneNum;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvQuit = tvQuit;
        this.tvSecurity = tvSecurity;
        this.tvSignIn = tvSignIn;
        this.tvUserName = tvUserName;
        this.tvVersion = tvVersion;
        this.tvWithdrawCoin = tvWithdrawCoin;
    }

    /**
     * getRoot returns the NestedScrollView stored at construction; inflate never hands the parent
     * to bind, so this is the layout's own top view even when it was attached to a parent.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the layout attributes on the root element are not turned into
     * LayoutParams, and the caller must add getRoot to a view tree itself.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with a null parent and attachToParent
     * true, the addView call below throws a NullPointerException.
     */
    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false here even when attaching makes LayoutInflater return the inflated root
        // instead of the parent, which bind needs; a non-null parent is still used to build the
        // root's LayoutParams.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflation gives the same attached result as inflating
            // with attachToRoot true, while still keeping the layout's own top view for bind.
            parent.addView(root);
        }
        // Binding runs after the view is added, so if bind throws for a missing id, the root stays
        // attached to the parent.
        return bind(root);
    }

    /**
     * bind only looks up views and does not inflate anything, so it works on any root inflated
     * from this layout elsewhere; rootView must be a NestedScrollView, or the casts below throw
     * ClassCastException once the lookups reach them.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the R.id
        // of the lookup that failed and the code after the block can name it.
        int id;
        // The labeled block gives a single exit for every failed lookup: each break skips the rest
        // of the block, including the return, and lands on the exception code after it; the only
        // normal exit is that return.
        missingId:
        {
            // Each step sets id before its lookup, so the id reported on failure is the one just
            // tried; lookups stop at the first missing view, so later ids go unchecked. For
            // example, if both ivHead and tvQuit are absent, only ivHead is reported.
            id = R.id.clIReceivedParent;
            // ViewBindings.findChildViewById returns null when no view in the hierarchy below the
            // root has this id; otherwise the result is cast to the declared local type.
            ConstraintLayout clIReceivedParent = ViewBindings.findChildViewById(rootView, id);
            if (clIReceivedParent == null) {
                break missingId;
            }

            id = R.id.clISentParent;
            ConstraintLayout clISentParent = ViewBindings.findChildViewById(rootView, id);
            if (clISentParent == null) {
                break missingId;
            }

            id = R.id.clInviteFriends;
            ConstraintLayout clInviteFriends = ViewBindings.findChildViewById(rootView, id);
            if (clInviteFriends == null) {
                break missingId;
            }

            id = R.id.clWithdrawCoin;
            ConstraintLayout clWithdrawCoin = ViewBindings.findChildViewById(rootView, id);
            if (clWithdrawCoin == null) {
                break missingId;
            }

            id = R.id.ivChangePwd;
            AppCompatImageView ivChangePwd = ViewBindings.findChildViewById(rootView, id);
            if (ivChangePwd == null) {
                break missingId;
            }

            id = R.id.ivClearCache;
            AppCompatImageView ivClearCache = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCache == null) {
                break missingId;
            }

            id = R.id.ivClearCacheArrows;
            AppCompatImageView ivClearCacheArrows = ViewBindings.findChildViewById(rootView, id);
            if (ivClearCacheArrows == null) {
                break missingId;
            }

            id = R.id.ivHead;
            AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.ivIntegralsLevel;
            AppCompatImageView ivIntegralsLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivIntegralsLevel == null) {
                break missingId;
            }

            id = R.id.ivInvite;
            AppCompatImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
            if (ivInvite == null) {
                break missingId;
            }

            id = R.id.ivInviteArrows;
            AppCompatImageView ivInviteArrows = ViewBindings.findChildViewById(rootView, id);
            if (ivInviteArrows == null) {
                break missingId;
            }

            id = R.id.ivLanguage;
            AppCompatImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.ivNewsPush;
            AppCompatImageView ivNewsPush = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsPush == null) {
                break missingId;
            }

            id = R.id.ivShare;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.ivUpdateVersion;
            AppCompatImageView ivUpdateVersion = ViewBindings.findChildViewById(rootView, id);
            if (ivUpdateVersion == null) {
                break missingId;
            }

            id = R.id.llCouponParent;
            LinearLayoutCompat llCouponParent = ViewBindings.findChildViewById(rootView, id);
            if (llCouponParent == null) {
                break missingId;
            }

            id = R.id.llIntegralsParent;
            LinearLayoutCompat llIntegralsParent = ViewBindings.findChildViewById(rootView, id);
            if (llIntegralsParent == null) {
                break missingId;
            }

            // The root is taken directly instead of looked up, so it has no null check of its own;
            // this cast runs after the first seventeen lookups, so a root of another class fails
            // here only if all of those were found.
            NestedScrollView nsvMeParent = (NestedScrollView) rootView;

            id = R.id.rlAuthenticatedHeadParent;
            RelativeLayout rlAuthenticatedHeadParent = ViewBindings.findChildViewById(rootView, id);
            if (rlAuthenticatedHeadParent == null) {
                break missingId;
            }

            id = R.id.rlChangePwdParent;
            RelativeLayout rlChangePwdParent = ViewBindings.findChildViewById(rootView, id);
            if (rlChangePwdParent == null) {
                break missingId;
            }

            id = R.id.rlClearCacheParent;
            RelativeLayout rlClearCacheParent = ViewBindings.findChildViewById(rootView, id);
            if (rlClearCacheParent == null) {
                break missingId;
            }

            id = R.id.rlLangParent;
            RelativeLayout rlLangParent = ViewBindings.findChildViewById(rootView, id);
            if (rlLangParent == null) {
                break missingId;
            }

            id = R.id.rlNewsPushParent;
            RelativeLayout rlNewsPushParent = ViewBindings.findChildViewById(rootView, id);
            if (rlNewsPushParent == null) {
                break missingId;
            }

            id = R.id.rlNotLoginParent;
            RelativeLayout rlNotLoginParent = ViewBindings.findChildViewById(rootView, id);
            if (rlNotLoginParent == null) {
                break missingId;
            }

            id = R.id.rlShareParent;
            RelativeLayout rlShareParent = ViewBindings.findChildViewById(rootView, id);
            if (rlShareParent == null) {
                break missingId;
            }

            id = R.id.rlUpdateVersionParent;
            RelativeLayout rlUpdateVersionParent = ViewBindings.findChildViewById(rootView, id);
            if (rlUpdateVersionParent == null) {
                break missingId;
            }

            id = R.id.tvAddressBook;
            SourceSansProRegularTextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressBook == null) {
                break missingId;
            }

            id = R.id.tvCacheSize;
            SourceSansProRegularTextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
            if (tvCacheSize == null) {
                break missingId;
            }

            id = R.id.tvCouponCount;
            SourceSansProBoldTextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCouponCount == null) {
                break missingId;
            }

            id = R.id.tvIReceivedCount;
            SourceSansProBoldTextView tvIReceivedCount = ViewBindings.findChildViewById(rootView, id);
            if (tvIReceivedCount == null) {
                break missingId;
            }

            id = R.id.tvIReceivedDes;
            SourceSansProSemiBoldTextView tvIReceivedDes = ViewBindings.findChildViewById(rootView, id);
            if (tvIReceivedDes == null) {
                break missingId;
            }

            id = R.id.tvISentCount;
            SourceSansProBoldTextView tvISentCount = ViewBindings.findChildViewById(rootView, id);
            if (tvISentCount == null) {
                break missingId;
            }

            id = R.id.tvISentDes;
            SourceSansProSemiBoldTextView tvISentDes = ViewBindings.findChildViewById(rootView, id);
            if (tvISentDes == null) {
                break missingId;
            }

            id = R.id.tvIntegrals;
            SourceSansProRegularTextView tvIntegrals = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegrals == null) {
                break missingId;
            }

            id = R.id.tvIntegralsCount;
            SourceSansProBoldTextView tvIntegralsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralsCount == null) {
                break missingId;
            }

            id = R.id.tvIntegralsLevel;
            SourceSansProSemiBoldTextView tvIntegralsLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvIntegralsLevel == null) {
                break missingId;
            }

            id = R.id.tvInviteTitle;
            SourceSansProBoldTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitle == null) {
                break missingId;
            }

            id = R.id.tvInviteTitleDes;
            SourceSansProRegularTextView tvInviteTitleDes = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteTitleDes == null) {
                break missingId;
            }

            id = R.id.tvLoginBtn;
            SourceSansProBoldTextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginBtn == null) {
                break missingId;
            }

            id = R.id.tvPendingBill;
            SourceSansProRegularTextView tvPendingBill = ViewBindings.findChildViewById(rootView, id);
            if (tvPendingBill == null) {
                break missingId;
            }

            // Requesting AppCompatTextView here means any view of that class or a subclass of it
            // passes the cast.
            id = R.id.tvPersonalInfo;
            AppCompatTextView tvPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvPersonalInfo == null) {
                break missingId;
            }

            id = R.id.tvPhoneNum;
            SourceSansProRegularTextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNum == null) {
                break missingId;
            }

            id = R.id.tvPrivacyPolicy;
            SourceSansProRegularTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }

            id = R.id.tvQuit;
            SourceSansProBoldTextView tvQuit = ViewBindings.findChildViewById(rootView, id);
            if (tvQuit == null) {
                break missingId;
            }

            // This lookup uses R.id.tv_security, spelled differently from the other ids; a failure
            // message for it would show that spelling.
            id = R.id.tv_security;
            SourceSansProRegularTextView tvSecurity = ViewBindings.findChildViewById(rootView, id);
            if (tvSecurity == null) {
                break missingId;
            }

            id = R.id.tvSignIn;
            SourceSansProRegularTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
            if (tvSignIn == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            SourceSansProBoldTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            SourceSansProRegularTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvWithdrawCoin;
            SourceSansProRegularTextView tvWithdrawCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawCoin == null) {
                break missingId;
            }

            // rootView is cast again for the constructor's first parameter; the same cast already
            // succeeded at the nsvMeParent step, so both the private rootView field and
            // nsvMeParent receive the same object.
            return new FragmentMeBinding((NestedScrollView) rootView, clIReceivedParent, clISentParent,
                    clInviteFriends, clWithdrawCoin, ivChangePwd, ivClearCache, ivClearCacheArrows, ivHead,
                    ivIntegralsLevel, ivInvite, ivInviteArrows, ivLanguage, ivNewsPush, ivShare, ivUpdateVersion,
                    llCouponParent, llIntegralsParent, nsvMeParent, rlAuthenticatedHeadParent, rlChangePwdParent,
                    rlClearCacheParent, rlLangParent, rlNewsPushParent, rlNotLoginParent, rlShareParent,
                    rlUpdateVersionParent, tvAddressBook, tvCacheSize, tvCouponCount, tvIReceivedCount, tvIReceivedDes,
                    tvISentCount, tvISentDes, tvIntegrals, tvIntegralsCount, tvIntegralsLevel, tvInviteTitle,
                    tvInviteTitleDes, tvLoginBtn, tvPendingBill, tvPersonalInfo, tvPhoneNum, tvPrivacyPolicy, tvQuit,
                    tvSecurity, tvSignIn, tvUserName, tvVersion, tvWithdrawCoin);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, in package:type/entry form, so a missing tvQuit gives a message ending in
        // id/tvQuit after the package prefix.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and of both inflate methods
        // never receive a partly filled binding; concat builds the same text that the + operator
        // would.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
