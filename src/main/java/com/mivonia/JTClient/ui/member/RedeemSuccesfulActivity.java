/*
 * Shows a redemption success message chosen by the "GoodsType" extra. The ok button opens the
 * exchange record page in a web view and closes this screen. Each time onDestroy runs, an
 * "ExchangePoint" broadcast with Finish set to true is sent.
 */
package com.mivonia.JTClient.ui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.ui.common.WebViewForHistoryCoinActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class RedeemSuccesfulActivity extends BaseActivity {

    private TextView tipsTv  , okTv;

    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;
    private LinearLayout layout;
    private String goodsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redeemed_succesful);
        QMUIStatusBarHelper.translucent(this);
        tipsTv = findViewById(R.id.tips_tv);
        okTv = findViewById(R.id.ok_tv);
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page address travels in the "dynamicUrl" extra, and finish() afterwards
                // removes this screen from the back stack.
                Intent intent = new Intent(RedeemSuccesfulActivity.this, WebViewForHistoryCoinActivity.class);
                intent.putExtra("dynamicUrl", "https://h5-app.example/customer/#/record/Exchange");
                startActivity(intent);
                finish();
            }
        });
        initActivityData();
    }

    private void initActivityData() {
        goodsType = getIntent().getStringExtra("GoodsType");
        // A null or any other value falls through to the default message, since equals is called
        // on the literal.
        if ("Promo".equals(goodsType)) {
            tipsTv.setText(getString(R.string.successfully_redeemed_2));
        }else {
            tipsTv.setText(getString(R.string.successfully_redeemed));
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are not passed on, so the default back handling is skipped and the screen
        // stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Intent intent = new Intent();
        intent.putExtra("Finish", true);
        intent.setAction("ExchangePoint");
        // Sent before super.onDestroy() on every destroy, including the one that follows the ok
        // button.
        BroadCastManager.getInstance().sendBroadCast(RedeemSuccesfulActivity.this, intent);
        super.onDestroy();
        overridePendingTransition(activityCloseEnterAnimation,activityCloseExitAnimation);
    }

    // 重写不设置padding属性
    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
