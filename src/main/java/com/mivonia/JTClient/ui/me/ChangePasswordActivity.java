/*
 * Lets the user set or change their account password, with an optional old-password field and
 * required new and confirm fields. onCreate resolves oldPwdFlag from the launching intent, or from
 * the stored user profile if the intent has none. It then wires validators and text watchers to
 * the ComplexInputPasswordWithIcon fields and attaches the submit handler. The submit handler
 * branches on that resolved flag, validates the visible fields, and sends a ReqChangePassword
 * through the application's request object. On success, the "0" path also marks the profile as
 * having a password and returns that to the caller as an activity result.
 */
package com.mivonia.JTClient.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityChangeYourPasswordBinding;
import com.mivonia.JTClient.model.Request.ReqChangePassword;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInputPasswordWithIcon;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import retrofit2.Response;

public class ChangePasswordActivity extends BaseAppCompatActivity<ActivityChangeYourPasswordBinding> {

    private RelativeLayout mOldPasswordRl;
    private ComplexInputPasswordWithIcon mOldPassword, mNewPassword, mConNewPassword;
    private TextView finishBtn;
    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;
    /**
     * Resolved once in onCreate and read again by the submit handler, so the hiding of the
     * old-password field and the choice of submit branch always agree.
     */
    private String oldPwdFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_your_password);

        // Null when the caller passed no "oldPwdFlag" extra, which sends control to the profile
        // fallback below.
        oldPwdFlag=getIntent().getStringExtra("oldPwdFlag");
        backIvBtn=findViewById(R.id.back_btn);
        titleTv=findViewById(R.id.title_name_tv);
        mOldPasswordRl=findViewById(R.id.old_password_rl);
        mOldPassword=findViewById(R.id.old_password_cpi);
        mNewPassword=findViewById(R.id.new_password_cpi);
        mConNewPassword=findViewById(R.id.con_new_password_cpi);
        finishBtn=findViewById(R.id.finish_btn);

        backIvBtn.setOnClickListener((View v)->{
            finish();
        });

        // Only the exact string "0" hides the old-password row and skips its validator; any other
        // value, including "1", shows the row and requires it.
        if(oldPwdFlag!=null) {
            if("0".equals(oldPwdFlag)) {
                mOldPasswordRl.setVisibility(View.GONE);
            }else {
                mOldPasswordRl.setVisibility(View.VISIBLE);
                mOldPassword.setValidator(new ComplexInputPasswordWithIcon.Validator() {
                    @Override
                    public String check(EditText validatedText) {
                        String oldPassword;
                        oldPassword = mOldPassword.getValue();
                        return ValidatorUtil.checkOldPassword(ChangePasswordActivity.this,oldPassword);
                    }
                });
            }
        }else {//判断之前是否设置过密码
            // Writing the profile value back into the field matters: the submit handler compares
            // this field, not the intent extra, so both sources end up on the same branch. A null
            // profile value is not "0", so the old-password row is shown.
            oldPwdFlag=JtApplication.getInstance().getUserProfile().oldPwdFlag;
            if("0".equals(oldPwdFlag)) {
                mOldPasswordRl.setVisibility(View.GONE);
            }else {
                mOldPasswordRl.setVisibility(View.VISIBLE);
                mOldPassword.setValidator(new ComplexInputPasswordWithIcon.Validator() {
                    @Override
                    public String check(EditText validatedText) {
                        String oldPassword;
                        oldPassword = mOldPassword.getValue();
                        return ValidatorUtil.checkOldPassword(ChangePasswordActivity.this,oldPassword);
                    }
                });
            }
        }

        // Both watchers apply the same rule: the finish button turns red and clickable only when
        // both the new and the confirm fields are non-empty. Either field becoming empty turns it
        // gray and unclickable again.
        mNewPassword.setTextChangedListener(new ComplexInputPasswordWithIcon.InputTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads both fields' current values rather than the edited text s, so the result
                // is the same whichever field changed.
                if (TextUtils.isEmpty(mNewPassword.getValue()) || TextUtils.isEmpty(mConNewPassword.getValue())) {
                    finishBtn.setBackground(getDrawable(R.drawable.boader_radius_bg_gray_12));
                    finishBtn.setClickable(false);
                } else {
                    finishBtn.setBackground(getDrawable(R.drawable.button_radius_red_12));
                    finishBtn.setClickable(true);
                }
            }
        });

        mConNewPassword.setTextChangedListener(new ComplexInputPasswordWithIcon.InputTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mNewPassword.getValue()) || TextUtils.isEmpty(mConNewPassword.getValue())) {
                    finishBtn.setBackground(getDrawable(R.drawable.boader_radius_bg_gray_12));
                    finishBtn.setClickable(false);
                } else {
                    finishBtn.setBackground(getDrawable(R.drawable.button_radius_red_12));
                    finishBtn.setClickable(true);
                }
            }
        });

        mNewPassword.setValidator(new ComplexInputPasswordWithIcon.Validator() {
            @Override
            public String check(EditText validatedText) {
                String newPassword;
                newPassword = mNewPassword.getValue();
                return ValidatorUtil.checkPassword(ChangePasswordActivity.this,newPassword);
            }
        });

        // The confirm validator reads the new-password field as well, so ValidatorUtil can compare
        // the two values, not just check the confirm value alone.
        mConNewPassword.setValidator(new ComplexInputPasswordWithIcon.Validator() {
            @Override
            public String check(EditText validatedText) {
                String checkPassword = mNewPassword.getValue();
                String checkConPassword = mConNewPassword.getValue();
                return ValidatorUtil.checkConfirmPassword(ChangePasswordActivity.this,checkPassword,checkConPassword);
            }
        });

        finishBtn.setOnClickListener((View v) -> {
            // Drops taps that come too soon after the previous one, so a double tap does not send
            // two change requests.
            if(ViewClickUtils.isFastClick()) return;
            if("0".equals(oldPwdFlag)) {
                // Each field is validated before any isValid check, so every invalid field shows
                // its own message instead of stopping at the first failure.
                mNewPassword.performValidate();
                mConNewPassword.performValidate();
                if(mNewPassword.isValid()&&mConNewPassword.isValid()) {
                    // A response that fails validateNotException returns early and leaves the
                    // screen open. On success, the profile flag becomes "1" and the result intent
                    // carries "1", so a later visit shows the old-password field.
                    SubscriberOnNextListener updatePointOnNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) response -> {
                        try {
                            if(!ResponseEntity.validateNotException(this, response)){
                                return;
                            }
                            ToastUtils.ToastShortCenter(ChangePasswordActivity.this, getResources().getText(R.string.Password_has_been_changed).toString());
                            JtApplication.getInstance().getUserProfile().oldPwdFlag="1";
                            Intent intentChange=new Intent();
                            intentChange.putExtra("oldPwdFlag","1");
                            setResult(RESULT_OK,intentChange);
                            finish();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    };
                    // mOldPassword.getValue() is sent here even though that row is hidden on this
                    // branch, so the request carries whatever the hidden field holds.
                    ReqChangePassword sendContent = new ReqChangePassword(mOldPassword.getValue(),mNewPassword.getValue());
                    String data = new RequestDataEntity(sendContent).toString();
                    // The shared request object is fetched lazily from the application. If it is
                    // still null, nothing is sent and no message is shown.
                    if (request == null) {
                        request = JtApplication.getInstance().getRequest();
                    }
                    if (request != null) {
                        request.newChangePassword(data, new ProgressSubscriber(updatePointOnNextListener, this, 1));
                    }
                }else {
                    ToastUtils.ToastShortCenter(ChangePasswordActivity.this, getString(R.string.please_check_input_data));
                }
            }
            else {
                // With an existing password, all three fields are validated and must pass. On
                // success the screen closes without setting a result or touching the profile flag.
                mOldPassword.performValidate();
                mNewPassword.performValidate();
                mConNewPassword.performValidate();
                if(mOldPassword.isValid()&&mNewPassword.isValid()&&mConNewPassword.isValid()) {
                    SubscriberOnNextListener updatePointOnNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) response -> {
                        try {
                            if(!ResponseEntity.validateNotException(this, response)){
                                return;
                            }
                            ToastUtils.ToastShortCenter(ChangePasswordActivity.this, getResources().getText(R.string.Password_has_been_changed).toString());
                            finish();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    };
                    ReqChangePassword sendContent = new ReqChangePassword(mOldPassword.getValue(),mNewPassword.getValue());
                    String data = new RequestDataEntity(sendContent).toString();
                    if (request == null) {
                        request = JtApplication.getInstance().getRequest();
                    }
                    if (request != null) {
                        request.newChangePassword(data, new ProgressSubscriber(updatePointOnNextListener, this, 1));
                    }
                }else {
                    ToastUtils.ToastShortCenter(ChangePasswordActivity.this, getString(R.string.please_check_input_data));
                }
            }
        });
    }
}
