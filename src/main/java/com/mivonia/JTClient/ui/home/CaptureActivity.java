/*
 * Drives a camera barcode scanner that feeds waybill numbers into a tracking lookup. The camera
 * starts only after the camera permission is granted. In single mode each decoded code goes
 * straight to getOrderTrack; in batch mode codes collect in mScanOrderList, up to 10 with no
 * duplicates, and the search button sends them all as one comma-joined string.
 * scanLayout.setSkip(true) blocks further results while a code is handled, and every path that
 * keeps the screen open clears it again. A successful lookup saves tracked numbers to search
 * history, opens the tracking screen and finishes this one.
 */
package com.mivonia.JTClient.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenvetix.android.scan.ScanFrameLayout;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.ScanOrderListAdapter;
import com.mivonia.JTClient.application.ApplicationTrigger;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityCaptureBinding;
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrderTracks;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.scancode.utils.BeepManager;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Scans waybill barcodes, one at a time or several in batch mode, and opens their tracking.
 */
public final class CaptureActivity extends BaseAppCompatActivity<ActivityCaptureBinding> {
    private static final String TAG = CaptureActivity.class.getSimpleName();
    private ScanFrameLayout scanLayout = null;
    private ImageButton backBtn;
    private ImageView flashButtonIv;
    private TextView repeatTipsTv;
    private LinearLayout massScanTipsLy;
    private List<RspOrderTrack> mOrderTrackList;
    private RecyclerView rvScanOrderList;
    private TextView tvScanTypeDes;
    private RelativeLayout flashButtonLl;
    private CheckBox scanTypeCb;
    private Button searchBtn;
    /**
     * 1 is single-scan mode and 2 is batch mode; only the scan-type checkbox sets it, and the scan
     * callback reads it.
     */
    private int scanType = 1;
    private ScanOrderListAdapter mScanOrderListAdapter;
    /**
     * Batch-mode codes in scan order, never more than 10; the adapter is given this list and is
     * refreshed after every add or remove.
     */
    private ArrayList<String> mScanOrderList = new ArrayList<>();

    private BeepManager beepManager;
    private String language;
    /**
     * Handles HANDLER_HIDE_DIALOG by hiding the batch tips panel, GO_ON_SCAN by re-enabling
     * scanning and HIDE_REPEATING_HINT by hiding the repeat tip.
     */
    private Handler mHandler = new MyHandler(this);
    private static final int HANDLER_HIDE_DIALOG = 100;
    private static final int GO_ON_SCAN = 200;
    private static final int HIDE_REPEATING_HINT = 300;
    /**
     * Non-null only while a hide of the repeat tip is pending, so only one such hide is queued at
     * a time.
     */
    private Handler repeatTipsHandler;

    @Override
    public void initOperation() {
        themeColor = Color.WHITE;
        super.initOperation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_capture);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        beepManager = new BeepManager(this);
        language = (String) SharePreferenceUitls.get(this, "language", getResources().getConfiguration().locale.getLanguage());

        initView();
        initRecycleView();
        setListener();
        // The batch tips panel hides itself after 5 * 1000 = 5000 ms unless the mode checkbox
        // hides it sooner.
        mHandler.sendEmptyMessageDelayed(HANDLER_HIDE_DIALOG, 5 * 1000);
        permissionCheck();
    }

    private void permissionCheck() {
        // On denial the user sees a dialog and startScan is never called, so the camera stays off
        // for the life of this screen.
        PermissionUtil.requestPermission(CaptureActivity.this, new String[]{"android.permission.CAMERA"},
                isOpen -> {
                    if (!isOpen) {
                        DialogUtils.showOKDialog(CaptureActivity.this, getString(R.string.No_camera_permission));
                        return;
                    }
                    startScan();
                });
    }

    @Override
    public void initView() {
        scanLayout = findViewById(R.id.scanLayout);
        backBtn = findViewById(R.id.back_btn);
        repeatTipsTv = findViewById(R.id.repeat_tips_tv);
        massScanTipsLy = findViewById(R.id.massScanTips);
        tvScanTypeDes = findViewById(R.id.tvScanTypeDes);
        flashButtonLl = findViewById(R.id.flash_button_Rl);
        flashButtonIv = findViewById(R.id.flash_button_iv);
        rvScanOrderList = findViewById(R.id.rvScanOrderList);
        scanTypeCb = findViewById(R.id.scan_type_cb);
        searchBtn = findViewById(R.id.search_btn);
    }

    @Override
    public void setListener() {
        backBtn.setOnClickListener(v -> finish());
        flashButtonLl.setOnClickListener(v -> clickFlashlight());
        scanTypeCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Dropping the pending delayed message and sending one now hides the tips panel at
            // once on the first toggle, so it is not hidden twice.
            mHandler.removeMessages(HANDLER_HIDE_DIALOG);
            mHandler.sendEmptyMessage(HANDLER_HIDE_DIALOG);
            if (isChecked) {
                scanType = 2;
                tvScanTypeDes.setVisibility(View.GONE);
                rvScanOrderList.setVisibility(View.VISIBLE);
                searchBtn.setVisibility(View.VISIBLE);
            } else {
                scanType = 1;
                tvScanTypeDes.setVisibility(View.VISIBLE);
                rvScanOrderList.setVisibility(View.GONE);
                searchBtn.setVisibility(View.GONE);
            }
        });

        // Joins the batch with commas, e.g. [A, B, C] gives A,B,C; an empty batch gives an empty
        // string, and getOrderTrack then sends no request.
        searchBtn.setOnClickListener(v -> {
            String billCodes = "";
            for (int i = 0; i < mScanOrderList.size(); i++) {
                if (billCodes.length() > 0) {
                    billCodes += ",";
                }
                billCodes += mScanOrderList.get(i);
            }
            getOrderTrack(billCodes, language);
        });
    }

    private void startScan() {
        scanLayout.start();
        scanLayout.setMarginTop(QMUIDisplayHelper.dpToPx(90));
        // Only the first barcode of each result is used; any others in the list are ignored.
        scanLayout.setScanResultCallBack(barcodes -> {
            if (barcodes != null && barcodes.size() > 0) {
                // Set before any other work so results that arrive while this code is handled are
                // skipped.
                scanLayout.setSkip(true);
                String result = barcodes.get(0).getDisplayValue();

                if (!TextUtils.isEmpty(result)) {
                    beepManager.playBeepSoundAndVibrate();
                    if (scanType == 1) {
                        // In single mode skip stays set while the lookup runs; getOrderTrack clears
                        // it when the lookup does not open tracking.
                        if (result != null) {
                            getOrderTrack(result, language);
                        }
                    } else {
                        //多单模式需要检测运单是否已经存在,运单存在弹窗提示
                        boolean isNew = true;
                        // A linear search is enough, since the batch never holds more than 10
                        // entries.
                        for (int i = 0; i < mScanOrderList.size(); i++) {
                            if (mScanOrderList.get(i).equals(result)) {
                                isNew = false;
                            }
                        }

                        if (!isNew) {
                            repeatTipsTv.setText(getResources().getString(R.string.waybill_repeated) + ":" + result);
                            repeatTipsTv.setVisibility(View.VISIBLE);
                            // The null check keeps repeats within the 3000 ms window from queuing
                            // more hides; the text shows the latest repeat, but the tip still
                            // hides on the first repeat's schedule.
                            if (repeatTipsHandler == null) {
                                repeatTipsHandler = new Handler();
                                repeatTipsHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        repeatTipsTv.setVisibility(View.GONE);
                                        repeatTipsHandler = null;
                                    }
                                }, 3000);
                            }
                        }
                        // A new code after the tenth is dropped silently, and a repeat is never
                        // added.
                        if (isNew && mScanOrderList.size() < 10) {
                            beepManager.playBeepSoundAndVibrate();
                            mScanOrderList.add(result);
                            mScanOrderListAdapter.notifyDataSetChanged();
                        }

                        // Duplicate and new codes both reach this line, so batch scanning resumes
                        // after every result.
                        mHandler.sendEmptyMessageAtTime(GO_ON_SCAN, 100);
                    }
                }
            }
        });
    }

    private void initRecycleView() {
        mScanOrderListAdapter = new ScanOrderListAdapter(this, mScanOrderList);
        // Lays out the scanned codes in two vertical columns.
        rvScanOrderList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvScanOrderList.setAdapter(mScanOrderListAdapter);
        mScanOrderListAdapter.setOnRemoveClickListener(new ScanOrderListAdapter.OnRemoveClickListener() {
            @Override
            public void onRemoveClick(View view, int position) {
                // Removes by adapter position, then refreshes the whole list so the view matches
                // mScanOrderList.
                mScanOrderList.remove(position);
                mScanOrderListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 查询运单物流信息
     */
    private void getOrderTrack(String billCodes, String language) {
        // Every early exit and the no-bill branch call setSkip(false) so the scanner resumes; only
        // the success branch leaves skip set, because the screen finishes there.
        SubscriberOnNextListener<Response> onNextListener = response -> {
            if (!ResponseEntity.validateNotException(this, response)) {
                scanLayout.setSkip(false);
                return;
            }
            if (response.body() == null || TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                scanLayout.setSkip(false);
                return;
            }
            RspOrderTracks rsp = ResponseEntity.fromJson(response, RspOrderTracks.class);
            if (rsp != null && rsp.bills != null && rsp.bills.size() > 0) {
                mOrderTrackList = rsp.bills;

                // Only bills with a non-empty process are saved to search history, but every
                // returned bill is passed to the tracking screen.
                for (RspOrderTrack track : mOrderTrackList) {
                    if (!TextUtils.isEmpty(track.process)) {
                        saveTrackingNum(track.billCode);
                    }
                }
                Intent intent = new Intent(CaptureActivity.this, TrackingOrderNewActivity.class);
                // The list travels as an Object[] extra under the key OrderTrackList.
                intent.putExtra("OrderTrackList", mOrderTrackList.toArray());
                startActivity(intent);
                overridePendingTransition(R.anim.zoomin, 0);//Activity出现
                finish();
            } else {
                ToastUtils.SingletonToastShortCenter(CaptureActivity.this, getString(R.string.Check_Order_Tracking_Number_Fail));
                scanLayout.setSkip(false);
            }
        };
        // An empty billCodes sends nothing, so neither the listener nor onError runs.
        if (!TextUtils.isEmpty(billCodes)) {
            ReqMassOrderTrack rootReq = new ReqMassOrderTrack();
            rootReq.billCodes = billCodes;
            rootReq.lang = language;
            RequestDataEntity requestDataEntity = new RequestDataEntity(rootReq);
            String json = requestDataEntity.toString();
            if (request == null) {
                request = JtApplication.getInstance().getRequest();
            }
            if (request != null) {
                request.massOrderTrack(json, new ProgressSubscriber<Response>(onNextListener, this, 1) {
                    @Override
                    public void onError(Throwable e) {
                        // A network error also clears skip, so a failed lookup does not leave the
                        // scanner blocked.
                        super.onError(e);
                        scanLayout.setSkip(false);
                    }
                });
            }
        }
    }

    /**
     * Moves trackingNum to the front of the stored search history, drops an earlier copy and keeps
     * at most 10 entries. Example: [A, B, C] plus B gives [B, A, C]; ten entries plus a new K give
     * K followed by the first nine. Then sets the flag that asks for the history list to be
     * refreshed.
     */
    public void saveTrackingNum(String trackingNum) {
        List<String> dataList = SharePreferenceUitls.getDataList(CaptureActivity.this, "searchHistory");
        List<String> searchHistoryList = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            searchHistoryList.add(dataList.get(i));
        }

        for (int i = 0; i < searchHistoryList.size(); i++) {
            // Only the first equal entry is removed before the break.
            if (searchHistoryList.get(i).equals(trackingNum)) {
                searchHistoryList.remove(i);
                break;
            }
        }
        searchHistoryList.add(0, trackingNum);

        int max = 10;
        // Clamps to the list size, e.g. 11 entries give max 10 and 4 entries give max 4.
        max = searchHistoryList.size() > max ? max : searchHistoryList.size();
        List<String> searchHistoryListSub = new ArrayList<>();
        for (int i = 0; i < max; i++) {
            searchHistoryListSub.add(searchHistoryList.get(i));
        }
        SharePreferenceUitls.setDataList(CaptureActivity.this, "searchHistory", searchHistoryListSub);
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true;
    }

    @Override
    protected void onDestroy() {
        beepManager.close();
        repeatTipsHandler = null;
        // Clearing every pending message stops the handler from touching views after destroy.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean setStatusBarPadding() {
        return false;
    }

    /**
     * Holds the torch state here, because scanLayout is never queried for it.
     */
    private boolean flashOpen = false;

    public void clickFlashlight() {
        flashOpen = !flashOpen;
        if (flashOpen)
            scanLayout.openFlash();
        else
            scanLayout.closeFlash();

        int flashImg = flashOpen ? R.mipmap.flash_on : R.mipmap.flash_off;
        flashButtonIv.setImageResource(flashImg);
    }


    /**
     * Created on the main thread as a field, so its messages run on the main looper; it reads the
     * outer activity's views directly.
     */
    class MyHandler extends Handler {
        private WeakReference<Activity> activityReference;

        public MyHandler(Activity activity) {
            activityReference = new WeakReference<>(activity);

        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_HIDE_DIALOG:
                    massScanTipsLy.setVisibility(View.GONE);
                    break;
                case GO_ON_SCAN:
                    scanLayout.setSkip(false);
                    break;
                case HIDE_REPEATING_HINT:
                    repeatTipsTv.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }
}
