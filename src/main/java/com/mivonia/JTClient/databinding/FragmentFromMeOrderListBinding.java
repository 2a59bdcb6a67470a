/*
 * Holds typed references to the views of the fragment_from_me_order_list layout, so callers skip
 * repeated id lookups. The inflate overloads build the view tree and pass its root to bind, and
 * bind also works on a tree inflated elsewhere. bind looks up ten required descendants by id and
 * passes them, with the root, to the private constructor. Every field is final and set once, so a
 * binding never changes the views it points to. A missing child makes bind throw a
 * NullPointerException that names the first missing id, and no partial binding is returned.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFromMeOrderListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    private final RelativeLayout rootView;

    public final TextView endDateTv;

    public final LinearLayout filterLl;

    public final TextView fromDateTv;

    public final ImageView headerIv;

    public final LoadingView loadingView;

    public final SourceSansProBoldTextView myBillsCountTv;

    public final LinearLayout myBillsLl;

    public final RecyclerView myOrderListRv;

    public final RecyclerView orderStatusRv;

    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null.
     */
    private FragmentFromMeOrderListBinding(RelativeLayout rootView, TextView endDateTv,
            LinearLayout filterLl, TextView fromDateTv, ImageView headerIv,
            LoadingView loadingView, SourceSansProBoldTextView myBillsCountTv,
            LinearLayout myBillsLl, RecyclerView myOrderListRv, RecyclerView orderStatusRv,
            SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.endDateTv = endDateTv;
        this.filterLl = filterLl;
        this.fromDateTv = fromDateTv;
        this.headerIv = headerIv;
        this.loadingView = loadingView;
        this.myBillsCountTv = myBillsCountTv;
        this.myBillsLl = myBillsLl;
        this.myOrderListRv = myOrderListRv;
        this.orderStatusRv = orderStatusRv;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentFromMeOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because it is dereferenced to add the
     * root.
     */
    public static FragmentFromMeOrderListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout's own root rather than the parent,
        // while a non-null parent still supplies layout params; attaching is done by hand so bind
        // always gets the layout root.
        View root = inflater.inflate(R.layout.fragment_from_me_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * ViewBindings.findChildViewById searches the root's descendants but not the root itself, and
     * the generic result is cast to the declared type, so a view of another class under a listed
     * id throws ClassCastException.
     */
    public static FragmentFromMeOrderListBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block with id still holding the id just
        // tried, so lookup order decides which id is reported; with both end_date_tv and
        // loading_view absent, end_date_tv is named.
        missingId: {
            id = R.id.end_date_tv;
            TextView endDateTv = ViewBindings.findChildViewById(rootView, id);
            if (endDateTv == null) {
                break missingId;
            }

            id = R.id.filter_ll;
            LinearLayout filterLl = ViewBindings.findChildViewById(rootView, id);
            if (filterLl == null) {
                break missingId;
            }

            id = R.id.from_date_tv;
            TextView fromDateTv = ViewBindings.findChildViewById(rootView, id);
            if (fromDateTv == null) {
                break missingId;
            }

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

            id = R.id.my_bills_count_tv;
            SourceSansProBoldTextView myBillsCountTv = ViewBindings.findChildViewById(rootView, id);
            if (myBillsCountTv == null) {
                break missingId;
            }

            id = R.id.my_bills_ll;
            LinearLayout myBillsLl = ViewBindings.findChildViewById(rootView, id);
            if (myBillsLl == null) {
                break missingId;
            }

            id = R.id.my_order_list_rv;
            RecyclerView myOrderListRv = ViewBindings.findChildViewById(rootView, id);
            if (myOrderListRv == null) {
                break missingId;
            }

            id = R.id.order_status_rv;
            RecyclerView orderStatusRv = ViewBindings.findChildViewById(rootView, id);
            if (orderStatusRv == null) {
                break missingId;
            }

            id = R.id.smart_refresh_layout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // Assumes the layout's top element is a RelativeLayout; another root class fails this
            // cast.
            return new FragmentFromMeOrderListBinding((RelativeLayout) rootView, endDateTv,
                    filterLl, fromDateTv, headerIv, loadingView, myBillsCountTv, myBillsLl,
                    myOrderListRv, orderStatusRv, smartRefreshLayout);
        }
        // Turns the numeric id into its full resource name, so the message identifies the layout
        // entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
