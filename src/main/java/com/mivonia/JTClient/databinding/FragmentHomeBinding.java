/*
 * Binds the views of the fragment_home layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads build the tree from R.layout.fragment_home and pass its
 * root to bind, which can also be called directly on a tree inflated elsewhere. bind looks up
 * fifty child views by id in a fixed order. Only when every lookup succeeds does it build an
 * instance through the private constructor, which stores the root and each view in a final field.
 * Nothing changes after construction, so each binding describes exactly one inflated tree, and
 * getRoot returns that tree's FrameLayout root.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomDrawableIndicator;
import com.mivonia.JTClient.widget.MarqueeTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to FrameLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is assigned once in the constructor from the bind lookup whose id has
   * the same spelling (three exceptions are noted at gameCard). Each field refers to a view inside
   * rootView's tree, never to rootView itself.
   */
  @NonNull
  public final SourceSansProRegularTextView HelpCenterDes;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout clHelpCenter;

  @NonNull
  public final SourceSansProRegularTextView clSignInParent;

  /**
   * Looked up with R.id.game_card. This field, gameTextBg and logoGame are the only three whose
   * ids use underscores (game_card, game_text_bg, logo_game), so search the layout by those names
   * when tracing them.
   */
  @NonNull
  public final CardView gameCard;

  @NonNull
  public final ImageView gameTextBg;

  @NonNull
  public final AppCompatImageButton imgBtnScan;

  /**
   * Typed as the app's CustomDrawableIndicator, so the layout element with id indicator must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final CustomDrawableIndicator indicator;

  @NonNull
  public final AppCompatImageView ivHelpCenter;

  @NonNull
  public final AppCompatImageView ivIntegralsLevel;

  @NonNull
  public final AppCompatImageView ivInviteArrows;

  @NonNull
  public final AppCompatImageView ivMsg;

  @NonNull
  public final AppCompatImageView ivPickUp;

  @NonNull
  public final AppCompatImageView ivReceived;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat llCouponParent;

  @NonNull
  public final ConstraintLayout llDeliveryParent;

  @NonNull
  public final SourceSansProRegularTextView llFreightParent;

  @NonNull
  public final SourceSansProRegularTextView llIntegralExchange;

  @NonNull
  public final LinearLayoutCompat llIntegralsParent;

  @NonNull
  public final SourceSansProRegularTextView llInternationalSearchParent;

  @NonNull
  public final LinearLayoutCompat llLoginAndIntegralsParent;

  @NonNull
  public final LinearLayoutCompat llLoginParent;

  @NonNull
  public final SourceSansProRegularTextView llMiniGameParent;

  @NonNull
  public final SourceSansProRegularTextView llNearbySiteParent;

  @NonNull
  public final ConstraintLayout llPickupParent;

  @NonNull
  public final LinearLayout llTopTitleParent;

  @NonNull
  public final LinearLayout llViewPagerIndicator;

  @NonNull
  public final LottieAnimationView logoGame;

  @NonNull
  public final MarqueeTextView marqueeTv;

  @NonNull
  public final NestedScrollView nsvParent;

  @NonNull
  public final RelativeLayout rlBannerParent;

  @NonNull
  public final RelativeLayout rlMsgParent;

  @NonNull
  public final RelativeLayout rlViewFlipperParent;

  @NonNull
  public final RelativeLayout rlWaybillSearchParent;

  @NonNull
  public final RecyclerView rvBannerLargeSize;

  @NonNull
  public final SourceSansProBoldTextView tvCouponCount;

  @NonNull
  public final SourceSansProBoldTextView tvHelpCenterTitle;

  @NonNull
  public final SourceSansProBoldTextView tvIReceivedCount;

  @NonNull
  public final SourceSansProBoldTextView tvISentCount;

  @NonNull
  public final SourceSansProBoldTextView tvIntegralsCount;

  @NonNull
  public final SourceSansProSemiBoldTextView tvIntegralsLevel;

  @NonNull
  public final SourceSansProSemiBoldTextView tvLoginBtn;

  @NonNull
  public final SourceSansProBoldTextView tvMsgCount;

  /**
   * Typed as AppCompatImageView, and tvNotifyContent below as ViewFlipper, so neither can be used
   * as a text view even though their names share the tv prefix with the text fields.
   */
  @NonNull
  public final AppCompatImageView tvNotifyArrows;

  @NonNull
  public final ViewFlipper tvNotifyContent;

  @NonNull
  public final SourceSansProBoldTextView tvNotifyTitle;

  @NonNull
  public final SourceSansProRegularTextView tvPendingBill;

  @NonNull
  public final SourceSansProRegularTextView tvWaybillSearchDes;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only stores references and does no lookup or null check of its own, relying on bind having
   * verified every argument. The argument order must match the call in bind exactly. Many
   * neighbouring parameters share a type, such as the SourceSansProBoldTextView ones, so swapping
   * two would still compile but bind the wrong views.
   */
  private FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull SourceSansProRegularTextView HelpCenterDes, @NonNull Banner banner,
      @NonNull ConstraintLayout clHelpCenter, @NonNull SourceSansProRegularTextView clSignInParent,
      @NonNull CardView gameCard, @NonNull ImageView gameTextBg,
      @NonNull AppCompatImageButton imgBtnScan, @NonNull CustomDrawableIndicator indicator,
      @NonNull AppCompatImageView ivHelpCenter, @NonNull AppCompatImageView ivIntegralsLevel,
      @NonNull AppCompatImageView ivInviteArrows, @NonNull AppCompatImageView ivMsg,
      @NonNull AppCompatImageView ivPickUp, @NonNull AppCompatImageView ivReceived,
      @NonNull AppCompatImageView ivSearch, @NonNull LinearLayoutCompat llCouponParent,
      @NonNull ConstraintLayout llDeliveryParent,
      @NonNull SourceSansProRegularTextView llFreightParent,
      @NonNull SourceSansProRegularTextView llIntegralExchange,
      @NonNull LinearLayoutCompat llIntegralsParent,
      @NonNull SourceSansProRegularTextView llInternationalSearchParent,
      @NonNull LinearLayoutCompat llLoginAndIntegralsParent,
      @NonNull LinearLayoutCompat llLoginParent, @NonNull SourceSansProRegularTextView llMiniGameParent,
      @NonNull SourceSansProRegularTextView llNearbySiteParent,
      @NonNull ConstraintLayout llPickupParent, @NonNull LinearLayout llTopTitleParent,
      @NonNull LinearLayout llViewPagerIndicator, @NonNull LottieAnimationView logoGame,
      @NonNull MarqueeTextView marqueeTv, @NonNull NestedScrollView nsvParent,
      @NonNull RelativeLayout rlBannerParent, @NonNull RelativeLayout rlMsgParent,
      @NonNull RelativeLayout rlViewFlipperParent, @NonNull RelativeLayout rlWaybillSearchParent,
      @NonNull RecyclerView rvBannerLargeSize, @NonNull SourceSansProBoldTextView tvCouponCount,
      @NonNull SourceSansProBoldTextView tvHelpCenterTitle,
      @NonNull SourceSansProBoldTextView tvIReceivedCount,
      @NonNull SourceSansProBoldTextView tvISentCount,
      @NonNull SourceSansProBoldTextView tvIntegralsCount,
      @NonNull SourceSansProSemiBoldTextView tvIntegralsLevel,
      @NonNull SourceSansProSemiBoldTextView tvLoginBtn,
      @NonNull SourceSansProBoldTextView tvMsgCount, @NonNull AppCompatImageView tvNotifyArrows,
      @NonNull ViewFlipper tvNotifyContent, @NonNull SourceSansProBoldTextView tvNotifyTitle,
      @NonNull SourceSansProRegularTextView tvPendingBill,
      @NonNull SourceSansProRegularTextView tvWaybillSearchDes, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.HelpCenterDes = HelpCenterDes;
    this.banner = banner;
    this.clHelpCenter = clHelpCenter;
    this.clSignInParent = clSignInParent;
    this.gameCard = gameCard;
    this.gameTextBg = gameTextBg;
    this.imgBtnScan = imgBtnScan;
    this.indicator = indicator;
    this.ivHelpCenter = ivHelpCenter;
    this.ivIntegralsLevel = ivIntegralsLevel;
    this.ivInviteArrows = ivInviteArrows;
    this.ivMsg = ivMsg;
    this.ivPickUp = ivPickUp;
    this.ivReceived = ivReceived;
    this.ivSearch = ivSearch;
    this.llCouponParent = llCouponParent;
    this.llDeliveryParent = llDeliveryParent;
    this.llFreightParent = llFreightParent;
    this.llIntegralExchange = llIntegralExchange;
    this.llIntegralsParent = llIntegralsParent;
    this.llInternationalSearchParent = llInternationalSearchParent;
    this.llLoginAndIntegralsParent = llLoginAndIntegralsParent;
    this.llLoginParent = llLoginParent;
    this.llMiniGameParent = llMiniGameParent;
    this.llNearbySiteParent = llNearbySiteParent;
    this.llPickupParent = llPickupParent;
    this.llTopTitleParent = llTopTitleParent;
    this.llViewPagerIndicator = llViewPagerIndicator;
    this.logoGame = logoGame;
    this.marqueeTv = marqueeTv;
    this.nsvParent = nsvParent;
    this.rlBannerParent = rlBannerParent;
    this.rlMsgParent = rlMsgParent;
    this.rlViewFlipperParent = rlViewFlipperParent;
    this.rlWaybillSearchParent = rlWaybillSearchParent;
    this.rvBannerLargeSize = rvBannerLargeSize;
    this.tvCouponCount = tvCouponCount;
    this.tvHelpCenterTitle = tvHelpCenterTitle;
    this.tvIReceivedCount = tvIReceivedCount;
    this.tvISentCount = tvISentCount;
    this.tvIntegralsCount = tvIntegralsCount;
    this.tvIntegralsLevel = tvIntegralsLevel;
    this.tvLoginBtn = tvLoginBtn;
    this.tvMsgCount = tvMsgCount;
    this.tvNotifyArrows = tvNotifyArrows;
    this.tvNotifyContent = tvNotifyContent;
    this.tvNotifyTitle = tvNotifyTitle;
    this.tvPendingBill = tvPendingBill;
    this.tvWaybillSearchDes = tvWaybillSearchDes;
    this.viewpager = viewpager;
  }

  /**
   * Narrows ViewBinding.getRoot's return type to FrameLayout, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent, LayoutInflater has no container to create layout
   * params from, so the root's layout_ attributes in the XML are not applied until the caller adds
   * the view somewhere.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. Passing parent still lets
    // the inflater create layout params for the root from it. The explicit addView below keeps
    // root as the returned view, whereas inflate with true would return parent, which bind cannot
    // use as this layout's root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Precondition: attachToParent true needs a non-null parent. Otherwise addView is called on
    // null and throws NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if bind throws because a view is absent, the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, not only one produced by inflate here, as long as every required id exists
   * beneath it. Lookups run in field order and stop at the first absent id, so when several views
   * are absent only the first one in this order is reported. Example: if the tree lacks only
   * R.id.banner, the HelpCenterDes check passes, id becomes R.id.banner, the lookup returns null
   * and control jumps past the return to the throw at the end.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaving the block early means a required child view is missing; id names it.
    int id;
    // Normal completion of this block always returns from inside it, so the statements after the
    // block run only after a break.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id whose lookup
      // failed.
      id = R.id.HelpCenterDes;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing has the id. The result is cast to the declared variable
      // type, so a view with the right id but an incompatible class throws ClassCastException here
      // instead of taking the missing-view path.
      SourceSansProRegularTextView HelpCenterDes = ViewBindings.findChildViewById(rootView, id);
      if (HelpCenterDes == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.clHelpCenter;
      ConstraintLayout clHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (clHelpCenter == null) {
        break missingId;
      }

      id = R.id.clSignInParent;
      SourceSansProRegularTextView clSignInParent = ViewBindings.findChildViewById(rootView, id);
      if (clSignInParent == null) {
        break missingId;
      }

      id = R.id.game_card;
      CardView gameCard = ViewBindings.findChildViewById(rootView, id);
      if (gameCard == null) {
        break missingId;
      }

      id = R.id.game_text_bg;
      ImageView gameTextBg = ViewBindings.findChildViewById(rootView, id);
      if (gameTextBg == null) {
        break missingId;
      }

      id = R.id.imgBtnScan;
      AppCompatImageButton imgBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnScan == null) {
        break missingId;
      }

      // Like every check here, this one only tests for null, so a hidden or gone view still counts
      // as present; visibility plays no part in binding.
      id = R.id.indicator;
      CustomDrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivHelpCenter;
      AppCompatImageView ivHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpCenter == null) {
        break missingId;
      }

      id = R.id.ivIntegralsLevel;
      AppCompatImageView ivIntegralsLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivIntegralsLevel == null) {
        break missingId;
      }

      id = R.id.ivInviteArrows;
      AppCompatImageView ivInviteArrows = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteArrows == null) {
        break missingId;
      }

      id = R.id.ivMsg;
      AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.ivPickUp;
      AppCompatImageView ivPickUp = ViewBindings.findChildViewById(rootView, id);
      if (ivPickUp == null) {
        break missingId;
      }

      id = R.id.ivReceived;
      AppCompatImageView ivReceived = ViewBindings.findChildViewById(rootView, id);
      if (ivReceived == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llCouponParent;
      LinearLayoutCompat llCouponParent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponParent == null) {
        break missingId;
      }

      id = R.id.llDeliveryParent;
      ConstraintLayout llDeliveryParent = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryParent == null) {
        break missingId;
      }

      id = R.id.llFreightParent;
      SourceSansProRegularTextView llFreightParent = ViewBindings.findChildViewById(rootView, id);
      if (llFreightParent == null) {
        break missingId;
      }

      id = R.id.llIntegralExchange;
      SourceSansProRegularTextView llIntegralExchange = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralExchange == null) {
        break missingId;
      }

      id = R.id.llIntegralsParent;
      LinearLayoutCompat llIntegralsParent = ViewBindings.findChildViewById(rootView, id);
      if (llIntegralsParent == null) {
        break missingId;
      }

      id = R.id.llInternationalSearchParent;
      SourceSansProRegularTextView llInternationalSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (llInternationalSearchParent == null) {
        break missingId;
      }

      id = R.id.llLoginAndIntegralsParent;
      LinearLayoutCompat llLoginAndIntegralsParent = ViewBindings.findChildViewById(rootView, id);
      if (llLoginAndIntegralsParent == null) {
        break missingId;
      }

      id = R.id.llLoginParent;
      LinearLayoutCompat llLoginParent = ViewBindings.findChildViewById(rootView, id);
      if (llLoginParent == null) {
        break missingId;
      }

      id = R.id.llMiniGameParent;
      SourceSansProRegularTextView llMiniGameParent = ViewBindings.findChildViewById(rootView, id);
      if (llMiniGameParent == null) {
        break missingId;
      }

      id = R.id.llNearbySiteParent;
      SourceSansProRegularTextView llNearbySiteParent = ViewBindings.findChildViewById(rootView, id);
      if (llNearbySiteParent == null) {
        break missingId;
      }

      id = R.id.llPickupParent;
      ConstraintLayout llPickupParent = ViewBindings.findChildViewById(rootView, id);
      if (llPickupParent == null) {
        break missingId;
      }

      id = R.id.llTopTitleParent;
      LinearLayout llTopTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleParent == null) {
        break missingId;
      }

      id = R.id.llViewPagerIndicator;
      LinearLayout llViewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llViewPagerIndicator == null) {
        break missingId;
      }

      // Uses the underscore id logo_game, although the field and local variable are named
      // logoGame.
      id = R.id.logo_game;
      LottieAnimationView logoGame = ViewBindings.findChildViewById(rootView, id);
      if (logoGame == null) {
        break missingId;
      }

      id = R.id.marqueeTv;
      MarqueeTextView marqueeTv = ViewBindings.findChildViewById(rootView, id);
      if (marqueeTv == null) {
        break missingId;
      }

      id = R.id.nsvParent;
      NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.rlBannerParent;
      RelativeLayout rlBannerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerParent == null) {
        break missingId;
      }

      id = R.id.rlMsgParent;
      RelativeLayout rlMsgParent = ViewBindings.findChildViewById(rootView, id);
      if (rlMsgParent == null) {
        break missingId;
      }

      id = R.id.rlViewFlipperParent;
      RelativeLayout rlViewFlipperParent = ViewBindings.findChildViewById(rootView, id);
      if (rlViewFlipperParent == null) {
        break missingId;
      }

      id = R.id.rlWaybillSearchParent;
      RelativeLayout rlWaybillSearchParent = ViewBindings.findChildViewById(rootView, id);
      if (rlWaybillSearchParent == null) {
        break missingId;
      }

      id = R.id.rvBannerLargeSize;
      RecyclerView rvBannerLargeSize = ViewBindings.findChildViewById(rootView, id);
      if (rvBannerLargeSize == null) {
        break missingId;
      }

      id = R.id.tvCouponCount;
      SourceSansProBoldTextView tvCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCount == null) {
        break missingId;
      }

      id = R.id.tvHelpCenterTitle;
      SourceSansProBoldTextView tvHelpCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvIReceivedCount;
      SourceSansProBoldTextView tvIReceivedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvIReceivedCount == null) {
        break missingId;
      }

      id = R.id.tvISentCount;
      SourceSansProBoldTextView tvISentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvISentCount == null) {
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

      id = R.id.tvLoginBtn;
      SourceSansProSemiBoldTextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tvMsgCount;
      SourceSansProBoldTextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tvNotifyArrows;
      AppCompatImageView tvNotifyArrows = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyArrows == null) {
        break missingId;
      }

      id = R.id.tvNotifyContent;
      ViewFlipper tvNotifyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyContent == null) {
        break missingId;
      }

      id = R.id.tvNotifyTitle;
      SourceSansProBoldTextView tvNotifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyTitle == null) {
        break missingId;
      }

      id = R.id.tvPendingBill;
      SourceSansProRegularTextView tvPendingBill = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingBill == null) {
        break missingId;
      }

      id = R.id.tvWaybillSearchDes;
      SourceSansProRegularTextView tvWaybillSearchDes = ViewBindings.findChildViewById(rootView, id);
      if (tvWaybillSearchDes == null) {
        break missingId;
      }

      // Last of the fifty checks. A new view needs a field, a constructor parameter, an assignment
      // and a check like this, with the argument in the matching position of the call below.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all fifty lookups returned non-null. The cast requires the root to be a
      // FrameLayout, so any other root type throws ClassCastException here, and only after every
      // lookup has already succeeded.
      return new FragmentHomeBinding((FrameLayout) rootView, HelpCenterDes, banner, clHelpCenter,
          clSignInParent, gameCard, gameTextBg, imgBtnScan, indicator, ivHelpCenter,
          ivIntegralsLevel, ivInviteArrows, ivMsg, ivPickUp, ivReceived, ivSearch, llCouponParent,
          llDeliveryParent, llFreightParent, llIntegralExchange, llIntegralsParent,
          llInternationalSearchParent, llLoginAndIntegralsParent, llLoginParent, llMiniGameParent,
          llNearbySiteParent, llPickupParent, llTopTitleParent, llViewPagerIndicator, logoGame,
          marqueeTv, nsvParent, rlBannerParent, rlMsgParent, rlViewFlipperParent,
          rlWaybillSearchParent, rvBannerLargeSize, tvCouponCount, tvHelpCenterTitle,
          tvIReceivedCount, tvISentCount, tvIntegralsCount, tvIntegralsLevel, tvLoginBtn,
          tvMsgCount, tvNotifyArrows, tvNotifyContent, tvNotifyTitle, tvPendingBill,
          tvWaybillSearchDes, viewpager);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the banner example
    // above would give a message ending in :id/banner. If the id could not be found in the
    // resources, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller gets either a fully populated binding or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
