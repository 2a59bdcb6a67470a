/*
 * Gives typed access to the views of the activity_batch_express_layout layout. The inflate
 * overloads parse the layout and pass its root to bind. bind looks up 31 children by id in a fixed
 * order and passes them, with the root, to the private constructor. A missing id ends the search
 * with a NullPointerException naming it, so no binding object is made with a null field. The root
 * is stored twice, as the private rootView and as the public layoutParent, both the same
 * RelativeLayout.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

/**
 * Instances come only from bind, because the constructor is private; every field is final, so
 * references reflect the view tree at bind time.
 */
public final class ActivityBatchExpressLayoutBinding implements ViewBinding {
  /**
   * Same object as layoutParent; kept private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clSenderParent;

  @NonNull
  public final AppCompatImageView ivAddReceiver;

  @NonNull
  public final AppCompatImageView ivAddressBook;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackBtn;

  @NonNull
  public final AppCompatImageView ivPayment;

  /**
   * Not found by id: bind assigns it by casting rootView itself, so it is the layout root,
   * identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayoutCompat llAddReceiverParent;

  @NonNull
  public final LinearLayoutCompat llAddressBookSelectParent;

  @NonNull
  public final LinearLayoutCompat llBottomParent;

  @NonNull
  public final LinearLayoutCompat llCostDetailsParent;

  @NonNull
  public final LinearLayoutCompat llPaymentParent;

  @NonNull
  public final LinearLayoutCompat llPickupTimeParent;

  @NonNull
  public final LinearLayoutCompat llTabParent;

  @NonNull
  public final LinearLayoutCompat llTopTitleParent;

  @NonNull
  public final NestedScrollView nsvParent;

  /**
   * Declared as AppCompatImageView, so the view under R.id.rlTopBg must be that class or a
   * subclass; otherwise bind throws ClassCastException at its lookup.
   */
  @NonNull
  public final AppCompatImageView rlTopBg;

  @NonNull
  public final RecyclerView rvReceiverList;

  /**
   * Typed as plain View, so only View methods are available without a cast; bind checks only that
   * a view with this id exists, not its class.
   */
  @NonNull
  public final View tabDeliveryBgAnima;

  /**
   * Like tabDeliveryBgAnima, accepts a view of any class under its id.
   */
  @NonNull
  public final View tabPickupBgAnima;

  @NonNull
  public final CustomFontWeightTextView tvAddReceiverDes;

  @NonNull
  public final CustomFontWeightTextView tvAddressBookDes;

  @NonNull
  public final SourceSansProRegularTextView tvAgreeTerms;

  @NonNull
  public final CustomFontWeightTextView tvDelivery;

  @NonNull
  public final SourceSansProBoldTextView tvOrderNow;

  @NonNull
  public final CustomFontWeightTextView tvPickup;

  @NonNull
  public final CustomFontWeightTextView tvPickupTime;

  @NonNull
  public final SourceSansProBoldTextView tvSender;

  @NonNull
  public final AppCompatImageView tvSenderBook;

  @NonNull
  public final SourceSansProRegularTextView tvSenderInfo;

  @NonNull
  public final SourceSansProBoldTextView tvSenderPhone;

  @NonNull
  public final SourceSansProBoldTextView tvTotalValue;

  /**
   * Only stores its arguments; there are no checks here, so the non-null guarantee comes from bind
   * rejecting every null lookup before calling it.
   */
  private ActivityBatchExpressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clSenderParent, @NonNull AppCompatImageView ivAddReceiver,
      @NonNull AppCompatImageView ivAddressBook, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBackBtn, @NonNull AppCompatImageView ivPayment,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayoutCompat llAddReceiverParent,
      @NonNull LinearLayoutCompat llAddressBookSelectParent,
      @NonNull LinearLayoutCompat llBottomParent, @NonNull LinearLayoutCompat llCostDetailsParent,
      @NonNull LinearLayoutCompat llPaymentParent, @NonNull LinearLayoutCompat llPickupTimeParent,
      @NonNull LinearLayoutCompat llTabParent, @NonNull LinearLayoutCompat llTopTitleParent,
      @NonNull NestedScrollView nsvParent, @NonNull AppCompatImageView rlTopBg,
      @NonNull RecyclerView rvReceiverList, @NonNull View tabDeliveryBgAnima,
      @NonNull View tabPickupBgAnima, @NonNull CustomFontWeightTextView tvAddReceiverDes,
      @NonNull CustomFontWeightTextView tvAddressBookDes,
      @NonNull SourceSansProRegularTextView tvAgreeTerms, @NonNull CustomFontWeightTextView tvDelivery,
      @NonNull SourceSansProBoldTextView tvOrderNow, @NonNull CustomFontWeightTextView tvPickup,
      @NonNull CustomFontWeightTextView tvPickupTime, @NonNull SourceSansProBoldTextView tvSender,
      @NonNull AppCompatImageView tvSenderBook, @NonNull SourceSansProRegularTextView tvSenderInfo,
      @NonNull SourceSansProBoldTextView tvSenderPhone,
      @NonNull SourceSansProBoldTextView tvTotalValue) {
    this.rootView = rootView;
    this.clSenderParent = clSenderParent;
    this.ivAddReceiver = ivAddReceiver;
    this.ivAddressBook = ivAddressBook;
    this.ivBack = ivBack;
    this.ivBackBtn = ivBackBtn;
    this.ivPayment = ivPayment;
    this.layoutParent = layoutParent;
    this.llAddReceiverParent = llAddReceiverParent;
    this.llAddressBookSelectParent = llAddressBookSelectParent;
    this.llBottomParent = llBottomParent;
    this.llCostDetailsParent = llCostDetailsParent;
    this.llPaymentParent = llPaymentParent;
    this.llPickupTimeParent = llPickupTimeParent;
    this.llTabParent = llTabParent;
    this.llTopTitleParent = llTopTitleParent;
    this.nsvParent = nsvParent;
    this.rlTopBg = rlTopBg;
    this.rvReceiverList = rvReceiverList;
    this.tabDeliveryBgAnima = tabDeliveryBgAnima;
    this.tabPickupBgAnima = tabPickupBgAnima;
    this.tvAddReceiverDes = tvAddReceiverDes;
    this.tvAddressBookDes = tvAddressBookDes;
    this.tvAgreeTerms = tvAgreeTerms;
    this.tvDelivery = tvDelivery;
    this.tvOrderNow = tvOrderNow;
    this.tvPickup = tvPickup;
    this.tvPickupTime = tvPickupTime;
    this.tvSender = tvSender;
    this.tvSenderBook = tvSenderBook;
    this.tvSenderInfo = tvSenderInfo;
    this.tvSenderPhone = tvSenderPhone;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * Returns the RelativeLayout bind received; layoutParent refers to the same view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no LayoutParams from a parent and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static ActivityBatchExpressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchExpressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the inflater returns the layout's
    // root for bind instead of parent; a non-null parent still supplies LayoutParams for that
    // root.
    View root = inflater.inflate(R.layout.activity_batch_express_layout, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root was added, so if a view is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a RelativeLayout and must contain every id listed
   * below, or it throws.
   */
  @NonNull
  public static ActivityBatchExpressLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById returns its result as the type of the variable it is assigned to, so a
      // view of an unrelated class under this id fails with ClassCastException, not the
      // missing-view error.
      id = R.id.clSenderParent;
      ConstraintLayout clSenderParent = ViewBindings.findChildViewById(rootView, id);
      if (clSenderParent == null) {
        break missingId;
      }

      id = R.id.ivAddReceiver;
      AppCompatImageView ivAddReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivAddReceiver == null) {
        break missingId;
      }

      id = R.id.ivAddressBook;
      AppCompatImageView ivAddressBook = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressBook == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackBtn;
      AppCompatImageView ivBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBackBtn == null) {
        break missingId;
      }

      id = R.id.ivPayment;
      AppCompatImageView ivPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivPayment == null) {
        break missingId;
      }

      // Cast here, in the middle of the lookups: a root that is not a RelativeLayout throws
      // ClassCastException after the six ids above were found and before the remaining ones are
      // checked.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.llAddReceiverParent;
      LinearLayoutCompat llAddReceiverParent = ViewBindings.findChildViewById(rootView, id);
      if (llAddReceiverParent == null) {
        break missingId;
      }

      id = R.id.llAddressBookSelectParent;
      LinearLayoutCompat llAddressBookSelectParent = ViewBindings.findChildViewById(rootView, id);
      if (llAddressBookSelectParent == null) {
        break missingId;
      }

      id = R.id.llBottomParent;
      LinearLayoutCompat llBottomParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomParent == null) {
        break missingId;
      }

      id = R.id.llCostDetailsParent;
      LinearLayoutCompat llCostDetailsParent = ViewBindings.findChildViewById(rootView, id);
      if (llCostDetailsParent == null) {
        break missingId;
      }

      id = R.id.llPaymentParent;
      LinearLayoutCompat llPaymentParent = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentParent == null) {
        break missingId;
      }

      id = R.id.llPickupTimeParent;
      LinearLayoutCompat llPickupTimeParent = ViewBindings.findChildViewById(rootView, id);
      if (llPickupTimeParent == null) {
        break missingId;
      }

      id = R.id.llTabParent;
      LinearLayoutCompat llTabParent = ViewBindings.findChildViewById(rootView, id);
      if (llTabParent == null) {
        break missingId;
      }

      id = R.id.llTopTitleParent;
      LinearLayoutCompat llTopTitleParent = ViewBindings.findChildViewById(rootView, id);
      if (llTopTitleParent == null) {
        break missingId;
      }

      // Every lookup starts from rootView, not from containers already found such as nsvParent, so
      // nesting inside them does not change how a view is found.
      id = R.id.nsvParent;
      NestedScrollView nsvParent = ViewBindings.findChildViewById(rootView, id);
      if (nsvParent == null) {
        break missingId;
      }

      id = R.id.rlTopBg;
      AppCompatImageView rlTopBg = ViewBindings.findChildViewById(rootView, id);
      if (rlTopBg == null) {
        break missingId;
      }

      id = R.id.rvReceiverList;
      RecyclerView rvReceiverList = ViewBindings.findChildViewById(rootView, id);
      if (rvReceiverList == null) {
        break missingId;
      }

      id = R.id.tabDeliveryBgAnima;
      View tabDeliveryBgAnima = ViewBindings.findChildViewById(rootView, id);
      if (tabDeliveryBgAnima == null) {
        break missingId;
      }

      id = R.id.tabPickupBgAnima;
      View tabPickupBgAnima = ViewBindings.findChildViewById(rootView, id);
      if (tabPickupBgAnima == null) {
        break missingId;
      }

      id = R.id.tvAddReceiverDes;
      CustomFontWeightTextView tvAddReceiverDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReceiverDes == null) {
        break missingId;
      }

      id = R.id.tvAddressBookDes;
      CustomFontWeightTextView tvAddressBookDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBookDes == null) {
        break missingId;
      }

      id = R.id.tvAgreeTerms;
      SourceSansProRegularTextView tvAgreeTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeTerms == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      CustomFontWeightTextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvOrderNow;
      SourceSansProBoldTextView tvOrderNow = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNow == null) {
        break missingId;
      }

      id = R.id.tvPickup;
      CustomFontWeightTextView tvPickup = ViewBindings.findChildViewById(rootView, id);
      if (tvPickup == null) {
        break missingId;
      }

      id = R.id.tvPickupTime;
      CustomFontWeightTextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tvSender;
      SourceSansProBoldTextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvSenderBook;
      AppCompatImageView tvSenderBook = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderBook == null) {
        break missingId;
      }

      id = R.id.tvSenderInfo;
      SourceSansProRegularTextView tvSenderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderInfo == null) {
        break missingId;
      }

      id = R.id.tvSenderPhone;
      SourceSansProBoldTextView tvSenderPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderPhone == null) {
        break missingId;
      }

      // Last lookup; when this one fails, id is R.id.tvTotalValue and all 30 earlier views were
      // found.
      id = R.id.tvTotalValue;
      SourceSansProBoldTextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast a second time for the private
      // rootView field, and layoutParent, from the earlier cast, is passed as the same object.
      return new ActivityBatchExpressLayoutBinding((RelativeLayout) rootView, clSenderParent,
          ivAddReceiver, ivAddressBook, ivBack, ivBackBtn, ivPayment, layoutParent,
          llAddReceiverParent, llAddressBookSelectParent, llBottomParent, llCostDetailsParent,
          llPaymentParent, llPickupTimeParent, llTabParent, llTopTitleParent, nsvParent, rlTopBg,
          rvReceiverList, tabDeliveryBgAnima, tabPickupBgAnima, tvAddReceiverDes, tvAddressBookDes,
          tvAgreeTerms, tvDelivery, tvOrderNow, tvPickup, tvPickupTime, tvSender, tvSenderBook,
          tvSenderInfo, tvSenderPhone, tvTotalValue);
    }
    // id holds the value set just before the failing lookup, since each step assigns id before
    // searching and breaks at once on null. Example: if ivBack is absent, the three lookups before
    // it succeed, id is R.id.ivBack, and the message ends with a name of the form
    // package:id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException with the resource name appended via
    // concat, rather than as a null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
