/*
 * Shows a paged list of help questions fetched from the server in the device's language, with
 * pull-to-refresh, load-more and a retry hook on the loading view. onCreate asks for page 1
 * through findHelpList, which appends a page's rows and only then advances pageNumber;
 * refreshHelpList reloads page 1 and replaces the rows instead. Both callbacks change the same
 * faqRowsList that was handed to the adapter, then call notifyDataSetChanged. Each successful
 * reply re-decides whether load-more stays enabled, by comparing the server's total with
 * pageNumber times the page size.
 */
package com.mivonia.JTClient.ui.me;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.FaqAdapter;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseAppCompatActivity;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.databinding.ActivityFaqBinding;
import com.mivonia.JTClient.model.Request.ReqFindHelp;
import com.mivonia.JTClient.model.Response.RspFaq;
import com.mivonia.JTClient.model.Response.RspFaqRow;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.network.SubscriberOnRefreshListener;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import retrofit2.Response;

public class FaqActivity extends BaseAppCompatActivity<ActivityFaqBinding> {

    private String language;
    private ImageView headerIv;
    private RecyclerView faqListRv;
    private AnimationDrawable animationDrawable;
    private ImageView backIvBtn;
    private TextView titleTv;

    /**
     * Page size is kept as a string because the request takes strings; it is parsed back to an int
     * for the load-more check.
     */
    private final String LIST_TAKE_NUMBER = "20";
    /**
     * Number of the last page whose rows are in the list; it is 1 before the first reply because
     * the first request asks for page 1.
     */
    private int pageNumber = 1;
    private ArrayList<RspFaqRow> faqRowsList = new ArrayList<>();
    private FaqAdapter faqAdapter;
    private SmartRefreshLayout refreshLayout;
    private LoadingView loadingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language code of the current configuration, sent as lang in every request.
        language = getResources().getConfiguration().locale.getLanguage();

        setContentView(R.layout.activity_faq);
        backIvBtn = findViewById(R.id.back_btn);
        titleTv = findViewById(R.id.title_name_tv);

        backIvBtn.setOnClickListener(view -> finish());

        titleTv.setText("FAQ");

        refreshLayout = findViewById(R.id.smart_refresh_layout);
        headerIv = findViewById(R.id.header_iv);
        faqListRv = findViewById(R.id.faq_list_rv);
        loadingView = findViewById(R.id.loading_view);

        // The cast needs header_iv's drawable to be an AnimationDrawable; any other drawable
        // throws ClassCastException here in onCreate.
        animationDrawable = (AnimationDrawable) headerIv.getDrawable();
        animationDrawable.start();


        faqAdapter = new FaqAdapter(this, faqRowsList);

        faqListRv.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        faqListRv.setAdapter(faqAdapter);

        // The first load reports progress on the loading view (isLoadingView true), so an empty
        // first page can mark hasData false.
        findHelpList(String.valueOf(pageNumber), LIST_TAKE_NUMBER, true);
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A page appended while a refresh runs could be wiped by the refresh's clear, so
                // during a refresh the load-more spinner is just closed.
                if (!refreshLayout.isRefreshing()) {
                    // The next page is asked for, and the counter is advanced only when its rows
                    // arrive, so a failed load-more asks for the same page again.
                    findHelpList(String.valueOf(pageNumber + 1), LIST_TAKE_NUMBER, false);
                } else {
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh is only honoured while no load-more is running. Otherwise the spinner is
                // simply closed and the list is left unchanged.
                if (!refreshLayout.isLoading()) {
                    // The counter is reset before the reply, unlike load-more, so the load-more
                    // check in refreshHelpList already sees page 1.
                    pageNumber = 1;
                    refreshHelpList(String.valueOf(pageNumber), LIST_TAKE_NUMBER, false);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        // Retry from the loading view restarts at page 1 and shows progress on that view, so an
        // empty reply can mark hasData false.
        loadingView.setOnRefreshListener(new SubscriberOnRefreshListener() {
            @Override
            public void refresh() {
                pageNumber = 1;
                refreshHelpList(String.valueOf(pageNumber), LIST_TAKE_NUMBER, true);
            }
        });
    }

    /**
     * The pageNumber parameter is the page to fetch as a string and hides the field, which is
     * reached through FaqActivity.this.
     */
    private void findHelpList(String pageNumber, String pageSize, Boolean isLoadingView) {
        SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) responseRsp -> {
            try {
                // The spinner is closed first so that every early return below still ends the
                // load-more animation.
                refreshLayout.finishLoadmore();
                // A reply that fails validation leaves the list and the page counter untouched.
                if (!ResponseEntity.validateNotException(FaqActivity.this, responseRsp)) {
                    return;
                }
                if (responseRsp.body() == null || TextUtils.isEmpty(responseRsp.body().data)) {
                    return;
                }

                RspFaq faq = ResponseEntity.fromJson(responseRsp, RspFaq.class);
                if (faq == null) {
                    return;
                }
                faqRowsList.addAll(faq.rows);
                // Parses the requested page and stores it in the field; fetching "2" sets
                // pageNumber to 2, so the next load-more asks for "3".
                FaqActivity.this.pageNumber = Integer.valueOf(pageNumber);
                faqAdapter.notifyDataSetChanged();

                // hasData goes false only when the loading view drove this load and no rows came
                // back; any other success sets it true.
                if (isLoadingView && (faq.rows == null || faq.rows.size() <= 0)) {
                    loadingView.hasData = false;
                } else {
                    loadingView.hasData = true;
                }

                // With total 45 and page size 20, after page 2 the test 45 > 40 keeps load-more
                // on, and after page 3 the test 45 > 60 turns it off.
                if (faq.total > (Integer.valueOf(LIST_TAKE_NUMBER) * FaqActivity.this.pageNumber)) {
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            }
        };

        // The request carries page, page size and language, and is sent as the string form of
        // RequestDataEntity.
        ReqFindHelp reqFindHelp = new ReqFindHelp();
        reqFindHelp.pageNum = pageNumber;
        reqFindHelp.pageSize = pageSize;
        reqFindHelp.lang = language;
        RequestDataEntity requestDataEntity = new RequestDataEntity(reqFindHelp);
        String jsonString = requestDataEntity.toString();

        // request comes from the base class and is fetched from the application on first use; if
        // it is still null, nothing is sent.
        if (request == null) request = JtApplication.getInstance().getRequest();
        if (request != null) {
            // The first load and loading-view retries report progress on the loading view; the
            // other paths use the refresh layout.
            if (isLoadingView) {
                request.findHelp(jsonString, new ProgressSubscriber(onNextListener, FaqActivity.this, loadingView));
            } else {
                request.findHelp(jsonString, new ProgressSubscriber(onNextListener, FaqActivity.this, refreshLayout));
            }
        }
    }


    /**
     * Reloads the given page and replaces the whole list; it does not set the page counter, so
     * callers reset the field to 1 first.
     */
    private void refreshHelpList(String pageNumber, String pageSize, Boolean isLoadingView) {
        SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) responseRsp -> {
            try {
                // As in findHelpList, the spinner is closed before any early return.
                refreshLayout.finishRefresh();
                if (!ResponseEntity.validateNotException(FaqActivity.this, responseRsp)) {
                    return;
                }
                if (responseRsp.body() == null || TextUtils.isEmpty(responseRsp.body().data)) {
                    return;
                }

                RspFaq faq = ResponseEntity.fromJson(responseRsp, RspFaq.class);
                if (faq == null) {
                    return;
                }
                // Clearing first drops stale rows; a reply with null rows leaves the list empty.
                faqRowsList.clear();
                if (faq.rows != null)
                    faqRowsList.addAll(faq.rows);
                faqAdapter.notifyDataSetChanged();
                if (isLoadingView && (faq.rows == null || faq.rows.size() <= 0)) {
                    loadingView.hasData = false;
                } else {
                    loadingView.hasData = true;
                }

                // The field is already 1 here, so load-more is enabled only when total exceeds 20.
                if (faq.total > (Integer.valueOf(LIST_TAKE_NUMBER) * FaqActivity.this.pageNumber)) {
                    refreshLayout.setEnableLoadmore(true);
                } else {
                    refreshLayout.setEnableLoadmore(false);
                }
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            }
        };

        ReqFindHelp reqFindHelp = new ReqFindHelp();
        reqFindHelp.pageNum = pageNumber;
        reqFindHelp.pageSize = pageSize;
        reqFindHelp.lang = language;
        RequestDataEntity requestDataEntity = new RequestDataEntity(reqFindHelp);
        String jsonString = requestDataEntity.toString();

        if (request == null) request = JtApplication.getInstance().getRequest();
        if (request != null) {
            if (isLoadingView) {
                request.findHelp(jsonString, new ProgressSubscriber(onNextListener, FaqActivity.this, loadingView));
            } else {
                request.findHelp(jsonString, new ProgressSubscriber(onNextListener, FaqActivity.this, refreshLayout));
            }
        }
    }
}
