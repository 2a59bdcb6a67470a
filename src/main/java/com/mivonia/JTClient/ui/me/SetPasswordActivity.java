/*
 * Lets the user set a new password, typed twice, and sends it to the server. Two text watchers
 * keep the finish button red and clickable only while both fields hold text; the validators run
 * only when the button is tapped. A valid pair sends a change-password request with an empty old
 * password. On success the cached user profile's oldPwdFlag becomes "1", the same value goes back
 * to the caller with RESULT_OK, and the screen closes.
 */
package com.mivonia.JTClient.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivitySetYourPasswordBinding;
import com.mivonia.JTClient.model.Request.ReqChangePassword;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInputPasswordWithIcon;

import retrofit2.Response;

public class SetPasswordActivity extends BaseAppCompatActivity<ActivitySetYourPasswordBinding> {

    private ImageView backIvBtn;
    private ComplexInputPasswordWithIcon mNewPassword;
    private ComplexInputPasswordWithIcon mConNewPassword;
    private TextView finishBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_your_password);
        backIvBtn = findViewById(R.id.back_btn);
        mNewPassword = findViewById(R.id.new_password_cpi);
        mConNewPassword = findViewById(R.id.con_new_password_cpi);
        finishBtn = findViewById(R.id.finish_btn);
        backIvBtn.setOnClickListener(view -> {
            finish();
        });

        // Both fields get the same watcher rule, so typing in either one re-checks the button;
        // until the first edit, the button's state comes from the layout.
        mNewPassword.setTextChangedListener(new ComplexInputPasswordWithIcon.InputTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mNewPassword.getValue()) && !TextUtils.isEmpty(mConNewPassword.getValue())) {
                    // Context.getDrawable(int) needs API level 21 or higher.
                    finishBtn.setBackground(getDrawable(R.drawable.button_radius_red_12));
                    finishBtn.setClickable(true);
                } else {
                    finishBtn.setBackground(getDrawable(R.drawable.boader_radius_bg_gray_12));
                    finishBtn.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        mConNewPassword.setTextChangedListener(new ComplexInputPasswordWithIcon.InputTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(mNewPassword.getValue()) && !TextUtils.isEmpty(mConNewPassword.getValue())) {
                    finishBtn.setBackground(getDrawable(R.drawable.button_radius_red_12));
                    finishBtn.setClickable(true);
                } else {
                    finishBtn.setBackground(getDrawable(R.drawable.boader_radius_bg_gray_12));
                    finishBtn.setClickable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // The rules for an acceptable password are in ValidatorUtil.checkPassword; this hook just
        // passes it the field's current text.
        mNewPassword.setValidator(new ComplexInputPasswordWithIcon.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkPassword(SetPasswordActivity.this, mNewPassword.getValue());
            }
        });

        // The confirmation is checked against the new password's value as it is when validation
        // runs, so a later change to the first field is caught on the next tap.
        mConNewPassword.setValidator(new ComplexInputPasswordWithIcon.Validator() {
            @Override
            public String check(EditText editText) {
                return ValidatorUtil.checkConfirmPassword(SetPasswordActivity.this, mNewPassword.getValue(),
                        mConNewPassword.getValue());
            }
        });

        finishBtn.setOnClickListener(view -> {
            // ViewClickUtils.isFastClick drops a tap that comes too soon after the previous one.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // Both fields are validated before either result is read, so isValid reflects the
            // current text of each field.
            mNewPassword.performValidate();
            mConNewPassword.performValidate();
            if (mNewPassword.isValid() && mConNewPassword.isValid()) {
                SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) responseRsp -> {
                    try {
                        // If the reply fails validation, the screen stays open and no result is
                        // set.
                        if (!ResponseEntity.validateNotException(SetPasswordActivity.this, responseRsp)) {
                            return;
                        }
                        ToastUtils.ToastShortCenter(SetPasswordActivity.this,
                                getResources().getText(R.string.Password_has_been_changed).toString());
                        // The cached profile and the result extra both get "1", so the caller
                        // learns of the change from the result.
                        JtApplication.getInstance().getUserProfile().oldPwdFlag = "1";
                        Intent intent = new Intent();
                        intent.putExtra("oldPwdFlag", "1");
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } catch (RuntimeException exception) {
                        exception.printStackTrace();
                    }
                };
                // The old password is sent as an empty string; this screen never asks for the
                // current one.
                ReqChangePassword changePassword = new ReqChangePassword("", mNewPassword.getValue());
                RequestDataEntity requestDataEntity = new RequestDataEntity(changePassword);
                String jsonString = requestDataEntity.toString();
                if (request == null) request = JtApplication.getInstance().getRequest();
                if (request != null)
                    request.newChangePassword(jsonString, new ProgressSubscriber(onNextListener, SetPasswordActivity.this, 1));
            } else {
                // Any invalid field gives the same general toast.
                ToastUtils.ToastShortCenter(SetPasswordActivity.this,
                        getString(R.string.please_check_input_data));
            }
        });
    }
}
