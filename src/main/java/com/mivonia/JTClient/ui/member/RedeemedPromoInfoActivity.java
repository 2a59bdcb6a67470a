/*
 * Confirms and submits an exchange of points for a reward. onCreate reads the goods and delivery
 * details from the launching Intent. It wires submit to pointExchange and back or cancel to
 * finish. It also registers a receiver for the "ExchangePoint" action so another screen can close
 * this one, and onDestroy unregisters it. pointExchange sends either the goods ID alone or the ID
 * with recipient details and a province/city/district split from the application's code-to-name
 * map, then opens a failure or success screen from the reply.
 */
package com.mivonia.JTClient.ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.model.Request.ReqPointExchange;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.Objects;

import retrofit2.Response;

public class RedeemedPromoInfoActivity extends BaseActivity {
    /**
     * Set from the "GoodsType" extra; the value "Promo" skips reading delivery details and makes
     * pointExchange send a goods-ID-only request.
     */
    private String goodsType;
    private String goodsId;
  private  String name;
    private String phone;
    /**
     * Key into the application's area map; getRealCityName turns it into the slash-separated name
     * that supplies province, city and district.
     */
    private String destinationCode;
    private String address;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy, so the two calls must stay
     * paired.
     */
    private ReceiveBroadCast receiveBroadCast;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_password);
        QMUIStatusBarHelper.translucent(this);
        findViewById(R.id.back_iv).setOnClickListener(v -> finish());
        CustomFontWeightTextView submitTv = findViewById(R.id.submit_tv);
        CustomFontWeightTextView cancelTv = findViewById(R.id.cancel_tv);

        int[] index = new int[1];
        String txt = String.format(getResources().getString(R.string.confirming_password_tips),
                getResources().getString(R.string.reward_terms));
        // Locates the terms text inside the formatted tip so the red span covers just that
        // substring; if the tip does not contain it, indexOf gives -1.
        index[0] = txt.indexOf(getResources().getString(R.string.reward_terms));
        SpannableStringBuilder builder = new SpannableStringBuilder(txt);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getColor(R.color.colorRed));
        builder.setSpan(redSpan, index[0], index[0] + getResources().getString(R.string.reward_terms).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Fills the goods and delivery fields before any click can reach pointExchange, which
        // reads them.
        initActivityData();

        submitTv.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                pointExchange();
            }
        });

        cancelTv.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                finish();
            }
        });
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver only reacts to this action and finishes the screen when the broadcast
        // carries Finish=true.
        intentFilter.addAction("ExchangePoint");
        BroadCastManager.getInstance().registerReceiver(this, receiveBroadCast, intentFilter);
    }

    private void initActivityData() {
        Intent intent = getIntent();
        goodsType = intent.getStringExtra("GoodsType");
        goodsId = intent.getStringExtra("GoodsID");
        // For "Promo" goods the delivery fields stay null; pointExchange does not read them in
        // that case.
        if (!"Promo".equals(goodsType)) {
            name = intent.getStringExtra("Name");
            phone = intent.getStringExtra("Phone");
            destinationCode = intent.getStringExtra("DestinationCode");
            address = intent.getStringExtra("Address");
        }
    }

    /**
     * 特典交換
     */
    public void pointExchange() {
        // A body code other than 200 always leads to the failure screen; otherwise the shared
        // validateNotException check decides whether the success screen opens. A null response or
        // body does nothing and leaves this screen open.
        SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) response -> {

            try {
                if (null != response && null != response.body()) {
                    if (response.body().code != 200) {
                        Intent intent = new Intent(this, RedeemUnsuccessfulActivity.class);
                        // The server's description is attached only when non-empty.
                        if (response.body().desc != null && !response.body().desc.isEmpty()) {
                            intent.putExtra("Desc", response.body().desc);
                        }
                        startActivity(intent);
                        finish();
                        return;
                    }
                    if (response.body() != null && ResponseEntity.validateNotException(this, response)) {
                        Intent intent = new Intent(this, RedeemSuccesfulActivity.class);
                        // Passes the goods type on so the success screen receives the same value
                        // this screen was started with.
                        intent.putExtra("GoodsType", goodsType);
                        startActivity(intent);
                        finish();
                    }
                }


            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqPointExchange reqPointExchange;
        // E.g. goodsType "Promo", or an empty destination code, sends ReqPointExchange(goodsId,
        // "") with no recipient or address fields.
        if ("Promo".equals(goodsType) || TextUtils.isEmpty(destinationCode)) {
            reqPointExchange = new ReqPointExchange(goodsId, "");
        } else {
            // The resolved name is expected to contain three parts split by "/", e.g. "A/B/C" gives
            // province A, city B, district C; missing parts are sent as empty strings.
            String realName = getRealCityName(destinationCode);

            String[] realNameArray = realName.split("/");
            String provcd = realNameArray.length > 0 ? realNameArray[0] : "";
            String ctycd = realNameArray.length > 1 ? realNameArray[1] : "";
            String subctycd = realNameArray.length > 2 ? realNameArray[2] : "";
            reqPointExchange = new ReqPointExchange(goodsId, name, phone, provcd, ctycd, subctycd, address, "");
        }
        // The request object is wrapped in RequestDataEntity and sent as its string form.
        String json = new RequestDataEntity(reqPointExchange).toString();
        // 判断request是否为空，如果为空就重新初始化
        if (request == null) {
            // Falls back to the application's shared request object; if that is also null, no
            // exchange request is sent and nothing is shown.
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.pointExchange(json, new ProgressSubscriber<>(onNextListener, this));
        }
    }

    /**
     * 获得省市区名称
     */
    private String getRealCityName(String code) {
        // Returns "" for a null or empty code, the mapped name when the map has the code, and
        // otherwise the code itself, e.g. an unmapped code "X" splits into province "X" with empty
        // city and district.
        String realName = "";

        if (code != null && !code.equals("")) {
            if (JtApplication.getInstance().getProCityAreasMap().containsKey(code)) {
                realName = JtApplication.getInstance().getProCityAreasMap().get(code);
            } else {
                realName = code;
            }
        }

        return realName;
    }


    /**
     * 获取FAQ链接并打开对应页面
     */
    private void getUrl() {

        // Scans the FAQ list for the entry coded "APCPANPAN005" and opens its siteUrl in the web
        // view screen, stopping at the first match; with no match or an empty list nothing opens.
        SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) response -> {
            try {
                if (ResponseEntity.validateNotException(this, response)) {
                    if (null == response.body() || TextUtils.isEmpty(response.body().data)) {
                        return;
                    }

                    RspFaqList rspFaqList = ResponseEntity.fromJson(response, RspFaqList.class);
                    if (null == rspFaqList || null == rspFaqList.faqList || rspFaqList.faqList.isEmpty()) {
                        return;
                    }

                    for (int i = 0; i < rspFaqList.faqList.size(); i++) {
                        if (Objects.equals("APCPANPAN005", rspFaqList.faqList.get(i).faqCode)) {
                            String url = rspFaqList.faqList.get(i).siteUrl;
                            Intent intent = new Intent(this, WebViewWithTopbarActivity.class);
                            intent.putExtra("URL", url);
                            startActivity(intent);
                            break;
                        }
                    }
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        // 判断request是否为空，如果为空就重新初始化
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUrlList(new ProgressSubscriber<>(onNextListener, this, 4));
        }
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        BroadCastManager.getInstance().unregisterReceiver(this, receiveBroadCast);
        super.onDestroy();
    }

    /**
     * Inner (non-static) class so it can call the enclosing activity's finish.
     */
    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {

                Bundle bundle = intent.getExtras();

                // A broadcast without extras makes bundle null; the resulting exception is caught
                // and printed and the screen stays open. A missing "Finish" key reads as false.
                boolean isFinish = bundle.getBoolean("Finish");

                if (isFinish) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
