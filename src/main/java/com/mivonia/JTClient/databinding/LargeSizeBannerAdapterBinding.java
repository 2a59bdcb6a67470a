/*
 * Binds the large banner item layout. inflate creates the tree from
 * R.layout.large_size_banner_adapter and passes its root to bind. bind looks up the image view and
 * the line view by id and builds the binding only when both are found. The root is cast to
 * RelativeLayout, and a missing child ends in a NullPointerException that names its id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class LargeSizeBannerAdapterBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatImageView ivBannerItem;
    @NonNull
    public final View viewLineV;

    private LargeSizeBannerAdapterBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView ivBannerItem, @NonNull View viewLineV) {
        this.rootView = rootView;
        this.ivBannerItem = ivBannerItem;
        this.viewLineV = viewLineV;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LargeSizeBannerAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeSizeBannerAdapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the attach step below stays under this method's control. A
        // true attachToParent with a null parent throws from addView.
        View root = inflater.inflate(R.layout.large_size_banner_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LargeSizeBannerAdapterBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing child can be reported below.
        int id;
        missingId: {
            id = R.id.ivBannerItem;
            // ivBannerItem is checked first, so if both children are missing the error names
            // ivBannerItem and never reaches viewLineV.
            AppCompatImageView ivBannerItem = ViewBindings.findChildViewById(rootView, id);
            if (ivBannerItem == null) {
                break missingId;
            }
            id = R.id.viewLineV;
            View viewLineV = ViewBindings.findChildViewById(rootView, id);
            if (viewLineV == null) {
                break missingId;
            }

            // The cast to RelativeLayout runs only after both lookups pass, so a root of another
            // type throws ClassCastException here rather than a missing-view error.
            return new LargeSizeBannerAdapterBinding((RelativeLayout) rootView, ivBannerItem,
                    viewLineV);
        }
        // Converts the int id of the missing child into its resource name so the exception says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
