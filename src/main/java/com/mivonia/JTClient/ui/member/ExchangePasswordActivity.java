/*
 * Confirms a points redemption: it reads the goods and delivery details passed in the launching
 * Intent, sends one exchange request when submit is tapped, and opens a success or failure screen
 * depending on the response code. onCreate calls initActivityData before the submit listener is
 * attached, because pointExchange reads the goods and delivery fields that method fills. A
 * receiver registered in onCreate for the "ExchangePoint" action closes the screen when the
 * broadcast carries Finish=true, and onDestroy unregisters it. Delivery destination codes are
 * turned into province, city and area codes through the application's area map.
 */
package com.mivonia.JTClient.ui.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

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

public class ExchangePasswordActivity extends BaseActivity{
    private ImageView backIv;
    private CustomFontWeightTextView submitTv;
    private CustomFontWeightTextView cancelTv;
    private String language;
    private int requestCode;
    private int resultCode;
    private Intent data;
    private ReqPointExchange mPointExchange;
    private ReceiveBroadCast receiveBroadCast;
    /**
     * "Promo" marks goods without delivery; for any other value, including null, the delivery
     * fields below are read from the Intent.
     */
    private String goodsType;
    private String goodsId;
    private String name;
    private String phone;
    private String destinationCode;
    private String address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_password);
        QMUIStatusBarHelper.translucent(this);
       language = getResources().getConfiguration().locale.getLanguage();
        backIv = findViewById(R.id.back_iv);
        // The back arrow closes the screen without sending any request.
        backIv.setOnClickListener(v -> finish());
        submitTv = findViewById(R.id.submit_tv);
        cancelTv = (CustomFontWeightTextView) findViewById(R.id.cancel_tv);
        String confirmingPasswordTips = getResources().getString(R.string.confirming_password_tips);
        String rewardTerms = getResources().getString(R.string.reward_terms);
        String format = String.format(confirmingPasswordTips,rewardTerms);
        // The tips string must contain a placeholder that puts the terms text into the result;
        // otherwise indexOf returns -1 and setSpan gets a negative start.
        int rewardStartIndex = format.indexOf(rewardTerms);
        int rewardEndIndex = rewardStartIndex + rewardTerms.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getColor(R.color.colorRed));
        spannableStringBuilder.setSpan(colorSpan, rewardStartIndex, rewardEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        initActivityData();
        // Submit sends the exchange request, and cancel only closes the screen.
        submitTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                pointExchange();
            }
        });
        cancelTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ExchangePasswordActivity.this.finish();
            }
        });
        // 添加动态广播
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ExchangePoint");
        // Registered through BroadCastManager with this activity; onDestroy must unregister the
        // same receiver instance.
        BroadCastManager.getInstance().registerReceiver(this, receiveBroadCast, intentFilter);
    }

    private void initActivityData() {
        goodsType=getIntent().getStringExtra("GoodsType");
        goodsId=getIntent().getStringExtra("GoodsID");
        // The comparison is written as "Promo".equals so a missing GoodsType extra counts as
        // non-Promo instead of throwing.
        if(!"Promo".equals(goodsType)){//非Promo,有配送信息
            name=getIntent().getStringExtra("Name");
            phone=getIntent().getStringExtra("Phone");
            destinationCode=getIntent().getStringExtra("DestinationCode");
            address=getIntent().getStringExtra("Address");
        }
    }

    /**
     * 积分兑换
     */
    public void pointExchange() {
        // If the response or its body is null, nothing happens. Code 414 is ignored and leaves the
        // screen open. Each listed failure code, for example 446, opens RedeemUnsuccessfulActivity
        // with the code and the server's desc, then closes. Any other code is passed to
        // validateNotException, and only a true result opens the success screen.
        SubscriberOnNextListener subscriberOnNextListener = (SubscriberOnNextListener<Response>) response -> {
            try {
                if (response != null && response.body() != null) {
                    // If the body is not a ResponseEntity, the cast throws a ClassCastException,
                    // which is caught below and printed, leaving the screen open.
                    int code = ((ResponseEntity) response.body()).code;
                    if (code == 414) {// 414: 不处理

                    } else if (code == 444 || code == 445 || code == 446 ||
                        code == 447 || code == 448 || code == 449 || code == 445 || code == 400) {
                        Intent intent = new Intent(ExchangePasswordActivity.this, RedeemUnsuccessfulActivity.class);
                        intent.putExtra("Code", code);
                        intent.putExtra("Desc", ((ResponseEntity) response.body()).desc);
                        startActivity(intent);
                        finish();
                    } else if (ResponseEntity.validateNotException(this, response)) {
                        Intent intent = new Intent(this, RedeemSuccesfulActivity.class);
                        // The goods type is forwarded so the success screen receives the same
                        // value this screen was started with.
                        intent.putExtra("GoodsType", goodsType);
                        startActivity(intent);
                        finish();
                    }
                }
            }catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        ReqPointExchange req=null;
        // Promo goods, or goods without a destination code, send only the goods id plus an empty
        // string, with no name, phone or address.
        if("Promo".equals(goodsType)||TextUtils.isEmpty(destinationCode)) {//Promo或者没有目的地代码
             req=new ReqPointExchange(goodsId, "");
        }else{
            String realCityName = getRealCityName(destinationCode);
            // The mapped value is split on "/" and indexes 0 to 2 are read; a code missing from the
            // area map is split as it stands, and any part it lacks is sent as an empty string.
            String[] orderCityAreas = realCityName.split("/");
            // For example, a mapped value "p/c/a" gives province p, city c and area a, while "p/c"
            // gives area "".
            String provinceCode=orderCityAreas[0];
            String cityCode=orderCityAreas.length>1?orderCityAreas[1]:"";
            String areaCode=orderCityAreas.length>2?orderCityAreas[2]:"";
            req=new ReqPointExchange(goodsId, name, phone, provinceCode, cityCode, areaCode, address, "");
        }
        // The request is wrapped and serialized with toString. ProgressSubscriber then delivers
        // the server response to the listener above.
        RequestDataEntity requestDataEntity = new RequestDataEntity(req);
        String data = requestDataEntity.toString();
        request.pointExchange(data, new ProgressSubscriber<>(subscriberOnNextListener, ExchangePasswordActivity.this));
    }

    /**
     * 取区域库里面真实地区名称
     */
    private String getRealCityName(String orderCity) {
        // Returns an empty string for null or empty input, which split would turn into a
        // one-element array holding "".
        if (orderCity == null || orderCity.equals("")) {
            return "";
        }
        // A code found in the application-wide map is replaced by its mapped value. Otherwise the
        // code itself is returned, so it is split as written.
        if (JtApplication.getInstance().getProCityAreasMap().containsKey(orderCity)) {
            return JtApplication.getInstance().getProCityAreasMap().get(orderCity);
        } else {
            return orderCity;
        }
    }

    /**
     * 获取url
     */
    private void getUrl() {
        // Loads the FAQ list and opens the first entry whose faqCode is "APCPANPAN005" in a web
        // view, passing its siteUrl as "URL". If no entry matches, or the data is empty, nothing
        // opens.
        SubscriberOnNextListener subscriberOnNextListener = (SubscriberOnNextListener<Response>) response -> {
            try {
                if (ResponseEntity.validateNotException(this, response)) {
                    if (response.body() != null) {
                        if (!TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                            RspFaqList rspFaqList = ResponseEntity.fromJson(response, RspFaqList.class);
                            if (rspFaqList != null && rspFaqList.faqList != null && !rspFaqList.faqList.isEmpty()) {
                                for (int i = 0; i < rspFaqList.faqList.size(); i++) {
                                    if (Objects.equals("APCPANPAN005", rspFaqList.faqList.get(i).faqCode)) {
                                        String siteUrl = rspFaqList.faqList.get(i).siteUrl;
                                        Intent intent = new Intent(this, WebViewWithTopbarActivity.class);
                                        intent.putExtra("URL", siteUrl);
                                        this.startActivity(intent);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        // The inherited request object is taken from the application when it is not set yet, and
        // the call is skipped if it is still null.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUrlList(new ProgressSubscriber<>(subscriberOnNextListener, this, 4));
        }
    }

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * As an inner class, the receiver's finish() call closes this activity instance.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A broadcast without extras throws a NullPointerException, which is caught and
                // printed. A missing "Finish" key reads as false, so the screen stays open.
                Boolean finish = intent.getExtras().getBoolean("Finish");
                if (finish) {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy, matching the registration in onCreate.
        BroadCastManager.getInstance().unregisterReceiver(this, receiveBroadCast);
        super.onDestroy();
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }
}
