/*
 * Sends a user suggestion. The text is checked by ValidatorUtil.checkFeedback and posted as a
 * suggestion request. On a successful reply a thank-you toast is shown and the screen closes.
 * Nothing is returned to the caller. A failed reply leaves the form open with the text in place so
 * it can be sent again.
 */
package com.mivonia.JTClient.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityCustomerServiceBinding;
import com.mivonia.JTClient.model.Request.ReqAddSugguestion;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import retrofit2.Response;

public class ContactUsFormActivity extends BaseAppCompatActivity<ActivityCustomerServiceBinding> {
    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;
    private ComplexInput mFeedback;
    private Button mConfirmBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        mFeedback = findViewById(R.id.feedback_ci);
        mConfirmBtn = findViewById(R.id.Confirm_btn);
        backIvBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText(getResources().getText(R.string.User_Suggestion));
        mFeedback.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText edit) {
                return ValidatorUtil.checkFeedback(ContactUsFormActivity.this, mFeedback.getValue());
            }
        });
        mConfirmBtn.setOnClickListener((view) -> {
            // isFastClick drops rapid repeat taps, so one tap cannot post the same suggestion
            // twice.
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            // Invalid text shows a generic toast and stops here before any request is built.
            if (!mFeedback.performValidate()) {
                ToastUtils.ToastShortCenter(ContactUsFormActivity.this, getString(R.string.please_check_input_data));
                return;
            }

            // The screen closes only when validateNotException accepts the reply. A
            // RuntimeException inside is printed and swallowed.
            SubscriberOnNextListener<Response<ResponseEntity>> listener = (response) -> {
                try {
                    if (ResponseEntity.validateNotException(ContactUsFormActivity.this, response)) {
                        ToastUtils.ToastShortCenter(ContactUsFormActivity.this, getResources().getString(R.string.Thanks_for_sugguestion));
                        ContactUsFormActivity.this.finish();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            };
            ReqAddSugguestion reqAddSugguestion = new ReqAddSugguestion(mFeedback.getValue());
            String data = (new RequestDataEntity(reqAddSugguestion)).toString();
            // request is fetched lazily from the application. If it is still null, the tap sends
            // nothing.
            if (request == null) {
                request = JtApplication.getInstance().getRequest();
            }
            if (request != null) {
                request.addSugguestion(data, new ProgressSubscriber<>(listener, ContactUsFormActivity.this, 1));
            }
        });
    }
}
