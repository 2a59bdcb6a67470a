/*
 * Same pattern as the recipient screen, with ModifyType fixed to Sender.
 */
package com.mivonia.JTClient.ui.home;

import android.os.Bundle;

/**
 * 下单流程的寄件方页面：即 DeliveryOrderModifyActivity 的 Sender 模式，以 "Order" 返回填好的订单
 */
public class DeliveryOrderSenderActivity extends DeliveryOrderModifyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate and replacing any caller value, so the extra is in place
        // when the base onCreate runs.
        getIntent().putExtra("ModifyType", "Sender");
        super.onCreate(savedInstanceState);
    }
}
