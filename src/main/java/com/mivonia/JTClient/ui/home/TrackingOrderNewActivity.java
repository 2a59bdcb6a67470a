/*
 * Shows the tracking history of one waybill chosen from a list of track records passed in the
 * intent, along with sender and receiver areas and an arrival-time tip loaded from the server.
 * onCreate picks the first record's bill code as the selection, starts the arrival-time query, and
 * fills the RecyclerView and area fields when a matching record has details. With more than one
 * record, the title and the switch button open TrackingOrderListActivity. onActivityResult reads
 * the chosen bill number, picks the matching record again and refreshes the same views. The
 * right-hand title text looks up a help URL in the server's FAQ list and opens it in a web view.
 */
package com.mivonia.JTClient.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseActivity;
import com.mivonia.JTClient.model.Request.ReqOrderArrivalTime;
import com.mivonia.JTClient.model.Request.ReqPcdID;
import com.mivonia.JTClient.model.Response.RspFaqList;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.model.Response.RspOrderArrivalTime;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.common.WebViewWithTopbarActivity;
import com.mivonia.JTClient.ui_new.home.order_details.adapter.OrderTrackDetailsAdapter;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.SourceSansProBoldTextView;
import com.mivonia.JTClient.widget.SourceSansProRegularTextView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * 追踪 面单详情
 */
public class TrackingOrderNewActivity extends BaseActivity {
    private OrderTrackDetailsAdapter adapter;
    private ImageView backIvBtn;
    private TextView titleTv;
    /**
     * Created in the constructor and filled once in onCreate, so it is never null. The whole list
     * is handed to the list activity when the user switches waybills.
     */
    private List<RspOrderTrack> mOrderTrackList;
    /**
     * The record whose details are listed; null when no record for the selected bill code has any
     * details, in which case the empty layout is shown.
     */
    private RspOrderTrack mOrderTrack;
    private androidx.appcompat.widget.LinearLayoutCompat noDataLayout;

    private RecyclerView rvTrack;

    private ImageButton switchOrderBtn;
    /**
     * Bill code of the selected waybill; it is the key for the arrival-time and sender/receiver
     * area requests.
     */
    private String mOrderNumber;
    SourceSansProBoldTextView senderArea;
    SourceSansProBoldTextView receiverArea;
    CustomFontWeightTextView tvTitleRight;
    private String language;
    private ConstraintLayout clTips;
    private ImageView ivTips;
    private SourceSansProRegularTextView tvTips;
    /**
     * Last order returned by the area request.
     */
    private RspOrder mRspOrder;

    public TrackingOrderNewActivity() {
        mOrderTrackList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracking_order_new);

        QMUIStatusBarHelper.translucent(this,getResources().getColor(R.color.colorRed));
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        View viewById = findViewById(android.R.id.content);
        viewById.setBackgroundColor(getColor(R.color.colorWhite));

        language = getResources().getConfiguration().locale.getLanguage();
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);
        switchOrderBtn = findViewById(R.id.switch_order_btn);
        noDataLayout = findViewById(R.id.llEmptyDataParent);
        rvTrack = findViewById(R.id.rvTrack);
        senderArea = findViewById(R.id.tvDetailsSenderName);
        receiverArea = findViewById(R.id.tvDetailsReceiverName);
        tvTitleRight = findViewById(R.id.tvTitleRight);
        clTips = findViewById(R.id.cl_tips);
        ivTips = findViewById(R.id.icon_tips);
        tvTips = findViewById(R.id.tips);

        final Intent intent = getIntent();
        // 接收所有运单的订单状态
        Object[] objectArray = (Object[]) intent.getSerializableExtra("OrderTrackList");
        if (objectArray != null && objectArray.length > 0) {
            for (Object object : objectArray) {
                mOrderTrackList.add((RspOrderTrack) object);
            }
        }

        if (mOrderTrackList != null && mOrderTrackList.size() > 0) {
            // The first record's bill code becomes the initial selection.
            mOrderNumber = mOrderTrackList.get(0).billCode;
            // 查询运单到达派送站时间
            queryOrderArrivalTime(mOrderNumber);
            // With no bill code, setup stops here: the title, list and switch buttons are not set
            // up, and back has no listener.
            if (TextUtils.isEmpty(mOrderNumber)) {
                return;
            }
            // The track shown is the first entry in the list that matches mOrderNumber and has
            // details.
            for (int i = 0; i < mOrderTrackList.size(); i++) {
                if (TextUtils.equals(mOrderNumber, mOrderTrackList.get(i).billCode)
                        && mOrderTrackList.get(i).details != null && mOrderTrackList.get(i).details.size() > 0) {
                    mOrderTrack = mOrderTrackList.get(i);
                    break;
                }
            }
            titleTv.setText(mOrderNumber);
            // Without a record that has details, the area request is skipped and only the empty
            // layout is shown.
            if (mOrderTrack != null) {
                initPage();
                getSenderAndReceiverArea();
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
            }
        }

        backIvBtn.setOnClickListener(v -> finish());
        // Switching is offered only when there are at least two records. Both listeners start the
        // same list screen, and its result comes back in onActivityResult.
        if (mOrderTrackList.size() > 1) {
            switchOrderBtn.setVisibility(View.VISIBLE);
            titleTv.setOnClickListener(v -> {
                Intent listIntent = new Intent(TrackingOrderNewActivity.this, TrackingOrderListActivity.class);
                listIntent.putExtra("OrderTrackList", mOrderTrackList.toArray());
                startActivityForResult(listIntent, 20014);
                overridePendingTransition(R.anim.fade, R.anim.hide);
            });

            switchOrderBtn.setOnClickListener(v -> {
                Intent listIntent = new Intent(TrackingOrderNewActivity.this, TrackingOrderListActivity.class);
                listIntent.putExtra("OrderTrackList", mOrderTrackList.toArray());
                startActivityForResult(listIntent, 20014);
                overridePendingTransition(R.anim.fade, R.anim.hide);
            });
        } else {
            switchOrderBtn.setVisibility(View.GONE);
        }

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps in quick succession are ignored, so at most one lookup is started
                // per burst of taps.
                if (ViewClickUtils.isFastClick()) {
                    return;
                }
                getUrl("IMCJNTEXPRESS");
            }
        });
    }

    // 查询客服url
    private void getUrl(String code) {
        // Opens the first FAQ entry whose faqCode equals the requested code. If the response
        // fails, is empty or has no matching entry, nothing is shown, and runtime errors while
        // handling it are only logged.
        SubscriberOnNextListener<Response> onNextListener = response -> {
            try {
                if (ResponseEntity.validateNotException(this, response)) {
                    if (response.body() != null && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                        RspFaqList rspFaqList = ResponseEntity.fromJson(response, RspFaqList.class);
                        if (rspFaqList != null && rspFaqList.faqList != null && !rspFaqList.faqList.isEmpty()) {
                            for (int i = 0; i < rspFaqList.faqList.size(); i++) {
                                if (Objects.equals(code, rspFaqList.faqList.get(i).faqCode)) {
                                    String url = rspFaqList.faqList.get(i).siteUrl;
                                    Intent intent = new Intent(this, WebViewWithTopbarActivity.class);
                                    intent.putExtra("URL", url);
                                    // Only this code adds a share title to the web view intent.
                                    if (Objects.equals("IMCJNTEXPRESS", code)) {
                                        intent.putExtra("shareTitle", getString(R.string.ask_jeni_whatsapp));
                                    }

                                    startActivity(intent);
                                    return;
                                }
                            }
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        // The shared request object is taken from the application when this activity has none; if
        // it is still null, no request is sent.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.getUrlList(new ProgressSubscriber<>(onNextListener, this, 1));
        }
    }


    // 查询运单到达派送站时间
    private void queryOrderArrivalTime(String billCode) {
        // The tip is hidden before the query so a tip from the previously selected waybill does
        // not remain. It becomes visible again only after a successful response with a non-null
        // arrivalTime.
        clTips.setVisibility(View.GONE);
        SubscriberOnNextListener<Response> onNextListener = response -> {
            try {
                if (ResponseEntity.validateNotException(this, response)) {
                    if (response.body() != null && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                        RspOrderArrivalTime rspOrderArrivalTime = ResponseEntity.fromJson(response, RspOrderArrivalTime.class);
                        if (rspOrderArrivalTime == null) {
                            clTips.setVisibility(View.GONE);
                            return;
                        }
                        if (rspOrderArrivalTime.arrivalTime == null) {
                            clTips.setVisibility(View.GONE);
                            return;
                        }
                        // dayType 1 shows the red overdue style with fixed text. Any other value
                        // shows the blue style with the arrival time appended after a space, so
                        // arrivalTime "T" gives the arrival_time_tips string, then " T".
                        if (rspOrderArrivalTime.dayType == 1) {
                            // 超时
                            clTips.setBackgroundResource(R.drawable.bg_fce5e5_round_8);
                            ivTips.setImageResource(R.mipmap.ic_filled_info_red);
                            tvTips.setText(R.string.over_time_tips);
                        } else {
                            clTips.setBackgroundResource(R.drawable.bg_e6f6fe_round_8);
                            ivTips.setImageResource(R.mipmap.ic_filled_info_blue);
                            tvTips.setText(getString(R.string.arrival_time_tips) + " "
                                    + rspOrderArrivalTime.arrivalTime);
                        }

                        clTips.setVisibility(View.VISIBLE);
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }

        ReqOrderArrivalTime parameter = new ReqOrderArrivalTime();
        parameter.waybillId = billCode;
        // The parameter object is wrapped in RequestDataEntity, and its string form is sent as the
        // request payload.
        String jsonStr = new RequestDataEntity(parameter).toString();
        if (request != null) {
            request.queryOrderArrivalTime(jsonStr,
                    new ProgressSubscriber<>(onNextListener, this, 1));
        }
    }

    /**
     * The adapter is created once and reused across waybill switches; setList replaces its rows
     * with the selected record's details.
     */
    private void initPage() {
        if (mOrderTrack == null) {
            noDataLayout.setVisibility(View.VISIBLE);
            rvTrack.setVisibility(View.GONE);
            return;
        }
        noDataLayout.setVisibility(View.GONE);
        rvTrack.setVisibility(View.VISIBLE);
        if (adapter == null) {
            adapter = new OrderTrackDetailsAdapter();
        }
        rvTrack.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvTrack.setAdapter(adapter);
        adapter.setList(mOrderTrack.details);
    }

    /**
     * Both area texts are updated only on a successful, non-empty response, so after a failed
     * request the previous waybill's areas stay on screen.
     */
    private void getSenderAndReceiverArea() {
        SubscriberOnNextListener<Response> onNextListener = response -> {
            try {
                if (ResponseEntity.validateNotException(this, response)) {
                    if (response.body() != null && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                        RspOrder rspNewOrder = ResponseEntity.fromJson(response, RspOrder.class);
                        if (rspNewOrder != null) {
                            mRspOrder = rspNewOrder;
                            senderArea.setText(rspNewOrder.senderPcd);
                            receiverArea.setText(mRspOrder.receiverPcd);
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        ReqPcdID parameter = new ReqPcdID();
        parameter.waybillId = mOrderNumber;
        // Unlike getUrl and queryOrderArrivalTime, this takes the request directly from the
        // application rather than from the request field.
        JtApplication.getInstance().getRequest().findPcdByWaybillId(new RequestDataEntity(parameter).toString(), new ProgressSubscriber<>(onNextListener, this));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK keep the current selection. The request code is not
        // checked.
        if (resultCode == RESULT_OK) {
            mOrderNumber = (String) data.getSerializableExtra("billNumber");
            // Cleared first so a waybill without a detailed record ends up with null, which makes
            // initPage show the empty layout.
            mOrderTrack = null;
            queryOrderArrivalTime(mOrderNumber);
            if (mOrderTrackList != null && mOrderTrackList.size() > 0) {
                // The loop has no break, so if several records share the bill code, the last one
                // with details is chosen; onCreate takes the first.
                for (int i = 0; i < mOrderTrackList.size(); i++) {
                    if (TextUtils.equals(mOrderNumber, mOrderTrackList.get(i).billCode)) {
                        if (mOrderTrackList.get(i).details != null && mOrderTrackList.get(i).details.size() > 0) {
                            mOrderTrack = mOrderTrackList.get(i);
                        }
                    }
                }
            }
            refreshData();
        }
    }

    /**
     * Repeats onCreate's display steps for the new selection; the area request is sent even when
     * mOrderTrack is null.
     */
    private void refreshData() {
        titleTv.setText(mOrderNumber);
        // 选中的运单没有轨迹时显示空页面
        initPage();
        getSenderAndReceiverArea();
    }
}
