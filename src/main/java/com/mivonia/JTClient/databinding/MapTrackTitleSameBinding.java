/*
 * Binds the layout R.layout.map_track_title_same, exposing a route title AutoFitTextView and a
 * status image. inflate builds the tree and hands the root to bind, which finds route_title and
 * then status_type_iv by id. bind constructs the binding only when both are present and throws
 * naming the first missing id otherwise. The root is cast to LinearLayout.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.component.AutoFitTextView;

public final class MapTrackTitleSameBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AutoFitTextView routeTitle;
    @NonNull
    public final ImageView statusTypeIv;

    private MapTrackTitleSameBinding(@NonNull LinearLayout rootView,
            @NonNull AutoFitTextView routeTitle, @NonNull ImageView statusTypeIv) {
        this.rootView = rootView;
        this.routeTitle = routeTitle;
        this.statusTypeIv = statusTypeIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapTrackTitleSameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapTrackTitleSameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent feeds layout params to the inflated root. Attaching happens only below, and
        // requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.map_track_title_same, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapTrackTitleSameBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing child can be reported below.
        int id;
        missingId: {
            // If both children are missing, the search stops here and the error names route_title.
            id = R.id.route_title;
            AutoFitTextView routeTitle = ViewBindings.findChildViewById(rootView, id);
            if (routeTitle == null) {
                break missingId;
            }

            id = R.id.status_type_iv;
            ImageView statusTypeIv = ViewBindings.findChildViewById(rootView, id);
            if (statusTypeIv == null) {
                break missingId;
            }

            // Casting a root that is not a LinearLayout throws ClassCastException, after both
            // lookups have passed.
            return new MapTrackTitleSameBinding((LinearLayout) rootView, routeTitle, statusTypeIv);
        }
        // Converts the id saved by the last assignment into a readable resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
