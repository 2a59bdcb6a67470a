/*
 * Binds a title layout made of an image and an AutoFitTextView. inflate creates
 * R.layout.map_track_title and passes its root to bind, which finds city_iv and city_title by id.
 * Both must exist, or bind throws naming the first missing one. The root is cast to RelativeLayout
 * only after both lookups succeed.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.component.AutoFitTextView;

public final class MapTrackTitleBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView cityIv;
    @NonNull
    public final AutoFitTextView cityTitle;

    private MapTrackTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cityIv,
            @NonNull AutoFitTextView cityTitle) {
        this.rootView = rootView;
        this.cityIv = cityIv;
        this.cityTitle = cityTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapTrackTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapTrackTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent provides layout params only. With attachToParent true, a null parent makes
        // addView throw.
        View root = inflater.inflate(R.layout.map_track_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapTrackTitleBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing child can be reported below.
        int id;
        missingId: {
            // city_iv is looked up before city_title, so it is the one reported when both are
            // missing.
            id = R.id.city_iv;
            ImageView cityIv = ViewBindings.findChildViewById(rootView, id);
            if (cityIv == null) {
                break missingId;
            }

            id = R.id.city_title;
            AutoFitTextView cityTitle = ViewBindings.findChildViewById(rootView, id);
            if (cityTitle == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException at this cast, after
            // both children were found.
            return new MapTrackTitleBinding((RelativeLayout) rootView, cityIv, cityTitle);
        }
        // Maps the numeric id left by the last assignment to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
