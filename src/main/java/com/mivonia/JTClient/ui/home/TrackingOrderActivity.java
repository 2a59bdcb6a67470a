/*
 * Shows the tracking page for waybills passed in through the intent: a progress ring, an animated
 * status icon, a detail list fragment and a map fragment. onCreate picks the Google or Huawei map
 * layout, loads the track list, chooses the track to show and, when it has details, fills the
 * header, builds the pager, sizes it and then computes the share fields. setLatestBillDetail
 * writes the share fields, and share and polyLine read them later. Switching bills goes through
 * TrackingOrderListActivity and comes back in onActivityResult, which picks mOrderTrack again and
 * refreshes the header, list and map.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.model.Response.Date;
import com.mivonia.JTClient.model.Response.RspBillDetailNew;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.model.Response.ScanTime;
import com.mivonia.JTClient.model.Response.Time;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.widget.HeaderViewPager;
import com.mivonia.JTClient.widget.HeaderViewPagerFragment;
import com.mivonia.JTClient.widget.PagerSlidingTabStrip;
import com.mivonia.JTClient.widget.RoundProgressBar;
import com.mivonia.JTClient.widget.ShareImformationWindow;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class TrackingOrderActivity extends BaseActivity {

    private ImageView backIvBtn;
    private TextView titleTv;
    private RoundProgressBar mTrackingRpb;
    private TextView orderProcessTv;
    private ImageView orderStatusIv;
    private TextView orderStatusTv;
    /**
     * Created in initPagerView and reused by refreshData to reload the detail list when the user
     * switches bills.
     */
    private TrackingOrderFragment mTrackingOrderFragment;
    /**
     * Only one of the two map fragments is looked up, depending on useGoogleMap. The other stays
     * null, so every map call must check the same flag.
     */
    private TrackingOrderMapFragment mTrackingOrderMapFragment;
    private TrackingOrderHmsMapFragment mTrackingOrderHmsMapFragment;
    private HeaderViewPager scrollableLayout;
    /**
     * Pages of the ViewPager, in tab order. ContentAdapter sizes itself from this list, and its
     * titles array must have one entry per fragment.
     */
    public List<HeaderViewPagerFragment> fragments;
    private PagerSlidingTabStrip tabs;
    private ViewPager viewPager;
    private AnimationDrawable animationDrawable;
    /**
     * Filled once in onCreate from the intent array. The same list is sent to
     * TrackingOrderListActivity when the user switches bills.
     */
    private List<RspOrderTrack> mOrderTrackList = new ArrayList<>();    // 運單資訊
    /**
     * The track shown on the page. It is null when no entry for mOrderNumber has any details, and
     * in that case the no-data layout is shown.
     */
    private RspOrderTrack mOrderTrack;
    private RelativeLayout noDataLayout;
    /**
     * Starts as the screen height in pixels and is reduced once by the header, status bar and tab
     * heights before it is handed to the pager.
     */
    private int viewHeight;
    private LinearLayout titlell, switchTipsLl, switchTipsLl2;
    private View statusLine, mapsLine;
    private TextView statusTv, mapsTv, nodataReasonTv;
    private ImageButton switchOrderBtn, shareBtn;
    private ShareImformationWindow shareImformationgWindow;
    private String mOrderNumber;
    private String shareBillcode = "";
    /**
     * The share fields start empty. setLatestBillDetail fills them from the newest detail, and
     * share and polyLine read them.
     */
    private String shareTime = "";
    private String shareSiteName = "";
    private String shareCity = "";
    private String shareStatus = "";
    private String language;
    /**
     * Non-null while the delayed hide of the first-run switch tip is pending, so that only one
     * hide gets scheduled.
     */
    private Handler swithBillHandler;
    /**
     * True unless Google Play Services is unavailable and Huawei Mobile Services is available.
     * When neither is present, the Google layout is still used.
     */
    private Boolean useGoogleMap = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Google Play Services is checked first. Huawei Mobile Services is only asked when Google
        // reports anything other than SUCCESS.
        if(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)!= ConnectionResult.SUCCESS){
            if(HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(this)== ConnectionResult.SUCCESS){
                useGoogleMap = false;
            }
        }
        // The two layouts hold different map fragment ids (fg versus maps_fragment). The fragment
        // lookup further down must use the same branch, or the cast gets a missing fragment.
        if(useGoogleMap){
            setContentView(R.layout.activity_tracking_order);
        }else{
            setContentView(R.layout.activity_hms_tracking_order);
        }
        //半透明狀態
        QMUIStatusBarHelper.translucent(this, getResources().getColor(R.color.colorRed));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        language = getResources().getConfiguration().locale.getLanguage();
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        mTrackingRpb = findViewById(R.id.tracking_rpb);
        orderProcessTv = findViewById(R.id.order_process_tv);
        orderStatusIv = findViewById(R.id.order_status_iv);
        orderStatusTv = findViewById(R.id.order_status_tv);
        statusTv = findViewById(R.id.status_tv);
        mapsTv = findViewById(R.id.maps_tv);
        switchOrderBtn = findViewById(R.id.switch_order_btn);
        scrollableLayout = findViewById(R.id.scrollableLayout);
        noDataLayout = findViewById(R.id.no_data_layout);  //無資料頁面
        switchTipsLl = findViewById(R.id.switch_order_tips);
        statusLine = findViewById(R.id.status_line);
        mapsLine = findViewById(R.id.maps_line);
        switchTipsLl2 = findViewById(R.id.switch_order_tips2);
        shareBtn = findViewById(R.id.share_btn);
        nodataReasonTv = findViewById(R.id.nodata_reason_tv);
        if(useGoogleMap){
            mTrackingOrderMapFragment = (TrackingOrderMapFragment) getSupportFragmentManager().findFragmentById(R.id.fg);
        }else{
            mTrackingOrderHmsMapFragment = (TrackingOrderHmsMapFragment) getSupportFragmentManager().findFragmentById(R.id.maps_fragment);
        }

        Intent intent = getIntent();
        // The extra is read as a serialized Object array, and each element is cast to
        // RspOrderTrack. An element of another type throws ClassCastException here.
        Object[] obj = (Object[]) intent.getSerializableExtra("OrderTrackList");
        if (obj != null && obj.length > 0) {
            for (Object o : obj) {
                mOrderTrackList.add((RspOrderTrack) o);
            }
            if (mOrderTrackList != null && mOrderTrackList.size() > 0) {
                // The title always comes from the first entry's bill code. An empty code returns
                // here and leaves the page as laid out.
                mOrderNumber = mOrderTrackList.get(0).billCode;
                if (TextUtils.isEmpty(mOrderNumber)) {
                    return;
                }
                // The first entry with that bill code and at least one detail becomes the
                // displayed track. If none has any, mOrderTrack stays null and the no-data view is
                // shown instead.
                for (int i = 0; i < mOrderTrackList.size(); i++) {
                    if (TextUtils.equals(mOrderNumber, mOrderTrackList.get(i).billCode)
                            && mOrderTrackList.get(i).details != null && mOrderTrackList.get(i).details.size() > 0) {
                        mOrderTrack = mOrderTrackList.get(i);
                        break;
                    }
                }
                titleTv.setText(mOrderNumber);
                if (mOrderTrack != null) {
                    initPage();
                    initPagerView();
                    resetPagerViewHeight();
                    setLatestBillDetail();
                } else {
                    // 該單號沒有路由
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        }
        //點返回
        backIvBtn.setOnClickListener(view -> {
                finish();
        });

        statusTv.setOnClickListener(view -> {
            scrollableLayout.setVisibility(View.VISIBLE);
            statusLine.setVisibility(View.VISIBLE);
            mapsLine.setVisibility(View.INVISIBLE);
        });

        mapsTv.setOnClickListener(view -> {
            // Hiding the scrollable status pane uncovers the map. polyLine then redraws the route
            // from mOrderTrack each time the map tab is tapped.
            scrollableLayout.setVisibility(View.GONE);
            statusLine.setVisibility(View.INVISIBLE);
            mapsLine.setVisibility(View.VISIBLE);
            polyLine();
        });

        switchOrderBtn.setOnClickListener(view -> {
            Intent toNextMark = new Intent(TrackingOrderActivity.this, TrackingOrderListActivity.class);
            // The list goes out under the same "OrderTrackList" key that onCreate reads. The
            // chosen bill comes back through onActivityResult under request code 20014.
            toNextMark.putExtra("OrderTrackList", mOrderTrackList.toArray());
            startActivityForResult(toNextMark, 20014);
            this.overridePendingTransition(R.anim.fade, R.anim.hide);
        // The button is hidden while the list screen is open. onResume shows it again when there
        // is more than one track.
        switchOrderBtn.setVisibility(View.INVISIBLE);
        });

        //點分享
        shareBtn.setOnClickListener(view -> {
            share();
        });

        // The first-run tip for switching bills appears only when there are at least two tracks.
        // The preference goes from "yes" to "no" at once, so the tip shows at most once per
        // install.
        if(mOrderTrackList!=null&&mOrderTrackList.size()>1){
            String switchTips =(String) SharePreferenceUitls.get(this,"switchBillTips","yes");
            if("yes".equals(switchTips)){
                switchTipsLl2.setVisibility(View.VISIBLE);
                SharePreferenceUitls.put(this,"switchBillTips","no");
                if(swithBillHandler==null){
                    swithBillHandler = new Handler();
                    // After 5000 ms the tip is hidden and the handler reference is cleared. This
                    // lets a later onCreate schedule again if the preference were reset.
                    swithBillHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            switchTipsLl2.setVisibility(View.GONE);
                            swithBillHandler = null;
                        }
                    } ,5000);
                }
            }
        }

        nodataReasonTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so a burst of clicks starts one FAQ request
                // instead of several.
                if (ViewClickUtils.isFastClick()){
                    return;
                }
                    getUrl();
            }
        });
    }


    /**
     * Fetches the FAQ list and opens the first entry whose faqCode equals the fixed code in a
     * WebViewWithTopbarActivity, passing its siteUrl as "URL". Nothing opens when validation
     * fails, the data string is empty, the list is empty or no entry matches. Runtime exceptions
     * while parsing are printed and swallowed.
     */
    private void getUrl(){
        SubscriberOnNextListener<Response> listener = new SubscriberOnNextListener<Response>() {

            @Override
            @SuppressWarnings("unchecked")
            public void onNext(Response response) {
                try {
                    boolean ok = ResponseEntity.validateNotException(TrackingOrderActivity.this, response);
                    if (ok && response.body() != null && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                        RspFaqList RspFaqList = ResponseEntity.fromJson(response, RspFaqList.class);
                        if (RspFaqList != null && RspFaqList.faqList != null && !RspFaqList.faqList.isEmpty()) {
                            for(int i=0;i< RspFaqList.faqList.size();i++){
                                if("APCTRKTRK001".equals(RspFaqList.faqList.get(i).faqCode)){
                                    String siteUrl = RspFaqList.faqList.get(i).siteUrl;

                                    Intent toWebView = new Intent(TrackingOrderActivity.this, WebViewWithTopbarActivity.class);
                                    toWebView.putExtra("URL", siteUrl);
                                    startActivity(toWebView);
                                    return;
                                }
                            }
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };
        // The request field is fetched lazily from the application singleton. If it is still null,
        // no request is sent and the tap does nothing.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUrlList(new ProgressSubscriber<>(listener, this,1));
        }
    }

    /**
     * 初始化顶部视图中图片和进度
     */
    private void initPage() {
        if(mOrderTrack==null){
            return;
        }
        // The process string is parsed as an integer for the ring, so "60" sets progress 60 and
        // the label "- 60% -". A non-numeric value throws NumberFormatException. An empty value
        // skips the ring, but the label is still written.
        if (!TextUtils.isEmpty(mOrderTrack.process)) {
            mTrackingRpb.setProgress(Integer.valueOf(mOrderTrack.process));
        }
        orderProcessTv.setText("- "+mOrderTrack.process + "% -");
        orderStatusTv.setText(mOrderTrack.details.get(0).getStatus());
        ArrayList<RspBillDetailNew> details = mOrderTrack.details;
        if (details == null || details.size() <= 0) {
            return;
        }
        // The code of the first detail, which this class treats as the current status, picks an
        // animation. The drawable is kept in animationDrawable so that onPause and onResume can
        // stop and restart it. 50 and 92 share one drawable, and so do 110 and 120. Any other code
        // leaves the icon as the layout set it.
        switch (details.get(0).getCode()) {
            // 收件
            case 10: {
                orderStatusIv.setImageResource(R.drawable.pick_up_animation);
                orderStatusIv.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) orderStatusIv.getDrawable();
                animationDrawable.start();
                break;
            }
            // 发件中
            case 50: {
                orderStatusIv.setImageResource(R.drawable.on_process_animation);
                orderStatusIv.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) orderStatusIv.getDrawable();
                animationDrawable.start();
                break;
            }
            case 92: {
                orderStatusIv.setImageResource(R.drawable.on_process_animation);
                orderStatusIv.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) orderStatusIv.getDrawable();
                animationDrawable.start();
                break;
            }
            // 配送中
            case 94: {
                orderStatusIv.setImageResource(R.drawable.on_delivery_animation);
                orderStatusIv.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) orderStatusIv.getDrawable();
                animationDrawable.start();
                break;
            }
            case 100: {
                orderStatusIv.setImageResource(R.drawable.deliveryed_animation);
                orderStatusIv.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) orderStatusIv.getDrawable();
                animationDrawable.start();
                break;
            }
            case 120:
            case 110: {
                orderStatusIv.setImageResource(R.drawable.on_hold_animation);
                orderStatusIv.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) orderStatusIv.getDrawable();
                animationDrawable.start();
                break;
            }
            // 退單
            case 176: {
                orderStatusIv.setImageResource(R.drawable.return_animation);
                orderStatusIv.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) orderStatusIv.getDrawable();
                animationDrawable.start();
                break;
            }
            case 174: {
                orderStatusIv.setImageResource(R.drawable.returned_animation);
                orderStatusIv.setVisibility(View.VISIBLE);
                animationDrawable = (AnimationDrawable) orderStatusIv.getDrawable();
                animationDrawable.start();
                break;
            }
            default:
                break;
        }
    }

    /**
     * 初始化PagerView底部视图
     */
    private void initPagerView() {
        // The pager holds a single detail fragment built from the current track and bill number.
        fragments = new ArrayList<>();
        mTrackingOrderFragment = TrackingOrderFragment.newInstance(mOrderTrack, mOrderNumber);
        fragments.add(mTrackingOrderFragment);
        scrollableLayout = (HeaderViewPager) findViewById(R.id.scrollableLayout);
        // The HeaderViewPager is told which fragment is scrollable before any page is selected,
        // and the listener below keeps it in step with the selected page.
        scrollableLayout.setCurrentScrollableContainer(fragments.get(0));
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        tabs.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                scrollableLayout.setCurrentScrollableContainer(fragments.get(position));
            }
        });
        viewPager.setCurrentItem(0);
    }

    /**
     * 設置ViewPager的高度
     */
    public void resetPagerViewHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        viewHeight = dm.heightPixels;
        titlell = findViewById(R.id.title_layout);
        // Heights are only known after layout, so the calculation waits for the first global
        // layout pass. Example: screen 1920, title 150, status bar 72, tab text 120 gives 1920 −
        // 150 − 72 − 120 = 1578 for the pager.
        titlell.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                viewHeight = viewHeight - titlell.getHeight();
                // The listener removes itself on the first call. Otherwise every later layout pass
                // would subtract the heights again and keep shrinking viewHeight.
                titlell.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                Rect frame = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                // The top of the visible display frame is taken as the status bar height, because
                // the status bar is translucent and the window draws under it.
                int statusBarHeight = frame.top;
                viewHeight = viewHeight - statusBarHeight - statusTv.getHeight();

                scrollableLayout.resetHeight(viewHeight);

            }
        });
    }

    private class ContentAdapter extends FragmentPagerAdapter {
        /**
         * One title per page. Its length has to match fragments, because getPageTitle indexes it
         * directly.
         */
        public String[] titles = {getResources().getText(R.string.Detail).toString()};

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the handler reference is dropped. The animation is stopped so it does not run while
        // the page is hidden.
        swithBillHandler = null;
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (animationDrawable != null ){
            animationDrawable.start();
        }

        // This runs on every resume, including the return from the bill list. It shows the switch
        // button and its tip bar only when there are two or more tracks. The tip bar forwards taps
        // to the switch button.
        if (switchOrderBtn != null && mOrderTrackList != null) {
            if (mOrderTrackList.size() <= 1) {
                switchOrderBtn.setVisibility(View.INVISIBLE);
                switchTipsLl.setVisibility(View.GONE);
            } else {
                switchOrderBtn.setVisibility(View.VISIBLE);
                switchTipsLl.setVisibility(View.VISIBLE);
                switchTipsLl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switchOrderBtn.performClick();
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // The list screen returns the chosen bill under "billNumber". mOrderTrack is reset
            // first, so a bill without details shows the no-data view and not the previous track.
            mOrderNumber = (String) data.getSerializableExtra("billNumber");
            mOrderTrack = null;
            if (mOrderTrackList != null && mOrderTrackList.size() > 0) {
                // The loop does not break, so if several entries share the bill code and have
                // details, the last one is used.
                for (int i = 0; i < mOrderTrackList.size(); i++) {
                    if (TextUtils.equals(mOrderNumber, mOrderTrackList.get(i).billCode) &&
                            mOrderTrackList.get(i).details != null && mOrderTrackList.get(i).details.size() > 0) {
                        mOrderTrack = mOrderTrackList.get(i);
                    }
                }
            }

            refreshData();
            setLatestBillDetail();
        }

    }

    /**
     * Updates the existing header, list fragment and map in place for the newly chosen track
     * instead of rebuilding the pager.
     */
    private void refreshData() {
        titleTv.setText(mOrderNumber);
        if (mOrderTrack != null) {
            noDataLayout.setVisibility(View.GONE);
            initPage();
            mTrackingOrderFragment.initRecycleView(mOrderTrack.details);
            noDataLayout.setVisibility(View.GONE);
            polyLine();
        } else {
            // 該單號沒有路由
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Collects the details that have a city, latitude and longitude, all non-empty, and hands them
     * to the active map fragment with the first detail's code. The map fragment gets the current
     * share fields for its info panel. If no detail qualifies, an empty list is still passed.
     */
    private void polyLine() {
        List<RspBillDetailNew> latLngs = new ArrayList<>();
        List<RspBillDetailNew> details = mOrderTrack == null ? null : mOrderTrack.details;
        if (details == null || details.size() <= 0) {
            return;
        } else {
            for (int i = 0; i < details.size(); i++) {
                if (!TextUtils.isEmpty(details.get(i).getScanNetworkCity()) && !TextUtils.isEmpty(details.get(i).getScanSiteLatitude()) && !TextUtils.isEmpty(details.get(i).getScanSiteLongitude())) {
                    latLngs.add(details.get(i));
                }
            }
            if(useGoogleMap){
                mTrackingOrderMapFragment.polyLine(latLngs, details.get(0).getCode());
                mTrackingOrderMapFragment.fillBillDetailInfo(shareTime,shareSiteName,shareCity,shareStatus);
            }else{
                mTrackingOrderHmsMapFragment.polyLine(latLngs, details.get(0).getCode());
                mTrackingOrderHmsMapFragment.fillBillDetailInfo(shareTime,shareSiteName,shareCity,shareStatus);
            }
        }
    }

    /**
     * Builds the share payload from the share fields: bill code, time and status joined by CRLF.
     * It also builds a map of channels set to enabled or disabled. Nothing is built when the
     * current track has no details.
     */
    public void share() {
        Map<String, String> shareInfo = new HashMap<>();
        List<RspBillDetailNew> details = mOrderTrack == null ? null : mOrderTrack.details;
        if (details == null || details.size() < 1) {
            return;
        }
        Map<String, Boolean> channel = new HashMap<>();
        channel.put("wxsession", true);
        channel.put("wxmoment", false);
        channel.put("facebook", false);
        channel.put("twitter", false);
        channel.put("line", true);
        channel.put("whatsapp", true);
        channel.put("custom", true);
        String desc = shareBillcode + "\r\n" + shareTime + "\r\n" + shareStatus;

        shareInfo.put("shareType", "1");
        shareInfo.put("shareTitle", getResources().getText(R.string.Track_Order_Info).toString());
        shareInfo.put("shareDescription", desc);
        shareInfo.put("shareUrl", "http://web.parcel-track.example/wap_web/");
        shareImformationgWindow = new ShareImformationWindow(this, findViewById(R.id.activity_tracking_order), channel, shareInfo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close listener dismisses the window held in shareImformationgWindow, so the
                // field must be assigned before any click can arrive.
                shareImformationgWindow.dismiss();
            }
        });
    }

    /**
     * Fills the share fields from the first detail of mOrderTrack. It returns without touching
     * them when there is no track, no detail or a null first detail, so they keep the values of
     * the last bill that had data.
     */
    private void setLatestBillDetail() {
        if(mOrderTrack == null){
            return;
        }
        List<RspBillDetailNew> details = mOrderTrack.details;
        if (details.size() <= 0) {
            return;
        }
        RspBillDetailNew lastDetail = details.get(0);
        if(lastDetail==null){
            return;
        }
        shareBillcode = mOrderTrack.billCode;
        String shareDate, shareClock;

        ScanTime scanTime = lastDetail.getScanTime();
        String scan_time = "";
        if (scanTime != null) {
            Date date = scanTime.getDate();
            Time time = scanTime.getTime();
            // Each part of the scan time is left-padded to two digits. Hour 9 and minute 5 give
            // "09:05", and month 3 becomes "03". The result is "year/month/day hour:minute".
            // Without both a date and a time, scan_time stays empty.
            if (date != null && time != null) {
                String year = date.getYear().toString();
                String month = date.getMonth().toString();
                String day = date.getDay().toString();
                if (!TextUtils.isEmpty(month) && month.length() == 1) {
                    month = "0" + month;
                }
                if (!TextUtils.isEmpty(day) && day.length() == 1) {
                    day = "0" + day;
                }
                shareDate = year + "/" + month + "/" + day;
                String hour = time.getHour().toString();
                if (!TextUtils.isEmpty(hour) && hour.length() == 1) {
                    hour = "0" + hour;
                }
                String minute = time.getMinute().toString();
                if (!TextUtils.isEmpty(minute) && minute.length() == 1) {
                    minute = "0" + minute;
                }
                shareClock = hour + ":" + minute;
                scan_time = shareDate + " " + shareClock;
            }
        }

        String scan_network_code = lastDetail.getScanNetworkCode();
        String scan_network_city = "";
        // For the "in" locale the City label comes before the city name. Every other language puts
        // the city name first and the label after it.
        if (TextUtils.equals(language, "in")) {
            scan_network_city = getResources().getString(R.string.City) + " " + lastDetail.getScanNetworkCity();
        } else {
            scan_network_city = lastDetail.getScanNetworkCity() + " " + getResources().getString(R.string.City);
        }
        String customerTracking = lastDetail.getCustomerTracking();

        shareTime = scan_time;
        shareSiteName = scan_network_code;
        shareCity = scan_network_city;
        shareStatus = customerTracking;

    }

}
