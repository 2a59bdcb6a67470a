/*
 * Runs a two-step password reset by SMS code for a phone number, sent with country code "62". The
 * get-code button validates the phone field and opens a captcha screen; its result is parsed in
 * onActivityResult and passed to getCode. getCode starts a 120-second countdown, locks the phone
 * field and asks the server to send the code. Next verifies the typed code, then swaps the first
 * input area for the password area and rebinds the same button to finishClickListener.
 * finishClickListener submits the new password together with the code kept in securityCode, then
 * closes the activity.
 */
package com.mivonia.JTClient.ui.forgotpassword;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.model.Request.ReqChangePasswordByMsg;
import com.mivonia.JTClient.model.Request.ReqSendCode;
import com.mivonia.JTClient.model.Request.ReqVerifyCode;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarForCaptchaActivity;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.ComplexPasswordInput;
import com.mivonia.JTClient.widget.EnhancedCountDownTimer;
import com.mivonia.JTClient.widget.IdentifyingCodeViewForLine;

import retrofit2.Response;

public class ForgotPasswordWithPhoneFragment extends BaseFragment {
    private View view = null;
    private ComplexInput mPhoneNumber;
    private IdentifyingCodeViewForLine mCode;
    private Button btnGetCode;
    private Button btnNext;
    private LinearLayout areall1;
    private LinearLayout areall2;
    private EnhancedCountDownTimer timer;
    /**
     * Set when Next is pressed and read again by the finish step, so the password change carries
     * the code the server verified in step one.
     */
    private String securityCode;//验证码的code
    private ComplexPasswordInput mNewPassword;
    private ComplexPasswordInput mConfirmNewPassword;
    private String language;
    private View.OnClickListener finishClickListener;

    public ForgotPasswordWithPhoneFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured once here and sent as the language of the send-code request in getCode.
        language = getResources().getConfiguration().locale.getLanguage();
        // Inflated without a parent, so layout params from container are not applied to the root.
        view = inflater.inflate(R.layout.fragment_forgot_password_with_phone, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view == null) {
            return;
        }
        mPhoneNumber = view.findViewById(R.id.phonenumber_ci);
        mCode = view.findViewById(R.id.code_icv);
        btnGetCode = view.findViewById(R.id.getcode_btn);
        btnNext = view.findViewById(R.id.Next_btn);
        areall1 = (LinearLayout) view.findViewById(R.id.area_ll1);
        areall2 = (LinearLayout) view.findViewById(R.id.area_ll2);
        mNewPassword = view.findViewById(R.id.new_password_cpi);
        mConfirmNewPassword = view.findViewById(R.id.confirm_new_password_cpi);
        // Each validator ignores its argument s and reads the widget values directly; the confirm
        // check compares against the new password field's current value.
        mPhoneNumber.setValidator(s -> ValidatorUtil.checkLoginPhoneNumber(requireActivity(), mPhoneNumber.getValue()));
        mNewPassword.setValidator(s -> ValidatorUtil.checkPassword(requireActivity(), mNewPassword.getValue()));
        mConfirmNewPassword.setValidator(s -> ValidatorUtil.checkConfirmPassword(requireActivity(), mNewPassword.getValue(), mConfirmNewPassword.getValue()));
        btnGetCode.setOnClickListener(view1 -> {//获取验证码
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            mPhoneNumber.performValidate();
            if (!mPhoneNumber.isValid())
                return;
            // The request code 20105 must match the case in onActivityResult, which is the only
            // path that reaches getCode.
            startActivityForResult(new Intent(requireActivity(), WebViewWithTopbarForCaptchaActivity.class), 20105);

        });
        btnNext.setOnClickListener(view1 -> {//点击下一步
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // The requireActivity calls below throw once the fragment is detached, so a click
            // arriving then is dropped here.
            if (!isAdded()) {
                return;
            }
            mPhoneNumber.performValidate();
            if (!mPhoneNumber.isValid())
                return;

            // On a verified code, switches to step two: hides area_ll1, shows area_ll2 and rebinds
            // btnNext so the next press submits the password instead of re-verifying.
            SubscriberOnNextListener<Response> mRetrievePasswordWithPhoneListener = response -> {
                try {
                    if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                        return;
                    }
                    areall1.setVisibility(View.GONE);
                    areall2.setVisibility(View.VISIBLE);
                    // finishClickListener is assigned further down in this same onViewCreated
                    // call, and the field is read only when the response arrives, so it is already
                    // set by then.
                    btnNext.setOnClickListener(finishClickListener);
                    btnNext.setText(R.string.Finish);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            };
            // The country code travels separately as "62", so a number typed starting with "62" or
            // "0" has that prefix removed by trimPhoneNumberPrefix; the same rule repeats in the
            // finish step and in getCode.
            String phoneNumber = mPhoneNumber.getValue().trim();
            if (phoneNumber.startsWith("62") || phoneNumber.startsWith("0")) {
                phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(phoneNumber);
            }
            //请求验证码验证
            securityCode = mCode.getCode();
            if (TextUtils.isEmpty(securityCode)) {
                ToastUtils.ToastShortCenter(requireActivity(), requireActivity().getResources().getText(R.string.Please_enter_the_correct_verifcation_code).toString());
                return;
            }
            ReqVerifyCode verify_data = new ReqVerifyCode("62", phoneNumber, securityCode);
            String json = new RequestDataEntity(verify_data).toString();
            // The request object is fetched lazily from the application; if it is still null, no
            // request is sent and nothing is shown.
            if (request == null) {
                request = JtApplication.getInstance().getRequest();
            }
            if (request != null)
                request.verifySecurityCode(json, new ProgressSubscriber<>(mRetrievePasswordWithPhoneListener, requireActivity()));
        });
        // Filling every code box triggers Next automatically, through the same fast-click and
        // validation checks as a tap.
        mCode.setInputCompleteListener(() -> btnNext.performClick());
        finishClickListener = view1 -> {//完成
            mNewPassword.performValidate();
            mConfirmNewPassword.performValidate();
            // Both fields are validated before either result is checked, so both show their errors
            // at once.
            if (!mNewPassword.isValid() || !mConfirmNewPassword.isValid())
                return;

            SubscriberOnNextListener<Response> mFinishListener = response -> {
                try {
                    if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                        return;
                    }
                    ToastUtils.ToastShortCenter(requireActivity(), requireActivity().getResources().getText(R.string.Password_has_been_changed).toString());
                    requireActivity().finish();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            };

            String phoneNumber = mPhoneNumber.getValue().trim();
            if (phoneNumber.startsWith("62") || phoneNumber.startsWith("0")) {
                phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(phoneNumber);
            }
            String password = mNewPassword.getValue().toString();
            String confirmPassword = mConfirmNewPassword.getValue().toString();
            ReqChangePasswordByMsg passwordByMsg = new ReqChangePasswordByMsg("62", phoneNumber, securityCode, password);
            String json = new RequestDataEntity(passwordByMsg).toString();
            if (request == null)
                request = JtApplication.getInstance().getRequest();
            if (request != null)
                request.newChangePasswordByMsg(json, new ProgressSubscriber<>(mFinishListener, requireActivity()));
        };
    }

    /**
     * Entered only from onActivityResult with a non-empty captcha pair; verifyCode and vck are
     * attached to the send-code request.
     */
    public void getCode(String verifyCode, String vck) {
        if (!isAdded()) {
            return;
        }
        String countryCode = "62";
        String phoneNumber = mPhoneNumber.getValue().trim();
        if (phoneNumber.startsWith("62") || phoneNumber.startsWith("0")) {
            phoneNumber = StringFormatUtils.trimPhoneNumberPrefix(phoneNumber);
        }
        String finalPhoneNumber = phoneNumber;
        // Counts 120 * 1000L = 120000 ms in 1000 ms ticks on btnGetCode, with the Get_Code string
        // handed to the timer.
        timer = new EnhancedCountDownTimer(120 * 1000L, 1000L, btnGetCode, getResources().getString(R.string.Get_Code)) {

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // The timer can fire after the fragment is detached, so the phone field is
                    // re-enabled and recoloured only while it is still added.
                    if (isAdded()) {
                        mPhoneNumber.getEditControl().setEnabled(true);
                        mPhoneNumber.getEditControl().setTextColor(requireActivity().getResources().getColor(R.color.colorInputText));
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        };
        timer.start();
        // The phone field is locked while a code is outstanding, so the number verified later
        // matches the number the code was sent to.
        mPhoneNumber.getEditControl().setEnabled(false);
        mPhoneNumber.getEditControl().setTextColor(getResources().getColor(R.color.colorHint));
        SubscriberOnNextListener<Response> mPasswordModification = response -> {
            try {
                // On a failed send, the countdown is cancelled and onFinish is called by hand,
                // which unlocks the phone field at once instead of after 120 s.
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    timer.cancel();
                    timer.onFinish();
                    return;
                }
                ToastUtils.ToastShortCenter(requireActivity(), requireActivity().getResources().getText(R.string.Security_Code_has_been_sent).toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        };
        ReqSendCode reqSendCode = new ReqSendCode(countryCode, finalPhoneNumber, language);
        reqSendCode.verifyCode = verifyCode;
        reqSendCode.vck = vck;
        String jsonStr = new RequestDataEntity(reqSendCode).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null)
            request.newUpdtePassword(jsonStr, new ProgressSubscriber<>(mPasswordModification, requireActivity()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 20105:
                // The captcha screen returns "verifyCode;vck" in the "Data" extra; for example "a1
                // ; b2" gives "a1" and "b2" after trimming, while a value with no ";" or an empty
                // part sends nothing.
                String captchaBack = data.getStringExtra("Data");
                if (!TextUtils.isEmpty(captchaBack) && captchaBack.contains(";")) {
                    String[] captchaInfoArray = captchaBack.split(";");
                    if (captchaInfoArray != null && captchaInfoArray.length > 1) {
                        String verifyCode = captchaInfoArray[0].trim();
                        String vck = captchaInfoArray[1].trim();
                        if (!TextUtils.isEmpty(verifyCode) && !TextUtils.isEmpty(vck))
                            getCode(verifyCode, vck);
                    }
                }
                break;
            default:
        }
    }

    /**
     * Runs the timer's finish handling and drops the reference before the views go away, so a
     * later tick does not act on a destroyed view.
     */
    @Override
    public void onDestroyView() {
        try {
            if (timer != null) {
                timer.onFinish();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }
}
