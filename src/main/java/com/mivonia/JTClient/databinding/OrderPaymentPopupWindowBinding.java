/*
 * Binds the payment popup layout's close icon, container, the two choice labels and the root to
 * typed fields. Callers use inflate, which inflates the popup resource and passes the root to
 * bind, or call bind directly. bind looks up four children by id in a fixed order and throws on
 * the first one missing. popRl is not looked up: it is the root cast to RelativeLayout, so popRl
 * and getRoot return the same object.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class OrderPaymentPopupWindowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final TextView noTv;

    @NonNull
    public final TextView okTv;

    @NonNull
    public final RelativeLayout popRl;

    private OrderPaymentPopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIv,
            @NonNull LinearLayout layout, @NonNull TextView noTv, @NonNull TextView okTv,
            @NonNull RelativeLayout popRl) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.layout = layout;
        this.noTv = noTv;
        this.okTv = okTv;
        this.popRl = popRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderPaymentPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderPaymentPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params; addView below does the
        // attaching, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_payment_popup_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderPaymentPopupWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are absent the error names the first
            // one in this sequence.
            id = R.id.close_iv;
            ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.no_tv;
            TextView noTv = ViewBindings.findChildViewById(rootView, id);
            if (noTv == null) {
                break missingId;
            }

            id = R.id.ok_tv;
            TextView okTv = ViewBindings.findChildViewById(rootView, id);
            if (okTv == null) {
                break missingId;
            }

            // The root layout itself is the popRl view
            RelativeLayout popRl = (RelativeLayout) rootView;

            // rootView is passed both as the root and as popRl; if the layout's root is not a
            // RelativeLayout, the cast throws ClassCastException.
            return new OrderPaymentPopupWindowBinding((RelativeLayout) rootView, closeIv, layout, noTv, okTv,
                    popRl);
        }
        // id can only name one of the four looked-up children here, since popRl is taken from the
        // root and never causes a break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
