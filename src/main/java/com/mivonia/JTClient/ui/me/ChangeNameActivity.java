/*
 * Edits the real name in the profile cached by JtApplication. The input is filled in from the
 * cache, and on save the trimmed name is validated input first, then sent to the server. On
 * success the cache is updated and the name is returned as the "name" extra with RESULT_OK.
 */
package com.mivonia.JTClient.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityChangenameBinding;
import com.mivonia.JTClient.model.Request.ReqChangeRealName;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.util.ValidatorUtil;
import com.mivonia.JTClient.widget.ComplexInput;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;

import retrofit2.Response;

public class ChangeNameActivity extends BaseAppCompatActivity<ActivityChangenameBinding> {
    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;
    private ComplexInput mName;
    private Button saveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        mName = findViewById(R.id.name_ci);
        saveBtn = findViewById(R.id.save_btn);

        backIvBtn.setOnClickListener(v -> {
            finish();
        });
        titleTv.setText(getResources().getText(R.string.Change_name));

        // Reads the cached profile with no null check, so a profile must already be loaded before
        // this screen opens.
        mName.setTextWithoutAnimation(JtApplication.getInstance().getUserProfile().name);
        mName.setValidator(new ComplexInput.Validator() {
            @Override
            public String check(EditText editText) {
                // Validates the untrimmed text; "  Ann " is checked as typed and then sent as
                // "Ann".
                return ValidatorUtil.checkName(ChangeNameActivity.this, mName.getValue());
            }
        });
        saveBtn.setOnClickListener(v -> {
            // Drops rapid repeat taps so the save is not sent twice.
            if (ViewClickUtils.isFastClick()) return;
            mName.performValidate();
            if (mName.isValid()) {
                final String newName = mName.getValue().trim();
                SubscriberOnNextListener subscriberOnNextListener = new SubscriberOnNextListener<Response>() {
                    @Override
                    public void onNext(Response response) {
                        try {
                            if (ResponseEntity.validateNotException(ChangeNameActivity.this, response)) {
                                // The cache is written only after the server accepts, so a failed
                                // save leaves the old name in place.
                                JtApplication.getInstance().getUserProfile().name = newName;
                                Intent intent = new Intent();
                                intent.putExtra("name", newName);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } catch (RuntimeException e) {
                            // A RuntimeException while handling the response is printed, and the
                            // screen stays open.
                            e.printStackTrace();
                        }
                    }
                };
                ReqChangeRealName reqChangeAddress = new ReqChangeRealName(newName);
                RequestDataEntity requestDataEntity = new RequestDataEntity(reqChangeAddress);
                String strEntity = requestDataEntity.toString();
                // The request object is fetched from JtApplication on first use; if it is still
                // null, the save sends nothing.
                if (request == null) {
                    request = JtApplication.getInstance().getRequest();
                }
                if (request != null) {
                    request.changeRealName(strEntity, new ProgressSubscriber<>(subscriberOnNextListener, ChangeNameActivity.this, 1));
                }
            } else {
                // Shown only when validation fails, in addition to the input's own error state.
                ToastUtils.ToastShortCenter(ChangeNameActivity.this, getString(R.string.please_check_input_data));
            }
        });
    }
}
