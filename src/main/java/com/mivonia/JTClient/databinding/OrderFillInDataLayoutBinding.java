/*
 * Binds the views of the order fill-in layout to typed final fields, so callers reach each input,
 * label, list, nested section and the submit view without repeated lookups. Callers either use
 * inflate, which inflates the layout resource and passes its root to bind, or call bind on a root
 * they already hold. bind looks up each required child by id in a fixed order and wraps the two
 * included sections in their own binding types. It throws on the first id it cannot find, so a
 * returned binding has every field set. The private constructor only stores what bind found, and
 * each field is assigned once.
 */
package com.mivonia.JTClient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.widget.ComplexInputAddress;
import com.mivonia.JTClient.widget.ComplexInputPhone2;
import com.mivonia.JTClient.widget.ComplexInputWithIcon;

public final class OrderFillInDataLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final View btnCity;

    @NonNull
    public final CheckBox cbSaveAddress;

    @NonNull
    public final ComplexInputAddress etAddressDetails;

    @NonNull
    public final ComplexInputWithIcon etCity;

    @NonNull
    public final ComplexInputWithIcon etName;

    @NonNull
    public final ComplexInputPhone2 etPhone;

    @NonNull
    public final ComplexInputWithIcon etPostCode;

    /**
     * Holds a nested binding rather than a view, so views inside the included goods section are
     * reached through this object.
     */
    @NonNull
    public final OrderReceiverGoodsDetailsBinding inGoodsInfoParent;

    /**
     * Also a nested binding; its views are reached through it, not through fields of this class.
     */
    @NonNull
    public final ViewOrderCalculateFeeBinding inOrderFeeParent;

    @NonNull
    public final LinearLayoutCompat llGoodsInfoOutermostLayerParent;

    @NonNull
    public final RecyclerView rvAddressBook;

    @NonNull
    public final TextView tvAddressBook;

    @NonNull
    public final TextView tvAddressDetails;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvPostCode;

    @NonNull
    public final AppCompatTextView tvSubmit;

    /**
     * Private, so instances come only from bind, which guarantees that no argument is null before
     * construction.
     */
    private OrderFillInDataLayoutBinding(@NonNull LinearLayoutCompat rootView, @NonNull View btnCity,
            @NonNull CheckBox cbSaveAddress, @NonNull ComplexInputAddress etAddressDetails,
            @NonNull ComplexInputWithIcon etCity, @NonNull ComplexInputWithIcon etName,
            @NonNull ComplexInputPhone2 etPhone, @NonNull ComplexInputWithIcon etPostCode,
            @NonNull OrderReceiverGoodsDetailsBinding inGoodsInfoParent,
            @NonNull ViewOrderCalculateFeeBinding inOrderFeeParent,
            @NonNull LinearLayoutCompat llGoodsInfoOutermostLayerParent, @NonNull RecyclerView rvAddressBook,
            @NonNull TextView tvAddressBook, @NonNull TextView tvAddressDetails, @NonNull TextView tvCity,
            @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvPostCode,
            @NonNull AppCompatTextView tvSubmit) {
        this.rootView = rootView;
        this.btnCity = btnCity;
        this.cbSaveAddress = cbSaveAddress;
        this.etAddressDetails = etAddressDetails;
        this.etCity = etCity;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etPostCode = etPostCode;
        this.inGoodsInfoParent = inGoodsInfoParent;
        this.inOrderFeeParent = inOrderFeeParent;
        this.llGoodsInfoOutermostLayerParent = llGoodsInfoOutermostLayerParent;
        this.rvAddressBook = rvAddressBook;
        this.tvAddressBook = tvAddressBook;
        this.tvAddressDetails = tvAddressDetails;
        this.tvCity = tvCity;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvPostCode = tvPostCode;
        this.tvSubmit = tvSubmit;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Returns the narrowed LinearLayoutCompat type instead of plain View, so callers can use
        // layout methods without a cast.
        return rootView;
    }

    @NonNull
    public static OrderFillInDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the inflated root gets no layout params from any
        // parent and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderFillInDataLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // params here; the root is attached by addView below. When attachToParent is true, parent
        // must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.order_fill_in_data_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates the lookups to bind, so inflated and externally supplied roots go through the
        // same checks.
        return bind(root);
    }

    @NonNull
    public static OrderFillInDataLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the id of the
        // lookup that failed, which the error message below uses.
        int id;
        // Every failed lookup breaks out of this block to the throw after it; only a run in which
        // all lookups succeed reaches the return inside.
        missingId: {
            id = R.id.btnCity;
            // Searches the views under rootView for this id and yields null when none matches,
            // which the check below turns into a break.
            View btnCity = ViewBindings.findChildViewById(rootView, id);
            if (btnCity == null) {
                break missingId;
            }

            id = R.id.cbSaveAddress;
            CheckBox cbSaveAddress = ViewBindings.findChildViewById(rootView, id);
            if (cbSaveAddress == null) {
                break missingId;
            }

            id = R.id.etAddressDetails;
            ComplexInputAddress etAddressDetails = ViewBindings.findChildViewById(rootView, id);
            if (etAddressDetails == null) {
                break missingId;
            }

            id = R.id.etCity;
            ComplexInputWithIcon etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etName;
            ComplexInputWithIcon etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhone;
            ComplexInputPhone2 etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.etPostCode;
            ComplexInputWithIcon etPostCode = ViewBindings.findChildViewById(rootView, id);
            if (etPostCode == null) {
                break missingId;
            }

            id = R.id.inGoodsInfoParent;
            View inGoodsInfoParent = ViewBindings.findChildViewById(rootView, id);
            if (inGoodsInfoParent == null) {
                break missingId;
            }
            // The include is first found as a plain View and then handed to its own binding's
            // bind, so the nested binding is built only after its container is confirmed present.
            OrderReceiverGoodsDetailsBinding binding_inGoodsInfoParent = OrderReceiverGoodsDetailsBinding.bind(inGoodsInfoParent);

            id = R.id.inOrderFeeParent;
            View inOrderFeeParent = ViewBindings.findChildViewById(rootView, id);
            if (inOrderFeeParent == null) {
                break missingId;
            }
            ViewOrderCalculateFeeBinding binding_inOrderFeeParent = ViewOrderCalculateFeeBinding.bind(inOrderFeeParent);

            id = R.id.llGoodsInfoOutermostLayerParent;
            // This container is bound separately from the nested goods binding above, so both the
            // outer layer and its included content are available.
            LinearLayoutCompat llGoodsInfoOutermostLayerParent = ViewBindings.findChildViewById(rootView, id);
            if (llGoodsInfoOutermostLayerParent == null) {
                break missingId;
            }

            id = R.id.rvAddressBook;
            RecyclerView rvAddressBook = ViewBindings.findChildViewById(rootView, id);
            if (rvAddressBook == null) {
                break missingId;
            }

            id = R.id.tvAddressBook;
            TextView tvAddressBook = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressBook == null) {
                break missingId;
            }

            id = R.id.tvAddressDetails;
            TextView tvAddressDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressDetails == null) {
                break missingId;
            }

            id = R.id.tvCity;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvPostCode;
            TextView tvPostCode = ViewBindings.findChildViewById(rootView, id);
            if (tvPostCode == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // Casts the root to LinearLayoutCompat, so a layout whose root is another type fails
            // here with ClassCastException even when every child was found.
            return new OrderFillInDataLayoutBinding((LinearLayoutCompat) rootView, btnCity, cbSaveAddress,
                    etAddressDetails, etCity, etName, etPhone, etPostCode, binding_inGoodsInfoParent,
                    binding_inOrderFeeParent, llGoodsInfoOutermostLayerParent, rvAddressBook, tvAddressBook,
                    tvAddressDetails, tvCity, tvName, tvPhone, tvPostCode, tvSubmit);
        }
        // getResourceName turns the numeric id into its package:type/entry name; for example, if
        // the tvCity lookup failed, id still holds R.id.tvCity and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning a partial binding, so callers never see a binding with a
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
