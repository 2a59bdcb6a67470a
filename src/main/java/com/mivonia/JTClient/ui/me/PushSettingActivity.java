/*
 * Lets the user turn push messages on or off for four order states. initView loads the current
 * options and checks each box whose server flag is 0. setListener wires every row and its checkbox
 * through bind, so a tap sends setMessageOptions for that status type. Each change is optimistic:
 * the box flips at once and is flipped back if the server call fails validation.
 */
package com.mivonia.JTClient.ui.me;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityPushSettingBinding;
import com.mivonia.JTClient.model.Request.ReqMessageOptions;
import com.mivonia.JTClient.model.Response.RspMessageOptions;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;

import retrofit2.Response;

/**
 * 消息推送设置：每种订单状态一个开关，0-推送 1-不推送
 */
public class PushSettingActivity extends BaseAppCompatActivity<ActivityPushSettingBinding> {

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.title_name_tv)).setText(R.string.Push_notification);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        getMessageOptions();
    }

    @Override
    public void setListener() {
        // The status type strings mirror the field names that getMessageOptions reads back from
        // the response.
        bind(binding.setCancelOrderBtn, binding.cancelOrderCb, "cancel");
        bind(binding.setProcessBtn, binding.processCb, "onProcess");
        bind(binding.setDeliveryBtn, binding.deliveryCb, "onDelivery");
        bind(binding.setDeliveredBtn, binding.deliveredCb, "delivered");
    }

    private void bind(View row, CheckBox checkBox, String statusType) {
        // A row tap delegates to performClick, so the checkbox toggles and its own listener fires;
        // row taps and box taps take the same path.
        row.setOnClickListener(v -> checkBox.performClick());
        // A click listener, not a change listener, so the setChecked calls in getMessageOptions
        // and in a rollback never send another request.
        checkBox.setOnClickListener(v -> setMessageOptions(checkBox, statusType));
    }

    private void getMessageOptions() {
        SubscriberOnNextListener<Response> listener = response -> {
            if (!ResponseEntity.validateNotException(this, response)) {
                return;
            }
            RspMessageOptions options = ResponseEntity.fromJson(response, RspMessageOptions.class);
            // A null parse leaves every box in its layout state.
            if (options == null) {
                return;
            }
            // 0 means push on, so 0 checks the box and any other value unchecks it.
            binding.cancelOrderCb.setChecked(options.cancel == 0);
            binding.processCb.setChecked(options.onProcess == 0);
            binding.deliveryCb.setChecked(options.onDelivery == 0);
            binding.deliveredCb.setChecked(options.delivered == 0);
        };
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getMessageOptions(new RequestDataEntity().toString(), new ProgressSubscriber<>(listener, this));
        }
    }

    /**
     * 开关已随点击切换，服务端未保存成功时恢复原状态
     */
    private void setMessageOptions(CheckBox checkBox, String statusType) {
        // Read after the click has already toggled the box, so this is the new state being
        // requested. For example, unchecking sends messFlag "1", and a failed response re-checks
        // the box.
        boolean checked = checkBox.isChecked();
        SubscriberOnNextListener<Response> listener = response -> {
            if (!ResponseEntity.validateNotException(this, response)) {
                // Only failure acts here; on success the toggled state stays.
                checkBox.setChecked(!checked);
            }
        };
        ReqMessageOptions reqMessageOptions = new ReqMessageOptions();
        reqMessageOptions.statusType = statusType;
        reqMessageOptions.messFlag = checked ? "0" : "1";
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        // Without a request object, nothing is sent and the box stays toggled.
        if (request != null) {
            request.setMessageOptions(new RequestDataEntity(reqMessageOptions).toString(), new ProgressSubscriber<>(listener, this));
        }
    }
}
