/*
 * Collects a recipient's name, phone, city and detailed address for a redeemed item and passes
 * them, with the goods id and type from the launching intent, to RedeemedPromoInfoActivity. The
 * fields can be typed in or filled from up to three saved contacts loaded from the server, from
 * the in-app address book, from the system contacts picker, or from a location picker. Every one
 * of these paths writes into the same input widgets. Each text change re-runs checkinfo, which
 * greys out or enables the submit button, and clears the saved-contact highlight when the text no
 * longer matches the chosen contact. Results from child screens arrive in onActivityResult, keyed
 * by request code, and a broadcast can close the screen.
 */
package com.mivonia.JTClient.ui.member;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.SelectContactOldAdapter;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.bean.RespAddressBookItemBean;
import com.mivonia.JTClient.databinding.ActivityRedeemedInputInfoBinding;
import com.mivonia.JTClient.model.Request.ReqAddExpAddress;
import com.mivonia.JTClient.model.Response.RspExpAddress;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity;
import com.mivonia.JTClient.ui.home.AddressBookActivity;
import com.mivonia.JTClient.util.BuriedPoint;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInputPhone2;
import com.mivonia.JTClient.widget.ComplexInputWithIcon;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularEditView;
import com.mivonia.JTClient.widget.SourceSansProSemiBoldTextView;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * onCreate wires the views and listeners, onResume and onStop log entry and stay time, and
 * onDestroy unregisters the finish receiver.
 */
public class RedeemedInputInfoActivity extends BaseAppCompatActivity<ActivityRedeemedInputInfoBinding> { //兑换物品地址填写界面
    public final String TAG = RedeemedInputInfoActivity.class.getSimpleName();
    /**
     * Passed to CityNameUtils.getSelectedCity wherever a stored city value is turned into the text
     * shown in cityCi. The cityCi watcher uses the same value, so its comparison matches what was
     * displayed.
     */
    private final int citySelectedType = 3; //选择地址类型
    private CustomFontWeightTextView mTitleName;
    private ImageButton mBackBtn;
    private LinearLayout goContactRl; //通讯录入口
    private RecyclerView contactRv; //常用联系人
    private SelectContactOldAdapter selectContactAdapter;
    private ComplexInputWithIcon nameCi, cityCi;
    private ComplexInputPhone2 phoneCi;
    private SourceSansProRegularEditView etAddressDetails; //详细地址输入
    private View cityBtnV;
    private SourceSansProSemiBoldTextView submitTv;
    private String goodsId, goodsType;
    private AppCompatCheckBox cbCheck; //是否保存为常用联系人
    private LinearLayoutCompat llCheck;
    /**
     * Raw city value from a contact or the location picker, with commas turned into slashes. It is
     * sent to the next screen as is and converted through getRealCityName only when saving a
     * contact.
     */
    private String mDestinationCode; //城市编码
    /**
     * Backs selectContactAdapter directly, so it must be changed in place and followed by
     * notifyDataSetChanged. It holds at most three entries.
     */
    private ArrayList<RespAddressBookItemBean> mContactsList = new ArrayList<RespAddressBookItemBean>(); //常用联系人数据
    /**
     * Snapshot of the inputs taken in saveData just before the next screen is launched; phone
     * already carries the 62 prefix.
     */
    private String name, phone, address; //信息录入
    private ReceiveBroadCast receiveBroadCast;
    /**
     * Starts as an empty bean, so the watchers' emptiness checks skip deselection until a chip is
     * tapped. It is replaced only by a tap in the contact list, not by the address-book or
     * system-picker results.
     */
    private RespAddressBookItemBean mContact = new RespAddressBookItemBean(); //当前选中的联系人
    /**
     * Wall-clock milliseconds set in onResume; onStop subtracts it to get the stay time.
     */
    private long enterTime = 0;
    private long stayDuration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeemed_input_info);
        mTitleName = findViewById(R.id.title_name_tv);
        mBackBtn = findViewById(R.id.back_btn);

        mTitleName.setText(getString(R.string.input_recipient_details));
        mBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        goContactRl = findViewById(R.id.go_contact_rl);
        contactRv = findViewById(R.id.contact_rv);
        nameCi = findViewById(R.id.name_ci);
        phoneCi = findViewById(R.id.phonenumber_ci);
        cityCi = findViewById(R.id.city_ci);
        etAddressDetails = findViewById(R.id.etAddressDetails);
        cityBtnV = findViewById(R.id.city_btn_v);
        submitTv = findViewById(R.id.submit_tv);
        cbCheck = findViewById(R.id.cbCheck);
        llCheck = findViewById(R.id.llCheck);

        // Opens the in-app address book; its pick comes back in onActivityResult under request
        // code 20168.
        goContactRl.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(RedeemedInputInfoActivity.this, AddressBookActivity.class);
                intent.putExtra("Recipient", true);
                startActivityForResult(intent, 20168);
            }
        });

        // Asks for READ_CONTACTS first. Only when it is granted does the system contact picker
        // open, returning under 20188; otherwise a toast reports the missing permission.
        nameCi.setOnIconClickListerner(v -> PermissionUtil.requestPermission(this, new String[]{Manifest.permission.READ_CONTACTS}, granted -> {
            if (granted) {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 20188);
            } else {
                ToastUtils.ToastShortCenter(RedeemedInputInfoActivity.this, getResources().getString(R.string.permission_contact));
            }
        }));

        cityBtnV.setOnClickListener(new OnMultiClickListener() { //地区选择
            @Override
            public void onMultiClick(View v) {
                // Gives the city field focus, then opens the location picker, whose result returns
                // under 20013.
                cityCi.getEditControl().requestFocus();
                Intent intent = new Intent(RedeemedInputInfoActivity.this, GeometryLocationActivity.class);
                intent.putExtra("geometry_location_id", 0);
                intent.putExtra("key_is_sender", true);
                startActivityForResult(intent, 20013);
            }
        });

        // The whole row toggles the checkbox, so a tap on the label works like a tap on the box.
        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbCheck.setChecked(!cbCheck.isChecked());
            }
        });

        submitTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                saveData();
            }
        });

        // Runs after the submit listener is attached. View.setOnClickListener makes a view
        // clickable, and the checkinfo call inside iniData turns that back off while the form is
        // empty.
        iniData();

        // Each validator returns the ValidatorUtil message for the field's current value; saveData
        // triggers them through performValidate.
        nameCi.setValidator(new ComplexInputWithIcon.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkName(RedeemedInputInfoActivity.this, nameCi.getValue());
            }
        });

        phoneCi.setValidator(new ComplexInputPhone2.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkPhoneNumber(RedeemedInputInfoActivity.this, phoneCi.getValue());
            }
        });

        cityCi.setValidator(new ComplexInputWithIcon.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkCity(RedeemedInputInfoActivity.this, cityCi.getValue());
            }
        });

        setInputTextWatch();

        // Listens for the ExchangePoint action so another screen can close this one; the receiver
        // is unregistered in onDestroy.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter ift = new IntentFilter();
        ift.addAction("ExchangePoint");
        BroadCastManager.getInstance().registerReceiver(this, receiveBroadCast, ift);
    }

    /**
     * Starts the contact query asynchronously, and its result fills mContactsList later. The goods
     * extras are read here and forwarded unchanged by saveData. checkinfo sets the submit button's
     * initial state.
     */
    private void iniData() {
        initRv(); //初始化常用联系人列表
        queryExpAddress(); //查询地址簿
        goodsType = getIntent().getStringExtra("GoodsType");
        goodsId = getIntent().getStringExtra("GoodsID");
        checkinfo();
    }

    /**
     * All four watchers follow one rule: if the selected contact has a value for this field and
     * the new text differs from it, every saved-contact chip is deselected. Either way, checkinfo
     * then re-evaluates the submit button. For example, after tapping a contact named Ana, typing
     * Anab into the name field clears the highlight, while retyping Ana leaves it.
     */
    private void setInputTextWatch() {
        nameCi.setTextChangedListener(new ComplexInputWithIcon.InputTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field on mContact, including on the blank initial bean, skips the
                // deselect step and only refreshes the button.
                if (!TextUtils.isEmpty(mContact.Name)) {
                    if (!s.toString().equals(mContact.Name)) {
                        for (RespAddressBookItemBean bean : mContactsList) {
                            bean.selected = false;
                        }
                        selectContactAdapter.notifyDataSetChanged();
                    }
                }
                checkinfo();
            }
        });

        phoneCi.setTextChangedListener(new ComplexInputPhone2.InputTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mContact.PhoneNumber)) {
                    if (!s.toString().equals(mContact.PhoneNumber)) {
                        for (RespAddressBookItemBean bean : mContactsList) {
                            bean.selected = false;
                        }
                        selectContactAdapter.notifyDataSetChanged();
                    }
                }
                checkinfo();
            }
        });

        cityCi.setTextChangedListener(new ComplexInputWithIcon.InputTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The field shows the formatted city name while mContact holds the raw value, so
                // the contact's city is formatted the same way before comparing.
                if (!TextUtils.isEmpty(mContact.getCity())) {
                    if (!s.toString().equals(CityNameUtils.getSelectedCity(citySelectedType, mContact.getCity()))) {
                        for (RespAddressBookItemBean bean : mContactsList) {
                            bean.selected = false;
                        }
                        selectContactAdapter.notifyDataSetChanged();
                    }
                }
                checkinfo();
            }
        });

        etAddressDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mContact.Address)) {
                    if (!s.toString().equals(mContact.Address)) {
                        for (RespAddressBookItemBean bean : mContactsList) {
                            bean.selected = false;
                        }
                        selectContactAdapter.notifyDataSetChanged();
                    }
                }
                checkinfo();
            }
        });
    }

    /**
     * Enables submit only when name, phone and city are non-empty and the trimmed detailed address
     * yields no error message. Only presence is checked for the first three fields; full
     * validation still runs in saveData.
     */
    private void checkinfo() {
        if (TextUtils.isEmpty(nameCi.getValue()) || TextUtils.isEmpty(phoneCi.getValue()) ||
                TextUtils.isEmpty(cityCi.getValue()) || !isAddressValid()) {
            submitTv.setBackground(getDrawable(R.drawable.boader_radius_bg_gray_12));
            submitTv.setClickable(false);
        } else {
            submitTv.setBackground(getDrawable(R.drawable.button_radius_red_12));
            submitTv.setClickable(true);
        }
    }

    /**
     * ValidatorUtil.checkAddress signals success with an empty message, so any non-empty string
     * means the address is rejected.
     */
    boolean isAddressValid() {
        return ValidatorUtil.checkAddress(this, etAddressDetails.getText().toString().trim()).equals("");
    }

    /**
     * Calls performValidate on all three inputs unconditionally, so each field is checked even
     * when an earlier one fails. Only then are isValid and the address check combined.
     */
    private void saveData() {
        nameCi.performValidate();
        phoneCi.performValidate();
        cityCi.performValidate();

        if (nameCi.isValid() && phoneCi.isValid() && cityCi.isValid() && isAddressValid()) {
            name = nameCi.getValue();
            // The entered number is held without its area code, and 62 is prepended here; for
            // example, 8123456789 becomes 628123456789. The same value goes to the next screen and
            // to the saved contact, whose area code is also set to 62.
            phone = "62" + phoneCi.getValue();
            address = etAddressDetails.getText().toString().trim();

            Intent intent = new Intent(RedeemedInputInfoActivity.this, RedeemedPromoInfoActivity.class);
            intent.putExtra("GoodsType", goodsType);
            intent.putExtra("GoodsID", goodsId);
            intent.putExtra("Name", name);
            intent.putExtra("Phone", phone);
            intent.putExtra("DestinationCode", mDestinationCode);
            intent.putExtra("Address", address);
            // Request code 20099 lets onActivityResult finish this screen with RESULT_OK once the
            // next step succeeds.
            startActivityForResult(intent, 20099);
            overridePendingTransition(R.anim.base_slide_bottom_in, R.anim.base_slide_bottom_out);

            // Saving to the address book is fire-and-forget. It starts after the next screen is
            // launched, and the empty onNext ignores the response.
            if (cbCheck.isChecked()) {
                SubscriberOnNextListener<Response<ResponseEntity>> onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
                    @Override
                    public void onNext(Response<ResponseEntity> ret) {
                    }
                };
                ReqAddExpAddress req = new ReqAddExpAddress();
                req.setName(name);
                req.setAreaCode("62");
                req.setPhoneNumber(phone);
                // Converts the raw city value into a name through getRealCityName before it is
                // stored.
                req.setCity(getRealCityName(mDestinationCode));
                req.setAddress(address);

                JtApplication.getInstance().getRequest().addExpAddress(new RequestDataEntity(req).toString(),
                        new ProgressSubscriber<>(onNextListener, this, 3));
            }
        } else {
            ToastUtils.ToastShortCenter(this, getString(R.string.please_check_input_data));
        }
    }

    /**
     * 根据缓存中的key获取到value值
     */
    private String getRealCityName(String cityName) {
        // Null or empty input yields an empty string. Otherwise the value is replaced by its entry
        // in getProCityAreasMap when that key exists, and returned unchanged when it does not.
        if (cityName == null || cityName.equals("")) {
            return "";
        } else {
            if (JtApplication.getInstance().getProCityAreasMap().containsKey(cityName)) {
                cityName = JtApplication.getInstance().getProCityAreasMap().get(cityName);
            }
            return cityName;
        }
    }

    /**
     * Sets up a horizontal list of saved contacts. A tap marks only that entry as selected,
     * remembers it in mContact and copies each of its non-empty fields into the form; empty fields
     * leave the current input untouched.
     */
    private void initRv() {
        selectContactAdapter = new SelectContactOldAdapter(this, mContactsList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contactRv.setLayoutManager(mLinearLayoutManager);
        contactRv.setAdapter(selectContactAdapter);
        selectContactAdapter.setOnItemClickListener(new SelectContactOldAdapter.OnItemClickListener() {
            @Override
            public void click(SelectContactOldAdapter.MyHolderView myHolderView, int position) {
                for (RespAddressBookItemBean bean : mContactsList) {
                    bean.selected = false;
                }
                mContactsList.get(position).selected = true;
                selectContactAdapter.notifyDataSetChanged();

                //当选择后，自动填充收件人信息
                mContact = mContactsList.get(position);
                if (!TextUtils.isEmpty(mContact.Name)) {
                    nameCi.setTextWithoutAnimation(mContact.Name);
                }
                if (!TextUtils.isEmpty(mContact.PhoneNumber)) {
                    phoneCi.setTextWithoutAnimation(mContact.PhoneNumber);
                }
                if (!TextUtils.isEmpty(mContact.getCity())) {
                    cityCi.setTextWithoutAnimation(CityNameUtils.getSelectedCity(citySelectedType, mContact.getCity()));
                    // Stores the raw city for submission, while the field shows the formatted
                    // name.
                    mDestinationCode = mContact.getCity();
                }
                if (!TextUtils.isEmpty(mContact.Address)) {
                    etAddressDetails.setText(mContact.Address);
                }
            }
        });
    }

    /**
     * Loads the user's saved contacts. On a valid, non-empty response the list is replaced by at
     * most the first three entries; for example, five returned contacts leave entries 0 to 2. An
     * empty or missing contact list leaves the current list as it was, and runtime errors while
     * parsing are only printed.
     */
    public void queryExpAddress() {
        SubscriberOnNextListener<Response<ResponseEntity>> onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> noteItem) {
                try {
                    if (ResponseEntity.validateNotException(RedeemedInputInfoActivity.this, noteItem)) {
                        if (noteItem.body() != null && !TextUtils.isEmpty(noteItem.body().data)) {
                            RspExpAddress rspExpAddress = ResponseEntity.fromJson(noteItem, RspExpAddress.class);
                            if (rspExpAddress != null && rspExpAddress.MyContacts != null) {
                                if (rspExpAddress.MyContacts.size() > 0) {
                                    mContactsList.clear();
                                    if (rspExpAddress.MyContacts.size() > 3) {
                                        //只展示3个
                                        for (int i = 0; i < 3; i++) {
                                            mContactsList.add(rspExpAddress.MyContacts.get(i));
                                        }
                                    } else {
                                        for (RespAddressBookItemBean bean : rspExpAddress.MyContacts) {
                                            mContactsList.add(bean);
                                        }
                                    }
                                    selectContactAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                } catch (RuntimeException re) {
                    re.printStackTrace();
                }
            }
        };

        // Uses the inherited request field, filling it from the application if needed; if it is
        // still null the query is skipped.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null)
            request.queryExpAddress(null, new ProgressSubscriber<Response<ResponseEntity>>(onNextListener, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            // Address-book pick: clears all chip highlights, then copies each non-empty field of
            // the returned Contact. mContact is not changed here.
            if (requestCode == 20168) {
                //地址簿选择的联系人
                for (RespAddressBookItemBean bean : mContactsList) {
                    bean.selected = false;
                }
                selectContactAdapter.notifyDataSetChanged();
                RespAddressBookItemBean contact = (RespAddressBookItemBean) data.getSerializableExtra("Contact");
                if (!TextUtils.isEmpty(contact.Name)) {
                    nameCi.setTextWithoutAnimation(contact.Name);
                }
                if (!TextUtils.isEmpty(contact.PhoneNumber)) {
                    phoneCi.setTextWithoutAnimation(contact.PhoneNumber);
                }
                if (!TextUtils.isEmpty(contact.getCity())) {
                    cityCi.setTextWithoutAnimation(CityNameUtils.getSelectedCity(citySelectedType, contact.getCity()));
                    mDestinationCode = contact.getCity();
                }
                if (!TextUtils.isEmpty(contact.Address)) {
                    etAddressDetails.setText(contact.Address);
                }
            } else if (requestCode == 20188) {
                //系统通讯录选择的联系人
                try {
                    ContentResolver contentResolver = getContentResolver();
                    // Reads the picked contact's display name and id, then queries that contact's
                    // phone rows; when several exist, the loop keeps the last one.
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    cursor.moveToFirst();
                    String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)); //获取联系人的姓名
                    String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    String phoneNumber = "";
                    Cursor phones = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                    while (phones.moveToNext()) {
                        phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }

                    if (!TextUtils.isEmpty(phoneNumber)) {
                        // Strips a +62 prefix and dashes, then one leading 0. For example,
                        // 0812-3456-789 becomes 8123456789 and +62812-3456 becomes 8123456, the
                        // unprefixed form that saveData later prefixes with 62.
                        phoneNumber = phoneNumber.replace("+62", "").replace("-", "");
                    }

                    if (!TextUtils.isEmpty(phoneNumber)) {
                        phoneNumber = phoneNumber.replaceFirst("^0", "");
                    }
                    // Only name and phone come from the system contact; city and address keep
                    // whatever was already entered.
                    nameCi.setTextWithoutAnimation(name);
                    phoneCi.setTextWithoutAnimation(StringFormatUtils.formatPhoneNumber(phoneNumber));

                    for (RespAddressBookItemBean bean : mContactsList) {
                        bean.selected = false;
                    }
                    selectContactAdapter.notifyDataSetChanged();

                } catch (Exception e) {
                    // Any failure during the lookup is logged, and the form may be left unchanged
                    // or only partly filled.
                    Log.e(TAG, e.getMessage());
                }
            } else if (requestCode == 20013) {
                String destinationCode = null;
                if (data != null) {
                    destinationCode = data.getStringExtra("FULL_ADDRESS_NAME");
                }
                if (destinationCode != null && !TextUtils.isEmpty(destinationCode)) {

                    if (destinationCode.contains(",")) {
                        // The picker joins parts with commas, but slashes are stored instead, so
                        // A,B,C becomes A/B/C before it is formatted for display.
                        destinationCode = destinationCode.replaceAll(",", "/");
                    }

                    this.mDestinationCode = destinationCode;
                    cityCi.setText(CityNameUtils.getSelectedCity(citySelectedType, destinationCode));
                }
            } else if (requestCode == 20099) { //填写完成兑换信息成功后结束
                // Passes success back to the screen that opened this one before closing.
                setResult(Activity.RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate.
        BroadCastManager.getInstance().unregisterReceiver(this, receiveBroadCast);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = System.currentTimeMillis();
        // Logs entry to the analytics tracker; onStop logs the exit together with the elapsed
        // time.
        BuriedPoint.INSTANCE.onEventIn("Membership fill recipient", "01000017", "Reward Details", "");
    }

    @Override
    protected void onStop() {
        super.onStop();
        stayDuration = System.currentTimeMillis() - enterTime;
        // Integer division truncates to whole seconds, so 4500 ms is reported as 4.
        BuriedPoint.INSTANCE.onEventOut("Membership fill recipient", "01000017", "Reward Details", String.valueOf(stayDuration / 1000));
    }

    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Closes the screen only when the Finish extra is true. A broadcast without extras
                // throws here, and that exception is caught and printed.
                Boolean isFinish = intent.getExtras().getBoolean("Finish");
                if (isFinish) {
                    finish();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
