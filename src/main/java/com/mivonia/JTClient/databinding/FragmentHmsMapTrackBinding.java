/*
 * Binds the fragment_hms_map_track layout into typed final fields; the layout pairs a Huawei
 * Mobile Services MapView with text and image views. Callers use the two inflate overloads, which
 * both end in bind, or call bind on an existing root. bind resolves nine required descendants in a
 * fixed order and hands them, with the root, to the private constructor. The first id that cannot
 * be found aborts binding with a NullPointerException that names it. Nothing here calls any
 * lifecycle method on the map view.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.huawei.hms.maps.MapView;
import com.mivonia.JTClient.R;

public final class FragmentHmsMapTrackBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final TextView acceptTimeTv;

    public final LinearLayout billdetailInfo;

    public final TextView cityTv;

    public final ImageView expressPlaceGoogleplaytipsIm;

    public final RelativeLayout expressPlaceGoogleplaytipsLl;

    public final TextView expressPlaceGoogleplaytipsTva;

    /**
     * This is the com.huawei.hms.maps MapView, so code using this field works against the HMS map
     * API.
     */
    public final MapView huaweiMapView;

    public final TextView stateTv;

    public final TextView statusTv;

    /**
     * Only bind calls this, and only once all nine views are non-null.
     */
    private FragmentHmsMapTrackBinding(RelativeLayout rootView, TextView acceptTimeTv,
            LinearLayout billdetailInfo, TextView cityTv, ImageView expressPlaceGoogleplaytipsIm,
            RelativeLayout expressPlaceGoogleplaytipsLl, TextView expressPlaceGoogleplaytipsTva,
            MapView huaweiMapView, TextView stateTv, TextView statusTv) {
        this.rootView = rootView;
        this.acceptTimeTv = acceptTimeTv;
        this.billdetailInfo = billdetailInfo;
        this.cityTv = cityTv;
        this.expressPlaceGoogleplaytipsIm = expressPlaceGoogleplaytipsIm;
        this.expressPlaceGoogleplaytipsLl = expressPlaceGoogleplaytipsLl;
        this.expressPlaceGoogleplaytipsTva = expressPlaceGoogleplaytipsTva;
        this.huaweiMapView = huaweiMapView;
        this.stateTv = stateTv;
        this.statusTv = statusTv;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Returns a root with no parent; the three-argument form lets a container supply its layout
     * params.
     */
    public static FragmentHmsMapTrackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHmsMapTrackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout root itself; with attachToParent
        // true the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.fragment_hms_map_track, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHmsMapTrackBinding bind(View rootView) {
        int id;
        // Each null result breaks out with id naming the lookup that failed; the map view is
        // checked seventh, so a layout lacking both huawei_map_view and status_tv reports
        // huawei_map_view.
        missingId: {
            id = R.id.accept_time_tv;
            TextView acceptTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (acceptTimeTv == null) {
                break missingId;
            }

            id = R.id.billdetail_info;
            LinearLayout billdetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (billdetailInfo == null) {
                break missingId;
            }

            id = R.id.city_tv;
            TextView cityTv = ViewBindings.findChildViewById(rootView, id);
            if (cityTv == null) {
                break missingId;
            }

            id = R.id.express_place_googleplaytips_im;
            ImageView expressPlaceGoogleplaytipsIm = ViewBindings.findChildViewById(rootView, id);
            if (expressPlaceGoogleplaytipsIm == null) {
                break missingId;
            }

            id = R.id.express_place_googleplaytips_ll;
            RelativeLayout expressPlaceGoogleplaytipsLl = ViewBindings.findChildViewById(rootView, id);
            if (expressPlaceGoogleplaytipsLl == null) {
                break missingId;
            }

            id = R.id.express_place_googleplaytips_tva;
            TextView expressPlaceGoogleplaytipsTva = ViewBindings.findChildViewById(rootView, id);
            if (expressPlaceGoogleplaytipsTva == null) {
                break missingId;
            }

            id = R.id.huawei_map_view;
            // The generic result is cast on assignment, so a view of another class under this id
            // throws ClassCastException instead of breaking out.
            MapView huaweiMapView = ViewBindings.findChildViewById(rootView, id);
            if (huaweiMapView == null) {
                break missingId;
            }

            id = R.id.state_tv;
            TextView stateTv = ViewBindings.findChildViewById(rootView, id);
            if (stateTv == null) {
                break missingId;
            }

            id = R.id.status_tv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            // Assumes the layout's outermost element is a RelativeLayout.
            return new FragmentHmsMapTrackBinding((RelativeLayout) rootView, acceptTimeTv,
                    billdetailInfo, cityTv, expressPlaceGoogleplaytipsIm, expressPlaceGoogleplaytipsLl,
                    expressPlaceGoogleplaytipsTva, huaweiMapView, stateTv, statusTv);
        }
        // Turns the int id into its full resource name, so the message identifies the missing
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
