/*
 * Two buttons launch separate pickers with distinct request codes, and onActivityResult converts
 * whichever result arrives into a new RspContact before returning it and finishing. The phone-book
 * picker starts only inside the READ_CONTACTS grant callback; a denial leaves the screen open with
 * nothing launched. Fields the chosen source lacks stay null in the contact: the phone path fills
 * only Name and PhoneNumber.
 */
package com.mivonia.JTClient.ui.home;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.bean.RespAddressBookItemBean;
import com.mivonia.JTClient.databinding.ActivityOpenAddressBookBinding;
import com.mivonia.JTClient.model.Response.RspContact;
import com.mivonia.JTClient.util.PermissionUtil;

/**
 * 打开地址簿：从 J&T 地址簿（AddressBookActivity）或手机通讯录选一个联系人，以 "Contact"（RspContact）返回
 */
public class OpenAddressBookActivity extends BaseAppCompatActivity<ActivityOpenAddressBookBinding> {

    /**
     * The two codes only need to differ from each other; onActivityResult uses them to tell the
     * pickers apart.
     */
    private static final int REQUEST_CODE_JT_ADDRESS_BOOK = 20168;
    private static final int REQUEST_CODE_PHONE_BOOK = 20188;

    @Override
    public void setListener() {
        binding.openJtAddressBookIv.setOnClickListener(v ->
                startActivityForResult(new Intent(this, AddressBookActivity.class), REQUEST_CODE_JT_ADDRESS_BOOK));
        binding.openPhoneBookIv.setOnClickListener(v -> PermissionUtil.requestPermission(this,
                new String[]{Manifest.permission.READ_CONTACTS}, granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CODE_PHONE_BOOK);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of either picker gives RESULT_CANCELED, so this screen stays open and
        // returns nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        RspContact contact = new RspContact();
        if (requestCode == REQUEST_CODE_JT_ADDRESS_BOOK) {
            // The address-book screen must return a RespAddressBookItemBean under Contact; City
            // comes from getCity rather than from a field.
            RespAddressBookItemBean item = (RespAddressBookItemBean) data.getSerializableExtra("Contact");
            contact.Name = item.Name;
            contact.areaCode = item.areaCode;
            contact.PhoneNumber = item.PhoneNumber;
            contact.City = item.getCity();
            contact.Address = item.Address;
        } else if (requestCode == REQUEST_CODE_PHONE_BOOK) {
            // data.getData is the URI of the picked phone row; try-with-resources closes the
            // cursor even on the early return below.
            try (Cursor cursor = getContentResolver().query(data.getData(), null, null, null, null)) {
                // An empty cursor returns without setResult, leaving this screen open.
                if (cursor == null || !cursor.moveToFirst()) {
                    return;
                }
                // getColumnIndexOrThrow throws if the column is absent instead of returning -1.
                contact.Name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                contact.PhoneNumber = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
            }
        } else {
            // Any other request code returns here, so no empty contact is sent back.
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("Contact", contact);
        setResult(RESULT_OK, intent);
        finish();
    }
}
