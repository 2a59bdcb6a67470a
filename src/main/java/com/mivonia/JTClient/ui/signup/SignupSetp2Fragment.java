/*
 * Runs the second sign-up page: it shows the phone number in a read-only field, sends a
 * verification code to it and collects the code the user types. The button calls sendCode, which
 * starts a 120-second countdown on that button and posts the request; a rejected response stops
 * the countdown early. A complete code calls the host SignupActivity's clickNext, and the red
 * underlined tail of the second notice calls its resetPhoneNumber. isPhoneChange lets the host
 * tell whether the number differs from the one it last saw.
 */
package com.mivonia.JTClient.ui.signup;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.model.Request.ReqSendCode;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.EnhancedCountDownTimer;
import com.mivonia.JTClient.widget.IdentifyingCodeViewForLine;

import retrofit2.Response;

public class SignupSetp2Fragment extends BaseFragment {
    private IdentifyingCodeViewForLine mCode;
    private ComplexInput mPhoneNumber;
    private Activity activity;
    private Button btnGetCode;
    private View view;
    private TextView noticeTv1, noticeTv2;
    private EnhancedCountDownTimer mTimer;
    private String lastPhoneNum;
    /**
     * Count of trailing characters of the second notice made clickable: 2 when the system language
     * is "zh", 4 otherwise.
     */
    private int editLength;
    /**
     * System language code, read once and also sent with each code request.
     */
    private String language;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Setup runs only once. Later calls return the cached view with its listeners and span
        // already in place.
        if (view == null) {

            language = getResources().getConfiguration().locale.getLanguage();  //获取当前系统语言

            if (TextUtils.equals(language, "zh")) {
                editLength = 2;
            } else {
                editLength = 4;
            }

            activity = getActivity();
            view = inflater.inflate(R.layout.fragment_signup_step2, null);
            btnGetCode = (Button) view.findViewById(R.id.getcode_btn);
            mPhoneNumber = (ComplexInput) view.findViewById(R.id.phonenumber_ci);
            mCode = (IdentifyingCodeViewForLine) view.findViewById(R.id.code_icv);
            noticeTv1 = (TextView) view.findViewById(R.id.notice1);
            noticeTv2 = (TextView) view.findViewById(R.id.notice2);
            // Editing is disabled and the text uses the hint colour, so the number changes only
            // through setPhoneNumber.
            mPhoneNumber.getEditControl().setEnabled(false);
            mPhoneNumber.getEditControl().setTextColor(getResources().getColor(R.color.colorHint));
            btnGetCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCode();
                }
            });
            // The host activity must be a SignupActivity, because of the cast made when the code
            // input reports completion.
            mCode.setInputCompleteListener(new IdentifyingCodeViewForLine.InputCompleteListener() {
                @Override
                public void inputComplete() {
                    ((SignupActivity) activity).clickNext();
                }
            });
            SpannableString spannableString2 = new SpannableString(getString(R.string.Verificate_notice_2));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.RED);
                    ds.setUnderlineText(true); //显示下划线
                }

                @Override
                public void onClick(View widget) {
                    ((SignupActivity) activity).resetPhoneNumber();
                }
            };
            // The span covers the last editLength characters. For a 20-character notice in a
            // non-"zh" locale it spans indices 16 to 20.
            spannableString2.setSpan(clickableSpan, spannableString2.length() - editLength, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            noticeTv2.setText(spannableString2);
            // LinkMovementMethod is what lets the ClickableSpan receive taps inside the TextView.
            noticeTv2.setMovementMethod(LinkMovementMethod.getInstance());
        }
        return view;
    }

    public String getPhoneNumber() {
        return mPhoneNumber.getValue().trim();
    }
    public String getSecurityCocde() {
        return mCode.getCode();
    }
    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber.setText(phoneNumber);
    }
    /**
     * Stores the number it compares, so it reports each new value once. The first call returns
     * true because lastPhoneNum starts null, and an immediate repeat with the same number returns
     * false.
     */
    public boolean isPhoneChange() {
        String newNum = mPhoneNumber.getValue().trim();
        if (TextUtils.equals(lastPhoneNum, newNum))
            return false;
        else {
            lastPhoneNum = newNum;
            return true;
        }
    }

    //验证手机号并发送验证码
    public void sendCode() {
        final String phoneNumber = mPhoneNumber.getValue().trim();
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Stopping the old countdown and calling onFinish restores the button before a new
            // timer replaces it.
            if (mTimer != null) {
                mTimer.cancel();
                mTimer.onFinish();
            }
            // 120 000 ms total with 1 000 ms ticks. The countdown starts before the request is
            // sent, not when it succeeds.
            mTimer = new EnhancedCountDownTimer(120 * 1000, 1000, btnGetCode, getResources().getString(R.string.Get_Code)) {
                @Override
                public void onFinish() {
                    super.onFinish();
                }
            };
            mTimer.start();
            SubscriberOnNextListener mSubscriberOnNextListener = new SubscriberOnNextListener<retrofit2.Response<ResponseEntity>>() {
                @Override
                public void onNext(Response<ResponseEntity> response) {
                    try {
                        if (ResponseEntity.validateNotException(activity, response)) {
                            ToastUtils.SingletonToastShortCenter(activity, activity.getResources().getText(R.string.Security_Code_has_been_sent).toString());
                        }else{
                            // On a rejected response the countdown is cancelled and the button
                            // restored through onFinish. It uses the mTimer field as it stands
                            // when the response arrives.
                            mTimer.cancel();
                            mTimer.onFinish();
                        }
                    } catch (Exception e) {
                        ToastUtils.SingletonToastShortCenter(activity, e.getMessage());
                    }
                }
            };
            // The request carries the fixed value "62", the trimmed number and the language.
            // RequestDataEntity's toString produces the string passed as sign.
            ReqSendCode mReqSendCode = new ReqSendCode("62", phoneNumber,language);
            String sign = new RequestDataEntity(mReqSendCode).toString();
            request.sendRegisterCode(sign, new ProgressSubscriber<>(mSubscriberOnNextListener, activity));
        } else {
            ToastUtils.SingletonToastShortCenter(activity, activity.getResources().getText(R.string.Please_enter_your_phone_number).toString());
        }
    }
    @Override
    public void onDestroy() {
        // Stops the countdown and restores the button so no ticks outlive the fragment. Nulling
        // the field keeps a later sendCode from touching the old timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
        }
        mTimer = null;
        super.onDestroy();
    }
}
