/*
 * Wraps the order layout, whose root is a LinearLayoutCompat, in an object holding eight child
 * views. Among them are a TabLayout, a ViewPager, and custom text and edit views from the app's
 * widget package. Callers either inflate R.layout.activity_order through an inflate overload or
 * pass an existing root to bind. On both paths the binding is constructed only after every child
 * has been found. The first absent child, in field order, aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;

@SuppressWarnings("unused")
public final class ActivityOrderBinding implements ViewBinding {
    
    /**
     * Returned by getRoot. No other field in this class refers to the root.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final SourceSansProRegularEditView etSearch;

    @NonNull
    public final ImageView ivSearchMyOrderList;

    @NonNull
    public final Button loginBtn;

    @NonNull
    public final LinearLayout nologinLl;

    @NonNull
    public final LinearLayout rlSearch;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final SourceSansProBoldTextView tvFilterOrderList;

    @NonNull
    public final ViewPager viewpager;

    private ActivityOrderBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull SourceSansProRegularEditView etSearch,
            @NonNull ImageView ivSearchMyOrderList, @NonNull Button loginBtn,
            @NonNull LinearLayout nologinLl, @NonNull LinearLayout rlSearch,
            @NonNull TabLayout tabLayout, @NonNull SourceSansProBoldTextView tvFilterOrderList,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSearchMyOrderList = ivSearchMyOrderList;
        this.loginBtn = loginBtn;
        this.nologinLl = nologinLl;
        this.rlSearch = rlSearch;
        this.tabLayout = tabLayout;
        this.tvFilterOrderList = tvFilterOrderList;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the inflated view gets no layout parameters from a parent and is
     * not attached.
     */
    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the attach argument is false, a given parent only supplies layout parameters.
        // The explicit addView then attaches when requested, so a true flag with a null parent
        // throws.
        View root = inflater.inflate(R.layout.activity_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each step sets id, searches the root's children for it, and breaks out of the labelled
        // block on null. The lookup's result is cast to the declared local type. A view of another
        // class under the same ID therefore fails with ClassCastException rather than this
        // message.
        missingId: {
            id = R.id.et_search;
            SourceSansProRegularEditView etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.iv_search_my_order_list;
            ImageView ivSearchMyOrderList = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchMyOrderList == null) {
                break missingId;
            }

            id = R.id.login_btn;
            Button loginBtn = ViewBindings.findChildViewById(rootView, id);
            if (loginBtn == null) {
                break missingId;
            }

            id = R.id.nologin_ll;
            LinearLayout nologinLl = ViewBindings.findChildViewById(rootView, id);
            if (nologinLl == null) {
                break missingId;
            }

            id = R.id.rl_search;
            LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
            if (rlSearch == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_filter_order_list;
            SourceSansProBoldTextView tvFilterOrderList = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterOrderList == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat only here, after all eight lookups succeed. A
            // root of another type throws ClassCastException only when every child is present.
            return new ActivityOrderBinding((LinearLayoutCompat) rootView, etSearch,
                    ivSearchMyOrderList, loginBtn, nologinLl, rlSearch, tabLayout,
                    tvFilterOrderList, viewpager);
        }
        // For example, a layout missing viewpager passes the seven earlier checks and breaks with
        // id = R.id.viewpager. The message then ends in that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
