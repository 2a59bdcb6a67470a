/*
 * Wraps R.layout.location_marker_extend_layout, whose only bound view is its RelativeLayout root.
 * There are no child fields, so bind does no id lookups and cannot fail on a missing child.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivonia.JTClient.R;

public final class LocationMarkerExtendLayoutBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    private LocationMarkerExtendLayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LocationMarkerExtendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LocationMarkerExtendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. With attachToParent true it must be non-null, or
        // addView throws.
        View root = inflater.inflate(R.layout.location_marker_extend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LocationMarkerExtendLayoutBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored in the
        // binding; this rejects it up front.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than RelativeLayout throws ClassCastException.
        return new LocationMarkerExtendLayoutBinding((RelativeLayout) rootView);
    }
}
