/*
 * Binds the row of seven weekday labels. inflate builds R.layout.layout_new_calendar_week_days and
 * passes the root to bind. bind treats the root LinearLayout itself as llTitleWeekContainer, then
 * finds tvDayOfWeek1 through tvDayOfWeek7 by id in that order. A binding is returned only when all
 * seven labels exist; otherwise the first missing one is reported by resource name. Callers reach
 * the labels through public final fields, which cannot be reassigned after construction.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class LayoutNewCalendarWeekDaysBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as the root returned by getRoot, not a separate child view.
     */
    @NonNull
    public final LinearLayout llTitleWeekContainer;
    @NonNull
    public final TextView tvDayOfWeek1;
    @NonNull
    public final TextView tvDayOfWeek2;
    @NonNull
    public final TextView tvDayOfWeek3;
    @NonNull
    public final TextView tvDayOfWeek4;
    @NonNull
    public final TextView tvDayOfWeek5;
    @NonNull
    public final TextView tvDayOfWeek6;
    @NonNull
    public final TextView tvDayOfWeek7;

    private LayoutNewCalendarWeekDaysBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTitleWeekContainer, @NonNull TextView tvDayOfWeek1,
            @NonNull TextView tvDayOfWeek2, @NonNull TextView tvDayOfWeek3,
            @NonNull TextView tvDayOfWeek4, @NonNull TextView tvDayOfWeek5,
            @NonNull TextView tvDayOfWeek6, @NonNull TextView tvDayOfWeek7) {
        this.rootView = rootView;
        this.llTitleWeekContainer = llTitleWeekContainer;
        this.tvDayOfWeek1 = tvDayOfWeek1;
        this.tvDayOfWeek2 = tvDayOfWeek2;
        this.tvDayOfWeek3 = tvDayOfWeek3;
        this.tvDayOfWeek4 = tvDayOfWeek4;
        this.tvDayOfWeek5 = tvDayOfWeek5;
        this.tvDayOfWeek6 = tvDayOfWeek6;
        this.tvDayOfWeek7 = tvDayOfWeek7;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewCalendarWeekDaysBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the row detached and without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewCalendarWeekDaysBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching, when asked for, happens after inflation
        // and needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.layout_new_calendar_week_days, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewCalendarWeekDaysBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing child can be reported below.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any label id is checked.
            LinearLayout llTitleWeekContainer = (LinearLayout) rootView;

            // Labels are checked from one to seven. If labels 3 and 5 are both absent, the search
            // stops at 3, and only tvDayOfWeek3 appears in the error.
            id = R.id.tvDayOfWeek1;
            TextView tvDayOfWeek1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek1 == null) {
                break missingId;
            }

            id = R.id.tvDayOfWeek2;
            TextView tvDayOfWeek2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek2 == null) {
                break missingId;
            }

            id = R.id.tvDayOfWeek3;
            TextView tvDayOfWeek3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek3 == null) {
                break missingId;
            }

            id = R.id.tvDayOfWeek4;
            TextView tvDayOfWeek4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek4 == null) {
                break missingId;
            }

            id = R.id.tvDayOfWeek5;
            TextView tvDayOfWeek5 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek5 == null) {
                break missingId;
            }

            id = R.id.tvDayOfWeek6;
            TextView tvDayOfWeek6 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek6 == null) {
                break missingId;
            }

            id = R.id.tvDayOfWeek7;
            TextView tvDayOfWeek7 = ViewBindings.findChildViewById(rootView, id);
            if (tvDayOfWeek7 == null) {
                break missingId;
            }

            return new LayoutNewCalendarWeekDaysBinding((LinearLayout) rootView,
                    llTitleWeekContainer, tvDayOfWeek1, tvDayOfWeek2, tvDayOfWeek3, tvDayOfWeek4,
                    tvDayOfWeek5, tvDayOfWeek6, tvDayOfWeek7);
        }
        // id holds the last value assigned before the break, which is the first label found
        // missing; it is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
