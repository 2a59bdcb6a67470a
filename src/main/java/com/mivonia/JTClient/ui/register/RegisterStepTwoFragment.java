/*
 * Handles the second registration step: it shows the phone number read-only, gets an SMS code
 * after a captcha screen, and collects the code the user types. Tapping the get-code button opens
 * the captcha activity with request code 20105. onActivityResult splits that activity's "Data"
 * extra into a verify code and a vck and passes them to sendCode, which starts a 120-second
 * countdown on the button and posts the request. A completed code entry calls
 * RegisterActivity.clickNext, and the notice link calls resetPhoneNumber, so the host activity
 * must be a RegisterActivity.
 */
package com.mivonia.JTClient.ui.register;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.model.Request.ReqSendCode;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarForCaptchaActivity;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.EnhancedCountDownTimer;
import com.mivonia.JTClient.widget.IdentifyingCodeViewForLine;

import retrofit2.Response;

public class RegisterStepTwoFragment extends BaseFragment {
    private String language;
    private ComplexInput mPhoneNumber;
    private IdentifyingCodeViewForLine mCode;//验证码的View
    private TextView noticeTv1, noticeTv2;
    /**
     * Number of trailing characters of the second notice that become the clickable link.
     */
    private int editLength;
    private EnhancedCountDownTimer mTimer;
    private View view;
    /**
     * Phone number recorded by the last isPhoneChange call; it is null until then, so the first
     * call reports a change.
     */
    private String lastPhoneNum;
    private Button btnGetCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final Resources resources = getResources();
        language = resources.getConfiguration().locale.getLanguage();
        // With locale language "zh" the last 2 characters of Verificate_notice_2 form the link;
        // for any other language the last 4 do.
        if (TextUtils.equals(language, "zh")) {
            editLength = 2;
        } else {
            editLength = 4;
        }
        // The inflated view is kept and reused when the view is created again; the lookups below
        // still run on every call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_signup_step2, null);
        }
        btnGetCode = view.findViewById(R.id.getcode_btn);
        mPhoneNumber = view.findViewById(R.id.phonenumber_ci);
        mCode = view.findViewById(R.id.code_icv);
        noticeTv1 = view.findViewById(R.id.notice1);
        noticeTv2 = view.findViewById(R.id.notice2);
        // The phone field is disabled and shown in the hint color, so its text comes only from
        // setPhoneNumber.
        mPhoneNumber.getEditControl().setEnabled(false);
        mPhoneNumber.getEditControl().setTextColor(getResources().getColor(R.color.colorHint));
        btnGetCode.setOnClickListener(view1 -> {
            // Ignores rapid repeat taps so one press does not open two captcha screens.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            startActivityForResult(new Intent(requireActivity(), WebViewWithTopbarForCaptchaActivity.class), 20105);
        });
        mCode.setInputCompleteListener(() -> {
            ((RegisterActivity) requireActivity()).clickNext();
        });

        SpannableString spannableString = new SpannableString(getString(R.string.Verificate_notice_2));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.RED);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                ((RegisterActivity) requireActivity()).resetPhoneNumber();
            }
        };
        // The span runs from length minus editLength to the end, e.g. a 20-character notice with
        // editLength 4 links characters 16 to 19.
        spannableString.setSpan(clickableSpan, spannableString.length() - editLength, spannableString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        noticeTv2.setText(spannableString);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        noticeTv2.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    @Override
    public void onDestroy() {
        // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to run the
        // timer's finish handling.
        if (null != mTimer) {
            mTimer.cancel();
            mTimer.onFinish();
        }
        mTimer = null;
        super.onDestroy();
    }

    /**
     * 手机号码
     */
    public String getPhoneNumber() {
        return mPhoneNumber.getValue().trim();
    }

    /**
     * 验证码
     */
    public String getSecurityCocde() {
        return mCode.getCode();
    }

    /**
     * 设置手机号
     */
    public void setPhoneNumber(String phoneNumber) {
        this.mPhoneNumber.setText(phoneNumber);
    }

    /**
     * 判断手机号是否变更
     */
    public boolean isPhoneChange() {
        // Besides comparing, this stores the current number, so a second call with an unchanged
        // number returns false.
        String phoneNumber = mPhoneNumber.getValue().trim();
        if (TextUtils.equals(lastPhoneNum, phoneNumber)) {
            return false;
        } else {
            lastPhoneNum = phoneNumber;
            return true;
        }
    }

    public void sendCode(String verifyCode, String vck) {
        String phoneNum = mPhoneNumber.getValue().trim();
        // With an empty number only a toast is shown; no countdown starts and no request is sent.
        if (TextUtils.isEmpty(phoneNum)) {
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.SingletonToastShortCenter(requireActivity(), requireActivity().getResources().getText(R.string.Please_enter_your_phone_number).toString());
            }
            return;
        }
        //动态倒计时
        if (null != mTimer) {
            mTimer.cancel();
            mTimer.onFinish();
        }
        // Counts down 120000 ms in 1000 ms ticks, which gives 120 ticks before onFinish.
        mTimer = new EnhancedCountDownTimer(120 * 1000, 1000, btnGetCode, getResources().getString(R.string.Get_Code)) {
            @Override
            public void onFinish() {
                super.onFinish();
            }
        };
        mTimer.start();

        SubscriberOnNextListener<Response> listener = response -> {
            try {
                // When the response fails validation, the countdown is ended early so the user can
                // request a code again at once.
                if (!ResponseEntity.validateNotException(getActivity(), response)) {
                    mTimer.cancel();
                    mTimer.onFinish();
                    return;
                }
                //吐司提示短信已发送
                ToastUtils.SingletonToastShortCenter(requireActivity(), requireActivity().getResources().getText(R.string.Security_Code_has_been_sent).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        // The request carries the phone number, the locale language and the two captcha values set
        // below.
        ReqSendCode reqSendCode = new ReqSendCode("62", phoneNum, language);
        reqSendCode.verifyCode = verifyCode;
        reqSendCode.vck = vck;
        String params = new RequestDataEntity(reqSendCode).toString();
        // If the request object is not set yet, it is taken from the application instance the
        // first time a code is sent.
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.newRegisterCode(params, new ProgressSubscriber<Response>(listener, requireActivity()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 20105 is the same request code the get-code button uses to start the captcha activity.
        if (resultCode == Activity.RESULT_OK && requestCode == 20105) {
            String value = data.getStringExtra("Data");
            // The extra is read as "verifyCode;vck"; for example " ab ;k9" gives "ab" and "k9"
            // after trimming, and the code is sent only when both parts are non-empty.
            if (!TextUtils.isEmpty(value) && value.contains(";")) {
                String[] dataArgs = value.split(";");
                if (null != dataArgs && dataArgs.length > 1) {
                    String verifyCode = dataArgs[0].trim();
                    String vck = dataArgs[1].trim();
                    if (!TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(vck)) {
                        sendCode(verifyCode, vck);
                    }
                }
            }
        }
    }
}
