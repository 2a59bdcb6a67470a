/*
 * Forces the shared modify screen into a fixed mode by tagging its own intent.
 */
package com.mivonia.JTClient.ui.home;

import android.os.Bundle;

/**
 * 下单流程的收件方页面：即 DeliveryOrderModifyActivity 的 Recipient 模式，以 "Order" 返回填好的订单
 */
public class DeliveryOrderRecipientActivity extends DeliveryOrderModifyActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and overwriting any ModifyType the caller sent, so the base
        // class sees Recipient from the start.
        getIntent().putExtra("ModifyType", "Recipient");
        super.onCreate(savedInstanceState);
    }
}
