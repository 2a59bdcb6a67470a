/*
 * Binds the fragment_from_me_order_list_new layout to typed fields, and its root LinearLayout also
 * serves as the fromMeLl container. inflate creates the tree and passes its root to bind. bind
 * looks up four required descendants and builds the instance only when all of them are found.
 * Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFromMeOrderListNewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout fromMeLl;

    public final ImageView headerIv;

    public final LoadingView loadingView;

    public final RecyclerView myOrderListRv;

    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * bind passes the same object as both rootView and fromMeLl, so either field reaches the
     * layout root.
     */
    private FragmentFromMeOrderListNewBinding(LinearLayout rootView, LinearLayout fromMeLl,
            ImageView headerIv, LoadingView loadingView, RecyclerView myOrderListRv,
            SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.fromMeLl = fromMeLl;
        this.headerIv = headerIv;
        this.loadingView = loadingView;
        this.myOrderListRv = myOrderListRv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentFromMeOrderListNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true; it is passed with attachToRoot false so
     * that it only lends layout params, and the root is added explicitly afterwards.
     */
    public static FragmentFromMeOrderListNewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_from_me_order_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFromMeOrderListNewBinding bind(View rootView) {
        // The root view itself is the fromMeLl container
        LinearLayout fromMeLl = (LinearLayout) rootView;

        int id;
        // A failed lookup breaks here with id set to the id just tried; header_iv is checked
        // first, so with both header_iv and smart_refresh_layout absent the message names
        // header_iv.
        missingId: {
            id = R.id.header_iv;
            ImageView headerIv = ViewBindings.findChildViewById(rootView, id);
            if (headerIv == null) {
                break missingId;
            }

            id = R.id.loading_view;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.my_order_list_rv;
            RecyclerView myOrderListRv = ViewBindings.findChildViewById(rootView, id);
            if (myOrderListRv == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new FragmentFromMeOrderListNewBinding((LinearLayout) rootView, fromMeLl, headerIv, loadingView, myOrderListRv, smartRefreshLayout);
        }
        // Resolves the failing numeric id to its resource name, so the exception text carries the
        // layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
