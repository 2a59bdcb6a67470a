/*
 * Holds typed references to the views of the dialog_app_dialog layout, so callers reach the update
 * dialog's buttons, texts, and loading and skip containers without repeated lookups. Either
 * inflate variant inflates the layout and hands the root to bind. bind looks up each required
 * child by ID and builds the instance only when all thirteen are found; otherwise it throws with
 * the first missing ID. getRoot returns the root LinearLayoutCompat those lookups were made under.
 */
package com.zenvetix.android.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetix.android.update.R;

public final class DialogAppDialogBinding implements ViewBinding {
  /**
   * The inflated layout root; the cast in bind requires it to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final LinearLayoutCompat llLoading;

  @NonNull
  public final LinearLayoutCompat llSkip;

  @NonNull
  public final LinearLayoutCompat llSkipIvBg;

  @NonNull
  public final LinearLayoutCompat llUpdateBtn;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSilentHint;

  @NonNull
  public final TextView tvUpdateSize;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View viewLine;

  /**
   * Private so instances come only from bind, after every view has been checked non-null.
   */
  private DialogAppDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnUpdate, @NonNull AppCompatImageView ivSkip,
      @NonNull LinearLayoutCompat llLoading, @NonNull LinearLayoutCompat llSkip,
      @NonNull LinearLayoutCompat llSkipIvBg, @NonNull LinearLayoutCompat llUpdateBtn,
      @NonNull TextView tvContent, @NonNull TextView tvProgress, @NonNull TextView tvSilentHint,
      @NonNull TextView tvUpdateSize, @NonNull TextView tvVersion, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUpdate = btnUpdate;
    this.ivSkip = ivSkip;
    this.llLoading = llLoading;
    this.llSkip = llSkip;
    this.llSkipIvBg = llSkipIvBg;
    this.llUpdateBtn = llUpdateBtn;
    this.tvContent = tvContent;
    this.tvProgress = tvProgress;
    this.tvSilentHint = tvSilentHint;
    this.tvUpdateSize = tvUpdateSize;
    this.tvVersion = tvVersion;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same root that was passed to bind, typed to match the cast made there.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, so bind
    // receives the layout root itself rather than the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.dialog_app_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is reassigned
    // before every lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.btnCancel;
      // Lookups run in field order and stop at the first null, so only one missing ID is reported
      // even when several views are absent.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ivSkip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.llLoading;
      LinearLayoutCompat llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.llSkip;
      LinearLayoutCompat llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.llSkipIvBg;
      LinearLayoutCompat llSkipIvBg = ViewBindings.findChildViewById(rootView, id);
      if (llSkipIvBg == null) {
        break missingId;
      }

      id = R.id.llUpdateBtn;
      LinearLayoutCompat llUpdateBtn = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateBtn == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvSilentHint;
      TextView tvSilentHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSilentHint == null) {
        break missingId;
      }

      id = R.id.tvUpdateSize;
      TextView tvUpdateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateSize == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new DialogAppDialogBinding((LinearLayoutCompat) rootView, btnCancel, btnUpdate, ivSkip,
          llLoading, llSkip, llSkipIvBg, llUpdateBtn, tvContent, tvProgress, tvSilentHint,
          tvUpdateSize, tvVersion, viewLine);
    }
    // Converts the numeric ID into its resource name for the message, so a missing tvVersion is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
