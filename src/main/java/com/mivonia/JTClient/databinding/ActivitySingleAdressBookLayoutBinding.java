/*
 * Wraps the inflated activity_single_adress_book_layout layout and keeps typed references to its
 * search field, list, header, bottom bar and a nested binding for the included title bar. inflate
 * inflates the layout and passes the view to bind, which checks eight child ids in a fixed order.
 * The nested title-bar binding is built in the middle of those checks. An instance is built only
 * when every lookup succeeds; all references are final after that.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;

public final class ActivitySingleAdressBookLayoutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; layoutParent refers to the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTopDesParent;

  @NonNull
  public final SourceSansProRegularEditView etSearch;

  /**
   * Nested binding created from the view found under R.id.includeTitleBar.
   */
  @NonNull
  public final CommonWhiteTitlebarBinding includeTitleBar;

  @NonNull
  public final AppCompatImageView ivTag;

  /**
   * Filled by casting the root in bind, not by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayoutCompat llBottomSelectParent;

  @NonNull
  public final RecyclerView otherContactRv;

  @NonNull
  public final LinearLayoutCompat rlSearch;

  @NonNull
  public final SourceSansProBoldTextView tvSelBtn;

  /**
   * Private; bind passes it only views that were found non-null.
   */
  private ActivitySingleAdressBookLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTopDesParent, @NonNull SourceSansProRegularEditView etSearch,
      @NonNull CommonWhiteTitlebarBinding includeTitleBar, @NonNull AppCompatImageView ivTag,
      @NonNull LinearLayout layoutParent, @NonNull LinearLayoutCompat llBottomSelectParent,
      @NonNull RecyclerView otherContactRv, @NonNull LinearLayoutCompat rlSearch,
      @NonNull SourceSansProBoldTextView tvSelBtn) {
    this.rootView = rootView;
    this.clTopDesParent = clTopDesParent;
    this.etSearch = etSearch;
    this.includeTitleBar = includeTitleBar;
    this.ivTag = ivTag;
    this.layoutParent = layoutParent;
    this.llBottomSelectParent = llBottomSelectParent;
    this.otherContactRv = otherContactRv;
    this.rlSearch = rlSearch;
    this.tvSelBtn = tvSelBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleAdressBookLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleAdressBookLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; attaching is done below, and only on request.
    View root = inflater.inflate(R.layout.activity_single_adress_book_layout, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleAdressBookLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.clTopDesParent;
      ConstraintLayout clTopDesParent = ViewBindings.findChildViewById(rootView, id);
      if (clTopDesParent == null) {
        break missingId;
      }

      id = R.id.etSearch;
      SourceSansProRegularEditView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.includeTitleBar;
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The nested bind runs before ivTag and the ids after it are checked, so any exception it
      // throws comes out of this method before those views are looked at.
      CommonWhiteTitlebarBinding binding_includeTitleBar = CommonWhiteTitlebarBinding.bind(includeTitleBar);

      id = R.id.ivTag;
      AppCompatImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before
      // llBottomSelectParent and the later ids are checked.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.llBottomSelectParent;
      LinearLayoutCompat llBottomSelectParent = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSelectParent == null) {
        break missingId;
      }

      id = R.id.other_contact_rv;
      RecyclerView otherContactRv = ViewBindings.findChildViewById(rootView, id);
      if (otherContactRv == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayoutCompat rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tvSelBtn;
      SourceSansProBoldTextView tvSelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSelBtn == null) {
        break missingId;
      }

      return new ActivitySingleAdressBookLayoutBinding((LinearLayout) rootView, clTopDesParent,
          etSearch, binding_includeTitleBar, ivTag, layoutParent, llBottomSelectParent,
          otherContactRv, rlSearch, tvSelBtn);
    }
    // id still holds the id set before the lookup that failed, so the message names that view, for
    // example one ending in id/rl_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
