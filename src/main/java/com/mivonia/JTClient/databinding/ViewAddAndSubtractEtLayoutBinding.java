/*
 * Binds the view_add_and_subtract_et_layout layout, whose root and inner container are
 * LinearLayoutCompat, holding an app-specific edit view and text view class plus two
 * AppCompatImageViews. Inflation and binding share one path: either inflate overload builds the
 * tree and calls bind. bind resolves the five children in field order and constructs the binding
 * only when none is missing. The fields are final and set once, so they always refer to the tree
 * passed to bind.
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
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;

public final class ViewAddAndSubtractEtLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SourceSansProRegularEditView etValue;

    @NonNull
    public final AppCompatImageView ivAdd;

    @NonNull
    public final AppCompatImageView ivSubtract;

    @NonNull
    public final LinearLayoutCompat llEtParent;

    @NonNull
    public final SourceSansProBoldTextView tvUnit;

    /**
     * Only bind calls this. ivAdd and ivSubtract share a type, so swapping them would compile but
     * attach each field to the other icon.
     */
    private ViewAddAndSubtractEtLayoutBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull SourceSansProRegularEditView etValue, @NonNull AppCompatImageView ivAdd,
        @NonNull AppCompatImageView ivSubtract, @NonNull LinearLayoutCompat llEtParent,
        @NonNull SourceSansProBoldTextView tvUnit) {
      this.rootView = rootView;
      this.etValue = etValue;
      this.ivAdd = ivAdd;
      this.ivSubtract = ivSubtract;
      this.llEtParent = llEtParent;
      this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
      return rootView;
    }

    @NonNull
    public static ViewAddAndSubtractEtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates detached, with no parent to build layout params from.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAddAndSubtractEtLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // attach is false here, so the root is added only by the addView call below. That call needs
      // a non-null parent whenever attachToParent is true.
      View root = inflater.inflate(R.layout.view_add_and_subtract_et_layout, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ViewAddAndSubtractEtLayoutBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
        id = R.id.etValue;
        // The generic result of findChildViewById is cast to SourceSansProRegularEditView at this
        // assignment. A plain EditText or another class at etValue throws ClassCastException here
        // instead of the missing-view error.
        SourceSansProRegularEditView etValue = ViewBindings.findChildViewById(rootView, id);
        if (etValue == null) {
          break missingId;
        }

        id = R.id.ivAdd;
        AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
        if (ivAdd == null) {
          break missingId;
        }

        id = R.id.ivSubtract;
        AppCompatImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
        if (ivSubtract == null) {
          break missingId;
        }

        // llEtParent is found among the root's children, so it is a separate view from the root
        // even though both are LinearLayoutCompat.
        id = R.id.llEtParent;
        LinearLayoutCompat llEtParent = ViewBindings.findChildViewById(rootView, id);
        if (llEtParent == null) {
          break missingId;
        }

        id = R.id.tvUnit;
        SourceSansProBoldTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
        if (tvUnit == null) {
          break missingId;
        }

        // The cast requires the root element to be a LinearLayoutCompat. It runs only after all
        // five lookups have succeeded.
        return new ViewAddAndSubtractEtLayoutBinding((LinearLayoutCompat) rootView, etValue, ivAdd,
            ivSubtract, llEtParent, tvUnit);
      }
      // Example: if etValue, ivAdd and ivSubtract are found but llEtParent is not, id stays at
      // R.id.llEtParent and the tvUnit lookup never runs. The message then names llEtParent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
