/*
 * Binds the views of layout activity_point_activities, whose root is a LinearLayout, to typed
 * fields that include a TabLayout and a ViewPager. inflate passes the inflated root to bind. bind
 * looks up each child id in order and throws a NullPointerException naming the first one not
 * found; otherwise it builds the binding through the private constructor.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;

public final class ActivityPointActivitiesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView pointIv;

    @NonNull
    public final SourceSansProBoldTextView pointTv;

    @NonNull
    public final SourceSansProBoldTextView redeemPoint;

    /**
     * bind only finds tabLayout and viewpager. It neither links them nor sets a pager adapter, so
     * any linking and adapter setup is left to the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewpager;

    private ActivityPointActivitiesBinding(@NonNull LinearLayout rootView, @NonNull ImageView pointIv,
                                           @NonNull SourceSansProBoldTextView pointTv,
                                           @NonNull SourceSansProBoldTextView redeemPoint,
                                           @NonNull TabLayout tabLayout, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.pointIv = pointIv;
        this.pointTv = pointTv;
        this.redeemPoint = redeemPoint;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPointActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPointActivitiesBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root, not parent.
        // attachToParent then adds it with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_point_activities, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPointActivitiesBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // Checked first, so if point_iv is missing the message names it even when later ids
            // are missing too.
            id = R.id.point_iv;
            ImageView pointIv = ViewBindings.findChildViewById(rootView, id);
            if (pointIv == null) {
                break missingId;
            }

            id = R.id.point_tv;
            SourceSansProBoldTextView pointTv = ViewBindings.findChildViewById(rootView, id);
            if (pointTv == null) {
                break missingId;
            }

            id = R.id.redeem_point;
            SourceSansProBoldTextView redeemPoint = ViewBindings.findChildViewById(rootView, id);
            if (redeemPoint == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after every lookup succeeded; a root of
            // another type throws ClassCastException.
            return new ActivityPointActivitiesBinding((LinearLayout) rootView, pointIv, pointTv,
                    redeemPoint, tabLayout, viewpager);
        }
        // Converts the missing int id into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
