/*
 * Wraps the rich-push web page layout in typed view fields. inflate builds the tree from
 * R.layout.jpush_webview_layout, optionally adds it to a parent, and then hands the root to bind.
 * bind finds each required child by id and throws at the first one that is absent. The root must
 * be a FullScreenView, and that one object is both the view returned by getRoot and the
 * actionbarLayoutId field. All fields are final and set once in the private constructor, so a
 * binding stays tied to the single view tree it was bound to.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.jpush.android.ui.FullScreenView;

import com.mivonia.JTClient.R;

public final class JpushWebviewLayoutBinding implements ViewBinding {

    @NonNull
    private final FullScreenView rootView;
    /**
     * Holds the root view itself, not a child: bind assigns it from the same cast it uses for
     * rootView.
     */
    @NonNull
    public final FullScreenView actionbarLayoutId;
    @NonNull
    public final WebView fullWebView;
    @NonNull
    public final ImageButton imgRichpushBtnBack;
    @NonNull
    public final ImageView imgView;
    @NonNull
    public final ProgressBar pushPrograssBar;
    @NonNull
    public final RelativeLayout rlRichpushTitleBar;
    @NonNull
    public final TextView tvRichpushTitle;

    private JpushWebviewLayoutBinding(@NonNull FullScreenView rootView,
            @NonNull FullScreenView actionbarLayoutId, @NonNull WebView fullWebView,
            @NonNull ImageButton imgRichpushBtnBack, @NonNull ImageView imgView,
            @NonNull ProgressBar pushPrograssBar, @NonNull RelativeLayout rlRichpushTitleBar,
            @NonNull TextView tvRichpushTitle) {
        this.rootView = rootView;
        this.actionbarLayoutId = actionbarLayoutId;
        this.fullWebView = fullWebView;
        this.imgRichpushBtnBack = imgRichpushBtnBack;
        this.imgView = imgView;
        this.pushPrograssBar = pushPrograssBar;
        this.rlRichpushTitleBar = rlRichpushTitleBar;
        this.tvRichpushTitle = tvRichpushTitle;
    }

    @Override
    @NonNull
    public FullScreenView getRoot() {
        return rootView;
    }

    @NonNull
    public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JpushWebviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can build layout params for the root, but attaching is
        // always left to the step below. If attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.jpush_webview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JpushWebviewLayoutBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing child can be reported below.
        int id;
        missingId: {
            // A layout root that is not a FullScreenView throws ClassCastException here. This
            // field needs no id lookup because it is the root.
            FullScreenView actionbarLayoutId = (FullScreenView) rootView;
            id = R.id.fullWebView;
            // Children are looked up in a fixed order, and the first missing one ends the search.
            // The error therefore names only that id, even when later children are also absent.
            WebView fullWebView = ViewBindings.findChildViewById(rootView, id);
            if (fullWebView == null) {
                break missingId;
            }
            id = R.id.imgRichpushBtnBack;
            ImageButton imgRichpushBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (imgRichpushBtnBack == null) {
                break missingId;
            }
            id = R.id.imgView;
            ImageView imgView = ViewBindings.findChildViewById(rootView, id);
            if (imgView == null) {
                break missingId;
            }
            id = R.id.pushPrograssBar;
            ProgressBar pushPrograssBar = ViewBindings.findChildViewById(rootView, id);
            if (pushPrograssBar == null) {
                break missingId;
            }
            id = R.id.rlRichpushTitleBar;
            RelativeLayout rlRichpushTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlRichpushTitleBar == null) {
                break missingId;
            }
            id = R.id.tvRichpushTitle;
            TextView tvRichpushTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRichpushTitle == null) {
                break missingId;
            }

            return new JpushWebviewLayoutBinding((FullScreenView) rootView, actionbarLayoutId,
                    fullWebView, imgRichpushBtnBack, imgView, pushPrograssBar, rlRichpushTitleBar,
                    tvRichpushTitle);
        }
        // id still holds the value set just before the break, so getResourceName turns the first
        // missing child's numeric id into a readable "package:type/entry" name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
