/*
 * Binds the views of layout activity_place_select to typed fields, including a nested binding for
 * the view with id title_bar. inflate inflates the layout and passes its root to bind. bind checks
 * each child id in order and throws a NullPointerException naming the first one missing; otherwise
 * it wraps the title_bar view in CommonWhiteTitlebarBinding and calls the private constructor.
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

public final class ActivityPlaceSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout addressBar;

    /**
     * Typed as plain View, so bind accepts any view class under center_vw.
     */
    @NonNull
    public final View centerVw;

    @NonNull
    public final ImageView expressPlaceGoogleplaytipsIm;

    @NonNull
    public final RelativeLayout expressPlaceGoogleplaytipsLl;

    @NonNull
    public final TextView expressPlaceGoogleplaytipsTva;

    @NonNull
    public final TextView placeNameTv;

    /**
     * Holds a binding object, not a view. bind finds the view with id title_bar and passes it to
     * CommonWhiteTitlebarBinding.bind, so that view's children are reached through this field.
     */
    @NonNull
    public final CommonWhiteTitlebarBinding titleBar;

    private ActivityPlaceSelectBinding(@NonNull RelativeLayout rootView,
                                       @NonNull LinearLayout addressBar, @NonNull View centerVw,
                                       @NonNull ImageView expressPlaceGoogleplaytipsIm,
                                       @NonNull RelativeLayout expressPlaceGoogleplaytipsLl,
                                       @NonNull TextView expressPlaceGoogleplaytipsTva,
                                       @NonNull TextView placeNameTv,
                                       @NonNull CommonWhiteTitlebarBinding titleBar) {
        this.rootView = rootView;
        this.addressBar = addressBar;
        this.centerVw = centerVw;
        this.expressPlaceGoogleplaytipsIm = expressPlaceGoogleplaytipsIm;
        this.expressPlaceGoogleplaytipsLl = expressPlaceGoogleplaytipsLl;
        this.expressPlaceGoogleplaytipsTva = expressPlaceGoogleplaytipsTva;
        this.placeNameTv = placeNameTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaceSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root rather than parent.
        // Attaching, when requested, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_place_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaceSelectBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.address_bar;
            LinearLayout addressBar = ViewBindings.findChildViewById(rootView, id);
            if (addressBar == null) {
                break missingId;
            }

            id = R.id.center_vw;
            View centerVw = ViewBindings.findChildViewById(rootView, id);
            if (centerVw == null) {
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

            id = R.id.place_name_tv;
            TextView placeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (placeNameTv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // Looked up as plain View because only the nested binding reads its children. A
            // missing title_bar is reported like any other id.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // Runs only after title_bar was found, so the nested bind never receives null.
            // Anything it throws for its own children passes straight out of this method.
            CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

            // The root cast to RelativeLayout is done last, after all children were found.
            return new ActivityPlaceSelectBinding((RelativeLayout) rootView, addressBar, centerVw,
                    expressPlaceGoogleplaytipsIm, expressPlaceGoogleplaytipsLl,
                    expressPlaceGoogleplaytipsTva, placeNameTv, binding_titleBar);
        }
        // id still holds the last id tried, which is the one that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
