/*
 * Holds direct references to the views of the fragment_new_member_benefits layout, so callers
 * reach them without repeated id lookups. Either inflate method inflates the layout, optionally
 * adds it to a parent, and hands the root to bind. bind resolves all 40 child views by id and only
 * then calls the private constructor. Once built, the object never changes: every view field is
 * final and non-null, and getRoot returns the RelativeLayout the lookups ran against. A layout
 * missing any of the ids makes bind throw rather than return a partial binding.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.google.android.material.tabs.TabLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ActivityDrawableIndicator;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;
import com.youth.banner.Banner;

public final class FragmentNewMemberBenefitsBinding implements ViewBinding {
  /**
   * The root the lookups in bind ran against. It is typed RelativeLayout because bind casts the
   * view it is given, so a layout whose top element is another class fails with
   * ClassCastException, not with the missing-id exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView benefitList;

  @NonNull
  public final CustomFontWeightTextView checkWelfare;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final CardView coinCard;

  @NonNull
  public final ImageView coinTips;

  @NonNull
  public final CustomFontWeightTextView coinTipsValue;

  @NonNull
  public final CustomFontWeightTextView coinValue;

  @NonNull
  public final CustomFontWeightTextView coinValueTitle;

  @NonNull
  public final CustomFontWeightTextView currentActivity;

  @NonNull
  public final ImageView currentBgLevelIcon;

  @NonNull
  public final ImageView currentLevelImg;

  @NonNull
  public final CustomFontWeightTextView emptyContent;

  @NonNull
  public final ImageView emptyPic;

  @NonNull
  public final CustomFontWeightTextView emptyTitle;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SourceSansProRegularEditView etSearch;

  @NonNull
  public final CustomFontWeightTextView historyCoin;

  @NonNull
  public final CustomFontWeightTextView historyRecord;

  /**
   * Each field's declared class comes from the matching element in the layout. If the view found
   * under an id is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ActivityDrawableIndicator indicator;

  @NonNull
  public final ImageView levelImg;

  @NonNull
  public final CustomFontWeightTextView levelName;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchTop;

  @NonNull
  public final ImageView nextBgLevelIcon;

  @NonNull
  public final ImageView nextLevelImg;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * benefitList and recyclerView are both RecyclerView, but they come from the distinct ids
   * benefit_list and recyclerView, so they are separate views.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView redCoins;

  @NonNull
  public final CustomFontWeightTextView redeemPoints;

  @NonNull
  public final CardView rightsCard;

  @NonNull
  public final ConsecutiveScrollerLayout scrollView;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View searchDivider;

  /**
   * The same R.id.tabLayout constant is also resolved by FragmentOrderListBinding. Each binding
   * searches only below its own root, so the two fields never point at the same view unless both
   * bindings are given the same tree.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final CustomFontWeightTextView tvLevelProgressDes;

  @NonNull
  public final CustomFontWeightTextView tvSearch;

  @NonNull
  public final ConstraintLayout tvTopView;

  @NonNull
  public final CustomFontWeightTextView vipLevelName;

  @NonNull
  public final CustomFontWeightTextView youHave;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what lets every field be
   * declared non-null. Parameters follow the field order, so adding a view means changing the
   * field, this list and the call in bind together.
   */
  private FragmentNewMemberBenefitsBinding(@NonNull RelativeLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView benefitList, @NonNull CustomFontWeightTextView checkWelfare,
      @NonNull ImageView coin, @NonNull CardView coinCard, @NonNull ImageView coinTips,
      @NonNull CustomFontWeightTextView coinTipsValue, @NonNull CustomFontWeightTextView coinValue,
      @NonNull CustomFontWeightTextView coinValueTitle,
      @NonNull CustomFontWeightTextView currentActivity,
      @NonNull ImageView currentBgLevelIcon, @NonNull ImageView currentLevelImg,
      @NonNull CustomFontWeightTextView emptyContent, @NonNull ImageView emptyPic,
      @NonNull CustomFontWeightTextView emptyTitle, @NonNull LinearLayout emptyView,
      @NonNull SourceSansProRegularEditView etSearch, @NonNull CustomFontWeightTextView historyCoin,
      @NonNull CustomFontWeightTextView historyRecord,
      @NonNull ActivityDrawableIndicator indicator, @NonNull ImageView levelImg,
      @NonNull CustomFontWeightTextView levelName, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSearchTop, @NonNull ImageView nextBgLevelIcon,
      @NonNull ImageView nextLevelImg, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ImageView redCoins,
      @NonNull CustomFontWeightTextView redeemPoints, @NonNull CardView rightsCard,
      @NonNull ConsecutiveScrollerLayout scrollView, @NonNull View searchDivider,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout titleBar,
      @NonNull CustomFontWeightTextView tvLevelProgressDes,
      @NonNull CustomFontWeightTextView tvSearch, @NonNull ConstraintLayout tvTopView,
      @NonNull CustomFontWeightTextView vipLevelName, @NonNull CustomFontWeightTextView youHave) {
    this.rootView = rootView;
    this.banner = banner;
    this.benefitList = benefitList;
    this.checkWelfare = checkWelfare;
    this.coin = coin;
    this.coinCard = coinCard;
    this.coinTips = coinTips;
    this.coinTipsValue = coinTipsValue;
    this.coinValue = coinValue;
    this.coinValueTitle = coinValueTitle;
    this.currentActivity = currentActivity;
    this.currentBgLevelIcon = currentBgLevelIcon;
    this.currentLevelImg = currentLevelImg;
    this.emptyContent = emptyContent;
    this.emptyPic = emptyPic;
    this.emptyTitle = emptyTitle;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.historyCoin = historyCoin;
    this.historyRecord = historyRecord;
    this.indicator = indicator;
    this.levelImg = levelImg;
    this.levelName = levelName;
    this.llSearch = llSearch;
    this.llSearchTop = llSearchTop;
    this.nextBgLevelIcon = nextBgLevelIcon;
    this.nextLevelImg = nextLevelImg;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.redCoins = redCoins;
    this.redeemPoints = redeemPoints;
    this.rightsCard = rightsCard;
    this.scrollView = scrollView;
    this.searchDivider = searchDivider;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvLevelProgressDes = tvLevelProgressDes;
    this.tvSearch = tvSearch;
    this.tvTopView = tvTopView;
    this.vipLevelName = vipLevelName;
    this.youHave = youHave;
  }

  /**
   * Returns the same root instance that was passed to bind. When it was inflated with
   * attachToParent false, this is the view the caller must add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the inflated root gets no layout params from
   * a container.
   */
  @NonNull
  public static FragmentNewMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMemberBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params for it. Attaching here is
    // always false, and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_new_member_benefits, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, the view is already in the parent even if a
    // lookup then throws.
    return bind(root);
  }

  /**
   * Looks up each of the 40 ids below rootView, always in the alphabetical order of the field
   * names. Finding them all builds the binding; a missing one stops the search at once.
   */
  @NonNull
  public static FragmentNewMemberBenefitsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first null lookup breaks out of this labeled block to the throw below, and id still
    // holds the id that failed. For example, if both coin_card and you_have are absent, coin_card
    // is checked first, so the message names coin_card.
    missingId: {
      id = R.id.banner;
      // findChildViewById returns null both when no view under rootView carries the id and when
      // rootView is not a ViewGroup, so either case lands on the exception.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.benefit_list;
      RecyclerView benefitList = ViewBindings.findChildViewById(rootView, id);
      if (benefitList == null) {
        break missingId;
      }

      id = R.id.check_welfare;
      CustomFontWeightTextView checkWelfare = ViewBindings.findChildViewById(rootView, id);
      if (checkWelfare == null) {
        break missingId;
      }

      id = R.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_card;
      CardView coinCard = ViewBindings.findChildViewById(rootView, id);
      if (coinCard == null) {
        break missingId;
      }

      id = R.id.coin_tips;
      ImageView coinTips = ViewBindings.findChildViewById(rootView, id);
      if (coinTips == null) {
        break missingId;
      }

      id = R.id.coin_tips_value;
      CustomFontWeightTextView coinTipsValue = ViewBindings.findChildViewById(rootView, id);
      if (coinTipsValue == null) {
        break missingId;
      }

      id = R.id.coin_value;
      CustomFontWeightTextView coinValue = ViewBindings.findChildViewById(rootView, id);
      if (coinValue == null) {
        break missingId;
      }

      id = R.id.coin_value_title;
      CustomFontWeightTextView coinValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTitle == null) {
        break missingId;
      }

      id = R.id.current_activity;
      CustomFontWeightTextView currentActivity = ViewBindings.findChildViewById(rootView, id);
      if (currentActivity == null) {
        break missingId;
      }

      id = R.id.current_bg_level_icon;
      ImageView currentBgLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentBgLevelIcon == null) {
        break missingId;
      }

      id = R.id.current_level_img;
      ImageView currentLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (currentLevelImg == null) {
        break missingId;
      }

      id = R.id.empty_content;
      CustomFontWeightTextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_pic;
      ImageView emptyPic = ViewBindings.findChildViewById(rootView, id);
      if (emptyPic == null) {
        break missingId;
      }

      id = R.id.empty_title;
      CustomFontWeightTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.et_search;
      SourceSansProRegularEditView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.history_coin;
      CustomFontWeightTextView historyCoin = ViewBindings.findChildViewById(rootView, id);
      if (historyCoin == null) {
        break missingId;
      }

      id = R.id.history_record;
      CustomFontWeightTextView historyRecord = ViewBindings.findChildViewById(rootView, id);
      if (historyRecord == null) {
        break missingId;
      }

      id = R.id.indicator;
      ActivityDrawableIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.level_img;
      ImageView levelImg = ViewBindings.findChildViewById(rootView, id);
      if (levelImg == null) {
        break missingId;
      }

      id = R.id.level_name;
      CustomFontWeightTextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_top;
      LinearLayout llSearchTop = ViewBindings.findChildViewById(rootView, id);
      if (llSearchTop == null) {
        break missingId;
      }

      id = R.id.next_bg_level_icon;
      ImageView nextBgLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextBgLevelIcon == null) {
        break missingId;
      }

      id = R.id.next_level_img;
      ImageView nextLevelImg = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelImg == null) {
        break missingId;
      }

      // Field names follow the ids with underscores dropped and the next letter upper-cased:
      // benefit_list becomes benefitList. An id like progressBar, which already has no underscore,
      // keeps its name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_coins;
      ImageView redCoins = ViewBindings.findChildViewById(rootView, id);
      if (redCoins == null) {
        break missingId;
      }

      id = R.id.redeem_points;
      CustomFontWeightTextView redeemPoints = ViewBindings.findChildViewById(rootView, id);
      if (redeemPoints == null) {
        break missingId;
      }

      id = R.id.rights_card;
      CardView rightsCard = ViewBindings.findChildViewById(rootView, id);
      if (rightsCard == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ConsecutiveScrollerLayout scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_divider;
      View searchDivider = ViewBindings.findChildViewById(rootView, id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvLevelProgressDes;
      CustomFontWeightTextView tvLevelProgressDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelProgressDes == null) {
        break missingId;
      }

      // The id tv_Search keeps its capital S after the underscore goes, giving the field tvSearch.
      id = R.id.tv_Search;
      CustomFontWeightTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_top_view;
      ConstraintLayout tvTopView = ViewBindings.findChildViewById(rootView, id);
      if (tvTopView == null) {
        break missingId;
      }

      id = R.id.vip_level_name;
      CustomFontWeightTextView vipLevelName = ViewBindings.findChildViewById(rootView, id);
      if (vipLevelName == null) {
        break missingId;
      }

      id = R.id.you_have;
      CustomFontWeightTextView youHave = ViewBindings.findChildViewById(rootView, id);
      if (youHave == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child lookup has succeeded.
      return new FragmentNewMemberBenefitsBinding((RelativeLayout) rootView, banner, benefitList,
          checkWelfare, coin, coinCard, coinTips, coinTipsValue, coinValue, coinValueTitle,
          currentActivity, currentBgLevelIcon, currentLevelImg, emptyContent, emptyPic, emptyTitle,
          emptyView, etSearch, historyCoin, historyRecord, indicator, levelImg, levelName,
          llSearch, llSearchTop, nextBgLevelIcon, nextLevelImg, progressBar, recyclerView, redCoins,
          redeemPoints, rightsCard, scrollView, searchDivider, tabLayout, titleBar,
          tvLevelProgressDes, tvSearch, tvTopView, vipLevelName, youHave);
    }
    // The label and this local variable share the name missingId without clashing, because Java
    // keeps labels and variables apart. getResourceName turns the failed int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch it see a missing view the same way as
    // a null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
