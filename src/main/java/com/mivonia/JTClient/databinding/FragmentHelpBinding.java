/*
 * Gives typed access to the views of the fragment_help layout. Its title bar is wrapped in its own
 * CommonWhiteTitlebarBinding rather than exposed as a raw view. inflate builds the tree and
 * forwards the root to bind. bind checks seven required ids in a fixed order and constructs the
 * binding only if every one is found. A missing id ends binding with a NullPointerException that
 * names it, so no caller gets a half-filled instance.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;

public final class FragmentHelpBinding implements ViewBinding {
    private final LinearLayoutCompat rootView;

    public final LinearLayout llEmailParent;

    public final LinearLayout llFaqParent;

    public final LinearLayout llTelephone;

    public final LinearLayout llWhatsappParent;

    public final LinearLayout llWorkOrderParent;

    /**
     * Set from the binding that bind builds for the titleBar view, so that view's children are
     * reached through this object.
     */
    public final CommonWhiteTitlebarBinding titleBar;

    public final SourceSansProRegularTextView tvEmail;

    private FragmentHelpBinding(LinearLayoutCompat rootView, LinearLayout llEmailParent,
            LinearLayout llFaqParent, LinearLayout llTelephone, LinearLayout llWhatsappParent,
            LinearLayout llWorkOrderParent, CommonWhiteTitlebarBinding titleBar,
            SourceSansProRegularTextView tvEmail) {
        this.rootView = rootView;
        this.llEmailParent = llEmailParent;
        this.llFaqParent = llFaqParent;
        this.llTelephone = llTelephone;
        this.llWhatsappParent = llWhatsappParent;
        this.llWorkOrderParent = llWorkOrderParent;
        this.titleBar = titleBar;
        this.tvEmail = tvEmail;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static FragmentHelpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent shapes the root's layout params; when attachToParent is true it must be
     * non-null, because the root is added to it directly.
     */
    public static FragmentHelpBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, and the first absent id stops binding; for example, with
     * llFaqParent and tvEmail both missing, llFaqParent is reported.
     */
    public static FragmentHelpBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.llEmailParent;
            LinearLayout llEmailParent = ViewBindings.findChildViewById(rootView, id);
            if (llEmailParent == null) {
                break missingId;
            }

            id = R.id.llFaqParent;
            LinearLayout llFaqParent = ViewBindings.findChildViewById(rootView, id);
            if (llFaqParent == null) {
                break missingId;
            }

            id = R.id.llTelephone;
            LinearLayout llTelephone = ViewBindings.findChildViewById(rootView, id);
            if (llTelephone == null) {
                break missingId;
            }

            id = R.id.llWhatsappParent;
            LinearLayout llWhatsappParent = ViewBindings.findChildViewById(rootView, id);
            if (llWhatsappParent == null) {
                break missingId;
            }

            id = R.id.llWorkOrderParent;
            LinearLayout llWorkOrderParent = ViewBindings.findChildViewById(rootView, id);
            if (llWorkOrderParent == null) {
                break missingId;
            }

            id = R.id.titleBar;
            // Looked up as a plain View because only its presence is checked here; its children
            // are resolved by the nested binding.
            View titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }
            // If the nested bind throws, that exception propagates from here before tvEmail is
            // checked.
            CommonWhiteTitlebarBinding binding_titleBar = CommonWhiteTitlebarBinding.bind(titleBar);

            id = R.id.tvEmail;
            SourceSansProRegularTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvEmail == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayoutCompat; another root class fails this
            // cast.
            return new FragmentHelpBinding((LinearLayoutCompat) rootView, llEmailParent,
                    llFaqParent, llTelephone, llWhatsappParent, llWorkOrderParent,
                    binding_titleBar, tvEmail);
        }
        // id still holds the lookup that failed, because each break leaves it unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
