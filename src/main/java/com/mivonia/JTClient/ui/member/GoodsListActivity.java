/*
 * Lists the goods in one goods class as a two-column grid and loads them from the server in pages
 * of ten. getGoodsList appends a page for the first load and for load-more. refreshGoodsList
 * replaces the whole list for pull-to-refresh, loading-view retry and refreshList. Both share
 * mGoodsList with the adapter and record the last page loaded in mPageNumber. Tapping an item
 * opens GoodsDetailActivity. A RESULT_OK from it, or an "ExchangePoint" broadcast whose Finish
 * flag is true, closes this screen.
 */
package com.mivonia.JTClient.ui.member;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.GoodsListAdapter;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.databinding.ActivityGoodsListBinding;
import com.mivonia.JTClient.model.Request.ReqGoodsList;
import com.mivonia.JTClient.model.Response.RspGoods;
import com.mivonia.JTClient.model.Response.RspGoodsList;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.network.SubscriberOnRefreshListener;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.widget.CustomFontWeightTextView;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import retrofit2.Response;

public class GoodsListActivity extends BaseAppCompatActivity<ActivityGoodsListBinding> {
    private CustomFontWeightTextView titleTv;
    private ImageButton backBtn;
    private ImageView headerIv;
    /**
     * Always this activity; used as the Context for the adapter, the detail Intent and the request
     * subscribers.
     */
    private Activity mActivity;
    private ReceiveBroadCast receiveBroadCast;
    private String goodsClassfyId;
    /**
     * Page size sent as a string in each request. It is also parsed to 10 to decide whether more
     * pages exist.
     */
    private final String LIST_TAKE_NUMBER = "10";
    /**
     * Handed to the adapter at construction. Both loaders change it in place and then call
     * notifyDataSetChanged.
     */
    private ArrayList<RspGoods> mGoodsList = new ArrayList<RspGoods>();
    private GoodsListAdapter mGoodsListAdapter;
    private RecyclerView mGoodsListRv;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Last page number that came back as a valid response. It starts at 1, and load-more asks for
     * this value plus one.
     */
    private int mPageNumber = 1;
    private LoadingView mLoadingView;
    private String userPoint;
    private String language;
    private AnimationDrawable animationDrawable;
    private long lastUpdateTimeMillis = System.currentTimeMillis();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        language = getResources().getConfiguration().locale.getLanguage();
        // The stored "language" preference wins. The device locale's language is used only when
        // nothing is stored.
        language = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(), "language", language);

        Intent intent = getIntent();
        userPoint = intent.getStringExtra("UserPoint");
        goodsClassfyId = intent.getStringExtra("GoodsClassfyId");
        String title = intent.getStringExtra("Title");
        setContentView(R.layout.activity_goods_list);
        mActivity = this;
        titleTv = (CustomFontWeightTextView) findViewById(R.id.title_name_tv);
        titleTv.setText(title);
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh_layout);
        mGoodsListRv = (RecyclerView) findViewById(R.id.goods_list_rv);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        headerIv = (ImageView) findViewById(R.id.header_iv);
        // Must run before the first request, because the response callback uses mGoodsListAdapter.
        initRecycleView();
        // isRefresh is true only here and on loading-view retry. The request is then bound to
        // mLoadingView, and an empty first page can set hasData to false.
        getGoodsList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
        // The header image must hold an AnimationDrawable or this cast throws. onPause stops the
        // animation.
        animationDrawable = (AnimationDrawable) headerIv.getDrawable();
        animationDrawable.start();

        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more and refresh exclude each other. If a refresh is running, the load-more
                // indicator is simply closed.
                if (!mRefreshLayout.isRefreshing()) {
                    getGoodsList(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER, false);
                } else {
                    mRefreshLayout.finishLoadmore();
                }

            }

            public void onRefresh(RefreshLayout refreshlayout) {
                // Skips a pull-to-refresh while a load-more is still in progress.
                if (!mRefreshLayout.isLoading()) {
                    // Reloads from page 1. isRefresh is false, so the request is bound to
                    // mRefreshLayout and hasData ends up true.
                    refreshGoodsList("1", LIST_TAKE_NUMBER, false);
                } else {
                    mRefreshLayout.finishRefresh();
                }

            }
        });

        mLoadingView.setOnRefreshListener(new SubscriberOnRefreshListener() {
            public void refresh() {
                // A retry from the loading view resets to page 1 and replaces the list.
                mPageNumber = 1;
                refreshGoodsList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
            }
        });

        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ExchangePoint");//只有持有相同的action的接受者才能接收此广播
        // Registered here and unregistered in onDestroy. ReceiveBroadCast closes this screen when
        // asked.
        BroadCastManager.getInstance().registerReceiver(this, receiveBroadCast, filter);
    }

    private void initRecycleView() {
        mGoodsListAdapter = new GoodsListAdapter(mActivity, mGoodsList);
        mGoodsListRv.setLayoutManager(new GridLayoutManager(this, 2));
        mGoodsListRv.setAdapter(mGoodsListAdapter);
        mGoodsListAdapter.setOnItemClickListener(new GoodsListAdapter.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                // 点击商品
                if (mGoodsList != null && mGoodsList.size() > position &&
                        mGoodsList.get(position) != null) {
                    Intent intent = new Intent(mActivity, GoodsDetailActivity.class);
                    intent.putExtra("Goods", mGoodsList.get(position));
                    intent.putExtra("UserPoint", userPoint);
                    // The detail screen gets the goods item and the user's points.
                    // onActivityResult reacts to RESULT_OK without checking this request code.
                    startActivityForResult(intent, 20099);
                }
            }
        });
    }

    private void getGoodsList(String pageNumber, String pageSize, Boolean isRefresh) {
        SubscriberOnNextListener<Response<ResponseEntity>> onNextListener
                = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                try {
                    // Stops the load-more indicator first, so it also ends when any check below
                    // returns early.
                    mRefreshLayout.finishLoadmore();
                    if (!ResponseEntity.validateNotException(GoodsListActivity.this,
                            responseEntityResponse)) {
                        return;
                    }
                    if (responseEntityResponse.body() == null || TextUtils.isEmpty(responseEntityResponse.body().data)) {
                        return;
                    }
                    RspGoodsList rspGoodsList = ResponseEntity.fromJson(responseEntityResponse, RspGoodsList.class);
                    if (rspGoodsList == null) {
                        return;
                    }

                    // The page is advanced only after a valid response. A failed load-more
                    // therefore asks for the same page again next time.
                    mPageNumber = Integer.valueOf(pageNumber);
                    mGoodsList.addAll(rspGoodsList.rows);
                    mGoodsListAdapter.notifyDataSetChanged();
                    // hasData becomes false only on a first load (isRefresh) that returned no
                    // rows. Later empty pages leave it true.
                    if (isRefresh && (rspGoodsList.rows == null || rspGoodsList.rows.size() <= 0)) {
                        mLoadingView.hasData = false;
                    } else {
                        mLoadingView.hasData = true;
                    }

                    // More pages exist while total exceeds 10 × mPageNumber. With total 25: page 2
                    // gives 25 > 20, so load-more stays on. Page 3 gives 25 > 30, which is false,
                    // so load-more is turned off.
                    if (rspGoodsList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                        mRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    lastUpdateTimeMillis = System.currentTimeMillis();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };

        ReqGoodsList param = new ReqGoodsList(pageNumber, pageSize, language, goodsClassfyId);
        String requestJsonData = new RequestDataEntity(param).toString();
        // The request object is fetched from the application on first use. If it is still null, no
        // call is made and no callback runs.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            // Chooses which view the subscriber is bound to: the loading view for a first load or
            // retry, the refresh layout otherwise.
            if (isRefresh) {
                request.getGoodsList(requestJsonData, new ProgressSubscriber<Response<ResponseEntity>>(onNextListener, mActivity, mLoadingView));
            } else {
                request.getGoodsList(requestJsonData, new ProgressSubscriber<Response<ResponseEntity>>(onNextListener, mActivity, mRefreshLayout));
            }
        }
    }

    /**
     * Same request as getGoodsList, but the result replaces the whole list; mPageNumber is set
     * from pageNumber once a valid response arrives so the load-more check below counts from it.
     */
    private void refreshGoodsList(String pageNumber, String pageSize, Boolean isRefresh) {
        SubscriberOnNextListener<Response<ResponseEntity>> onNextListener
                = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            public void onNext(Response<ResponseEntity> responseEntityResponse) {
                try {
                    // Closes the pull-to-refresh indicator before any validation, so early returns
                    // do not leave it spinning.
                    mRefreshLayout.finishRefresh();
                    if (!ResponseEntity.validateNotException(GoodsListActivity.this,
                            responseEntityResponse)) {
                        return;
                    }
                    if (responseEntityResponse.body() == null || TextUtils.isEmpty(responseEntityResponse.body().data)) {
                        return;
                    }
                    RspGoodsList rspGoodsList = ResponseEntity.fromJson(responseEntityResponse, RspGoodsList.class);
                    if (rspGoodsList == null) {
                        return;
                    }
                    mPageNumber = Integer.valueOf(pageNumber);
                    // Clears the list and then adds the new rows, so a refresh never mixes old and
                    // new items. A null rows value leaves the list empty.
                    mGoodsList.clear();
                    if (rspGoodsList.rows != null) {
                        mGoodsList.addAll(rspGoodsList.rows);
                    }
                    mGoodsListAdapter.notifyDataSetChanged();
                    if (isRefresh && (rspGoodsList.rows == null || rspGoodsList.rows.size() <= 0)) {
                        mLoadingView.hasData = false;
                    } else {
                        mLoadingView.hasData = true;
                    }
                    if (rspGoodsList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                        mRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    lastUpdateTimeMillis = System.currentTimeMillis();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };

        ReqGoodsList param = new ReqGoodsList(pageNumber, pageSize, language, goodsClassfyId);
        String requestJsonData = new RequestDataEntity(param).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            if (isRefresh) {
                request.getGoodsList(requestJsonData, new ProgressSubscriber<Response<ResponseEntity>>(onNextListener, mActivity, mLoadingView));
            } else {
                request.getGoodsList(requestJsonData, new ProgressSubscriber<Response<ResponseEntity>>(onNextListener, mActivity, mRefreshLayout));
            }
        }
    }

    /**
     * Reloads the list from page 1 and replaces its contents, using the refresh layout rather than
     * the loading view.
     */
    public void refreshList() {
        mPageNumber = 1;
        refreshGoodsList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, false);
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result from the detail screen is passed up with an empty Intent, and this list
        // closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    public void onPause() {
        super.onPause();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onDestroy() {
        // Unregisters the receiver registered in onCreate before the activity is torn down.
        BroadCastManager.getInstance().unregisterReceiver(this, receiveBroadCast);
        super.onDestroy();
    }

    class ReceiveBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Bundle bundle = intent.getExtras();
                // A broadcast with no extras makes getBoolean throw. The catch below prints the
                // error, and the activity stays open.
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
