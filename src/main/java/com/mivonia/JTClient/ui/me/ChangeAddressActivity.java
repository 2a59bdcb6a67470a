/*
 * Lets the user edit the city, street address and postcode of the profile cached in JtApplication
 * and send them to the server. The fields are filled in 300 ms after creation. The city comes from
 * GeometryLocationActivity and the address from a place picker backed by Google Play services or,
 * failing that, Huawei Mobile Services, and both results return through onActivityResult. The
 * field city keeps the full selected name while the input shows a form built by CityNameUtils. On
 * submit all three inputs are validated, the city is mapped through getProCityAreasMap, the
 * request is sent, and on success the cached profile is updated and the address is returned to the
 * caller.
 */
package com.mivonia.JTClient.ui.me;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityChangeAdressBinding;
import com.mivonia.JTClient.model.Request.ReqChangeAddress;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.HmsPlaceSelectActivity;
import com.mivonia.JTClient.ui.common.PlaceSelectActivity;
import com.mivonia.JTClient.ui.geometrylocation.GeometryLocationActivity;
import com.mivonia.JTClient.util.CityNameUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexAddressInput;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import retrofit2.Response;

public class ChangeAddressActivity extends BaseAppCompatActivity<ActivityChangeAdressBinding> {
    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;
    private ComplexInput mCity;
    private ComplexAddressInput mAddress;
    private ComplexInput mPostCode;
    private View mCityView;
    private Button submitBtn;
    private static final int PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_adress);
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        mCity = findViewById(R.id.city_ci);
        mAddress = findViewById(R.id.address_ci);
        mPostCode = findViewById(R.id.postcode_ci);
        mCityView = findViewById(R.id.city_vw);
        submitBtn = findViewById(R.id.submit_btn);

        titleTv.setText(getResources().getText(R.string.Change_Address));
        backIvBtn.setOnClickListener(v -> {
            finish();
        });

        // Posted on the decor view, so it runs on the main thread 300 ms later; with no cached
        // profile nothing is filled in and city stays null until a city is picked.
        getWindow().getDecorView().postDelayed(() -> {
            RspUserProfile user = JtApplication.getInstance().getUserProfile();
            if (user != null) {
                // The raw profile value goes into city, and only the text shown is reformatted,
                // using cityShowType 3.
                city = user.city;
                mCity.setTextWithoutAnimation(CityNameUtils.getSelectedCity(cityShowType, user.city));
                mAddress.setTextWithoutAnimation(user.address);
                mPostCode.setTextWithoutAnimation(user.postcode);
            }
        }, 300);

        mCityView.setOnClickListener(v -> {
            // Drops rapid repeat taps so the city picker is not opened twice.
            if (ViewClickUtils.isFastClick()) return;
            Intent cityIntent = new Intent(this, GeometryLocationActivity.class);
            cityIntent.putExtra("geometry_location_id", 0);
            cityIntent.putExtra("key_is_sender", true);
            startActivityForResult(cityIntent, REQUEST_CODE_CITY_SELECT);
        });
        mCity.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                // Checks the text shown in the input, not the city field that is later sent.
                return ValidatorUtil.checkAddressCode(ChangeAddressActivity.this, mCity.getValue());
            }
        });

        mAddress.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkAddress(ChangeAddressActivity.this, mAddress.getValue());
            }
        });

        mAddress.setOnLoactionClickListerner(v -> {
            // Both location permissions are asked for before the picker opens; if they are
            // refused, only a toast is shown.
            PermissionUtil.requestPermission(ChangeAddressActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, granted -> {
                if (granted) {
                    callPlacePicker();
                } else {
                    ToastUtils.ToastShortCenter(this, getResources().getString(R.string.Can_not_get_location));
                }
            });
        });

        mPostCode.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkPostCode(ChangeAddressActivity.this, mPostCode.getValue());
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three validations run before the combined check, so each input shows its own
                // error instead of stopping at the first failure, as a chained && would.
                mCity.performValidate();
                mAddress.performValidate();
                mPostCode.performValidate();
                if (mCity.isValid() && mAddress.isValid() && mPostCode.isValid()) {
                    // Address and postcode are captured now; city is read when the request is
                    // built just below.
                    final String address = mAddress.getValue();
                    final String postcode = mPostCode.getValue();
                    SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Response>() {
                        @Override
                        public void onNext(Response response) {
                            try {
                                if (ResponseEntity.validateNotException(ChangeAddressActivity.this, response)) {
                                    // Only the toast is posted to the UI thread; the rest of
                                    // onNext runs on whichever thread delivers the response.
                                    ChangeAddressActivity.this.runOnUiThread(() -> {
                                        ToastUtils.ToastShortCenter(ChangeAddressActivity.this, getResources().getText(R.string.Address_changed_successful).toString());
                                    });
                                    // The cached profile is changed in place only after the server
                                    // accepts, and it gets city as selected, not the mapped name
                                    // that was sent.
                                    RspUserProfile user = JtApplication.getInstance().getUserProfile();
                                    if (user != null) {
                                        user.city = city;
                                        user.address = address;
                                        user.postcode = postcode;
                                    }
                                    Intent intent = new Intent();
                                    intent.putExtra("address", address);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } catch (RuntimeException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    String realCityName = getRealCityName(city);
                    ReqChangeAddress reqChangeAddress = new ReqChangeAddress(realCityName, address, postcode);
                    RequestDataEntity requestDataEntity = new RequestDataEntity(reqChangeAddress);
                    String strEntity = requestDataEntity.toString();
                    // The request object is fetched from JtApplication on first use; if it is
                    // still null, the submit sends nothing.
                    if (request == null) {
                        request = JtApplication.getInstance().getRequest();
                    }
                    if (request != null) {
                        request.changeAddress(strEntity, new ProgressSubscriber<>(subscriberOnNextListener, ChangeAddressActivity.this, 1));
                    }
                } else {
                    ToastUtils.ToastShortCenter(ChangeAddressActivity.this, getString(R.string.please_check_input_data));
                }
            }
        });
    }

    /**
     * Null or "" gives "". Otherwise the map's value is used when the name is a key, else the name
     * is kept; for example, "A/B" with no entry is sent as "A/B".
     */
    private String getRealCityName(String cityName) {
        String realName = "";
        if (cityName != null && !cityName.equals("")) {
            realName = cityName;
            if (JtApplication.getInstance().getProCityAreasMap().containsKey(cityName)) {
                realName = JtApplication.getInstance().getProCityAreasMap().get(cityName);
            }
        }
        return realName;
    }

    /**
     * Prefers the Google Play services picker. If that service is not available, HMS is checked,
     * and if HMS is also not available a two-line tip is shown and nothing opens. Both pickers use
     * request code 20301, which onActivityResult matches as a literal.
     */
    private void callPlacePicker() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int result = availability.isGooglePlayServicesAvailable(this);
        int INT_PLACE_PICKER = 20301;
        if (result != ConnectionResult.SUCCESS) {
            HuaweiApiAvailability huaweiApiAvailability = HuaweiApiAvailability.getInstance();
            int hmsResult = huaweiApiAvailability.isHuaweiMobileServicesAvailable(this);
            if (hmsResult != ConnectionResult.SUCCESS) {
                ToastUtils.ToastShortCenter(this, getString(R.string.GooglePlay_Tips_LineOne) +
                        getString(R.string.GooglePlay_Tips_LineTwo));
                return;
            }
            Intent intent = new Intent(this, HmsPlaceSelectActivity.class);
            //要启动的Activity，并获取该Activity回传的数据-地点
            startActivityForResult(intent, INT_PLACE_PICKER);
            return;
        } else {
            Intent intent = new Intent(this, PlaceSelectActivity.class);
            //要启动的Activity，并获取该Activity回传的数据-地点
            startActivityForResult(intent, INT_PLACE_PICKER);
        }
    }

    /**
     * Request code for the city picker, matched in onActivityResult.
     */
    private final int REQUEST_CODE_CITY_SELECT = 101;
    private String city;
    private int citySelectedType = 2;
    /**
     * Display format code passed to CityNameUtils.getSelectedCity for the city input.
     */
    private int cityShowType = 3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves the inputs unchanged.
        if (resultCode == RESULT_OK) {
            if (REQUEST_CODE_CITY_SELECT == requestCode) {
                String selectedCity = null;
                if (data != null) {
                    selectedCity = data.getStringExtra("FULL_ADDRESS_NAME");
                }
                if (selectedCity != null && !TextUtils.isEmpty(selectedCity)) {
                    // Commas become slashes before the value is stored and shown, for example
                    // "X,Y,Z" becomes "X/Y/Z".
                    if (selectedCity.contains(",")) {
                        selectedCity = selectedCity.replaceAll(",", "/");
                    }
                    city = selectedCity;
                    mCity.setText(CityNameUtils.getSelectedCity(cityShowType, city));
                }
            } else if (requestCode == 20301) {
                // The picked place text replaces the address input as a whole.
                String address = data.getStringExtra("Place");
                mAddress.setText(address);
            }
        }
    }
}
