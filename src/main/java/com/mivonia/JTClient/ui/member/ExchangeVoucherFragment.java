/*
 * Shows the member's exchange records of goods type "2" as a paged list with pull-to-refresh and
 * load-more, and has no row actions. onCreateView builds the view once, requests page 1 behind the
 * LoadingView and wires the list and the refresh listeners. Load-more calls getExchangeRecords,
 * which appends the next page; refresh calls refreshExchange, which replaces the list with page 1.
 * Both callbacks move mPageNumber only after a parsed response and compare the reported total with
 * 10 per page to keep load-more on or off.
 */
package com.mivonia.JTClient.ui.member;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.ExchangeHistoryAdapter;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.databinding.FragmentExchangeVoucherBinding;
import com.mivonia.JTClient.model.Request.ReqExchangeRecords;
import com.mivonia.JTClient.model.Response.RspExchangeRecord;
import com.mivonia.JTClient.model.Response.RspExchangeRecords;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

/**
 * The view fields stay null until onCreateView runs, and the request callbacks rely on them being
 * set.
 */
public class ExchangeVoucherFragment extends BaseFragment<FragmentExchangeVoucherBinding> {

    private Activity mActivity;
    /**
     * Cached root view: once it is set, onCreateView returns it as is, so the first request and
     * the listener setup run only once per instance.
     */
    private View view;
    private SmartRefreshLayout mRefreshLayout;
    private LoadingView mLoadingView;
    private RecyclerView myGoodsRv;
    private ExchangeHistoryAdapter exchangeHistoryAdapter;
    /**
     * Filled by the request callbacks and handed to the adapter, which the callbacks then notify
     * after each change.
     */
    private ArrayList<RspExchangeRecord> rspExchangeRecordList = new ArrayList<>();
    private AnimationDrawable animationDrawable;
    private ImageView headerIv;

    /**
     * One-based page index. Load-more advances it once the requested page arrives and refresh resets it to 1.
     */
    private int mPageNumber = 1;
    /**
     * Page size as a string: it is sent as pageSize and parsed to 10 for the paging check.
     */
    private final String LIST_TAKE_NUMBER = "10";

    public static ExchangeVoucherFragment newInstance() {
        ExchangeVoucherFragment fragment = new ExchangeVoucherFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            mActivity = getActivity();
            view = inflater.inflate(R.layout.fragment_exchange_voucher, container, false);
            mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
            mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
            myGoodsRv = view.findViewById(R.id.my_vouchers_rv);
            headerIv = view.findViewById(R.id.header_iv);

            // hasProgressBar is true only for this first request, so only an empty page 1 can mark
            // the LoadingView as having no data.
            getExchangeRecords(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);

            // The cast needs the header image's drawable to be an AnimationDrawable, otherwise it
            // throws ClassCastException.
            animationDrawable = ((AnimationDrawable) headerIv.getDrawable());
            animationDrawable.start();

            initRecycleView();

            mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Load-more runs only when no refresh is in flight; otherwise its spinner is
                    // closed at once, so a list being cleared by refresh gets no appended page.
                    if (!mRefreshLayout.isRefreshing()) {
                        // Asks for the page after the last one that arrived; a failed request
                        // leaves mPageNumber as it was, so the next load-more asks for the same
                        // page again.
                        getExchangeRecords(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER, false);
                    } else {
                        mRefreshLayout.finishLoadmore();
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The mirror guard: refresh is skipped while a load-more is running.
                    if (!mRefreshLayout.isLoading()) {
                        // Refresh always asks for page "1" without the full-screen progress.
                        refreshExchange("1", LIST_TAKE_NUMBER, false);
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                }
            });

        }
        return view;
    }


    private void initRecycleView() {
        // The last argument is 2 here, while the goods list passes 1; no click listeners are
        // registered on this adapter.
        exchangeHistoryAdapter = new ExchangeHistoryAdapter(mActivity, rspExchangeRecordList, 2);
        myGoodsRv.setLayoutManager(new WrapContentLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        myGoodsRv.setAdapter(exchangeHistoryAdapter);
    }

    private void getExchangeRecords(String pageNumber, String listTakeNumber, Boolean hasProgressBar) {
        SubscriberOnNextListener<retrofit2.Response<ResponseEntity>> soapResultCallback =
                newsEntityResponse -> {
                    try {
                        // Both indicators are stopped before the response is checked, so they end
                        // even when validation or parsing fails.
                        mLoadingView.setStatue(LoadingView.STATUE_FINISH);
                        mRefreshLayout.finishLoadmore();
                        if (ResponseEntity.validateNotException(getActivity(), newsEntityResponse) && newsEntityResponse.body() != null
                                && !TextUtils.isEmpty(newsEntityResponse.body().data)) {
                            RspExchangeRecords rspExchangeRecords = ResponseEntity.fromJson(newsEntityResponse, RspExchangeRecords.class);

                            if (rspExchangeRecords != null) {
                                // The requested page becomes the current one only after a non-null
                                // parse.
                                mPageNumber = Integer.valueOf(pageNumber);
                                if (rspExchangeRecords.rows != null && rspExchangeRecords.rows.size() > 0) {
                                    rspExchangeRecordList.addAll(rspExchangeRecords.rows);
                                }

                                exchangeHistoryAdapter.notifyDataSetChanged();

                                // Only a first load with an empty rows list marks the LoadingView
                                // as empty; load-more always sets hasData to true.
                                if (hasProgressBar && rspExchangeRecords.rows != null && rspExchangeRecords.rows.size() == 0) {
                                    mLoadingView.hasData = false;
                                } else {
                                    mLoadingView.hasData = true;
                                }

                                // Load-more stays on while total exceeds 10 times the pages
                                // loaded: a total of 15 keeps it on after page 1 (15 > 10) and
                                // turns it off after page 2 (15 > 20 is false).
                                if (rspExchangeRecords.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                                    mRefreshLayout.setEnableLoadmore(true);
                                } else {
                                    mRefreshLayout.setEnableLoadmore(false);
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                };

        ReqExchangeRecords reqExchangeRecords = new ReqExchangeRecords();
        reqExchangeRecords.pageNum = pageNumber;
        reqExchangeRecords.pageSize = listTakeNumber;
        // goodsType "2" is what separates this request from the goods list's, which sends "1".
        reqExchangeRecords.goodsType = "2";

        RequestDataEntity requestDataEntity = new RequestDataEntity(reqExchangeRecords);

        String requestMemberRequest = requestDataEntity.toString();
        // The ProgressSubscriber is tied to the LoadingView for the first load and to the refresh
        // layout for load-more.
        if (hasProgressBar) {
            request.getExchangeRecords(requestMemberRequest, new ProgressSubscriber<>(soapResultCallback, mActivity, mLoadingView));
        } else {
            request.getExchangeRecords(requestMemberRequest, new ProgressSubscriber<>(soapResultCallback, mActivity, mRefreshLayout));
        }
    }

    private void refreshExchange(String pageNumber, String listTakeNumber, Boolean hasProgressBar) {
        SubscriberOnNextListener<retrofit2.Response<ResponseEntity>> soapResultCallback =
                newsEntityResponse -> {
                    try {
                        mLoadingView.setStatue(LoadingView.STATUE_FINISH);
                        // Ends the pull-to-refresh spinner before any checks.
                        mRefreshLayout.finishRefresh();
                        if (ResponseEntity.validateNotException(getActivity(), newsEntityResponse) && newsEntityResponse.body() != null
                                && !TextUtils.isEmpty(newsEntityResponse.body().data)) {
                            RspExchangeRecords rspExchangeRecords = ResponseEntity.fromJson(newsEntityResponse, RspExchangeRecords.class);

                            if (rspExchangeRecords != null) {
                                // Resets to page 1 and clears the list, so a successful refresh
                                // replaces the rows instead of appending them.
                                mPageNumber = Integer.valueOf(pageNumber);
                                rspExchangeRecordList.clear();

                                if (rspExchangeRecords.rows != null && rspExchangeRecords.rows.size() > 0) {
                                    rspExchangeRecordList.addAll(rspExchangeRecords.rows);
                                }

                                exchangeHistoryAdapter.notifyDataSetChanged();

                                // Refresh always passes false, so this branch always sets hasData
                                // to true, even for an empty page 1.
                                if (hasProgressBar && rspExchangeRecords.rows != null && rspExchangeRecords.rows.size() == 0) {
                                    mLoadingView.hasData = false;
                                } else {
                                    mLoadingView.hasData = true;
                                }

                                // With mPageNumber now 1, load-more is enabled only when total
                                // exceeds 10: a total of 10 turns it off.
                                if (rspExchangeRecords.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                                    mRefreshLayout.setEnableLoadmore(true);
                                } else {
                                    mRefreshLayout.setEnableLoadmore(false);
                                }
                            }
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                };

        ReqExchangeRecords reqExchangeRecords = new ReqExchangeRecords();
        reqExchangeRecords.pageNum = pageNumber;
        reqExchangeRecords.pageSize = listTakeNumber;
        // Sends the same goodsType as the first load, so a refresh reloads the same record set.
        reqExchangeRecords.goodsType = "2";

        RequestDataEntity requestDataEntity = new RequestDataEntity(reqExchangeRecords);

        String requestMemberRequest = requestDataEntity.toString();
        // Refresh passes false, so this call always ties the ProgressSubscriber to the refresh
        // layout.
        if (hasProgressBar) {
            request.getExchangeRecords(requestMemberRequest, new ProgressSubscriber<>(soapResultCallback, mActivity, mLoadingView));
        } else {
            request.getExchangeRecords(requestMemberRequest, new ProgressSubscriber<>(soapResultCallback, mActivity, mRefreshLayout));
        }
    }

}
