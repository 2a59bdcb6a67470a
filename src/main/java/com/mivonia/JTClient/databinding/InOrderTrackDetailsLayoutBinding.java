/*
 * Wraps the order tracking-details layout: a tips row with icon and text, an empty-state container
 * with help text, and a track list. bind looks up six children in order and throws on the first
 * missing one. It fills llTrackDetailsParent from the root itself, so that field and getRoot
 * return the same object. Callers toggling between the list and the empty-state views work through
 * these shared references.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.NoRecyclerView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class InOrderTrackDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clTips;

  @NonNull
  public final ImageView iconTips;

  @NonNull
  public final LinearLayoutCompat llEmptyDataParent;

  /**
   * Not looked up by id; it refers to the same LinearLayoutCompat as rootView.
   */
  @NonNull
  public final LinearLayoutCompat llTrackDetailsParent;

  @NonNull
  public final NoRecyclerView rvTrack;

  @NonNull
  public final SourceSansProRegularTextView tips;

  @NonNull
  public final SourceSansProRegularTextView tvEmptyDataHelp;

  private InOrderTrackDetailsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTips, @NonNull ImageView iconTips,
      @NonNull LinearLayoutCompat llEmptyDataParent, @NonNull LinearLayoutCompat llTrackDetailsParent,
      @NonNull NoRecyclerView rvTrack, @NonNull SourceSansProRegularTextView tips,
      @NonNull SourceSansProRegularTextView tvEmptyDataHelp) {
    this.rootView = rootView;
    this.clTips = clTips;
    this.iconTips = iconTips;
    this.llEmptyDataParent = llEmptyDataParent;
    this.llTrackDetailsParent = llTrackDetailsParent;
    this.rvTrack = rvTrack;
    this.tips = tips;
    this.tvEmptyDataHelp = tvEmptyDataHelp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InOrderTrackDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and its layout attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InOrderTrackDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root, which bind
    // casts for both the root and llTrackDetailsParent.
    View root = inflater.inflate(R.layout.in_order_track_details_layout, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InOrderTrackDetailsLayoutBinding bind(@NonNull View rootView) {
    // Reports the first missing required child after a break, checked in the order cl_tips,
    // icon_tips, llEmptyDataParent, rvTrack, tips, tvEmptyDataHelp; for example a missing rvTrack
    // is reported even if tips is missing too.
    int id;
    missingId: {
      id = R.id.cl_tips;
      ConstraintLayout clTips = ViewBindings.findChildViewById(rootView, id);
      if (clTips == null) {
        break missingId;
      }

      id = R.id.icon_tips;
      ImageView iconTips = ViewBindings.findChildViewById(rootView, id);
      if (iconTips == null) {
        break missingId;
      }

      id = R.id.llEmptyDataParent;
      LinearLayoutCompat llEmptyDataParent = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyDataParent == null) {
        break missingId;
      }

      // The root layout itself is the track details container.
      LinearLayoutCompat llTrackDetailsParent = (LinearLayoutCompat) rootView;

      // id was not changed for llTrackDetailsParent because no lookup happened there; it now moves
      // on to rvTrack.
      id = R.id.rvTrack;
      NoRecyclerView rvTrack = ViewBindings.findChildViewById(rootView, id);
      if (rvTrack == null) {
        break missingId;
      }

      id = R.id.tips;
      SourceSansProRegularTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tvEmptyDataHelp;
      SourceSansProRegularTextView tvEmptyDataHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDataHelp == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView appears twice, once as the root and once as
      // llTrackDetailsParent.
      return new InOrderTrackDetailsLayoutBinding((LinearLayoutCompat) rootView, clTips, iconTips,
          llEmptyDataParent, llTrackDetailsParent, rvTrack, tips, tvEmptyDataHelp);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
