/*
 * Edits the profile username. The field is prefilled from the cached profile and checked by
 * ValidatorUtil.checkUsername. On save it is sent to the server as a change request. A successful
 * reply shows a toast, writes the new name into the cached profile, returns it under the
 * "username" extra with RESULT_OK, and closes the screen. A failed reply leaves the screen open
 * and the cached name unchanged.
 */
package com.mivonia.JTClient.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityChangeUserNameBinding;
import com.mivonia.JTClient.model.Request.ReqChangeRealUserName;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import retrofit2.Response;

public class ChangeUserNameActivity extends BaseAppCompatActivity<ActivityChangeUserNameBinding> {
    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;
    private ComplexInput mUsername;
    private Button saveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_user_name);
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        mUsername = findViewById(R.id.username_ci);
        saveBtn = findViewById(R.id.save_btn);
        backIvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText(getResources().getText(R.string.Change_username));
        // Prefilled from the cached profile without animation; this assumes getUserProfile() is
        // non-null.
        mUsername.setTextWithoutAnimation(JtApplication.getInstance().getUserProfile().username);
        mUsername.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText edit) {
                return ValidatorUtil.checkUsername(ChangeUserNameActivity.this, mUsername.getValue());
            }
        });
        saveBtn.setOnClickListener((view) -> {
            // ViewClickUtils.isFastClick drops rapid repeat taps before any validation or request,
            // so one tap cannot send duplicate change requests.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // performValidate's boolean result decides the outcome. An invalid name shows a
            // generic toast and nothing is sent.
            if (!mUsername.performValidate()) {
                ToastUtils.ToastShortCenter(ChangeUserNameActivity.this, getString(R.string.please_check_input_data));
                return;
            }

            // Only a reply that passes validateNotException changes any state. A RuntimeException
            // inside is printed and swallowed, so the screen stays open.
            SubscriberOnNextListener<Response<ResponseEntity>> listener = (response) -> {
                try {
                    if (ResponseEntity.validateNotException(ChangeUserNameActivity.this, response)) {
                        ToastUtils.ToastShortCenter(ChangeUserNameActivity.this, getResources().getText(R.string.Username_changed_successful).toString());
                        // The name is read from the field again when the reply arrives, and that
                        // same value is both cached and returned to the caller.
                        JtApplication.getInstance().getUserProfile().username = mUsername.getValue();

                        Intent intent = new Intent();
                        intent.putExtra("username", mUsername.getValue());
                        ChangeUserNameActivity.this.setResult(RESULT_OK, intent);

                        ChangeUserNameActivity.this.finish();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            };
            ReqChangeRealUserName reqChangeRealUserName = new ReqChangeRealUserName(mUsername.getValue());
            String data = (new RequestDataEntity(reqChangeRealUserName)).toString();
            // request is fetched lazily from the application. If it is still null, the tap sends
            // nothing and the screen stays as it is.
            if (request == null) {
                request = JtApplication.getInstance().getRequest();
            }
            if (request != null) {
                request.changeRealUserName(data, new ProgressSubscriber<>(listener, ChangeUserNameActivity.this, 1));
            }
        });
    }
}
