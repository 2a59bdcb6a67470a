/*
 * Binds the menu dialog layout, a LinearLayout root holding one ListView. inflate builds
 * R.layout.menu_dialog and passes the root to bind, which finds menu_listview by id. bind returns
 * the binding only if that list is present and throws NullPointerException naming the id
 * otherwise. Callers reach the list through menuListview.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;

public final class MenuDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ListView menuListview;

    private MenuDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView menuListview) {
        this.rootView = rootView;
        this.menuListview = menuListview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout params only. If attachToParent is true, parent must be
        // non-null for the addView below.
        View root = inflater.inflate(R.layout.menu_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuDialogBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing child can be reported below.
        int id;
        missingId: {
            // With a single child, this lookup is the only way bind can fail before the root cast.
            id = R.id.menu_listview;
            ListView menuListview = ViewBindings.findChildViewById(rootView, id);
            if (menuListview == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new MenuDialogBinding((LinearLayout) rootView, menuListview);
        }
        // id always equals menu_listview here, since it is the only id looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
