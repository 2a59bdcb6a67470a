/*
 * Holds typed references to the views of the update_dialog layout: a LinearLayout root, a nested
 * LinearLayout, three Buttons and two TextViews. inflate creates the tree and passes it to bind,
 * which can also bind a tree that is already inflated. bind finds all six children before
 * constructing the object and throws on the first one that is absent. After construction the final
 * fields cannot be reassigned.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class UpdateDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buttonsLl;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button downloadBtn;

    @NonNull
    public final Button gotostoreBtn;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final TextView versionTv;

    /**
     * Only bind calls this. The three Button parameters share a type, so their order against
     * cancelBtn, downloadBtn and gotostoreBtn is not checked by the compiler.
     */
    private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buttonsLl,
        @NonNull Button cancelBtn, @NonNull Button downloadBtn, @NonNull Button gotostoreBtn,
        @NonNull TextView sizeTv, @NonNull TextView versionTv) {
      this.rootView = rootView;
      this.buttonsLl = buttonsLl;
      this.cancelBtn = cancelBtn;
      this.downloadBtn = downloadBtn;
      this.gotostoreBtn = gotostoreBtn;
      this.sizeTv = sizeTv;
      this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
      // Equivalent to the three-argument overload with a null parent and attachToParent false.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is never asked to attach, so the root is added at most once, through addView
      // below. Requesting attachment with a null parent fails at that call.
      View root = inflater.inflate(R.layout.update_dialog, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
        // buttons_ll is checked first, so a layout that lacks it reports buttons_ll even if some
        // of the buttons are also missing.
        id = R.id.buttons_ll;
        LinearLayout buttonsLl = ViewBindings.findChildViewById(rootView, id);
        if (buttonsLl == null) {
          break missingId;
        }

        id = R.id.cancel_btn;
        Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
        if (cancelBtn == null) {
          break missingId;
        }

        id = R.id.download_btn;
        Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
        if (downloadBtn == null) {
          break missingId;
        }

        id = R.id.gotostore_btn;
        Button gotostoreBtn = ViewBindings.findChildViewById(rootView, id);
        if (gotostoreBtn == null) {
          break missingId;
        }

        // The lookup uses the id exactly as spelled, size_Tv, while the field is named sizeTv. The
        // same holds for version_Tv and versionTv below.
        id = R.id.size_Tv;
        TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
        if (sizeTv == null) {
          break missingId;
        }

        id = R.id.version_Tv;
        TextView versionTv = ViewBindings.findChildViewById(rootView, id);
        if (versionTv == null) {
          break missingId;
        }

        // Reached only when all six views were found. The cast assumes the layout's root element
        // is a LinearLayout.
        return new UpdateDialogBinding((LinearLayout) rootView, buttonsLl, cancelBtn, downloadBtn,
            gotostoreBtn, sizeTv, versionTv);
      }
      // Example: with cancel_btn present and download_btn missing, id stays at R.id.download_btn
      // and the message ends with that view's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
