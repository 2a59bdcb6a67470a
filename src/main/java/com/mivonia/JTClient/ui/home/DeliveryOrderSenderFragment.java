/*
 * Collects the sender's contact details for a delivery order and exposes them through getters that
 * the hosting screen reads when building the request. onCreateView builds the form once, prefills
 * it from a ReqCreatOrder passed as the activity's "Order" extra, and wires the city field and the
 * address-book button to activities started for result. onActivityResult writes the chosen city,
 * or any non-empty contact fields, back into the form and the city field. Picking a city also
 * updates a recent-city history in shared preferences, capped at five entries with the newest
 * first.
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
import com.mivonia.JTClient.model.Response.RspProCityAreas;
import com.mivonia.JTClient.ui.common.CitySelectActivity;
import com.mivonia.JTClient.ui.shippingrates.TrackingLocationFindActivity;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.SharePreferenceUitls;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderSenderFragment extends BaseFragment {

	/**
	 * Upper limit handed to the TextCounter that tracks the address field's length in mCountTv.
	 */
	private static final int MAX_COUNT = 250;

	private Activity activity;
	private ReqCreatOrder mOrder;//创建订单请求对象
	private RspProCityAreas proCityAreas;
	
	/**
	 * Cached root view, so later onCreateView calls return the same form with its typed text
	 * instead of building a new one.
	 */
	private View view;

	private EditText mSenderNameEt;
	private TextView mSenderAreaCode;
	private EditText mSenderPhoneEt;
	private TextView mSenderCityTv; 
	private EditText mSenderAddressEt;
	private EditText mSenderPostCodeEt;
	private CheckBox mSenderSaveAddressCb;
	private TextView mCountTv;

	private ImageButton cancelNameIB;
	private ImageButton cancelPhoneIB;
	private ImageButton cancelPostcodeIB;
	private TextView mSaveAddressTv;
	private Button mOpenAdressBookBtn;//打开地址簿页面
	/**
	 * Kept distinct from 20012, the city picker's request code, so onActivityResult can tell the
	 * two results apart.
	 */
	private final int REQUEST_CODE_ADDRESS_BOOK = 168;//激活地址簿Activity 返回结果的识别码

	/**
	 * Passed to CityNameUtils.getSelectedCity to format the city for display; the address-book
	 * branch passes the literal 1 instead.
	 */
	private int citySelectedType = 1;// 选择城市的类型(1:Sender城市)
	/**
	 * Holds the city value that getSenderCity returns, which may differ from the formatted text
	 * shown in mSenderCityTv.
	 */
	private String city;	//寄件人城市
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Views and listeners are set up only on the first call; later calls reuse the cached
		// view.
		if (view == null) {
			activity = getActivity();
			view = inflater.inflate(R.layout.fragment_delivery_order_info, null);
			mSenderNameEt = (EditText) view.findViewById(R.id.name_et);
			mSenderAreaCode = (TextView) view.findViewById(R.id.areaCode);
			mSenderPhoneEt = (EditText) view.findViewById(R.id.phone_et);
			mSenderCityTv = (TextView) view.findViewById(R.id.city_tv);
			mSenderAddressEt = (EditText) view.findViewById(R.id.address_et);
			mSenderPostCodeEt = (EditText) view.findViewById(R.id.postcode_et);
			mSenderSaveAddressCb = (CheckBox) view.findViewById(R.id.save_address_cb);

			mSaveAddressTv = (TextView) view.findViewById(R.id.save_address_tv);
			mOpenAdressBookBtn = (Button) view.findViewById(R.id.open_address_book_btn);
			cancelNameIB = (ImageButton) view.findViewById(R.id.cancel_name);
			cancelPhoneIB = (ImageButton) view.findViewById(R.id.cancel_phone);
			cancelPostcodeIB = (ImageButton) view.findViewById(R.id.cancel_postcode);

			mSenderCityTv.setHint(R.string.Origin);

			mSenderCityTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// start TrackingLocationFindActivity
					Intent mIntent = new Intent(activity, TrackingLocationFindActivity.class);
					mIntent.putExtra("type", CitySelectActivity.ADDRESS_FROM);
					mIntent.putExtra("title", getResources().getText(R.string.City).toString());
					mIntent.putExtra("isSetDefault", false);
					// 20012 is matched in onActivityResult to read the "CityNameSelected" extra.
					startActivityForResult(mIntent, 20012);
				}
			});

			//为TextView添加点击事件
			mSaveAddressTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//如果点击,就让CheckBox和原先的状态相反
					mSenderSaveAddressCb.setChecked(!mSenderSaveAddressCb.isChecked());
				}
			});

			//为"打开地址簿"按钮添加点击事件
			mOpenAdressBookBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					//新建Intent,启动地址簿页面
					Intent networkIntent = new Intent(activity, OpenAddressBookActivity.class);
					startActivityForResult(networkIntent, REQUEST_CODE_ADDRESS_BOOK);
					activity.overridePendingTransition(R.anim.fade, R.anim.hide);
				}
			});


			//address add counter
			mCountTv = (TextView) view.findViewById(R.id.count);
			mSenderAddressEt.addTextChangedListener(new TextCounter(mCountTv, MAX_COUNT));
			//we find order info from intent
			Intent mIntent = activity.getIntent();
			// Prefill happens only when the hosting activity was started with a ReqCreatOrder
			// under "Order"; otherwise the form starts empty.
			Serializable serializable = mIntent.getSerializableExtra("Order");
			if (serializable != null) {
				mOrder = (ReqCreatOrder) serializable;
				mSenderNameEt.setText(mOrder.sender);
				// The "+" is display only; getSenderAreaCode strips it again, so "60" is shown as
				// "+60" and read back as "60".
				mSenderAreaCode.setText("+"+mOrder.senderAreaCode);
				mSenderPhoneEt.setText(mOrder.senderPhone);

				city = mOrder.senderArea;
				mSenderCityTv.setText(CityNameUtils.getSelectedCity(citySelectedType, city));

				mSenderAddressEt.setText(mOrder.senderAddr);
				mSenderPostCodeEt.setText(mOrder.senderPostcode);

				//from checkbox
				if("1".equals(mOrder.saveSender)) {
					mSenderSaveAddressCb.setChecked(true);
				}
			}

			EditTextExtend.addCleaner(mSenderNameEt, cancelNameIB);
			EditTextExtend.addCleaner(mSenderPhoneEt, cancelPhoneIB);
			EditTextExtend.addCleaner(mSenderPostCodeEt, cancelPostcodeIB);
		}
		return view;
	}

	/**
	 * All getters read the widgets found in onCreateView, so they need the view to have been
	 * created first. Text values are trimmed.
	 */
	public String getSenderName(){
		return mSenderNameEt.getText().toString().trim();
	}

	public String getSenderAreaCode() {
		// Every "+" is removed, so a shown "+60" returns "60".
		return mSenderAreaCode.getText().toString().trim().replace("+", "");
	}
	public String getSenderPhone(){
		return mSenderPhoneEt.getText().toString().trim();
	}
	public String getSenderCity(){
		// Returns the stored value, not the TextView text: raw from the picker or prefill,
		// standardised from the address book.
		return city;
	}

	public String getSenderAddress(){
		return mSenderAddressEt.getText().toString().trim();
	}

	public String getSenderPostcode(){
		return mSenderPostCodeEt.getText().toString().trim();
	}

	public boolean isSaveSenderAddress(){
		return mSenderSaveAddressCb.isChecked();
	}

	/**
	 * The Boolean is unboxed when passed to setChecked.
	 */
	public void setSaveSenderAddress(Boolean state) {
		mSenderSaveAddressCb.setChecked(state);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK leave the form unchanged.
		if (resultCode == android.app.Activity.RESULT_OK) {
			if (requestCode == 20012) {
				city = data.getStringExtra("CityNameSelected");
				mSenderCityTv.setText(CityNameUtils.getSelectedCity(citySelectedType, city));
			
				//save search location
				List<CharSequence> mHistoryList = new ArrayList<>();
				// Entries equal to the new city are removed before it is inserted at the front, so
				// it moves to the top instead of being listed twice.
				List<String> mCacheList = SharePreferenceUitls.getDataList(activity, "searchLocationFromHistory");
				for (int i=0; i< mCacheList.size(); i++) {
					//如果当前城市已出现在缓存中, 将其移除重新加至第一位
					if (mCacheList.get(i).equals(city)) {
						mCacheList.remove(i);
					}
				}
				//将当前城市加至第一位
				mCacheList.add(0, city);

				// Takes at most five entries. For example, cache [A,B,C,D,E] plus new F gives
				// [F,A,B,C,D,E], and [F,A,B,C,D] is saved.
				int length = 5;
				if (mCacheList.size() <= 5) {
					length = mCacheList.size();
				}

				for (int j=0; j<length; j++) {
					mHistoryList.add(mCacheList.get(j));
				}
				SharePreferenceUitls.setDataList(activity, "searchLocationFromHistory", mHistoryList);
			}
			//接受地址簿返回的信息
			else if (requestCode == REQUEST_CODE_ADDRESS_BOOK) {
				// Only non-empty contact fields overwrite the form; empty ones keep what is
				// already entered.
				RspContact contact = (RspContact) data.getSerializableExtra("Contact");
				if (!TextUtils.isEmpty(contact.Name)) {
					mSenderNameEt.setText(contact.Name);
				}
				if (!TextUtils.isEmpty(contact.areaCode)) {
					mSenderAreaCode.setText("+"+contact.areaCode);
				}

				if (!TextUtils.isEmpty(contact.PhoneNumber)) {
					mSenderPhoneEt.setText(contact.PhoneNumber);
				}
				if (!TextUtils.isEmpty(contact.City)) {
					mSenderCityTv.setText(CityNameUtils.getSelectedCity(1, contact.City));
					// The display uses the raw contact city, while the stored city goes through
					// getStdSendCity.
					city = CityNameUtils.getStdSendCity(contact.City);
				}
				if (!TextUtils.isEmpty(contact.Address)) {
					mSenderAddressEt.setText(contact.Address);
				}
				if (!TextUtils.isEmpty(contact.Postcode)) {
					mSenderPostCodeEt.setText(contact.Postcode);
				}
			}
		}
	}



}
