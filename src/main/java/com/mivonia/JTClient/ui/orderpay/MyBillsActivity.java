/*
 * Shows the user's paid bills for a date range as a paged list with pull-to-refresh and load-more.
 * onCreate reads the FROMDATE, ENDDATE and SOURCE extras, fills in defaults where they are empty,
 * builds the list and requests page one using the full-screen LoadingView as the progress target.
 * findOrderList appends a page to the shared mBillList and advances mPageNumber only after the
 * response parses, while refreshOrderList clears the list and fills it again from page one. Both
 * methods send the same orderBillPaid request and use the reported total to decide whether
 * load-more stays on. Tapping a row opens the payment status screen for that bill.
 */
package com.mivonia.JTClient.ui.orderpay;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.MyBillsAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.bean.ReqBillListBean;
import com.mivonia.JTClient.bean.RspBillListBean;
import com.mivonia.JTClient.bean.RspOrderPayStatusBean;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.databinding.ActivityMyBillsBinding;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.network.SubscriberOnRefreshListener;
import com.mivonia.JTClient.ui.order.history.BillHistoryRecordsActivity;
import com.mivonia.JTClient.util.OnMultiClickListener;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Response;

public class MyBillsActivity extends BaseAppCompatActivity<ActivityMyBillsBinding> {
    private CustomFontWeightTextView mTitleName;
    private TextView tvTitleRight;
    private TextView mRefreshTv;
    /**
     * Backing list handed to MyBillsAdapter, so it is changed in place with clear and addAll, each
     * followed by notifyDataSetChanged, rather than replaced.
     */
    private ArrayList<RspOrderPayStatusBean> mBillList = new ArrayList<RspOrderPayStatusBean>();
    private RecyclerView mBillsRv;
    private MyBillsAdapter mMyBillsAdapter;
    /**
     * Last page that loaded successfully. Load-more asks for mPageNumber + 1, and findOrderList
     * advances the value only on a parsed response, so a failed load-more asks for the same page
     * again next time.
     */
    private int mPageNumber = 1;
    private int mStatus;
    private String mFromDate, mEndDate, mSource;
    private ImageButton mBackBtn;
    private SmartRefreshLayout mRefreshLayout;
    private LoadingView mLoadingView;
    private ImageView headerIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bills);
        mTitleName = findViewById(R.id.title_name_tv);
        tvTitleRight = findViewById(R.id.tvTitleRight);
        tvTitleRight.setVisibility(View.VISIBLE);
        mTitleName.setText(R.string.my_bills);
        tvTitleRight.setText(R.string.it_yn_my_bill_history_title);

        mBackBtn = findViewById(R.id.back_btn);
        mBillsRv = findViewById(R.id.bill_rv);
        mBackBtn.setOnClickListener(view -> {
            this.finish();
        });

        tvTitleRight.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(MyBillsActivity.this, BillHistoryRecordsActivity.class));
            }
        });
        mRefreshTv = findViewById(R.id.refresh_tv);
        mLoadingView = findViewById(R.id.loading_view);
        headerIv = findViewById(R.id.header_iv);
        ((AnimationDrawable)headerIv.getDrawable()).start();
        mRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mFromDate = getIntent().getStringExtra("FROMDATE");
        mEndDate = getIntent().getStringExtra("ENDDATE");
        // The two dates are checked independently, so a caller that passes only FROMDATE still
        // gets today as the end date.
        if (TextUtils.isEmpty(mFromDate)) {
            mFromDate = StringFormatUtils.getDate(new Date(), -6);
        }
        if (TextUtils.isEmpty(mEndDate)) {
            mEndDate = StringFormatUtils.getDate(new Date(), 0);
        }
        mSource = getIntent().getStringExtra("SOURCE");
        if (TextUtils.isEmpty(mSource)) {
            mSource = "1,2,3,4,5,6,7";
        }
        mStatus = getIntent().getIntExtra("SOURCE", 0);

        System.out.println("");
        initRecycleView();
        // The first load passes isProgress true, so an empty first page can switch the loading
        // view to its no-data state.
        findOrderList(String.valueOf(mPageNumber), true);

        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more is skipped while a refresh is running, and refresh is skipped while a
                // load-more is running, so the two responses never change mBillList at the same
                // time. The else branch only closes the spinner.
                if(!mRefreshLayout.isRefreshing()){
                    findOrderList(String.valueOf(mPageNumber + 1),false);
                }else{
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(!mRefreshLayout.isLoading()){
                    // Reset before refreshing, because refreshOrderList compares the total against
                    // 20 * mPageNumber but never sets mPageNumber itself.
                    mPageNumber = 1;
                    refreshOrderList(String.valueOf(mPageNumber), false);
                }else{
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        mLoadingView.setOnRefreshListener(new SubscriberOnRefreshListener() {
            @Override
            public void refresh() {
                // Retry from the loading view does the same reset but passes true, so the
                // LoadingView shows the progress and can show the empty state.
                mPageNumber = 1;
                refreshOrderList(String.valueOf(mPageNumber), true);
            }
        });
    }

    private void initRecycleView() {

        mMyBillsAdapter = new MyBillsAdapter(this, mBillList);
        mBillsRv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBillsRv.setAdapter(mMyBillsAdapter);
        mMyBillsAdapter.setOnItemClickListener((v, pos) ->{
            // Ignores a tap whose position is past the end of the list, for example after a
            // refresh has just shrunk it, and ignores a null row.
            if (mBillList != null && mBillList.size() > pos && mBillList.get(pos) != null) {
                // The status screen gets the payment id under the key "orderId" and a one-element
                // array with the row's order id, with isCreateOrderEnter false.
                Intent intent = new Intent(this, ShopeePayStatusActivity.class);
                intent.putExtra("orderId", mBillList.get(pos).getPaymentId());
                intent.putExtra("orderList", new String[] {mBillList.get(pos).getOrderId()});
                intent.putExtra("isCreateOrderEnter", false);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void findOrderList(String pageNumber, Boolean isProgress) {
        SubscriberOnNextListener<Response> onNextListener = responseBody -> {
            try {
                // Called before any check, so the load-more footer stops on every outcome,
                // including the early returns below.
                mRefreshLayout.finishLoadmore();
                // A failed validation, a null body or an empty data string all count as no data
                // and turn off load-more, while rows already shown stay in the list.
                if (!ResponseEntity.validateNotException(MyBillsActivity.this, responseBody) || responseBody.body() == null
                        || TextUtils.isEmpty(((ResponseEntity) responseBody.body()).data)) {
                    mLoadingView.hasData = false;
                    mRefreshLayout.setEnableLoadmore(false);
                    return;
                }

                RspBillListBean billListBean = ResponseEntity.fromJson(responseBody, RspBillListBean.class);
                if (billListBean == null) {
                    mLoadingView.hasData = false;
                    mRefreshLayout.setEnableLoadmore(false);
                    return;
                }
                // Rows are appended first, and mPageNumber takes the requested page only at this
                // point, after a successful parse.
                mBillList.addAll(billListBean.getRows());
                mPageNumber = Integer.valueOf(pageNumber);
                mMyBillsAdapter.notifyDataSetChanged();

                // Only the first load (isProgress true) can mark the view empty. A load-more page
                // with no rows still sets hasData true because the earlier rows stay visible.
                if (isProgress && (billListBean.getRows() == null || billListBean.getRows().size() <= 0)) {
                mLoadingView.hasData = false;
                } else {
                    mLoadingView.hasData = true;
                }
                // Load-more stays on while the total exceeds 20 rows per loaded page. For example,
                // a total of 45 after page 2 gives 45 > 40, so it stays on, and after page 3 gives
                // 45 > 60, which is false, so it turns off.
                if (billListBean.getTotal() > Integer.valueOf(20) * mPageNumber) {
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRefreshLayout.setEnableLoadmore(false);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        ReqBillListBean reqBillListBean = new ReqBillListBean();
        //获取返回列表选中的开始加载页
        reqBillListBean.setPageNum(pageNumber);
        // The page size is sent to the server as the string "100".
        reqBillListBean.setPageSize("100");
        // The request window is the caller's from-date to end-date, by default the last seven
        // days.
        reqBillListBean.setStartTime(mFromDate);
        reqBillListBean.setEndTime(mEndDate);
        RequestDataEntity requestDataEntity = new RequestDataEntity(reqBillListBean);
        String jsonStr = requestDataEntity.toString();
        // The request object is fetched once from the application and cached. If it is still null,
        // nothing is sent and the method returns without effect.
        if (request == null)
            request = JtApplication.getInstance().getRequest();
        if (request != null) {
            // The progress target differs by caller: the first load and retries drive the
            // full-screen LoadingView, and pull gestures drive the SmartRefreshLayout.
            if (isProgress) {
                request.orderBillPaid(jsonStr, new ProgressSubscriber<Response>(onNextListener, this, mLoadingView));
            } else {
                request.orderBillPaid(jsonStr, new ProgressSubscriber<Response>(onNextListener, this, mRefreshLayout));
            }
        }
    }

    private void refreshOrderList(String pageNumber, Boolean isProgress){
        SubscriberOnNextListener<Response> onNextListener = responseBody -> {
            try {
                // Closes the refresh header first, for the same reason the load-more footer is
                // closed first in findOrderList.
                mRefreshLayout.finishRefresh();
                if (!ResponseEntity.validateNotException(MyBillsActivity.this, responseBody) || responseBody.body() == null
                        || TextUtils.isEmpty(((ResponseEntity) responseBody.body()).data)) {
                    mLoadingView.hasData = false;
                    mRefreshLayout.setEnableLoadmore(false);
                    return;
                }
                RspBillListBean billListBean = ResponseEntity.fromJson(responseBody, RspBillListBean.class);
                if (billListBean == null) {
                    mLoadingView.hasData = false;
                    mRefreshLayout.setEnableLoadmore(false);
                    return;
                }
                // Refresh replaces instead of appending. It clears the list and adds page one, and
                // the null check on rows means an empty page just empties the list.
                mBillList.clear();
                if (billListBean.getRows() != null)
                    mBillList.addAll(billListBean.getRows());
                mMyBillsAdapter.notifyDataSetChanged();
                if (isProgress && (billListBean.getRows() == null || billListBean.getRows().size() <= 0)) {
                    mLoadingView.hasData = false;
                } else {
                    mLoadingView.hasData = true;
                }
                // mPageNumber is 1 here because every caller sets it first, so for example a total
                // of 25 > 20 turns load-more back on after a refresh.
                if (billListBean.getTotal() > Integer.valueOf(20) * mPageNumber) {
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRefreshLayout.setEnableLoadmore(false);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        // The request is built the same way as in findOrderList. Only the response handling above
        // differs.
        ReqBillListBean reqBillListBean = new ReqBillListBean();
        //获取返回列表选中的开始加载页
        reqBillListBean.setPageNum(pageNumber);
        reqBillListBean.setPageSize("100");
        reqBillListBean.setStartTime(mFromDate);
        reqBillListBean.setEndTime(mEndDate);
        RequestDataEntity requestDataEntity = new RequestDataEntity(reqBillListBean);
        String jsonStr = requestDataEntity.toString();
        if (request == null)
            request = JtApplication.getInstance().getRequest();
        if (request != null) {
            if (isProgress) {
                request.orderBillPaid(jsonStr, new ProgressSubscriber<Response>(onNextListener, this, mLoadingView));
            } else {
                request.orderBillPaid(jsonStr, new ProgressSubscriber<Response>(onNextListener, this, mRefreshLayout));
            }
        }
    }
}
