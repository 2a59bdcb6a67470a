/*
 * Collects a delivery order recipient's details and exposes them through getters that
 * DeliveryOrderModifyActivity reads after validation. The details are name, dialing code, phone,
 * city, street address, postcode and a save-address flag. The view is inflated and wired once,
 * then cached, and on that first build it is prefilled from the host activity's "Order" extra. A
 * location picker supplies the city, and an address book screen supplies a whole contact; both
 * reply through onActivityResult. The chosen city is kept in a field rather than read back from
 * its text view, and each city picked from the location picker is moved to the front of a stored
 * search history.
 */
package com.mivonia.JTClient.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.component.EditTextExtend;
import com.mivonia.JTClient.component.TextCounter;
import com.mivonia.JTClient.model.Request.ReqCreatOrder;
import com.mivonia.JTClient.model.Response.RspContact;
import com.mivonia.JTClient.ui.common.CitySelectActivity;
import com.mivonia.JTClient.ui.shippingrates.TrackingLocationFindActivity;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderRecipientsFragment extends BaseFragment {

    /**
     * Cached root view. onCreateView builds and wires it only while this is null, so later calls
     * return the same view with its input and listeners intact.
     */
    private View view;

    private EditText mRecipientsNameEt;
    private TextView mRecipientsAreaCode;//区号
    private EditText mRecipientsPhoneEt;
    private TextView mRecipientsCityTv;
    private EditText mRecipientsAddressEt;
    private EditText mRecipientsPostCodeEt;

    private CheckBox mRecipientsSaveAddressCb;
    private TextView mSaveAddressTv;

    private Button mOpenAdressBookBtn;

    private ImageButton cancelNameIB, cancelPhoneIB;
    private ImageButton cancelPostcodeIB;

    /**
     * Request code matched in onActivityResult to tell the address book result apart from the city
     * picker, which uses the literal 20013.
     */
    private final int REQUEST_CODE_ADDRESS_BOOK = 0xA8;

    private Activity activity;

    private ReqCreatOrder mOrder;

    private TextView mCountTv;

    /**
     * Limit handed to the TextCounter on the street address field, which reports into mCountTv.
     */
    private final static int MAX_COUNT = 250;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // activity is captured only here. The click listeners and onActivityResult all use it, so
        // they depend on this first build having run.
        if (view == null) {
            activity = getActivity();
            view = inflater.inflate(R.layout.fragment_delivery_order_info, null);
            mRecipientsNameEt = view.findViewById(R.id.name_et);
            mRecipientsAreaCode = view.findViewById(R.id.areaCode);
            mRecipientsPhoneEt = view.findViewById(R.id.phone_et);
            mRecipientsCityTv = view.findViewById(R.id.city_tv);
            mRecipientsAddressEt = view.findViewById(R.id.address_et);
            mRecipientsPostCodeEt = view.findViewById(R.id.postcode_et);
            mRecipientsSaveAddressCb = view.findViewById(R.id.save_address_cb);
            mSaveAddressTv = view.findViewById(R.id.save_address_tv);
            mOpenAdressBookBtn = view.findViewById(R.id.open_address_book_btn);
            cancelNameIB = view.findViewById(R.id.cancel_name);
            cancelPhoneIB = view.findViewById(R.id.cancel_phone);
            cancelPostcodeIB = view.findViewById(R.id.cancel_postcode);

            mRecipientsCityTv.setHint(R.string.Destination);
            mRecipientsCityTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, TrackingLocationFindActivity.class);
                    intent.putExtra("type", CitySelectActivity.ADDRESS_TO);
                    intent.putExtra("title", getResources().getText(R.string.City).toString());
                    intent.putExtra("isSetDefault", false);
                    // The picker's answer arrives in this fragment's onActivityResult under 20013,
                    // with the chosen value in the "CityNameSelected" extra.
                    startActivityForResult(intent, 20013);
                }
            });

            mSaveAddressTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping the label flips the checkbox, so the label text acts as part of the
                    // checkbox's touch target.
                    mRecipientsSaveAddressCb.setChecked(!mRecipientsSaveAddressCb.isChecked());
                }
            });

            mOpenAdressBookBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(activity, OpenAddressBookActivity.class
                    ), REQUEST_CODE_ADDRESS_BOOK);
                    // Applies the fade/hide transition to the address book screen started just
                    // above.
                    activity.overridePendingTransition(R.anim.fade, R.anim.hide);
                }
            });

            mCountTv = (TextView) view.findViewById(R.id.count);
            mRecipientsAddressEt.addTextChangedListener(new TextCounter(mCountTv, MAX_COUNT));
            // Prefill happens only when the host intent carries an order. Without one the fields
            // start empty and mOrder and city stay null.
            Serializable serializable = activity.getIntent().getSerializableExtra("Order");
            if (serializable != null) {
                mOrder = (ReqCreatOrder)serializable;
                mRecipientsNameEt.setText(mOrder.receiver);
                // The dialing code is shown with a leading "+", which getRecipientsAreaCode
                // removes again. For example, a stored 60 is shown as +60 and read back as 60.
                mRecipientsAreaCode.setText("+" + mOrder.receiverAreaCode);
                mRecipientsPhoneEt.setText(mOrder.receiverPhone);

                // The raw city value is kept in city for getRecipientsCity. The text view only
                // shows the form produced by CityNameUtils.getSelectedCity, and that text is never
                // read back.
                city = mOrder.receiverArea;
                mRecipientsCityTv.setText(CityNameUtils.getSelectedCity(citySelectedType, city));

                mRecipientsAddressEt.setText(mOrder.receiverAddr);
                mRecipientsPostCodeEt.setText(mOrder.receiverPostcode);
                if ("1".equals(mOrder.saveReceiver))
                    mRecipientsSaveAddressCb.setChecked(true);
            }

            // Name, phone and postcode each get a clear button through EditTextExtend; area code,
            // city and address do not.
            EditTextExtend.addCleaner(mRecipientsNameEt, cancelNameIB);
            EditTextExtend.addCleaner(mRecipientsPhoneEt, cancelPhoneIB);
            EditTextExtend.addCleaner(mRecipientsPostCodeEt, cancelPostcodeIB);
        }
        return view;
    }

    public String getRecipientsName() {
        return mRecipientsNameEt.getText().toString().trim();
    }

    public String getRecipientsAreaCode() {
        // Strips the display "+" so that only the bare code goes into the order.
        return mRecipientsAreaCode.getText().toString().trim().replace("+", "");
    }

    public String getRecipientsPhone() {
        return mRecipientsPhoneEt.getText().toString().trim();
    }

    /**
     * Set from the passed order, the city picker or the address book. If none of them supplied a
     * value it stays null, and getRecipientsCity returns that null.
     */
    private String city;

    /**
     * Format selector passed to CityNameUtils.getSelectedCity when showing the city. The address
     * book branch passes the literal 2 instead of this field.
     */
    private int citySelectedType = 2;

    public String getRecipientsCity() {
        return city;
    }

    public String getRecipientsAddress() {
        return mRecipientsAddressEt.getText().toString().trim();
    }

    public String getRecipientsPostCode() {
        return mRecipientsPostCodeEt.getText().toString().trim();
    }

    public boolean isSaveRecipientsAddress() {
        return mRecipientsSaveAddressCb.isChecked();
    }

    public void setSaveSenderAddress(Boolean isChecked) {
        mRecipientsSaveAddressCb.setChecked(isChecked);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so every field keeps its current value.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 20013) {
                city = data.getStringExtra("CityNameSelected");

                mRecipientsCityTv.setText(CityNameUtils.getSelectedCity(citySelectedType, city));
                // Move the selected city to the front of the history and keep at most five entries
                List<String> arrayList = new ArrayList<String>();
                List<String> searchLocationHistory = SharePreferenceUitls.getDataList(activity,
                        "searchLocationToHistory");
                // Example: with a stored history of [A, B, C, D, E], picking C removes it and puts
                // it first, giving [C, A, B, D, E], and all five are saved. Picking a new F makes
                // six entries, and only the first five, [F, A, B, C, D], are saved, which drops E.
                for (int i = 0; i < searchLocationHistory.size(); i++) {
                    if (searchLocationHistory.get(i).equals(city)) {
                        searchLocationHistory.remove(i);
                    }
                }
                searchLocationHistory.add(0, city);
                int size = searchLocationHistory.size() > 5 ? 5 : searchLocationHistory.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(searchLocationHistory.get(i));
                }
                SharePreferenceUitls.setDataList(activity, "searchLocationToHistory", arrayList);
            } else if (requestCode == REQUEST_CODE_ADDRESS_BOOK) {
                // Only non-empty contact fields overwrite the form. A contact without a postcode,
                // for example, leaves whatever postcode the user already typed.
                RspContact contact = (RspContact)data.getSerializableExtra("Contact");
                if (!TextUtils.isEmpty(contact.Name)) {
                    mRecipientsNameEt.setText(contact.Name);
                }
                if (!TextUtils.isEmpty(contact.areaCode)) {
                    mRecipientsAreaCode.setText("+" + contact.areaCode);
                }
                if (!TextUtils.isEmpty(contact.PhoneNumber)) {
                    mRecipientsPhoneEt.setText(contact.PhoneNumber);
                }
                if (!TextUtils.isEmpty(contact.City)) {
                    mRecipientsCityTv.setText(CityNameUtils.getSelectedCity(2, contact.City));
                    // city is updated together with the display, so the order receives the
                    // contact's raw city value rather than the formatted text.
                    city = contact.City;
                }
                if (!TextUtils.isEmpty(contact.Address)) {
                    mRecipientsAddressEt.setText(contact.Address);
                }
                if (!TextUtils.isEmpty(contact.Postcode)) {
                    mRecipientsPostCodeEt.setText(contact.Postcode);
                }
            }
        }
    }
}
