/*
 * Wraps the open-address-book layout, a LinearLayout root holding two image views, either by
 * inflating R.layout.activity_open_address_book or by taking an existing view. Both paths end in
 * bind. bind requires both images and throws a NullPointerException naming the first missing ID.
 * Otherwise it sets all four fields.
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

import com.mivonia.JTClient.R;

@SuppressWarnings("unused")
public final class ActivityOpenAddressBookBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout openAddressBookLayout;

    @NonNull
    public final ImageView openJtAddressBookIv;

    @NonNull
    public final ImageView openPhoneBookIv;

    private ActivityOpenAddressBookBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout openAddressBookLayout,
            @NonNull ImageView openJtAddressBookIv,
            @NonNull ImageView openPhoneBookIv) {
        this.rootView = rootView;
        this.openAddressBookLayout = openAddressBookLayout;
        this.openJtAddressBookIv = openJtAddressBookIv;
        this.openPhoneBookIv = openPhoneBookIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOpenAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenAddressBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached during inflation, so parent only shapes the layout
        // parameters. addView below attaches when asked, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_open_address_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOpenAddressBookBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root is itself the openAddressBookLayout view, so it is cast rather than looked
            // up. This runs before any ID is assigned, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view error.
            LinearLayout openAddressBookLayout = (LinearLayout) rootView;

            id = R.id.open_jt_address_book_iv;
            ImageView openJtAddressBookIv = ViewBindings.findChildViewById(rootView, id);
            if (openJtAddressBookIv == null) {
                break missingId;
            }

            id = R.id.open_phone_book_iv;
            ImageView openPhoneBookIv = ViewBindings.findChildViewById(rootView, id);
            if (openPhoneBookIv == null) {
                break missingId;
            }

            return new ActivityOpenAddressBookBinding((LinearLayout) rootView, openAddressBookLayout,
                    openJtAddressBookIv, openPhoneBookIv);
        }
        // id holds whichever image ID was tried last. A layout lacking open_phone_book_iv
        // therefore reports that ID, even though the other image was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
