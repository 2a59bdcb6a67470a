/*
 * Lets the signed-in user replace the profile phone number in two steps: get a verification code
 * for the new number, then submit that code with the number. Getting a code first asks the server
 * whether a captcha is needed. If it is, a captcha page is opened for a result, and the pair it
 * returns is passed to getCode. Otherwise getCode sends the literal strings "verifyCode" and
 * "vck". getCode locks the number field and runs a 120-second countdown while a code is pending.
 * Submitting sends area code 62, the number and the code, then updates the cached profile and
 * returns the new number to the caller.
 */
package com.mivonia.JTClient.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityChangeNumberBinding;
import com.mivonia.JTClient.model.Request.ReqChangePhoneNumber;
import com.mivonia.JTClient.model.Request.ReqSendCode;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarForCaptchaActivity;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInputPhone;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.EnhancedCountDownTimer;
import com.mivonia.JTClient.widget.IdentifyingCodeViewForFrame;

import java.util.Objects;

import retrofit2.Response;

public class ChangeNumberActivity extends BaseAppCompatActivity<ActivityChangeNumberBinding> {
    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;
    private TextView phoneNumberTv;
    private ComplexInputPhone mNewPhoneNumber;
    private IdentifyingCodeViewForFrame mCode;

    private LinearLayout codeTimeLl;
    private TextView codeTimeTv;
    private Button btnGetCode;
    private Button finishBtn;
    private LinearLayout currentPhoneLl;
    /**
     * Language code of the current locale, read once in onCreate and sent with every code request
     * built in getCode.
     */
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = this.getResources().getConfiguration().locale.getLanguage();
        setContentView(R.layout.activity_change_number);
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        phoneNumberTv = findViewById(R.id.phoneNumber_tv);
        mNewPhoneNumber = findViewById(R.id.phonenumber_ci);
        mCode = findViewById(R.id.code_icv);
        codeTimeLl = findViewById(R.id.getcode_time);
        codeTimeTv = findViewById(R.id.code_time_tv);
        btnGetCode = findViewById(R.id.getcode_btn);
        finishBtn = findViewById(R.id.finish_btn);
        currentPhoneLl = findViewById(R.id.current_phone_ll);
        backIvBtn.setOnClickListener(view -> {
            finish();
        });

        // The current-number row is shown only when a cached profile exists with a non-empty
        // number. INVISIBLE, unlike GONE, keeps the row's space in the layout.
        RspUserProfile rspUserProfile = JtApplication.getInstance().getUserProfile();
        if (rspUserProfile != null && !TextUtils.isEmpty(rspUserProfile.phoneNumber)) {
            phoneNumberTv.setText(StringFormatUtils.formatPhoneNumber(rspUserProfile.phoneNumber));
            currentPhoneLl.setVisibility(View.VISIBLE);
        } else {
            currentPhoneLl.setVisibility(View.INVISIBLE);
        }
        // The error text comes from ValidatorUtil.checkPhoneNumber on the field value; both
        // buttons depend on it through performValidate and isValid.
        mNewPhoneNumber.setValidator(new ComplexInputPhone.Validator() {
            @Override
            public String check(EditText edit) {
                return ValidatorUtil.checkPhoneNumber(ChangeNumberActivity.this, mNewPhoneNumber.getValue());
            }
        });

        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, so an invalid number never triggers the captcha check or
                // a code request.
                mNewPhoneNumber.performValidate();
                if (mNewPhoneNumber.isValid()) {
                    // Handles the captcha-switch reply. A failed validateNotException check
                    // returns with no code request at all. A RuntimeException thrown inside falls
                    // back to requesting the code without a captcha.
                    SubscriberOnNextListener<Response<ResponseEntity>> listener = (response) -> {
                        try {
                            // true, need captcha; false, not need captcha;
                            boolean needCaptcha = false;
                            if (ResponseEntity.validateNotException(ChangeNumberActivity.this, response)) {
                                // Objects.equals treats null data as not equal, so only a body
                                // whose data is exactly the string "true" requires a captcha. Any
                                // other successful reply sends the code directly.
                                if (response != null && response.body() != null && Objects.equals(response.body().data, "true")) {
                                    needCaptcha = true;
                                } else {
                                    needCaptcha = false;
                                }
                            } else {
                                return;
                            }
                            if (needCaptcha) {
                                Intent intent = new Intent(ChangeNumberActivity.this, WebViewWithTopbarForCaptchaActivity.class);
                                // Request code 20105 must match the case in onActivityResult,
                                // which reads the captcha result and calls getCode with it.
                                ChangeNumberActivity.this.startActivityForResult(intent, 20105, null);
                            } else {
                                getCode("verifyCode", "vck");
                            }
                        } catch (RuntimeException e) {
                            getCode("verifyCode", "vck");
                        }
                    };
                    // The captcha-switch request is built from a RequestDataEntity with no payload
                    // object.
                    String data = (new RequestDataEntity()).toString();
                    // request comes from the base activity and is fetched lazily from the
                    // application. If it is still null, the click sends nothing and nothing else
                    // happens.
                    if (request == null) {
                        request = JtApplication.getInstance().getRequest();
                    }
                    if (request != null) {
                        request.requestCaptchaSwitch(data, new ProgressSubscriber<>(listener, ChangeNumberActivity.this));
                    }
                }
            }
        });
        // A completed code entry simulates a finish-button click, so auto-submit goes through the
        // same validation and request path as a manual tap.
        mCode.setInputCompleteListener(new IdentifyingCodeViewForFrame.InputCompleteListener() {
            @Override
            public void inputComplete() {
                finishBtn.performClick();
            }
        });
        finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNewPhoneNumber.performValidate();
                if (mNewPhoneNumber.isValid()) {
                    String phoneNumber = mNewPhoneNumber.getValue().trim();
                    // Example: "6281234" and "081234" both start with 62 or 0 and go through
                    // trimPhoneNumberPrefix. A number starting with 8 is sent as typed.
                    if (phoneNumber.startsWith("62") || phoneNumber.startsWith("0")) {
                        phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(phoneNumber);
                    }
                    String code = mCode.getCode();
                    // An empty code stops the submit with a toast before any request is sent.
                    if (TextUtils.isEmpty(code)) {
                        ToastUtils.ToastShortCenter(ChangeNumberActivity.this, getResources().getText(R.string.Please_enter_the_correct_verifcation_code).toString());
                        return;
                    }
                    SubscriberOnNextListener<Response<ResponseEntity>> listener = (response) -> {
                        try {
                            if (ResponseEntity.validateNotException(ChangeNumberActivity.this, response)) {
                                // On success the number is read from the field again and trimmed
                                // with the same prefix rule, rather than reusing the value that
                                // was sent.
                                String phoneNumber1 = mNewPhoneNumber.getValue().trim();
                                if (phoneNumber1.startsWith("62") || phoneNumber1.startsWith("0")) {
                                    phoneNumber1 = StringFormatUtils.trimPhoneNumberPrefix(phoneNumber1);
                                }
                                String areaCode = "62";

                                // Updates the cached profile in place; this assumes getUserProfile() is
                                // non-null, unlike the null check made in onCreate.
                                JtApplication.getInstance().getUserProfile().phoneNumber = phoneNumber1;
                                JtApplication.getInstance().getUserProfile().areaCode = areaCode;

                                // The caller receives the new number under the "phoneNumber" extra
                                // along with RESULT_OK, and then this screen closes.
                                Intent intent = new Intent();
                                intent.putExtra("phoneNumber", phoneNumber1);
                                ChangeNumberActivity.this.setResult(RESULT_OK, intent);
                                ChangeNumberActivity.this.finish();
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    };
                    // The area code is fixed to 62, both in this request and in the cached profile
                    // written on success.
                    String areaCode = "62";
                    ReqChangePhoneNumber reqChangePhoneNumber = new ReqChangePhoneNumber(areaCode, phoneNumber, code);
                    String data = (new RequestDataEntity(reqChangePhoneNumber)).toString();
                    if (request == null) {
                        request = JtApplication.getInstance().getRequest();
                    }
                    if (request != null) {
                        request.changePhoneNumber(data, new ProgressSubscriber<>(listener, ChangeNumberActivity.this));
                    }
                }
            }
        });

    }

    /**
     * Requests a verification code for the number currently in the field. verifyCode and vck carry
     * the captcha result from onActivityResult, or the two literal strings when no captcha was
     * needed. The number gets the same 62/0 prefix handling as the submit path.
     */
    public void getCode(String verifyCode, String vck) {
        String phone = mNewPhoneNumber.getValue().trim();
        if (phone.startsWith("62") || phone.startsWith("0")) {
            phone = StringFormatUtils.trimPhoneNumberPrefix(phone);
        }
        // While a code is pending the number cannot be edited: its clear button is hidden here,
        // and the field is disabled and greyed below. onFinish restores all three.
        mNewPhoneNumber.isShowClearButton(false);
        // 120 * 1000 ms with 1000 ms ticks gives a 120-second countdown in 120 steps. The timer is
        // handed the get-code button, the timer text and its container, plus the Get_Code label.
        EnhancedCountDownTimer enhancedCountDownTimer = new EnhancedCountDownTimer(120 * 1000, 1000, btnGetCode, codeTimeTv, codeTimeLl, ChangeNumberActivity.this, getResources().getString(R.string.Get_Code)) {
            @Override
            public void onFinish() {
                super.onFinish();
                mNewPhoneNumber.getEditControl().setEnabled(true);
                mNewPhoneNumber.getEditControl().setTextColor(getResources().getColor(R.color.text_black));
                mNewPhoneNumber.isShowClearButton(true);
            }
        };
        // The countdown starts before the request is sent, not after the reply arrives.
        enhancedCountDownTimer.start();
        mNewPhoneNumber.getEditControl().setEnabled(false);
        mNewPhoneNumber.getEditControl().setTextColor(getResources().getColor(R.color.gray_777));

        SubscriberOnNextListener<Response<ResponseEntity>> listener = (response) -> {
            try {
                if (ResponseEntity.validateNotException(ChangeNumberActivity.this, response)) {
                    ToastUtils.ToastShortCenter(ChangeNumberActivity.this, getResources().getText(R.string.Security_Code_has_been_sent).toString());
                } else {
                    //请求错误倒计时重置
                    enhancedCountDownTimer.cancel();
                    // onFinish is called right after cancel, so a failed request at once
                    // re-enables the field, restores its colour and shows the clear button again.
                    enhancedCountDownTimer.onFinish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        String areaCode = "62";
        ReqSendCode reqSendCode = new ReqSendCode(areaCode, phone, language);
        reqSendCode.verifyCode = verifyCode;
        reqSendCode.vck = vck;
        String data = (new RequestDataEntity(reqSendCode)).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.newChangePhoneNumberCode(data, new ProgressSubscriber<>(listener, ChangeNumberActivity.this));
        }

    }

    /**
     * Only RESULT_OK with request code 20105 is handled. The "Data" extra must contain a
     * semicolon, and its first two parts, once trimmed, must both be non-empty. For example " x ;
     * y " leads to getCode("x", "y"). A missing semicolon or an empty part sends no code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 20105://verify captcha
                    String val = data.getStringExtra("Data");
                    if (!TextUtils.isEmpty(val) && val.contains(";")) {
                        String[] arrStr = val.split(";");
                        if (arrStr != null && arrStr.length > 1) {
                            String verifyCode = arrStr[0].trim();
                            String vck = arrStr[1].trim();
                            if (!TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(vck)) {
                                getCode(verifyCode, vck);
                            }
                        }
                    }
                    break;
            }
        }
    }
}
