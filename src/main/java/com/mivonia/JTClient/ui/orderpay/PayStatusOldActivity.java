/*
 * Shows the payment state of one order and lets the user pay, refresh, open the order details, get
 * help or reorder. Each order-detail response replaces mOrder and redraws the status, payment
 * method, order time, expiry tip and total, and every other action reads mOrder. While the order
 * is pending, onResume starts a handler loop that repeats the detail request every three seconds,
 * at most five times. A success, failure or expiry response stops the loop, and a success found by
 * a refresh or a poll opens the order-success route and closes this screen. Paying first re-reads
 * the order and only then requests a payment link, while reorder copies the order into form beans
 * after a phone number check.
 */
package com.mivonia.JTClient.ui.orderpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.zenvetix.android.log.JTLog;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean;
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean;
import com.mivonia.JTClient.databinding.ActivityShopeePayStatusBinding;
import com.mivonia.JTClient.model.Request.ReqFindExpressService;
import com.mivonia.JTClient.model.Request.ReqOrderID;
import com.mivonia.JTClient.model.Request.ReqPaymentOrder;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.model.Response.RspFindExpressService;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.model.Response.RspPaymentOrder;
import com.mivonia.JTClient.model.Response.RspService;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.ui_new.MainActivity;
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity;
import com.mivonia.JTClient.util.MyDateUtils;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.OrderDetailsOldPop;
import com.therouter.TheRouter;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import retrofit2.Response;

/**
 * Views are looked up with findViewById in onCreate after setContentView, so every view field is
 * null until onCreate has run that far.
 */
public class PayStatusOldActivity extends BaseAppCompatActivity<ActivityShopeePayStatusBinding> {
    private ImageView backIvBtn;
    private CustomFontWeightTextView titleTv;
    private TextView tvTitleRight;


    private RelativeLayout rlPayOtherParent;

    //主页面车布局
    private AppCompatImageView ivStatus;
    private LottieAnimationView statusLav;
    private TextView statusTitleTv;
    private TextView statusDesTv;
    private TextView tvTime, tvTotal;

    private AppCompatTextView tvPaymentStatus, tvPayment;

    private TextView payTv;

    private TextView checkTv;
    private TextView tipsTimeTv;

    private LinearLayout llOrderDetail, tipsTimeLl;

    /**
     * A new popup object is created each time the order details row leads to one, and only the
     * latest is kept here.
     */
    private OrderDetailsOldPop mOrderDetailPopupWindow;


    /**
     * Registered with BroadCastManager at the end of onCreate and unregistered first thing in
     * onDestroy.
     */
    private ReceiveBroadCast receiveBroadCast;


    /**
     * Taken from the "orderId" extra, or in onResume from the launching Intent's data when the
     * extra is empty and the order is pending. While it is empty, findOrderDetail sends nothing
     * and the poll loop does not continue.
     */
    private String orderId;
    private String language;
    private String[] orderList;
    /**
     * Starts as the serialized "Order" extra, so onResume can decide on polling before any
     * response arrives, and is then replaced by every successful detail response.
     */
    private RspOrder mOrder;

    /**
     * Read only by ReceiveBroadCast, where false makes each broadcast open MainActivity.
     */
    private boolean shopeeCome = false;

    private TextView reorderTv;

    /**
     * Number of poll requests sent. It returns to zero only when a response reports status 1, 2 or
     * 5, when a response carries no order, or in onDestroy; while it stays at 5, later posts of
     * message 111 stop at once.
     */
    private int requestCount = 0;

    // handler
    private Handler myHandler = new MyHandler(PayStatusOldActivity.this);

    /**
     * Drives the status poll for message 111. The weakly held activity only gates the work, and
     * the body then uses the enclosing activity's fields directly.
     */
    private class MyHandler extends Handler {
        private final WeakReference<PayStatusOldActivity> mMineActivityWeak;

        public MyHandler(PayStatusOldActivity mMineActivity) {
            mMineActivityWeak = new WeakReference<>(mMineActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips the poll if the activity has already been collected.
            PayStatusOldActivity mMineActivity = mMineActivityWeak.get();
            if (mMineActivity != null) {
                switch (msg.what) {
                    case 111:
                        //查询订单状态
                        //最大请求5次
                        if (requestCount>= 5) {
                            // Drops any queued poll so the chain ends after five requests, which
                            // is about fifteen seconds at the three-second spacing.
                            myHandler.removeMessages(111);
                            return;
                        }
                        // With no order id the message is neither counted nor re-posted, so the
                        // loop ends silently.
                        if (!TextUtils.isEmpty(orderId)) {
                            // The count goes up before the request, so requests one to five go out
                            // and the sixth message stops the loop.
                            requestCount++;
                            findOrderDetail(orderId, 3);
                            // The next poll is queued without waiting for this response, so
                            // requests are spaced by time rather than by replies.
                            myHandler.sendEmptyMessageDelayed(111, 3000);
                        }
                        break;

                }
            }
        }
    }

    /**
     * Tag for the JTLog entry written when a payment link arrives.
     */
    private String TAG = "PayStatusOldActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored at creation and not refreshed; getProductType reads the locale language again
        // itself.
        language = getResources().getConfiguration().locale.getLanguage();

        // May be null, for example when the screen is opened from the payment return link, in
        // which case the first detail request below sends nothing.
        orderId = getIntent().getStringExtra("orderId");
        orderList = getIntent().getStringArrayExtra("orderList");

        // The layout must be set before the findViewById lookups that follow, or each of them
        // returns null.
        setContentView(R.layout.activity_shopee_pay_status);
        rlPayOtherParent = findViewById(R.id.rlPayOtherParent);
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        titleTv.setText("");
        tvTitleRight = findViewById(R.id.tvTitleRight);
        // The right-hand title text is turned into the help entry that getUrl serves.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.need_help);
        statusLav = findViewById(R.id.status_lv);
        ivStatus = findViewById(R.id.ivStatus);
        statusTitleTv = findViewById(R.id.status_title_tv);
        statusDesTv = findViewById(R.id.status_des_tv);
        tvTime = findViewById(R.id.tvTime);
        tvPaymentStatus = findViewById(R.id.tvPaymentStatus);
        tvPayment = findViewById(R.id.tvPayment);
        tvTotal = findViewById(R.id.tvTotal);
        checkTv = findViewById(R.id.check_tv);
        llOrderDetail = findViewById(R.id.llOrderDetail);
        payTv = findViewById(R.id.pay_tv);
        tipsTimeTv = findViewById(R.id.tips_time_tv);
        tipsTimeLl = findViewById(R.id.tips_time_ll);

        reorderTv = findViewById(R.id.reorder_tv);


        //界面事件初始化
        setActivityListener();
        //获取上个页面传递过来的订单数据
        mOrder = (RspOrder) getIntent().getSerializableExtra("Order");


        //获取订单详情
        findOrderDetail(orderId, 0);

        // Registered after the first detail request is sent, so a broadcast can arrive while that
        // request is still running.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        // Only this single action reaches ReceiveBroadCast.
        intentFilter.addAction("ui.ShopeePay.action");
        BroadCastManager.getInstance().
                registerReceiver(PayStatusOldActivity.this, receiveBroadCast, intentFilter);
    }

    /**
     * Wires all click handlers through OnMultiClickListener. Refresh, pay and the poll share
     * findOrderDetail and differ only in the viewType they pass.
     */
    private void setActivityListener() {
        backIvBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //结束当前界面
                PayStatusOldActivity.this.finish();
            }
        });

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Loads the FAQ list and opens the matching help page.
                getUrl();
            }
        });
        // Passes viewType 1, so a refresh that finds a paid order moves on to the success page,
        // while other states only redraw.
        checkTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //刷新订单状态 只刷新不做跳转
                findOrderDetail(orderId, 1);
            }
        });
        //订单信息
        llOrderDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mOrder != null) {
                    //判断是否是保险产品,查询所需保险save数据
                    if (!TextUtils.isEmpty(mOrder.insurance) && !Objects.equals("0", mOrder.insurance)) {
                        //保险产品
                        //订单信息
                        mOrderDetailPopupWindow = new OrderDetailsOldPop(PayStatusOldActivity.this, findViewById(R.id.main_layout), mOrder, true);
                    } else {
                        // Without order-level insurance, whether the popup shows insurance depends
                        // on the product's service entry, so the service list is fetched first.
                        getProductType();
                    }

                }

            }
        });
        payTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Passes viewType 2: the order is re-read first, and pay() runs only if it is
                // still pending (status "6").
                findOrderDetail(orderId, 2);
            }
        });
        reorderTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Nothing can be copied until the bundled order or a detail response has filled
                // mOrder.
                if (mOrder == null) {
                    return;
                }
                ReqOrderSenderInfoBean senderInfo = new ReqOrderSenderInfoBean();
                ReqOrderRecipientsInfoBean recipientsInfo = new ReqOrderRecipientsInfoBean();

                senderInfo.setSender(mOrder.sender);
                // Phones are stored without the country prefix that getCorrectPhone strips.
                senderInfo.setSenderPhone(getCorrectPhone(mOrder.senderPhone));
                senderInfo.setSenderAddr(mOrder.senderAddr);
                senderInfo.setSenderArea(mOrder.senderArea);


                recipientsInfo.setReceiver(mOrder.receiver);
                recipientsInfo.setReceiverPhone(getCorrectPhone(mOrder.receiverPhone));
                recipientsInfo.setReceiverAddr(mOrder.receiverAddr);
                recipientsInfo.setReceiverArea(mOrder.receiverArea);

                recipientsInfo.setGoodsType(mOrder.goodsType);
                recipientsInfo.setGoodsName(mOrder.goodsName);
                recipientsInfo.setWeight(mOrder.weight);

                // Any dimension that is zero or negative counts as no dimensions, so all three and
                // the volume weight are cleared and the volume switch is turned off.
                if (mOrder.dimensionL <= 0 || mOrder.dimensionW <= 0 || mOrder.dimensionH <= 0) {
                    recipientsInfo.setDimensionL(null);
                    recipientsInfo.setDimensionW(null);
                    recipientsInfo.setDimensionH(null);
                    recipientsInfo.setVolumeWeight(null);
                    recipientsInfo.setOpenVolumeSwitch(false);
                } else {
                    recipientsInfo.setDimensionL(mOrder.dimensionL.toString());
                    recipientsInfo.setDimensionW(mOrder.dimensionW.toString());
                    recipientsInfo.setDimensionH(mOrder.dimensionH.toString());
                    // Volume weight is L × W × H / 6000, rounded half-up to two places. For
                    // example 25 × 15 × 10 = 3750, and 3750 / 6000 = 0.625, which gives "0.63".
                    recipientsInfo.setVolumeWeight(new BigDecimal(mOrder.dimensionL.toString()).
                            multiply(new BigDecimal(mOrder.dimensionW.toString())).
                            multiply(new BigDecimal(mOrder.dimensionH.toString()))
                            .divide(new BigDecimal("6000"), 2, BigDecimal.ROUND_HALF_UP)
                            .setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                    recipientsInfo.setOpenVolumeSwitch(true);
                }

                recipientsInfo.setQuantity(mOrder.quantity);
                recipientsInfo.setNote(mOrder.note);

                recipientsInfo.setProductType(mOrder.productType);
                recipientsInfo.setProductTypeName(mOrder.productTypeName);


                // 0 for a "pickup" order and 1 for any other value, null included. The same number
                // selects the form tab and is passed to the phone setup screen.
                int operationType = (Objects.equals(mOrder.isDropoff, "pickup")) ? 0 : 1;
                // The route runs only once a phone number is known; otherwise the user is sent to
                // phone setup and the form is not opened.
                checkPhoneNumber(operationType, () -> TheRouter.build("http://route/path/singleExpress")
                        .withSerializable("sender_info_bean", senderInfo)
                        .withSerializable("receiver_info_bean", recipientsInfo)
                        .withInt("tabOperationType", operationType)
                        .withBoolean("isUpdateOrEditGoodsInfo", true)
                        .navigation());
            }
        });

    }

    //处理号码格式例如去掉+62
    private String getCorrectPhone(String phoneNumber) {
        // Returns "" for null. A leading "+62" or "62" is cut once, so "+628123" and "628123" both
        // become "8123", and other numbers are returned unchanged.
        if (phoneNumber != null) {
            if (phoneNumber.startsWith("+62")) {
                phoneNumber = phoneNumber.replaceFirst("\\+62", "");
            } else if (phoneNumber.startsWith("62")) {
                // replaceFirst removes the first "62", which is the leading one because the string
                // starts with it.
                phoneNumber = phoneNumber.replaceFirst("62", "");
            }
        } else {
            phoneNumber = "";
        }
        return phoneNumber;
    }

    /**
     * 发起支付
     */
    public void pay() {

        // Handles the payment-order response. A parsed result with data is logged and opened
        // through jumpShopee, and parse or runtime errors are caught and printed.
        SubscriberOnNextListener<Response> onNext = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response response) {
                try {
                    // validateNotException decides whether the response counts as usable before
                    // the body is read.
                    if (ResponseEntity.validateNotException(PayStatusOldActivity.this, response)) {

                        if (response.body() != null
                                && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                            RspPaymentOrder rspPaymentOrder = ResponseEntity.fromJson(response, RspPaymentOrder.class);
                            if (null != rspPaymentOrder) {
                                JTLog.i(TAG, "获取支付链接数据：" + rspPaymentOrder);

                                jumpShopee(rspPaymentOrder);
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        ReqPaymentOrder info = new ReqPaymentOrder();
        info.orderId = orderId;
        info.paymentMethod = mOrder.payPaymentMethod;
        // The amount is the shipping rate plus insurance when insurance is set and not "0". For
        // example "9000" plus "500" gives 9500, which is then formatted by StringFormatUtils. An
        // empty or "0" rate sends "0".
        if (mOrder != null && !TextUtils.isEmpty(mOrder.shippingRate) && !Objects.equals("0", mOrder.shippingRate)) {
            float total = Float.valueOf(mOrder.shippingRate);
            //判断是否是保险产品,查询所需保险save数据
            if (!TextUtils.isEmpty(mOrder.insurance) && !Objects.equals("0", mOrder.insurance)) {
                //是保险产品
                //总计  运价加保险
                total = total + Float.parseFloat(mOrder.insurance);
            }
            info.amount = StringFormatUtils.formatNumberValueToFee(total);
        } else {
            info.amount = "0";
        }

        // This return link carries orderId as a query parameter, which onResume reads with
        // getQueryParameter when the screen comes back with no orderId extra.
        info.returnUrl = "exampleapp://pay.example/payDetail?orderId=" + orderId;
        final String dataJson = new RequestDataEntity(info).toString();
        // The shared request object is fetched lazily from the application; if it is still null,
        // no request is sent.
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            // The request is sent with a ProgressSubscriber in mode 1 and false as its last
            // argument.
            request.paymentOrder(dataJson, new ProgressSubscriber<Response>(onNext, PayStatusOldActivity.this,1, false));
        }
    }

    /**
     * 跳转ShopeePay支付，跳转之前判断本地是都安装ShopeePay
     */
    private void jumpShopee(RspPaymentOrder rspPaymentOrder) {
        // Opens redirectUrlApp when one of the checked wallet packages is installed, and
        // redirectUrlHttp otherwise, both as ACTION_VIEW intents.
        if (isShopeeAvilible()) { //跳转
            Intent intentClient = new Intent();
            intentClient.setAction(Intent.ACTION_VIEW);
            Uri shopeePayUrl = Uri.parse(rspPaymentOrder.redirectUrlApp);
            Intent intentSchem = new Intent(Intent.ACTION_VIEW, shopeePayUrl);
            startActivity(intentSchem);
        } else { //跳转浏览器
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri shopeePayUrl = Uri.parse(rspPaymentOrder.redirectUrlHttp);
            Intent intent2 = new Intent(Intent.ACTION_VIEW, shopeePayUrl);
            startActivity(intent2);
        }
    }

    /**
     * Requests the FAQ list with ProgressSubscriber mode 4 and opens the first entry whose faqCode
     * matches the fixed code, passing its siteUrl as the "URL" extra of WebViewWithTopbarActivity.
     */
    private void getUrl() {
        SubscriberOnNextListener<Response> onNext = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response response) {
                try {
                    if (ResponseEntity.validateNotException(PayStatusOldActivity.this, response)) {
                        if (response.body() != null && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {

                            RspFaqList rsp = ResponseEntity.fromJson(response, RspFaqList.class);
                            if (rsp != null && rsp.faqList != null && !rsp.faqList.isEmpty()) {
                                for (int i = 0; i < rsp.faqList.size(); i++) {
                                    // Only the first match is opened, because of the break; with
                                    // no match nothing happens.
                                    if (Objects.equals("APCWDTWDT002", rsp.faqList.get(i).faqCode)) {
                                        String url = rsp.faqList.get(i).siteUrl;

                                        Intent intent = new Intent(PayStatusOldActivity.this, WebViewWithTopbarActivity.class);
                                        intent.putExtra("URL", url);
                                        startActivity(intent);
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        //请求数据
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.getUrlList(new ProgressSubscriber<Response>(onNext, PayStatusOldActivity.this, 4));
        }
    }

    /**
     * 获取某一个订单的详情
     *
     * @param orderID
     * @param viewType 0 查询页面进来的查询 ; 1 点击訂單狀態頁面刷新订单接口  2 点击支付按钮； 3  handler
     */
    private void findOrderDetail(String orderID, int viewType) {
        // viewType is only read inside the response handler and in the mode choice below, so the
        // same request serves the first load (0), refresh (1), pay (2) and poll (3).
        if (TextUtils.isEmpty(orderID)) {
            return;
        }
        SubscriberOnNextListener<Response> onNext = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response response) {
                try {
                    if (ResponseEntity.validateNotException(PayStatusOldActivity.this, response)) {

                        if (response.body() != null
                                && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                            RspOrder rspOrder = ResponseEntity.fromJson(response, RspOrder.class);
                            if (rspOrder != null) {
                                // Every later action reads this fresh copy, including pay() for
                                // the method and amount and the reorder button.
                                mOrder = rspOrder;
                                String statusText = getResources().getString(R.string.Pending_Payment);
                                String desc = getResources().getString(R.string.pls_complete_your_payment);

                                // Both status visuals and the pay button start hidden on each
                                // response; the switch and the pending branch show the ones that
                                // apply.
                                ivStatus.setVisibility(View.GONE);
                                statusLav.setVisibility(View.GONE);
                                payTv.setVisibility(View.GONE);
                                tvTime.setText(MyDateUtils.strDateFormat(mOrder.orderTime));

                                // An empty method or "TUNAI" counts as cash, shown as "DFOD" when
                                // paymentModeCode is "CC_CASH". "SHOPEEPAY" gets its own label,
                                // and every other method falls back to the jt_payment_gopay
                                // string.
                                if (TextUtils.isEmpty(mOrder.payPaymentMethod) || Objects.equals("TUNAI", mOrder.payPaymentMethod.toUpperCase(Locale.getDefault()))) {
                                    if (mOrder.paymentModeCode != null && ("CC_CASH").equals(mOrder.paymentModeCode.toUpperCase(Locale.getDefault()))) {
                                        tvPayment.setText("DFOD");
                                    } else {
                                        tvPayment.setText(getString(R.string.Cash));
                                    }

                                } else if (Objects.equals("SHOPEEPAY", mOrder.payPaymentMethod.toUpperCase(Locale.getDefault()))) {
                                    tvPayment.setText("ShopeePay / SPayLater");
                                } else {
                                    tvPayment.setText(getString(R.string.jt_payment_gopay));
                                }
                                // These orange defaults, with the pending texts above, stay in
                                // place for a status outside "1" to "6", and then the animation
                                // view stays hidden.
                                int textColor = getColor(R.color.orange400_Base);
                                int textBg = R.drawable.shape_boader_radius_4_bg_refund_on_proses;
                                //订单状态
                                switch (mOrder.payPaymentStatus) {
                                    // Success uses green and plays the success animation at once.
                                    case "1"://成功
                                        statusText = getResources().getString(R.string.Payment_Success);
                                        desc = getResources().getString(R.string.Payment_Success_hint);
                                        textBg = R.drawable.shape_boader_radius_4_bg_payment_success;
                                        textColor = getColor(R.color.green400_Base);
                                        statusLav.setVisibility(View.VISIBLE);
                                        statusLav.setAnimation("pay_success.json");
                                        statusLav.playAnimation();
                                        break;
                                    // Failure only shows the animation view; the fail animation is
                                    // set further down, together with the reorder button.
                                    case "2"://失败
                                        statusText = getResources().getString(R.string.Payment_Failed);
                                        desc = getResources().getString(R.string.Pls_order_again);
                                        textBg = R.drawable.shape_boader_radius_4_bg_payment_expired;
                                        textColor = getColor(R.color.colorRed);
                                        statusLav.setVisibility(View.VISIBLE);
                                        break;
                                    // Both refund states reuse the refund_success animation and
                                    // differ only in texts and colors.
                                    case "3"://退款成功
                                        statusText = getResources().getString(R.string.Refund_Success);
                                        desc = getResources().getString(R.string.Payment_Success_refund_seccess_hint);
                                        textBg = R.drawable.shape_boader_radius_4_bg_payment_success;
                                        textColor = getColor(R.color.green400_Base);
                                        statusLav.setVisibility(View.VISIBLE);
                                        statusLav.setAnimation("refund_success.json");
                                        statusLav.playAnimation();
                                        break;
                                    case "4"://退款失败
                                        statusText = getResources().getString(R.string.Refund_Failed);
                                        desc = getResources().getString(R.string.Payment_Success_refund_failure_hint);
                                        textBg = R.drawable.shape_boader_radius_4_bg_refund_on_proses;
                                        textColor = getColor(R.color.orange400_Base);
                                        statusLav.setVisibility(View.VISIBLE);
                                        statusLav.setAnimation("refund_success.json");
                                        statusLav.playAnimation();
                                        break;
                                    case "5"://支付过期
                                        statusText = getResources().getString(R.string.Payment_Expired);
                                        desc = getResources().getString(R.string.Pls_order_again);
                                        textBg = R.drawable.shape_boader_radius_4_bg_payment_expired;
                                        textColor = getColor(R.color.colorRed);
                                        statusLav.setVisibility(View.VISIBLE);
                                        break;
                                    // Pending only shows the view here; the waiting animation, the
                                    // tips, refresh and pay are set further down.
                                    case "6"://待支付
                                        statusText = getResources().getString(R.string.Pending_Payment);
                                        desc = getResources().getString(R.string.pls_complete_your_payment);
                                        textBg = R.drawable.shape_boader_radius_4_bg_refund_on_proses;
                                        textColor = getColor(R.color.orange400_Base);
                                        statusLav.setVisibility(View.VISIBLE);
                                        break;
                                }

                                // The same status text fills the header and the payment-status
                                // badge.
                                statusTitleTv.setText(statusText);
                                statusDesTv.setText(desc);

                                tvPaymentStatus.setText(statusText);
                                tvPaymentStatus.setBackgroundResource(textBg);
                                tvPaymentStatus.setTextColor(textColor);

                                //0 代表查詢  1代表刷新
                                if (Objects.equals("6", mOrder.payPaymentStatus)) {
                                    // Views shown here are not hidden again by a later response
                                    // that reports another status; only the pay button and the two
                                    // visuals are reset at the top.
                                    statusLav.setAnimation("wait_for_pay.json");
                                    statusLav.playAnimation();
                                    //显示待付款
                                    tipsTimeLl.setVisibility(View.VISIBLE);
                                    checkTv.setVisibility(View.VISIBLE);
                                    payTv.setVisibility(View.VISIBLE);

                                    // Only the pay button's request pays, so an order that is no
                                    // longer pending never opens the payment flow.
                                    if (viewType == 2) {
                                        //点击下单
                                        pay();
                                    }
                                } else if (Objects.equals("2", mOrder.payPaymentStatus) ||
                                        Objects.equals("5", mOrder.payPaymentStatus)) {
                                    // Failure (2) and expiry (5) are final, so the poll is stopped
                                    // and its count reset.
                                    myHandler.removeMessages(111);
                                    requestCount = 0;
                                    statusLav.setAnimation("pay_fail.json");
                                    statusLav.playAnimation();
                                    reorderTv.setVisibility(View.VISIBLE);
                                } else if (Objects.equals("1", mOrder.payPaymentStatus)) {//1 支付成功 4 退款失败
                                    myHandler.removeMessages(111);
                                    requestCount = 0;
                                    // Only refresh (1) and poll (3) leave for the success page.
                                    // The first load (0) and the pay button (2) stay on this
                                    // screen to show the paid state.
                                    if (viewType == 1 || viewType == 3) {
                                            //正常下单成功 需要跳转订单成功页面
                                            String[] billcodes = {mOrder.billcode};
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean("isSingle", true);
                                            // Pick-up time is blank for drop-off orders or when
                                            // bestPickTime is empty, and bestPickTime is used
                                            // otherwise.
                                            bundle.putString("pickUpTime", Objects.equals(mOrder.isDropoff, "dropoff") ||
                                                    TextUtils.isEmpty(mOrder.bestPickTime) ? "" : mOrder.bestPickTime);
                                            bundle.putStringArray("orderList", billcodes);
                                            TheRouter.build("http://route/path/orderSuccess")
                                                    .withBundle("bundle", bundle)
                                                    .navigation();
                                            // Closing here and clearing the handler in onDestroy
                                            // ends any further polling.
                                            finish();
                                    }
                                }

                                // The expiry time comes from adding "30" to the formatted order
                                // time with MyDateUtils.timeAdd, and the result is set as HTML
                                // into the tip text.
                                String payExpressTime = MyDateUtils.timeAdd(MyDateUtils.strDateFormat(mOrder.orderTime), "30");

                                String tipsText = String.format(getString(R.string.pls_finish_transaction), payExpressTime);
                                tipsTimeTv.setText(Html.fromHtml(tipsText));

                                // The same total as in pay(): the shipping rate plus any non-zero
                                // insurance, prefixed with "Rp ", or "Rp 0" when there is no rate.
                                if (!TextUtils.isEmpty(mOrder.shippingRate) && !"0".equals(mOrder.shippingRate)) {
                                    float total = Float.valueOf(mOrder.shippingRate);

                                    //判断是否是保险产品,查询所需保险save数据
                                    if (!TextUtils.isEmpty(mOrder.insurance) && !"0".equals(mOrder.insurance)) {
                                        //是保险产品
                                        //总计  运价加保险
                                        total = total + Float.parseFloat(mOrder.insurance);
                                    }

                                    tvTotal.setText("Rp " + StringFormatUtils.formatNumberValueToFee(total));
                                } else {
                                    tvTotal.setText("Rp 0");
                                }

                                // Returning here skips the reset below, which only runs when the
                                // response parsed to no order.
                                return;
                            }
                            // A response with data that parses to null also stops the poll and
                            // resets its count.
                            myHandler.removeMessages(111);
                            requestCount = 0;
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        ReqOrderID info = new ReqOrderID();
        info.orderID = orderID;
        final String dataJson = new RequestDataEntity(info).toString();
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        // Poll requests use subscriber mode 3, and all other calls use mode 1.
        int subscriberMode = viewType == 3 ? 3 : 1;
        if (null != request) {
            request.findOrderDetail(dataJson, new ProgressSubscriber<Response>(onNext, PayStatusOldActivity.this, subscriberMode,false));
        }
    }

    /**
     * 获取产品类型
     */
    private void getProductType() {

        // Needs mOrder for the areas, goods type and weight of the service query.
        if (mOrder == null) return;

        SubscriberOnNextListener<Response> onNext = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response response) {
                try {
                    if (ResponseEntity.validateNotException(PayStatusOldActivity.this, response)) {
                        if (response.body() != null
                                && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {

                            RspFindExpressService rspFindExpressService = ResponseEntity.fromJson(response, RspFindExpressService.class);
                            if (rspFindExpressService != null && rspFindExpressService.services != null && rspFindExpressService.services.size() > 0) {
                                for (RspService rspService : rspFindExpressService.services) {
                                    // Every service with the order's product code builds a new
                                    // popup, so with several matches the last one is kept, and
                                    // with none no popup is shown.
                                    if (rspService.code.equals(mOrder.productType)) {
                                        // A service marked insurance "1", or an order with
                                        // non-zero insurance, opens the popup with the insurance
                                        // flag; otherwise the flag is false.
                                        if ("1".equals(rspService.insurance)) {
                                            //原始insurance产品
                                            mOrderDetailPopupWindow = new OrderDetailsOldPop(PayStatusOldActivity.this, findViewById(R.id.main_layout), mOrder, true);
                                            continue;
                                        }
                                        //判断是否是保险产品,查询所需保险save数据
                                        if (!TextUtils.isEmpty(mOrder.insurance) && !"0".equals(mOrder.insurance)) {
                                            //是保险产品
                                            mOrderDetailPopupWindow = new OrderDetailsOldPop(PayStatusOldActivity.this, findViewById(R.id.main_layout), mOrder, true);
                                            continue;
                                        }

                                        mOrderDetailPopupWindow = new OrderDetailsOldPop(PayStatusOldActivity.this, findViewById(R.id.main_layout), mOrder, false);
                                    }
                                }

                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        ReqFindExpressService info = new ReqFindExpressService();
        // Area codes are mapped to names through the application's map; the name's second
        // slash-separated part becomes the origin, and its third part becomes the destination
        // below.
        String orig = getRealCityName(mOrder.senderArea);
        String[] proArray = orig.split("/");
        // For example a mapped name "A/B/C" gives the origin "B". With one part or fewer, the raw
        // senderArea is sent instead, and this also covers the "" that getRealCityName returns for
        // a null or empty area.
        if (proArray != null && proArray.length > 1) {
            info.origin = proArray[1];
        } else {
            info.origin = mOrder.senderArea;
        }

        String dest = getRealCityName(mOrder.receiverArea);
        String[] destArray = dest.split("/");
        // The destination needs at least three parts: "A/B/C" gives "C", and "A/B" falls back to
        // the raw receiverArea.
        if (destArray != null && destArray.length > 2) {
            info.destination = destArray[2];
        } else {
            info.destination = mOrder.receiverArea;
        }
        // The current locale language is read here, not the language field.
        info.lang = getResources().getConfiguration().locale.getLanguage();// en 英文 id 印尼语
        info.goodsType = mOrder.goodsType;
        info.weight = mOrder.weight;

        final String dataJson = new RequestDataEntity(info).toString();
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.findExpressService(dataJson, new ProgressSubscriber<Response>(onNext, PayStatusOldActivity.this));
        }
    }

    /**
     * Returns "" for null or empty, the mapped name when the area code is a key in the
     * application's map, and the input unchanged otherwise.
     */
    private String getRealCityName(String senderArea) {
        String result = "";
        if (senderArea != null && !senderArea.equals("")) {
            if (JtApplication.getInstance().getProCityAreasMap().containsKey(senderArea)) {
                String name = JtApplication.getInstance().getProCityAreasMap().get(senderArea);
                result = name;
            } else {
                result = senderArea;
            }
        }
        return result;
    }

    /**
     * 判断ShopeePay是否安装
     *
     * @return
     */
    private boolean isShopeeAvilible() {
        // Scans all packages that the PackageManager reports as installed and returns true on the
        // first of the two wallet package names; a null list or no match gives false.
        final PackageManager packageManager = getPackageManager();// 获取packagemanager
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String pn = packages.get(i).packageName;
                if (pn.equals("com.shopee.id") || pn.equals("com.shopee.id.int")) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the back button's click handler, so it finishes the screen
        // just as a tap does; false is returned for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backIvBtn.performClick();
        }
        return false;
    }

    // 获取广播数据
    class ReceiveBroadCast extends BroadcastReceiver {
        /**
         * Any exception raised while opening MainActivity is caught and printed, so the receiver
         * does not throw.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // CLEAR_TOP with NEW_TASK brings MainActivity forward and clears the activities
                // above it, this screen included.
                if (!shopeeCome) {
                    final Intent it = new Intent(PayStatusOldActivity.this, MainActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(it); //执行
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The receiver is removed before super.onDestroy, so no broadcast reaches a destroyed
        // activity.
        BroadCastManager.getInstance().unregisterReceiver(PayStatusOldActivity.this, receiveBroadCast);
        //结束当前界面
        super.onDestroy();
        requestCount = 0;
        // A null token removes every queued poll message, so no detail request starts after
        // destruction.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Before any order is known, resuming does nothing.
        if (mOrder == null) return;
        //重启下单或者页面刷新 查询订单支付

        if (Objects.equals("6", mOrder.payPaymentStatus)) {
            //待付款
            if (TextUtils.isEmpty(orderId)) {//在支付成功后返回应用 获取参数
                // Assumes the Intent carries data when the extra was empty, as with the payment
                // return link built in pay().
                orderId = getIntent().getData().getQueryParameter("orderId");
            }
            // Each resume of a pending order starts a poll chain at once; a response reporting
            // status 1, 2 or 5 stops it.
            myHandler.sendEmptyMessage(111);
        } else if (Objects.equals("1", mOrder.payPaymentStatus)) {
            //支付成功
        }
    }

    /**
     * Deferred action that checkPhoneNumber runs once a phone number is known.
     */
    interface Callback {
        void callback();
    }

    /**
     * Last profile seen by checkPhoneNumber, either from the application cache or from the profile
     * request.
     */
    private RspUserProfile userProfile;

    //查询用户信息以获取用户手机号码
    private void checkPhoneNumber(int operationType, Callback callback) {
        // A cached profile decides at once: an empty phone number opens SetPhoneNumberTipsActivity
        // with operationType, and otherwise the callback runs. Only when nothing is cached is the
        // profile fetched.
        if (JtApplication.getInstance().getUserProfile() != null) {
            userProfile = JtApplication.getInstance().getUserProfile();

            if (TextUtils.isEmpty(userProfile.phoneNumber)) {
                //前往设置手机号码界面
                Intent intent = new Intent(this, SetPhoneNumberTipsActivity.class);
                intent.putExtra("operationType", operationType);
                startActivity(intent);
            } else {
                callback.callback();
            }
            return;
        }

        // After fetching, the same decision as above is made, so the callback runs only for a
        // profile that has a phone number.
        SubscriberOnNextListener<Response> onNext = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response response) {
                try {
                    if (ResponseEntity.validateNotException(PayStatusOldActivity.this, response)) {
                        if (response.body() != null
                                &&
                                !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                            RspUserProfile rspUserProfile = ResponseEntity.fromJson(response, RspUserProfile.class);
                            if (rspUserProfile != null) {
                                //请求成功
                                userProfile = rspUserProfile;
                                // Stores the fetched profile in the application so the next check
                                // takes the cached path.
                                JtApplication.getInstance().setUser(rspUserProfile);
                                if (TextUtils.isEmpty(userProfile.phoneNumber)) {
                                    //前往设置手机号码界面
                                    Intent intent = new Intent(PayStatusOldActivity.this, SetPhoneNumberTipsActivity.class);
                                    intent.putExtra("operationType", operationType);
                                    startActivity(intent);
                                } else {
                                    callback.callback();
                                }
                                return;
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

            }
        };

        // The profile request sends an empty data entity; the session is not passed from here.
        final String dataJson = new RequestDataEntity().toString();
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.getUserPorfile(dataJson, new ProgressSubscriber<Response>(onNext, PayStatusOldActivity.this));
        }
    }
}
