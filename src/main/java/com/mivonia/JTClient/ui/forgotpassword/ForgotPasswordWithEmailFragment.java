/*
 * Starts password recovery by email. The finish button validates the address, then opens a captcha
 * web activity for a result. The returned "code;vck" string is parsed in onActivityResult and
 * passed to sendEmail. sendEmail adds a timestamp and a double-MD5 signature, then sends the
 * request through the shared request object. On success it shows a toast and closes the host
 * activity.
 */
package com.mivonia.JTClient.ui.forgotpassword;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.model.Request.ReqSendEmail;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarForCaptchaActivity;
import com.mivonia.JTClient.util.DESUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInput;

import retrofit2.Response;

public class ForgotPasswordWithEmailFragment extends BaseFragment {
    private String language;
    private View v = null;
    private ComplexInput mEmail;
    private Button btnFinish;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The locale's language is captured once, when the view is created, and is sent with the
        // email request.
        language = getResources().getConfiguration().locale.getLanguage();
        v = inflater.inflate(R.layout.fragment_forgot_password_with_email, null);
        return v;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // This v is the method parameter, the view returned by onCreateView, and it shadows the
        // field of the same name.
        if (v == null) {
            return;
        }

        btnFinish = v.findViewById(R.id.Finish_btn);
        mEmail = v.findViewById(R.id.email_ci);
        // The validator ignores its argument and checks the input's current value directly.
        mEmail.setValidator(str -> ValidatorUtil.checkEmail(requireActivity(), mEmail.getValue()));
        btnFinish.setOnClickListener((View v2) -> {
            mEmail.performValidate();
            if (mEmail.isValid()) {

                Intent intent=new Intent(requireActivity(),WebViewWithTopbarForCaptchaActivity.class);
                // Request code 20105 must match the check in onActivityResult, or the captcha
                // result is ignored.
                startActivityForResult(intent,20105);
            }
        });
    }

    public void sendEmail(String verificationCode,String vck) {
        // Guards against a result arriving after the fragment is detached, when requireActivity
        // would throw IllegalStateException.
        if (!isAdded()) {
            return;
        }
        String account = mEmail.getValue().trim();

        // Stops if validateNotException reports a failure. Otherwise it shows a toast and finishes
        // the host activity, closing the whole recovery screen. The catch keeps a
        // RuntimeException, such as requireActivity throwing after detachment, from escaping the
        // callback.
        SubscriberOnNextListener<Response> onNextListener = (Response response) -> {
            try {
                if (!ResponseEntity.validateNotException(requireActivity(), response)) {
                    return;
                }

                ToastUtils.ToastShortCenter(requireActivity(), requireActivity().getResources().getText(R.string.Verification_link_will_be_sent_to_your_email).toString());
                requireActivity().finish();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        String timeStamp = System.currentTimeMillis()+"";
        String sign = DESUtils.md5Encrypt(DESUtils.md5Encrypt(account + timeStamp + "SIGN_SALT_PLACEHOLDER"));
        ReqSendEmail req = new ReqSendEmail(account, language);
        req.verifyCode = verificationCode;
        req.vck = vck;
        req.sign = sign;
        req.timeStamp = timeStamp;
        RequestDataEntity requestDataEntity = new RequestDataEntity(req);
        String restr = requestDataEntity.toString();

        // Falls back to the application's request object when the inherited one is unset. If both
        // are null, nothing is sent and no message is shown.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }

        if (request != null) {
            request.newSendEmail(restr, new ProgressSubscriber<>(onNextListener, requireActivity(), 1));


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the captcha screen is handled; cancellations fall through
        // without action.
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==20105){ //接收验证码信息，发送验证邮件
                String regStr=data.getStringExtra("Data");
                if(TextUtils.isEmpty(regStr))
                    return;
                // The string must hold a semicolon and split into at least two parts, each
                // non-empty after trimming. For example, " 4821 ; abc " yields "4821" and "abc".
                // "4821;" splits to one part, since trailing empties are dropped, so nothing is
                // sent.
                if(regStr.contains(";")){
                    String[] regArray=regStr.split(";");
                    if(regArray!=null){
                        if(regArray.length>1){

                            String verificationCode=regArray[0].trim();
                            String vck=regArray[1].trim();

                            if(!TextUtils.isEmpty(verificationCode) && !TextUtils.isEmpty(vck)){
                                sendEmail(verificationCode,vck);
                            }

                        }
                    }
                }
            }
        }
    }
}
