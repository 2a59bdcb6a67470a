/*
 * Wraps the new-version layout, whose root is a RelativeLayout, in an object with one public final
 * field for each view it needs. The views are seven children found by ID, plus the root. Both
 * inflate overloads produce a view and pass it to bind, and bind is the only caller of the private
 * constructor. As a result, an instance exists only once every child lookup has succeeded. If a
 * required child is absent, binding stops with a NullPointerException that names the missing ID.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

@SuppressWarnings("unused")
public final class ActivityNewVersionBinding implements ViewBinding {
    
    /**
     * This is the same object as newVersionLayout. It stays private and is reached through
     * getRoot, which returns it typed as RelativeLayout for the ViewBinding interface.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton closeBtn;

    @NonNull
    public final TextView isUpdate;

    @NonNull
    public final LinearLayout newVersion;

    @NonNull
    public final RelativeLayout newVersionLayout;

    @NonNull
    public final TextView remarkTv;

    @NonNull
    public final TextView sizeTv;

    @NonNull
    public final Button updateNow;

    @NonNull
    public final TextView versionTv;

    private ActivityNewVersionBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton closeBtn, @NonNull TextView isUpdate,
            @NonNull LinearLayout newVersion, @NonNull RelativeLayout newVersionLayout,
            @NonNull TextView remarkTv, @NonNull TextView sizeTv, @NonNull Button updateNow,
            @NonNull TextView versionTv) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.isUpdate = isUpdate;
        this.newVersion = newVersion;
        this.newVersionLayout = newVersionLayout;
        this.remarkTv = remarkTv;
        this.sizeTv = sizeTv;
        this.updateNow = updateNow;
        this.versionTv = versionTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewVersionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false, so parent only supplies layout parameters for the
        // new view. Attaching is done by hand below, which means attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.activity_new_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewVersionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its ID in id before searching. After a break, id therefore still
        // names the view that was missing. For example, a layout without remark_tv leaves id =
        // R.id.remark_tv, and the exception reports that name. Lookups run in field order, and the
        // first missing view is the one reported.
        missingId: {
            id = R.id.close_btn;
            ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.is_update;
            TextView isUpdate = ViewBindings.findChildViewById(rootView, id);
            if (isUpdate == null) {
                break missingId;
            }

            id = R.id.new_version;
            LinearLayout newVersion = ViewBindings.findChildViewById(rootView, id);
            if (newVersion == null) {
                break missingId;
            }

            // The outer RelativeLayout is the root view itself, so it is cast rather than searched
            // for among the children. If the root is some other type, a ClassCastException is
            // thrown here instead of the missing-view error.
            RelativeLayout newVersionLayout = (RelativeLayout) rootView;

            id = R.id.remark_tv;
            TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
            if (remarkTv == null) {
                break missingId;
            }

            id = R.id.size_tv;
            TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
            if (sizeTv == null) {
                break missingId;
            }

            id = R.id.update_now;
            Button updateNow = ViewBindings.findChildViewById(rootView, id);
            if (updateNow == null) {
                break missingId;
            }

            id = R.id.version_tv;
            TextView versionTv = ViewBindings.findChildViewById(rootView, id);
            if (versionTv == null) {
                break missingId;
            }

            return new ActivityNewVersionBinding((RelativeLayout) rootView, closeBtn, isUpdate,
                    newVersion, newVersionLayout, remarkTv, sizeTv, updateNow, versionTv);
        }
        // This line is reached only through a break. getResourceName gives the full name, in the
        // form package:id/entry, which is used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
