/*
 * Shows the payment status of one pay number and lets the user check it again, pay it through an
 * external payment page, or reach the help page. onCreate reads the id from the launching intent
 * or its data URI, wires the buttons, fetches the status once and registers a broadcast receiver.
 * checkOrderStatus fills the views from each reply and, depending on the caller's type code,
 * starts pay() or moves on to the order-success page. While the last reply shows status "6",
 * onResume starts a handler loop that re-queries every 3000 ms, with requestCount and message 111
 * as the shared state that each terminal status resets. mOrder holds the latest reply and is read
 * by the back button, pay() and onResume.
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
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.bean.RspOrderPayStatusBean;
import com.mivonia.JTClient.databinding.ActivityShopeePayStatusBinding;
import com.mivonia.JTClient.model.Request.ReqOrderID;
import com.mivonia.JTClient.model.Request.ReqPaymentOrder;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.model.Response.RspOrderDetailsListBean;
import com.mivonia.JTClient.model.Response.RspPaymentOrder;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.ui_new.MainActivity;
import com.mivonia.JTClient.util.BuriedPoint;
import com.mivonia.JTClient.util.MyDateUtils;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.OrderDetailPopupWindow;
import com.mivonia.JTClient.widget.PaymentPopupWindow;
import com.therouter.TheRouter;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class ShopeePayStatusActivity extends BaseAppCompatActivity<ActivityShopeePayStatusBinding> {

    private String TAG = ShopeePayStatusActivity.class.getSimpleName();
    private String language;
    /**
     * Read only by ReceiveBroadCast; while it is false, any received broadcast sends the user to
     * MainActivity.
     */
    private boolean shopeeCome = false;
    private String orderId;
    private String isDropoff;
    /**
     * Ids handed to the success page: first taken from the intent extra, then replaced from the
     * reply's order id when the status is "1".
     */
    private String[] orderList;
    /**
     * True when the launching intent says so; together with a pending status it makes back show
     * PaymentPopupWindow instead of finishing.
     */
    private Boolean isCreateOrderEnter = false;
    private LinearLayout llOrderDetail;
    private AppCompatImageView ivStatus;
    /**
     * Last parsed status reply, null until the first checkOrderStatus reply parses; back, pay()
     * and onResume all read it.
     */
    private RspOrderPayStatusBean mOrder;

    private OrderDetailPopupWindow mOrderDetailPopupWindow;

    /**
     * Polls sent in the current polling run; the handler stops at 10, and terminal statuses, an
     * unparseable reply and onDestroy set it back to 0.
     */
    private int requestCount = 0;

    private RelativeLayout rlPayOtherParent;
    //Back button
    private ImageView backIvBtn;
    //Check receiving receipt
    private TextView checkTv;
    private TextView payTv;
    //Remind payment
    private TextView tipsTimeTv;
    //Wrap the prompt text and add a radius border
    private LinearLayout tipsTimeLl;
    //Order again button
    private TextView reorderTv;
    //Text view instruction button in the upper right corner
    private TextView tvTitleRight;
    //Title Text view
    private CustomFontWeightTextView titleTv;
    private LottieAnimationView statusLav;
    private TextView statusTitleTv;
    private TextView statusDesTv;
    private TextView tvTime;
    private AppCompatTextView tvPaymentStatus;
    private TextView tvPayment;
    private TextView tvTotal;
    /**
     * Drives polling through message 111 and holds the activity only through a weak reference.
     */
    private Handler myHandler = new MyHandler(this);
    /**
     * Set in each onResume; onStop subtracts it from the current time to report seconds spent on
     * screen.
     */
    private long enterTime = 0;
    private long stayDuration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = getResources().getConfiguration().locale.getLanguage();
        // The extra wins; only when it is empty is the launch treated as a data URI, so a URI
        // whose query holds orderId=123 gives the id 123.
        orderId = getIntent().getStringExtra("orderId");
        if (TextUtils.isEmpty(orderId) && getIntent().getData() != null) {
            orderId = getIntent().getData().getQueryParameter("orderId");
        }
        isDropoff = getIntent().getStringExtra("IsDropoff");
        isCreateOrderEnter = getIntent().getBooleanExtra("isCreateOrderEnter", false);
        orderList = getIntent().getStringArrayExtra("orderList");
        setContentView(R.layout.activity_shopee_pay_status);
        rlPayOtherParent = findViewById(R.id.rlPayOtherParent);

        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        titleTv.setText("");
        tvTitleRight = findViewById(R.id.tvTitleRight);
        // The right title text is always shown and opens the help page through getUrl.
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(R.string.need_help);

        statusLav = (LottieAnimationView) findViewById(R.id.status_lv);
        ivStatus = (AppCompatImageView) findViewById(R.id.ivStatus);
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

        backIvBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Finishes unless the page came from order creation and the last known status is
                // exactly "6"; a null mOrder, as before the first reply, always finishes. In the
                // pending case a PaymentPopupWindow asks first.
                if (!isCreateOrderEnter || mOrder == null || TextUtils.isEmpty(mOrder.getPayStatus()) || !Objects.equals("6", mOrder.getPayStatus())) {
                    finish();
                } else {
                    new PaymentPopupWindow(ShopeePayStatusActivity.this, findViewById(R.id.main_layout), new PaymentPopupWindow.ConfirmListener() {
                        @Override
                        public void confirm() {
                            Intent intent = new Intent(ShopeePayStatusActivity.this, MainActivity.class);
                            // CLEAR_TOP brings an existing MainActivity forward and removes the
                            // activities above it, this one included; tab 1 is requested through
                            // the extra.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("currentTab", 1);
                            startActivity(intent);
                        }
                    });
                }
            }
        });

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                getUrl();
            }
        });

        checkTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Type 1 is a manual check, so a status of "1" here moves on to the success page.
                checkOrderStatus(orderId, 1);
            }
        });

        llOrderDetail.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Fetches the detail rows for this pay number and shows them in a popup.
                getOrderDetailsList();
            }
        });

        payTv.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // Type 2 re-reads the status first, so pay() runs only if the fresh reply is still
                // "6".
                checkOrderStatus(orderId, 2);
            }
        });

        // Type 0 fills the views on entry but never pays or navigates, whatever the status.
        checkOrderStatus(orderId, 0);

        // Registered here and unregistered in onDestroy, so every "ui.ShopeePay.action" broadcast
        // during the activity's life reaches ReceiveBroadCast.
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ui.ShopeePay.action");
        BroadCastManager.getInstance().registerReceiver(this, receiveBroadCast, intentFilter);
    }

    /**
     * Asks the server to create a payment with the pay type and amount of the last status reply,
     * then opens the returned redirect URL. mOrder must be set first; within this class only
     * checkOrderStatus calls it, right after storing the reply.
     */
    public void pay() {
        SubscriberOnNextListener<Response> listener_login = response -> {
            try {
                // Each early return drops the reply silently: failed validation, empty data or an
                // unparseable body.
                if (!ResponseEntity.validateNotException(ShopeePayStatusActivity.this, response))
                    return;
                if (response.body() == null ||
                        TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                    return;
                }

                RspPaymentOrder mRsp = ResponseEntity.fromJson(response, RspPaymentOrder.class);
                if (mRsp == null)
                    return;
                jumpShopee(mRsp);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqPaymentOrder req = new ReqPaymentOrder();
        req.orderId = orderId;
        req.paymentMethod = mOrder.getPayType();
        req.amount = mOrder.getPayMoney();
        // The return URL carries the same orderId query parameter that onCreate reads from a data
        // URI.
        req.returnUrl = "jtapp://app-certification.example/payDetail?orderId=" + orderId;
        String data_string = new RequestDataEntity(req).toString();
        // request is fetched lazily from the application, and the call is skipped if it is still
        // null.
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.paymentOrder(data_string, new ProgressSubscriber(listener_login, ShopeePayStatusActivity.this, 1, false));
        }
    }

    private void jumpShopee(RspPaymentOrder mRsp) {
        // Without a redirect URL nothing happens; with one, ACTION_VIEW lets the system pick
        // whichever app or browser handles that URL.
        if (TextUtils.isEmpty(mRsp.redirectUrlHttp)) return;
        Uri uri = Uri.parse(mRsp.redirectUrlHttp);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(it);
    }

    /**
     * Loads the FAQ list and opens the entry whose faqCode equals the fixed code in
     * WebViewWithTopbarActivity; an empty list or no match opens nothing.
     */
    private void getUrl() {

        SubscriberOnNextListener<Response> listener_login = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response response) {
                try {
                    if (!ResponseEntity.validateNotException(ShopeePayStatusActivity.this, response))
                        return;
                    if (response.body() == null ||
                            TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                        return;
                    }

                    RspFaqList mRsp = ResponseEntity.fromJson(response, RspFaqList.class);
                    if (mRsp == null)
                        return;
                    if (mRsp.faqList != null && !mRsp.faqList.isEmpty()) {
                        for (int i = 0; i < mRsp.faqList.size(); i++) {
                            // break stops at the first match, so duplicate codes open only one
                            // page.
                            if (Objects.equals("APCWDTWDT002", mRsp.faqList.get(i).faqCode)) {
                                String URLs = mRsp.faqList.get(i).siteUrl;
                                Intent intent = new Intent(ShopeePayStatusActivity.this, WebViewWithTopbarActivity.class);
                                intent.putExtra("URL", URLs);
                                ShopeePayStatusActivity.this.startActivity(intent);
                                break;
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.getUrlList(new ProgressSubscriber(listener_login, ShopeePayStatusActivity.this, 4));
        }
    }

    //type:0:Page entry is called once 1: Click Check receiving receipt button 2: Click Confirm button 3: Polling
    private void checkOrderStatus(String orderId, int type) {
        // With an empty id nothing is requested or updated; the polling handler also checks the id
        // before calling.
        if (TextUtils.isEmpty(orderId))
            return;

        SubscriberOnNextListener<Response> listener_login = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response response) {
                try {
                    if (!ResponseEntity.validateNotException(ShopeePayStatusActivity.this, response))
                        return;
                    if (response.body() == null || TextUtils.isEmpty(((ResponseEntity) response.body()).data))
                        return;

                    RspOrderPayStatusBean mRsp = ResponseEntity.fromJson(response, RspOrderPayStatusBean.class);
                    // A reply that fails to parse ends the polling run and resets the counter, so
                    // the next pending resume can start a fresh run.
                    if (mRsp == null) {
                        myHandler.removeMessages(111);
                        requestCount = 0;
                        return;
                    }
                    // Stored before any view work, so back and onResume see the newest status even
                    // if a later step throws.
                    mOrder = mRsp;

                    // Defaults used for statuses outside the switch: pending texts and orange
                    // color. bgColor is a drawable id, while infoColor is an already resolved
                    // color.
                    String titleMessage = getResources().getString(R.string.Pending_Payment);
                    String infoMessage = getResources().getString(R.string.pls_complete_your_payment);
                    int infoColor = getColor(R.color.orange400_Base);
                    int bgColor = R.drawable.shape_boader_radius_4_bg_payment_success;

                    // The image, the animation and the pay button are hidden first, and each case
                    // below shows only what it needs, so each reply starts from the same base.
                    ivStatus.setVisibility(View.GONE);
                    statusLav.setVisibility(View.GONE);
                    payTv.setVisibility(View.GONE);
                    tvTime.setText(MyDateUtils.strDateFormat(mOrder.getInputTime()));
                    // A pay type equal to the literal after upper-casing, in any letter case, gets
                    // the fixed label; any other non-empty type gets jt_payment_gopay, and an
                    // empty type leaves the label as it was.
                    if (!TextUtils.isEmpty(mOrder.getPayType())) {
                        if (Objects.equals("SHOPEEPAY", mOrder.getPayType().toUpperCase())) {
                            tvPayment.setText("ShopeePay / SPayLater");
                        } else {
                            tvPayment.setText(R.string.jt_payment_gopay);
                        }
                    }

                    // A null status makes this String switch throw NullPointerException; the catch
                    // swallows it, so mOrder is kept while only the views set above change.
                    switch (mOrder.getPayStatus()) {
                        case "1":
                            titleMessage = getResources().getString(R.string.Payment_Success);
                            infoMessage = getResources().getString(R.string.Payment_Success_hint);
                            infoColor = getColor(R.color.green400_Base);

                            //success
                            statusLav.setVisibility(View.VISIBLE);
                            statusLav.setAnimation("pay_success.json");
                            statusLav.playAnimation();
                            break;
                        // For "2" and "5" the animation view is shown here, but its asset is set
                        // after the switch, where polling is also stopped.
                        case "2":
                            titleMessage = getResources().getString(R.string.Payment_Failed);
                            infoMessage = getResources().getString(R.string.Pls_order_again);
                            infoColor = getColor(R.color.colorRed);
                            bgColor = R.drawable.shape_boader_radius_4_bg_payment_expired;

                            // failed
                            statusLav.setVisibility(View.VISIBLE);
                            break;
                        case "3":
                            titleMessage = getResources().getString(R.string.Refund_Success);
                            infoMessage = getResources().getString(R.string.Payment_Success_refund_seccess_hint);
                            infoColor = getColor(R.color.green400_Base);
                            statusLav.setVisibility(View.VISIBLE);
                            statusLav.setAnimation("refund_success.json");
                            statusLav.playAnimation();
                            break;
                        case "4":
                            titleMessage = getResources().getString(R.string.Refund_Failed);
                            infoMessage = getResources().getString(R.string.Payment_Success_refund_failure_hint);
                            infoColor = getColor(R.color.orange400_Base);
                            bgColor = R.drawable.shape_boader_radius_4_bg_refund_on_proses;
                            // failed
                            statusLav.setVisibility(View.VISIBLE);
                            statusLav.setAnimation("refund_success.json");
                            statusLav.playAnimation();
                            break;
                        case "5":
                            titleMessage = getResources().getString(R.string.Payment_Expired);
                            infoMessage = getResources().getString(R.string.Pls_order_again);
                            infoColor = getColor(R.color.colorRed);
                            bgColor = R.drawable.shape_boader_radius_4_bg_payment_expired;

                            // failed
                            statusLav.setVisibility(View.VISIBLE);
                            break;
                        // Pending shows the animation view; the wait asset and the pay controls
                        // are set after the switch.
                        case "6":
                            titleMessage = getResources().getString(R.string.Pending_Payment);
                            infoMessage = getResources().getString(R.string.pls_complete_your_payment);
                            infoColor = getColor(R.color.orange400_Base);
                            bgColor = R.drawable.shape_boader_radius_4_bg_refund_on_proses;

                            // pending  orange400
                            statusLav.setVisibility(View.VISIBLE);
                            break;
                        // An unknown status keeps the pending texts but uses the refund-on-process
                        // background, and the animation stays hidden.
                        default:
                            bgColor = R.drawable.shape_boader_radius_4_bg_refund_on_proses;
                            break;
                    }

                    ((TextView) findViewById(R.id.tvPaymentStatus)).setText(titleMessage);
                    statusTitleTv.setText(titleMessage);
                    statusDesTv.setText(infoMessage);
                    // Same view as the one found by id just above.
                    ShopeePayStatusActivity.this.tvPaymentStatus.setBackgroundResource(bgColor);
                    ShopeePayStatusActivity.this.tvPaymentStatus.setTextColor(infoColor);

                    // Pending leaves polling running and shows the time tip, check and pay
                    // controls; only a type 2 call goes on to pay().
                    if (Objects.equals("6", mOrder.getPayStatus())) {
                        statusLav.setAnimation("wait_for_pay.json");
                        statusLav.playAnimation();
                        tipsTimeLl.setVisibility(View.VISIBLE);
                        checkTv.setVisibility(View.VISIBLE);
                        payTv.setVisibility(View.VISIBLE);
                        if (type == 2) {
                            pay();
                        }
                    } else if (Objects.equals("2", mOrder.getPayStatus()) || Objects.equals("5", mOrder.getPayStatus())) {
                        myHandler.removeMessages(111);
                        requestCount = 0;
                        statusLav.setAnimation("pay_fail.json");
                        statusLav.playAnimation();
                        reorderTv.setVisibility(View.VISIBLE);
                    } else if (Objects.equals("1", mOrder.getPayStatus())) {
                        myHandler.removeMessages(111);
                        requestCount = 0;
                        if (type == 1 || type == 3) {
                            // The reply id may list several ids separated by commas, so "A1,A2"
                            // gives two entries; an empty reply id keeps the intent's list.
                            String idList = mOrder.getOrderId();
                            if (!TextUtils.isEmpty(mOrder.getOrderId())) {
                                if (idList.contains(",")) {
                                    orderList = idList.split(",");
                                } else {
                                    orderList = new String[]{idList};
                                }
                            }
                            // A missing list becomes empty so that length is readable; zero or one
                            // id counts as single.
                            if (orderList == null) {
                                orderList = new String[]{};
                            }
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isSingle", orderList.length > 1 ? false : true);
                            // pickUpTime is empty for dropoff orders or when there is no best pick
                            // time, and holds the best pick time otherwise.
                            bundle.putString("pickUpTime", (Objects.equals(mOrder.isDropoff(), "dropoff") || (TextUtils.isEmpty(mOrder.getBestPickTime())) ? "" : mOrder.getBestPickTime()));
                            bundle.putStringArray("orderList", orderList);
                            TheRouter.build("http://route/path/orderSuccess").withBundle("bundle", bundle).navigation();
                            // Finishing removes this page, so back from the success page does not
                            // return here.
                            finish();
                        }
                    }

                    // The deadline shown is the formatted input time with "30" added by
                    // MyDateUtils.timeAdd, placed into an HTML string resource.
                    String start = String.format(getString(R.string.pls_finish_transaction), (MyDateUtils.timeAdd(MyDateUtils.strDateFormat(mOrder.getInputTime()), "30")));

                    tipsTimeTv.setText(Html.fromHtml(start));

                    String price = mOrder.getPayMoney();
                    // An empty amount shows as 0; a non-numeric one throws NumberFormatException,
                    // which the catch below swallows.
                    price = TextUtils.isEmpty(price) ? "0" : price;
                    // Commas from the formatter become dots, so output of 15,000 would read Rp
                    // 15.000.
                    tvTotal.setText("Rp " + StringFormatUtils.formatNumberValueToFee(Float.valueOf(Float.parseFloat(price))).replace(",", "."));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        ReqOrderID req = new ReqOrderID();
        if (!TextUtils.isEmpty(orderId)) {
            req.payNo = orderId;
        }

        String data_string = new RequestDataEntity(req).toString();
        // Polls (type 3) pass 3 to ProgressSubscriber, and every other type passes 1.
        int requestType = 1;
        if (type == 3) {
            requestType = 3;
        }
        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.orderBillPaidOne(data_string, new ProgressSubscriber(listener_login, ShopeePayStatusActivity.this, requestType, false));
        }
    }

    /**
     * Get order details table
     */
    private void getOrderDetailsList() {


        SubscriberOnNextListener<Response> listener_login = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response response) {
                try {
                    if (!ResponseEntity.validateNotException(ShopeePayStatusActivity.this, response))
                        return;
                    if (response.body() == null || TextUtils.isEmpty(((ResponseEntity) response.body()).data))
                        return;

                    RspOrderDetailsListBean mRsp = ResponseEntity.fromJson(response, RspOrderDetailsListBean.class);
                    // A missing or empty list opens no popup.
                    if (mRsp == null || mRsp.size() <= 0)
                        return;
                    // The popup is given the list and this activity's main_layout; the instance is
                    // not kept.
                    new OrderDetailPopupWindow(ShopeePayStatusActivity.this, findViewById(R.id.main_layout), mRsp);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        ReqOrderID req = new ReqOrderID();
        req.payNo = orderId;

        String data_string = new RequestDataEntity(req).toString();

        if (null == request) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            request.orderBillPaidOrderMessage(data_string, new ProgressSubscriber(listener_login, ShopeePayStatusActivity.this, 1, false));
        }
    }

    /**
     * Scans every installed package and returns true at the first of the two package names listed;
     * each scanned name is printed to standard output.
     */
    private boolean isShopeeAvilible() {
        boolean isAvilible = false;
        final PackageManager packageManager = getPackageManager(); // Get package management class
        // Obtain all installed package package info
        final List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        // A null list is treated as no matching app.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                System.out.println("dbg_, \u83b7\u53d6\u624b\u673a\u4e2d\u6240\u6709\u5e94\u7528\u5305\u540d\uff1a" + i + " \u5305\u540d\uff1a" + pn);
                if (pn.equals("com.shopee.id") || pn.equals("com.shopee.id.int")) {
                    isAvilible = true;
                    System.out.println("dbg_, \u83b7\u53d6shopee\u76f8\u5173\u5e94\u7528\u5305\u540d\u6210\u529f");
                    break;
                }
            }
        }
        return isAvilible;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through backIvBtn's listener, so it makes the same finish-or-confirm choice as
        // the on-screen button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backIvBtn.performClick();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the receiver does not outlive the activity.
        BroadCastManager.getInstance().unregisterReceiver(this, receiveBroadCast);
        super.onDestroy();
        requestCount = 0;
        // Removes every queued 111 message, so no poll fires after the activity is destroyed.
        myHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarted on each resume, so onStop reports only the latest visible stretch.
        enterTime = System.currentTimeMillis();
        BuriedPoint.INSTANCE.onEventIn("Waiting for Payment", "01000006", "Single Order", "");
        System.out.println("dbg_, \u652f\u4ed8\u72b6\u6001\u9875\u9762 onResume(). " + mOrder);
        // No polling until at least one reply has parsed.
        if (mOrder == null) return;
        // Each resume with a pending status starts an immediate poll, as when the user comes back
        // from the payment page; the handler then repeats it.
        if ("6".equals(mOrder.getPayStatus())) {
            // An empty id is read again from the intent's data URI before polling.
            if (TextUtils.isEmpty(orderId)) {
                Uri data = getIntent().getData();
                orderId = data.getQueryParameter("orderId");
            }
            System.out.println("dbg_, \u83b7\u53d6\u72b6\u6001\uff1a" + orderId);
            myHandler.sendEmptyMessage(111);
        } else if ("1".equals(mOrder.getPayStatus())) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Resumed at 10000 ms and stopped at 25500 ms gives 15500 ms, which integer division
        // reports as 15 seconds.
        stayDuration = System.currentTimeMillis() - enterTime;
        long second = stayDuration / 1000;
        BuriedPoint.INSTANCE.onEventOut("Waiting for Payment", "01000006", "Single Order", String.valueOf(second));
    }

    /**
     * While shopeeCome is false, any matching broadcast opens MainActivity with CLEAR_TOP; errors
     * from starting it are printed and ignored.
     */
    class ReceiveBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (!ShopeePayStatusActivity.this.shopeeCome) {
                    Intent intent1 = new Intent(ShopeePayStatusActivity.this, MainActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private ReceiveBroadCast receiveBroadCast;

    /**
     * Handles message 111 only while the weak reference still returns the activity; other message
     * codes are ignored.
     */
    private class MyHandler extends Handler {
        private final WeakReference<ShopeePayStatusActivity> mMineActivityWeak;

        public MyHandler(ShopeePayStatusActivity activity) {
            mMineActivityWeak = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShopeePayStatusActivity activity = mMineActivityWeak.get();
            if (activity != null) {
                switch (msg.what) {
                    case 111:
                        // Starting from 0, ten messages send polls with counts 1 to 10 about 3000
                        // ms apart, and the eleventh stops the run; a terminal status resets the
                        // count sooner.
                        if (requestCount >= 10) {
                            myHandler.removeMessages(111);
                            return;
                        }
                        //Obtain status
                        if (!TextUtils.isEmpty(orderId)) {
                            requestCount++;
                            checkOrderStatus(orderId, 3);
                            // The next poll is queued 3000 ms later whether or not the reply has
                            // arrived.
                            myHandler.sendEmptyMessageDelayed(111, 3000);
                        }
                        break;
                }
            }
        }
    }

}
