/*
 * Shows the current email from the RspUserProfile passed as the "userProfile" extra and asks the
 * server to send a verification link to a new address. The request carries the new address, the
 * newsletter checkbox state and the language of the current locale. On success a toast is shown
 * and the screen closes without a result, and the cached profile is not changed here.
 */
package com.mivonia.JTClient.ui.me;

import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityChangeEmailBinding;
import com.mivonia.JTClient.model.Request.ReqSendEmailToNewEmail;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInputFrame;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import java.io.Serializable;

import retrofit2.Response;

public class ChangeEmailActivity extends BaseAppCompatActivity<ActivityChangeEmailBinding> {
    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;
    private TextView emailTv;
    private ComplexInputFrame mNewEmail;
    private CheckBox acceptNewsCb;
    private Button sendBtn;
    private RspUserProfile userProfile;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Configuration configuration = getResources().getConfiguration();
        // Language code of the resource configuration, for example "en", read once in onCreate and
        // sent with the request.
        language = configuration.locale.getLanguage();
        setContentView(R.layout.activity_change_email);

        Serializable serializable = getIntent().getSerializableExtra("userProfile");
        if (serializable != null) {
            userProfile = (RspUserProfile) serializable;
        }

        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        emailTv = findViewById(R.id.email_tv);
        mNewEmail = findViewById(R.id.new_email_ci);
        acceptNewsCb = findViewById(R.id.accept_news_cb);
        sendBtn = findViewById(R.id.send_btn);

        backIvBtn.setOnClickListener(v -> finish());

        // A placeholder string is shown when there is no profile or its email is empty.
        emailTv.setText((userProfile != null && !TextUtils.isEmpty(userProfile.email)) ? userProfile.email : getResources().getString(R.string.None_of_parameter));
        mNewEmail.setValidator(editText -> ValidatorUtil.checkEmail(ChangeEmailActivity.this, mNewEmail.getValue()));

        sendBtn.setOnClickListener(v -> {
            // Drops rapid repeat taps so the request is not sent twice.
            if (ViewClickUtils.isFastClick()) return;
            mNewEmail.performValidate();
            // The request is built only when the validator accepts; otherwise only the input's own
            // error state shows.
            if (mNewEmail.isValid()) {
                SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Response>() {
                    @Override
                    public void onNext(Response response) {
                        try {
                            if (ResponseEntity.validateNotException(ChangeEmailActivity.this, response)) {
                                // The toast is shown straight from onNext, with no switch to the
                                // UI thread.
                                ToastUtils.ToastShortCenter(ChangeEmailActivity.this, getResources().getText(R.string.Verification_link_has_been_sent_to_your_email).toString());
                                finish();
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                };
                // The checkbox state at the moment of tapping is what gets sent.
                final Boolean isAcceptNews = acceptNewsCb.isChecked();
                ReqSendEmailToNewEmail reqEmail = new ReqSendEmailToNewEmail(mNewEmail.getValue(), isAcceptNews, language);
                RequestDataEntity requestDataEntity = new RequestDataEntity(reqEmail);
                String strEntity = requestDataEntity.toString();
                // The request object is fetched from JtApplication on first use; if it is still
                // null, nothing is sent.
                if (request == null) {
                    request = JtApplication.getInstance().getRequest();
                }
                if (request != null) {
                    request.sendEmailToNewEmail(strEntity, new ProgressSubscriber<>(subscriberOnNextListener, ChangeEmailActivity.this, 1));
                }
            }
        });
    }
}
