/*
 * Binds the common_share layout, a LinearLayout root whose nineteen children are held in public
 * final fields: seven ImageButtons, eight LinearLayouts and four TextViews. Inflation and binding
 * are split as in the other bindings. Either inflate overload builds the view tree and hands it to
 * bind, which resolves every child by id. Lookups run in the order written in bind. The first id
 * that yields no view ends the method with a NullPointerException naming that id, so no partly
 * filled binding is ever created.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class CommonShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCancleTv;

  @NonNull
  public final ImageButton shareCustomBtn;

  @NonNull
  public final LinearLayout shareCustomLl;

  @NonNull
  public final TextView shareCustomTv;

  @NonNull
  public final ImageButton shareFacebookBtn;

  @NonNull
  public final LinearLayout shareFacebookLl;

  @NonNull
  public final ImageButton shareLineBtn;

  @NonNull
  public final LinearLayout shareLineLl;

  @NonNull
  public final TextView shareLineTv;

  @NonNull
  public final ImageButton shareMomentBtn;

  @NonNull
  public final LinearLayout shareMomentLl;

  @NonNull
  public final ImageButton shareSessionBtn;

  @NonNull
  public final LinearLayout shareSessionLl;

  /**
   * shareSpaceLl is the only LinearLayout field here without a matching ImageButton field.
   */
  @NonNull
  public final LinearLayout shareSpaceLl;

  @NonNull
  public final ImageButton shareTwitterBtn;

  @NonNull
  public final LinearLayout shareTwitterLl;

  @NonNull
  public final ImageButton shareWhatsappBtn;

  @NonNull
  public final LinearLayout shareWhatsappLl;

  @NonNull
  public final TextView shareWhatsappTv;

  /**
   * Receives every child already resolved and non-null. The constructor is private, so instances
   * come only from bind, which checks each child before calling it.
   */
  private CommonShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCancleTv,
      @NonNull ImageButton shareCustomBtn, @NonNull LinearLayout shareCustomLl,
      @NonNull TextView shareCustomTv, @NonNull ImageButton shareFacebookBtn,
      @NonNull LinearLayout shareFacebookLl, @NonNull ImageButton shareLineBtn,
      @NonNull LinearLayout shareLineLl, @NonNull TextView shareLineTv,
      @NonNull ImageButton shareMomentBtn, @NonNull LinearLayout shareMomentLl,
      @NonNull ImageButton shareSessionBtn, @NonNull LinearLayout shareSessionLl,
      @NonNull LinearLayout shareSpaceLl, @NonNull ImageButton shareTwitterBtn,
      @NonNull LinearLayout shareTwitterLl, @NonNull ImageButton shareWhatsappBtn,
      @NonNull LinearLayout shareWhatsappLl, @NonNull TextView shareWhatsappTv) {
    this.rootView = rootView;
    this.shareCancleTv = shareCancleTv;
    this.shareCustomBtn = shareCustomBtn;
    this.shareCustomLl = shareCustomLl;
    this.shareCustomTv = shareCustomTv;
    this.shareFacebookBtn = shareFacebookBtn;
    this.shareFacebookLl = shareFacebookLl;
    this.shareLineBtn = shareLineBtn;
    this.shareLineLl = shareLineLl;
    this.shareLineTv = shareLineTv;
    this.shareMomentBtn = shareMomentBtn;
    this.shareMomentLl = shareMomentLl;
    this.shareSessionBtn = shareSessionBtn;
    this.shareSessionLl = shareSessionLl;
    this.shareSpaceLl = shareSpaceLl;
    this.shareTwitterBtn = shareTwitterBtn;
    this.shareTwitterLl = shareTwitterLl;
    this.shareWhatsappBtn = shareWhatsappBtn;
    this.shareWhatsappLl = shareWhatsappLl;
    this.shareWhatsappTv = shareWhatsappTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and attachToParent false, so the root stays detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by hand means bind always receives the
    // layout root itself. Passing true would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.common_share, parent, false);
    // A true attachToParent requires a non-null parent, which gains the new root as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonShareBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error message.
    int id;
    // The labelled block turns every failed lookup into a jump to the throw below. Control cannot
    // fall off the end of the block, because its last statement returns.
    missingId: {
      // If share_cancle_tv resolves but share_custom_btn does not, the break leaves id equal to
      // R.id.share_custom_btn, and the remaining seventeen lookups are skipped.
      id = R.id.share_cancle_tv;
      TextView shareCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareCancleTv == null) {
        break missingId;
      }

      id = R.id.share_custom_btn;
      ImageButton shareCustomBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareCustomBtn == null) {
        break missingId;
      }

      id = R.id.share_custom_ll;
      LinearLayout shareCustomLl = ViewBindings.findChildViewById(rootView, id);
      if (shareCustomLl == null) {
        break missingId;
      }

      id = R.id.share_custom_tv;
      TextView shareCustomTv = ViewBindings.findChildViewById(rootView, id);
      if (shareCustomTv == null) {
        break missingId;
      }

      id = R.id.share_facebook_btn;
      ImageButton shareFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebookBtn == null) {
        break missingId;
      }

      id = R.id.share_facebook_ll;
      LinearLayout shareFacebookLl = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebookLl == null) {
        break missingId;
      }

      id = R.id.share_line_btn;
      ImageButton shareLineBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLineBtn == null) {
        break missingId;
      }

      id = R.id.share_line_ll;
      LinearLayout shareLineLl = ViewBindings.findChildViewById(rootView, id);
      if (shareLineLl == null) {
        break missingId;
      }

      id = R.id.share_line_tv;
      TextView shareLineTv = ViewBindings.findChildViewById(rootView, id);
      if (shareLineTv == null) {
        break missingId;
      }

      id = R.id.share_moment_btn;
      ImageButton shareMomentBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareMomentBtn == null) {
        break missingId;
      }

      id = R.id.share_moment_ll;
      LinearLayout shareMomentLl = ViewBindings.findChildViewById(rootView, id);
      if (shareMomentLl == null) {
        break missingId;
      }

      id = R.id.share_session_btn;
      ImageButton shareSessionBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareSessionBtn == null) {
        break missingId;
      }

      id = R.id.share_session_ll;
      LinearLayout shareSessionLl = ViewBindings.findChildViewById(rootView, id);
      if (shareSessionLl == null) {
        break missingId;
      }

      id = R.id.share_space_ll;
      LinearLayout shareSpaceLl = ViewBindings.findChildViewById(rootView, id);
      if (shareSpaceLl == null) {
        break missingId;
      }

      id = R.id.share_twitter_btn;
      ImageButton shareTwitterBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterBtn == null) {
        break missingId;
      }

      id = R.id.share_twitter_ll;
      LinearLayout shareTwitterLl = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitterLl == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_btn;
      ImageButton shareWhatsappBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappBtn == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_ll;
      LinearLayout shareWhatsappLl = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappLl == null) {
        break missingId;
      }

      id = R.id.share_whatsapp_tv;
      TextView shareWhatsappTv = ViewBindings.findChildViewById(rootView, id);
      if (shareWhatsappTv == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a LinearLayout. Otherwise a
      // ClassCastException is thrown in place of the missing-view error.
      return new CommonShareBinding((LinearLayout) rootView, shareCancleTv, shareCustomBtn,
          shareCustomLl, shareCustomTv, shareFacebookBtn, shareFacebookLl, shareLineBtn, shareLineLl,
          shareLineTv, shareMomentBtn, shareMomentLl, shareSessionBtn, shareSessionLl, shareSpaceLl,
          shareTwitterBtn, shareTwitterLl, shareWhatsappBtn, shareWhatsappLl, shareWhatsappTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // runs only after a failed lookup, never on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
