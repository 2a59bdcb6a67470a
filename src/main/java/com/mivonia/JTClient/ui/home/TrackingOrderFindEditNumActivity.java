/*
 * initView fills the field from the position and billnum extras; Save normalises the text and
 * returns it with the unchanged position, so the caller can replace the right row.
 * InputLowerToUpper, a TransformationMethod, only changes how the characters are displayed, which
 * is why the saved value is upper-cased again.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.text.TextUtils;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityTrackingOrderFindEditNumBinding;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.InputLowerToUpper;

/**
 * 修改追踪列表中的一个运单号，结果(position, billnum)返回给TrackingOrderFindActivity
 */
public class TrackingOrderFindEditNumActivity extends BaseAppCompatActivity<ActivityTrackingOrderFindEditNumBinding> {

    private int position;

    @Override
    public void initView() {
        // -1 when no position was sent; the value is passed back as is.
        position = getIntent().getIntExtra("position", -1);
        binding.titleBar.titleNameTv.setText(R.string.Tracking);
        binding.titleBar.tvTitleRight.setText(R.string.Save);
        binding.billnumEt.setTransformationMethod(new InputLowerToUpper());
        binding.billnumEt.setText(getIntent().getStringExtra("billnum"));
    }

    @Override
    public void setListener() {
        binding.titleBar.backBtn.setOnClickListener(v -> finish());
        // Clearing only empties the field; nothing is returned until Save is tapped.
        binding.cancelBillnum.setOnClickListener(v -> binding.billnumEt.setText(""));
        binding.titleBar.tvTitleRight.setOnClickListener(v -> {
            // 和输入页一样按大写保存
            String billNum = binding.billnumEt.getText().toString().trim().toUpperCase();
            // Whitespace-only input trims to empty and is rejected with a toast, keeping the
            // screen open.
            if (TextUtils.isEmpty(billNum)) {
                ToastUtils.SingletonToastShortCenter(this, getString(R.string.Check_Order_Tracking_Number_Fail));
                return;
            }
            Intent data = new Intent();
            data.putExtra("position", position);
            data.putExtra("billnum", billNum);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
