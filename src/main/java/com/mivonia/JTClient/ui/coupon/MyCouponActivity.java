/*
 * Shows the user's coupons, lets them redeem a code by typing or scanning, and returns a chosen
 * coupon to the caller. onCreate reads the order context from the intent, and its first call to
 * setRequestedOrientation decides between a list and a grid and then calls initMyCoupon.
 * initMyCoupon requests the coupon list, keeps the entries that are currently usable, and passes
 * them to initRv. initRv merges entries that share a code into single rows and wires the adapter's
 * click listeners. A successful redemption shows a banner through showTips and reloads the list
 * three seconds later, and a selection ends the activity with a SelCoupon result.
 */
package com.mivonia.JTClient.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.CouponListAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityMyCouponBinding;
import com.mivonia.JTClient.model.Request.ReqCoupon;
import com.mivonia.JTClient.model.Request.ReqCouponListBean;
import com.mivonia.JTClient.model.Response.RspCoupon;
import com.mivonia.JTClient.model.Response.RspCouponList;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.ScanActivity;
import com.mivonia.JTClient.ui.common.WebViewWithToCouponActivity;
import com.mivonia.JTClient.ui.common.WebviewForCouponActivity;
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity;
import com.mivonia.JTClient.ui_new.sent.SingleExpressActivity;
import com.mivonia.JTClient.util.AnimationUtil;
import com.mivonia.JTClient.util.DateUtil;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.util.ShowHintKeyBoardUtil;
import com.mivonia.JTClient.util.TextUtil;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.LoadingView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.therouter.TheRouter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import retrofit2.Response;

/**
 * Shared fields such as rspCouponList and mIsHighRatio are replaced by network callbacks and
 * configuration changes, so listeners read their current values at click time rather than when the
 * listeners were set up.
 */
public class MyCouponActivity extends BaseAppCompatActivity<ActivityMyCouponBinding> {

    private ImageButton mBackBtn;
    private RecyclerView mVoucherRv;
    private TextView mRefreshTv;
    private LinearLayout noVoucherLl;
    /**
     * Raw list of usable coupons from the last response, one entry per coupon id. Selection picks
     * from this list, because the shown list keeps only one entry per code.
     */
    private RspCouponList rspCouponList = new RspCouponList();//我的优惠券包含重复的
    /**
     * Display list built by initRv from rspCouponList, holding one row per shared code and every
     * third-ticket coupon on its own.
     */
    RspCouponList rspCouponShowList = new RspCouponList(); //对重复的优惠券进行处理
    private CouponListAdapter couponListAdapter;
    private String mExpressService;
    private CustomFontWeightTextView mTitleName;
    private String showType;
    private RspCoupon rspCoupon;

    private String mWeight;
    private LoadingView loadingView;
    private boolean mIsHighRatio;
    private RelativeLayout voucherRl;
    private SmartRefreshLayout refreshLayout;
    /**
     * Request code for ScanActivity, matched in onActivityResult.
     */
    private static final int scanResultCode = 1000;
    private String city="";
    private String goodsType="";
    private String productType="";
    private String paymentModeCode="";
    private String receiverArea="";
    private String receiverAreaId="";
    /**
     * Date pattern used to parse coupon start and end times. It starts null and is set to
     * "yyyy-MM-dd HH:mm:ss" on first use.
     */
    private String format;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        mTitleName = findViewById(R.id.title_name_tv);
        mTitleName.setText(R.string.order_discount_coupon);

        mBackBtn = findViewById(R.id.back_btn);
        mVoucherRv = findViewById(R.id.voucher_rv);
        searchEt = findViewById(R.id.search_voucher_et);
        searchBtn = findViewById(R.id.search_btn);
        redeemResultLl = findViewById(R.id.redeem_result_ll);
        mBackBtn.setOnClickListener(view -> finish());
        mRefreshTv = findViewById(R.id.refresh_tv);
        noVoucherLl = findViewById(R.id.no_voucher_ll);
        loadingView = findViewById(R.id.loading_view);
        iconTipsIv = findViewById(R.id.icon_tips);
        redeemTipsTv = findViewById(R.id.redeem_tips_tv);
        iconCloseTips = findViewById(R.id.icon_close_tips);
        headerIv = findViewById(R.id.header_iv);
        voucherRl = findViewById(R.id.voucher_rl);
        ImageButton scanIb = findViewById(R.id.scan_ib);
        // Assumes the header image's drawable is an AnimationDrawable; the cast fails otherwise.
        AnimationDrawable drawable = (AnimationDrawable) headerIv.getDrawable();
        drawable.start();

        refreshLayout = findViewById(R.id.smart_refresh_layout);

        // Order context from the caller. Weight, city, goods and payment fields are sent with the
        // coupon-list request, and Type set to "showMyVoucher" switches the screen into browse
        // mode instead of pick-for-order mode.
        Intent intent = getIntent();
        mWeight = intent.getStringExtra("Weight");
        mExpressService = intent.getStringExtra("ExpressService");
        showType = intent.getStringExtra("Type");
        subtotal =  intent.getFloatExtra("subtotal", (float) 0);
        couponIdList =  intent.getStringArrayListExtra("couponIdList");
        city = intent.getStringExtra("city");
        goodsType = intent.getStringExtra("goodsType");
        productType = intent.getStringExtra("productType");
        paymentModeCode = intent.getStringExtra("paymentModeCode");
        receiverArea = intent.getStringExtra("receiverArea");
        receiverAreaId = intent.getStringExtra("receiverAreaId");
        // Callers may pass the excluded ids either directly or inside a "bundle" extra; the direct
        // extra is checked first.
        if(couponIdList==null){
            Bundle bundle = intent.getBundleExtra("bundle");
            if(bundle != null){
                couponIdList = bundle.getStringArrayList("couponIdList");
            }
        }
        // Triggers the first load with the loading view visible. Later configuration changes
        // reload without it.
        setRequestedOrientation(getResources().getConfiguration(),true);
        // The refresh text and pull-to-refresh reload quietly, while the loading view's own retry
        // shows the loading indicator again.
        mRefreshTv.setOnClickListener(v->initMyCoupon(false));
        refreshLayout.setOnRefreshListener(refreshLayout -> initMyCoupon(false));
        loadingView.setOnRefreshListener(() -> initMyCoupon(true));
        searchBtn.setOnClickListener(view -> {
            searchVoucher(searchEt.getText().toString());
        });
        //获取焦点时停止列表滚动
        searchEt.setOnFocusChangeListener((view, b) -> {
            mVoucherRv.stopScroll();
            if (b){
                searchEt.requestFocus();
            }
        });
        // The transform only changes how the text is displayed, so searchVoucher still upper-cases
        // the real text before sending it.
        searchEt.setTransformationMethod(new TextUtil.UpperCaseTransform());
        // Reverses showTips: fades the banner from alpha 255 to 0 over 200 ms and slides the
        // banner and list back to offset 0. showTips also fires this click automatically after
        // three seconds.
        iconCloseTips.setOnClickListener(view -> {
            //控制提示框透明度
            AnimationUtil.setValueAnimator(255,0,200,valueAnimator -> {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                redeemResultLl.setAlpha(animatedValue / (float) 255);
            }).start();
            //收起提示框
            redeemResultLl.animate().setDuration(300).translationY(AnimationUtil.getPixelsFromDp(0,this));
            voucherRl.animate().setDuration(300).translationY(AnimationUtil.getPixelsFromDp(0,this));
        });

        // OnMultiClickListener is used so that the scanner is opened by this click handler; the
        // scan result comes back through onActivityResult with scanResultCode.
        scanIb.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                startActivityForResult(new Intent(MyCouponActivity.this, ScanActivity.class),scanResultCode);
            }
        });
    }

    /**
     * Redeems a coupon code. The callback shows a success banner, hides the keyboard and reloads
     * the list after three seconds, or shows the failure banner.
     */
    private void searchVoucher(String substring) {
        SubscriberOnNextListener<retrofit2.Response<ResponseEntity>> subscriberOnNextListener = response -> {
            // A missing response or body does nothing at all, so no banner appears.
            if(response==null||response.body()==null){
                return;
            }
            // Success needs both HTTP 200 and the body's success flag; anything else, such as 200
            // with success false, shows the failure banner.
            if(response.code()==200 && response.body().success){
                showTips(true);
                // The reload waits three seconds so the banner stays on screen; it is posted on
                // the main looper and is not cancelled if the activity finishes first.
                new Handler(this.getMainLooper()).postDelayed(() -> {
                    initMyCoupon(false);
                }, 3000);
                //隐藏键盘
                ShowHintKeyBoardUtil.hintKeyBoard(searchEt, MyCouponActivity.this);
            }else{
                showTips(false);
            }
        };
        // Empty input shows the failure banner without sending a request.
        if(TextUtils.isEmpty(substring)){
            showTips(false);
            return;
        }
        //调接口
        ReqCoupon reqCoupon = new ReqCoupon();
        // Input is normalised before sending, e.g. " ab12 " becomes "AB12".
        reqCoupon.code = substring.trim().toUpperCase();
        String json = new RequestDataEntity(reqCoupon).toString();
        // The request object is taken lazily from JtApplication; if it is still null the redeem
        // call is skipped silently.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getCouponGenerate( json, new ProgressSubscriber<>(subscriberOnNextListener, this,1));
        }

    }

    private LinearLayout redeemResultLl;

    private SourceSansProBoldTextView searchBtn;
    private EditText searchEt;

    private ImageView iconTipsIv;
    private TextView redeemTipsTv;
    private ImageView headerIv;
    private ImageView iconCloseTips;

    private Handler tipsHandler;
    private Runnable runnable;

    /**
     * Sets the banner colours, icon and text for success or failure, fades the banner in and
     * pushes it and the list down by 70 dp.
     */
    private void showTips(boolean isSuccess) {

        //先显示
        if(isSuccess){
            redeemResultLl.setBackgroundResource(R.drawable.green_radius_8);
            iconTipsIv.setImageResource(R.mipmap.icon_green_ok);
            redeemTipsTv.setText(getString(R.string.successful_redemption_of_coupons));
        }else{
            redeemResultLl.setBackgroundResource(R.drawable.pink_radius_8);
            iconTipsIv.setImageResource(R.mipmap.icon_red_exclamation);
            redeemTipsTv.setText(getString(R.string.fail_redemption_of_coupons));
        }
        // The animator runs from 0 to 255 and each step is divided by 255, giving alpha 0 to 1
        // over 500 ms.
        AnimationUtil.setValueAnimator(0,255,500,valueAnimator -> {
            int animatedValue = (int) valueAnimator.getAnimatedValue();
            redeemResultLl.setAlpha(animatedValue / (float) 255);
        }).start();
        redeemResultLl.animate().setDuration(300).translationY(AnimationUtil.getPixelsFromDp(70,this));
        voucherRl.animate().setDuration(300).translationY(AnimationUtil.getPixelsFromDp(70,this));
        //注销任务
        if (tipsHandler != null && runnable != null) {
            // Cancelling the previous auto-close ensures that a second banner shown within three
            // seconds stays up its full three seconds.
            tipsHandler.removeCallbacks(runnable);
        }
        tipsHandler = new Handler();
        runnable = () -> iconCloseTips.performClick();
        //开启任务
        tipsHandler.postDelayed(runnable, 3000);
    }

    /**
     * Coupon detail ids passed by the caller; coupons with these ids are removed from the list in
     * initMyCoupon.
     */
    private ArrayList<String> couponIdList;
    /**
     * Builds the shown list and adapter from rspCouponList. isHighRatio chooses a single-column
     * list (true) or a two-column grid (false).
     */
    private void initRv(boolean isHighRatio) {
        // A null list, which initMyCoupon sets for an empty response, shows the empty-state view
        // and hides the list.
        if (rspCouponList == null || rspCouponList.couponList == null || rspCouponList.couponList.isEmpty()) {
            noVoucherLl.setVisibility(View.VISIBLE);
            mVoucherRv.setVisibility(View.GONE);
            return;
        }
        mVoucherRv.setVisibility(View.VISIBLE);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The shown list is rebuilt from scratch on every call, so a reload or rotation never
        // carries old rows over.
        rspCouponShowList = new RspCouponList();
        rspCouponShowList.couponList = new ArrayList<RspCoupon>();
        // Each non-third-ticket coupon's count goes up by one for every raw entry with the same
        // code, itself included. For example, three entries with code A each gain 3. Third-ticket
        // coupons gain nothing here. The loop is quadratic in list size.
        for (int i = 0; i < rspCouponList.couponList.size(); i++) {
            RspCoupon rspCoupon1 = rspCouponList.couponList.get(i);
            for (RspCoupon rspCoupon2 : rspCouponList.couponList) {
                if (rspCoupon2.code.equals(rspCoupon1.code) && !rspCoupon1.thirdTicketFlag) {
                    rspCouponList.couponList.get(i).count++;
                }
            }
        }
        // Merges entries by code: the first entry of a code becomes the row, and later duplicates
        // only update its end time. Third-ticket coupons never merge. When showType is null,
        // entries with count 0 after the first row are dropped.
        for (int i = 0; i < rspCouponList.couponList.size(); i++) {
            RspCoupon rspCoupon1 = rspCouponList.couponList.get(i);
            if(rspCouponShowList.couponList.isEmpty()) {
                rspCouponShowList.couponList.add(rspCoupon1);
            }else {
                boolean isContain = false;
                for (RspCoupon rspCoupon2 : rspCouponShowList.couponList) {
                    if (rspCoupon2.code.equals(rspCoupon1.code) && !rspCoupon1.thirdTicketFlag) {
                        //找出优惠券列表中重复的code，然后对比用时最早的一张优先展示
                        if(DateUtil.timeCompare(rspCoupon2.endTime,rspCoupon1.endTime)==1){
                            // When DateUtil.timeCompare returns 1 for the shown row and the
                            // duplicate, the row takes the duplicate's end time, so the row shows
                            // the earliest expiry of its code.
                            rspCoupon2.endTime =rspCoupon1.endTime;
                        }
                        isContain = true;
                    }
                }
                //showType为null时过滤掉count为0的优惠券
                if(!isContain && (showType!=null||rspCoupon1.count!=0))
                    rspCouponShowList.couponList.add(rspCoupon1);
            }
        }

        // Weight may arrive with a comma decimal separator, e.g. "2,5" becomes "2.5" so that
        // Float.parseFloat accepts it later.
        if(!TextUtils.isEmpty(mWeight)&&mWeight.contains(",")){
            mWeight = mWeight.replace(",",".");
        }
        // Browse mode uses the adapter's extra false argument, and its button leads to the phone
        // check and the send screen instead of selecting a coupon.
        if (!TextUtils.isEmpty(showType)&&showType.equals("showMyVoucher")) {
            couponListAdapter = new CouponListAdapter(this, rspCouponShowList, mWeight, getWindowManager().getDefaultDisplay().getWidth(), metrics,false);
            couponListAdapter.setOnButtonClickListener((type, position) -> checkPhoneNumber());
        } else {
            couponListAdapter = new CouponListAdapter(this, rspCouponShowList, mWeight, getWindowManager().getDefaultDisplay().getWidth(), metrics);
            //优惠券按钮点击
            couponListAdapter.setOnButtonClickListener((type, position) -> {
                // position indexes the shown (merged) list, so the lookup must use
                // rspCouponShowList, not the raw list.
                rspCoupon = rspCouponShowList.couponList.get(position);
                try {
                    if (rspCoupon.canSelect) {
                        //找到布局中属于同一code的优惠券id，在各id中随机选取一个传出去
                        ArrayList<RspCoupon> rspCoupons = new ArrayList<>();
                        // A weight outside the coupon's min–max range ignores the tap and leaves
                        // the screen open. A weight that does not parse is caught below and also
                        // ignored.
                        if (Float.parseFloat(mWeight) > rspCoupon.maxWeight || Float.parseFloat(mWeight) < rspCoupon.minWeight){
                            return;
                        }
                        // Collects every raw entry with the tapped row's code, so that one
                        // physical coupon id is returned even though the row stands for several.
                        for (int i = 0; i < rspCouponList.couponList.size(); i++) {
                            RspCoupon rspCoupon1 = rspCouponList.couponList.get(i);
                            if (rspCoupon1.code.equals(rspCoupon.code))
                                rspCoupons.add(rspCoupon1);
                        }
                        // Uniform random pick, e.g. with three entries of the code each has a
                        // one-in-three chance.
                        RspCoupon selectedCoupon = rspCoupons.get(new Random().nextInt(rspCoupons.size()));
                        Intent intent = new Intent();
                        intent.putExtra("SelCoupon", selectedCoupon);
                        // -1 equals RESULT_OK; the caller reads the chosen coupon from the
                        // SelCoupon extra.
                        setResult(-1, intent);
                        finish();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            });
        }
        // mIsHighRatio comes from setRequestedOrientation: taller-than-wide screens get a vertical
        // list and other shapes get a two-column grid.
        if (isHighRatio) {
            mVoucherRv.setLayoutManager(new LinearLayoutManager(MyCouponActivity.this, RecyclerView.VERTICAL, false));
        } else {
            mVoucherRv.setLayoutManager(new GridLayoutManager(MyCouponActivity.this, 2));
        }
        mVoucherRv.setAdapter(couponListAdapter);
        // Every scroll state change hides the keyboard, so the search field's keyboard never
        // covers a list the user is moving.
        mVoucherRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ShowHintKeyBoardUtil.hintKeyBoard(searchEt, MyCouponActivity.this);
            }
        });
        // Item taps open a detail page: a web page by detailId when the merged count is 0,
        // otherwise the coupon detail screen, whose result returns with request code 20102.
        couponListAdapter.setOnItemClickListener((v, pos, holder) -> {
            RspCoupon clickedCoupon = rspCouponShowList.couponList.get(pos);
            if (clickedCoupon == null) {
                return;
            }
            if (clickedCoupon.count == 0) {
                Intent intent = new Intent(this, WebviewForCouponActivity.class);
                intent.putExtra("dynamicUrl","https://coupon-details.example/apptask/mobile/details/?id="+ clickedCoupon.detailId);
                startActivity(intent);
                return;
            }
            // The detail screen gets the coupon and weight; IsOrder is set to false only in browse
            // mode, and otherwise it is not sent.
            Intent intent = new Intent(this, WebViewWithToCouponActivity.class);
            intent.putExtra("ClickedCoupon", clickedCoupon);
            intent.putExtra("Weight", mWeight);
            if (!TextUtils.isEmpty(showType)&&showType.equals("showMyVoucher")) {
                intent.putExtra("IsOrder", false);
            }
            startActivityForResult(intent, 20102);
        });
    }

    /**
     * Handles results only when they are RESULT_OK with data; cancelled scans or detail pages
     * change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // A non-empty scan result is redeemed exactly like a typed code.
                case scanResultCode ->{
                    //扫码
                    String scanResult = data.getStringExtra("scanResult");
                    if(!TextUtils.isEmpty(scanResult))
                        searchVoucher(scanResult);
                }
                // In browse mode the detail page result goes to the send screen. Otherwise its
                // SelCoupon is checked against the weight range and resolved to a random raw entry
                // with the same code, as the list's select button does.
                case 20102 -> {
                    //优惠券详情页返回的结果
                    if (!TextUtils.isEmpty(showType) && showType.equals("showMyVoucher")) {
                        startActivity(new Intent(this, SingleExpressActivity.class));
                        finish();
                    } else {
                        rspCoupon = (RspCoupon) data.getSerializableExtra("SelCoupon");
                        //找到布局中属于同一code的优惠券id，在各id中随机选取一个传出去
                        ArrayList<RspCoupon> rspCoupons = new ArrayList<>();
                        // Unlike the button path there is no NumberFormatException catch here, so
                        // an unparsable weight throws.
                        if (Float.parseFloat(mWeight) > rspCoupon.maxWeight || Float.parseFloat(mWeight) < rspCoupon.minWeight) {
                            return;
                        }
                        for (int i = 0; i < rspCouponList.couponList.size(); i++) {
                            RspCoupon rspCoupon1 = rspCouponList.couponList.get(i);
                            if (rspCoupon1.code.equals(rspCoupon.code))
                                rspCoupons.add(rspCoupon1);
                        }
                        RspCoupon selectedCoupon = rspCoupons.get(new Random().nextInt(rspCoupons.size()));
                        Intent intent1 = new Intent();
                        intent1.putExtra("SelCoupon", selectedCoupon);
                        setResult(RESULT_OK, intent1);
                        finish();
                    }
                }
            }
        }
    }

    private Float subtotal;
    /**
     * Fetches the coupon list for the current order context, filters it and hands it to initRv.
     * loadingVisible selects whether the ProgressSubscriber is given the loading view.
     */
    private void initMyCoupon(boolean loadingVisible) {
        // The empty-state view is hidden before the request and shown again by initRv if the
        // result is empty.
        noVoucherLl.setVisibility(View.GONE);
        ArrayList<RspCoupon> coupons = new ArrayList<>();
        // The list is replaced before the request returns, so until the response arrives any
        // select action on an existing row finds no raw entries for its code.
        rspCouponList = new RspCouponList();
        SubscriberOnNextListener<Response<ResponseEntity>> subscriberOnNextListener = response -> {
            // Pull-to-refresh is ended on every response, before any parsing, so the spinner stops
            // even when parsing fails.
            refreshLayout.finishRefresh();
            try{
                // Responses other than 200 change nothing on screen; the RuntimeException catch
                // below also swallows parse failures.
                if(response.code()==200) {//只接受200返回
                    RspCouponList parsedList = ResponseEntity.fromJson(response, RspCouponList.class);
                    // An empty or missing list sets rspCouponList to null, which makes initRv show
                    // the empty state.
                    if (parsedList == null || parsedList.couponList == null || parsedList.couponList.size() <= 0) {
                        rspCouponList = null;
                        initRv(mIsHighRatio);
                        return;
                    }
                    for (RspCoupon rspCoupon : parsedList.couponList) {
                        System.out.println("dbg_, 优惠券：" + rspCoupon.toString());
                        String expireTime = rspCoupon.endTime;
                        String startTime = rspCoupon.startTime;
                        // The date pattern is set on first use and kept in the field for later
                        // responses.
                        if (format==null|| format.isEmpty()){
                            format = "yyyy-MM-dd HH:mm:ss";
                        }
                        // A new SimpleDateFormat is made for each coupon, using the device's
                        // default time zone and locale.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
                        // These stay 0 when parsing fails, and the check below then rejects the
                        // coupon because the current time is never at or before 0.
                        long expireLong = 0;
                        long startLong = 0;
                        try {
                            // A coupon with no start or end time is skipped and the remaining
                            // coupons are still processed.
                            if (TextUtils.isEmpty(expireTime) || TextUtils.isEmpty(startTime)) {
                                continue;
                            }
                            expireLong = Objects.requireNonNull(simpleDateFormat.parse(expireTime)).getTime();
                            startLong = Objects.requireNonNull(simpleDateFormat.parse(startTime)).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        //用enableFlag字段去判断优惠券是否可用，可用的放入优惠券集合，不可用隐藏掉；不在有效期内的不展示
                        if (rspCoupon.enableFlag==1&&rspCoupon.invalidFlag==0&&System.currentTimeMillis()<=expireLong&&System.currentTimeMillis()>=startLong) {//可用优惠券
                            // A coupon is kept only if it is enabled, not invalid and now lies
                            // within its start and end times inclusive; canSelect copies
                            // useCouponFlag and decides whether the select button acts.
                            rspCoupon.canSelect = rspCoupon.useCouponFlag;
                            coupons.add(rspCoupon);
                        }
                    }
                    // Removes each kept coupon whose detailId equals a caller-supplied id, e.g.
                    // ids ["7"] drop the coupon with detailId "7". Empty ids are skipped.
                    if(couponIdList!=null&&!couponIdList.isEmpty()&&!coupons.isEmpty()){
                        for(String couponId : couponIdList) {
                            if(!TextUtils.isEmpty(couponId)){
                                Iterator<RspCoupon> iterator = coupons.iterator();
                                while (iterator.hasNext()) {
                                    RspCoupon rspCoupon1 = iterator.next();
                                    if (Objects.equals(couponId, rspCoupon1.detailId)) {
                                        iterator.remove();
                                    }
                                }
                            }
                        }
                    }

                    // Only a 200 response with a non-empty list reaches this point; the filtered
                    // list may still be empty, and initRv then shows the empty state.
                    rspCouponList.couponList = coupons;
                    initRv(mIsHighRatio);
                }
            }catch (RuntimeException e){
                e.printStackTrace();
            }

        };
        // The request carries the order context read in onCreate; subtotal defaults to 0 when the
        // intent had no subtotal, so toString gives "0.0".
        ReqCouponListBean reqCouponListBean = new ReqCouponListBean();
        reqCouponListBean.setGoodsType(goodsType);
        reqCouponListBean.setWeight(mWeight);
        reqCouponListBean.setProductType(productType);
        reqCouponListBean.setSenderCityName(city);
        reqCouponListBean.setPaymentModeCode(paymentModeCode);
        reqCouponListBean.setTotalFreight(subtotal.toString());
        reqCouponListBean.setReceiverArea(receiverArea);
        reqCouponListBean.setReceiverAreaId(receiverAreaId);
        String jsonString = new RequestDataEntity(reqCouponListBean).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        // If no request object can be obtained, nothing is sent, and the loading view and refresh
        // spinner are left as they are.
        if (request != null) {
            if (loadingVisible) {
                request.getCouponList(jsonString, new ProgressSubscriber<>(subscriberOnNextListener, this, loadingView));
            } else {//不弹出loading
                request.getCouponList(jsonString, new ProgressSubscriber<>(subscriberOnNextListener, this));
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setRequestedOrientation(newConfig,false);
    }


    /**
     * Sets mIsHighRatio from the configuration's dp size and then reloads. For example, 360 by 640
     * dp gives true (list) and 640 by 360 or 400 by 400 gives false (grid).
     */
    private void setRequestedOrientation(Configuration newConfig,boolean loadingVisible) {
        int screenHeight = newConfig.screenHeightDp;
        int screenWidth = newConfig.screenWidthDp;
        if (screenHeight > screenWidth) {
            mIsHighRatio = true;
        } else {
            mIsHighRatio = false;
        }
        initMyCoupon(loadingVisible);
    }

    private RspUserProfile userProfile;

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }

    /**
     * Browse-mode button action: uses the cached profile if there is one, otherwise fetches it and
     * stores it in JtApplication. Either way, a missing phone number opens the phone-number tips
     * screen, and a set one navigates to the single-express route and closes this screen.
     */
    private void checkPhoneNumber() {
        //需要判断个人中心是否设置了手机号，设置了才能下单
        if (JtApplication.getInstance().getUserProfile() != null) {
            userProfile = JtApplication.getInstance().getUserProfile();
            if (TextUtils.isEmpty(userProfile.phoneNumber)) {
                Intent intent = new Intent(MyCouponActivity.this, SetPhoneNumberTipsActivity.class);
                startActivity(intent);
            } else {
                TheRouter.build("http://route/path/singleExpress").withInt("tabOperationType",0).navigation();
                finish();
            }
        } else {
            // If the fetched profile does not parse, nothing happens and the user stays on this
            // screen.
            SubscriberOnNextListener<Response<ResponseEntity>> getUserProfileChangeObserver = response -> {
                userProfile = ResponseEntity.fromJson(response, RspUserProfile.class);
                if (userProfile == null) {
                    return;
                }
                //用户信息保存到单例
                JtApplication.getInstance().setUser(userProfile);
                //需要判断个人中心是否设置了手机号，设置了才能下单
                if (TextUtils.isEmpty(userProfile.phoneNumber)) {
                    Intent intent = new Intent(MyCouponActivity.this, SetPhoneNumberTipsActivity.class);
                    startActivity(intent);
                } else {
                    //跳转到寄件页
                    TheRouter.build("http://route/path/singleExpress").withInt("tabOperationType",0).navigation();
                    finish();
                }
            };
            // The profile request is sent with an empty RequestDataEntity payload.
            String jsonString = new RequestDataEntity().toString();
            if (request == null) {
                request = JtApplication.getInstance().getRequest();
            }
            if (request != null) {
                request.getUserPorfile(jsonString, new ProgressSubscriber<>(getUserProfileChangeObserver, this));
            }
        }
    }

}
