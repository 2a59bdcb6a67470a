/*
 * Shows the member's exchange records of goods type "1" as a paged list with pull-to-refresh and
 * load-more, and lets each row copy its bill code, open a detail screen or fetch tracking for that
 * bill. onCreateView builds the view once, requests page 1 behind the LoadingView, reads the
 * language and wires the list and the refresh listeners. Load-more calls getExchangeRecords, which
 * appends the next page; refresh calls refreshExchange, which replaces the list with page 1. Both
 * callbacks move mPageNumber only after a parsed response and use the reported total to decide
 * whether load-more stays enabled.
 */
package com.mivonia.JTClient.ui.member;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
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
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.databinding.FragmentExchangeGoodsBinding;
import com.mivonia.JTClient.model.Request.ReqExchangeRecords;
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack;
import com.mivonia.JTClient.model.Response.RspExchangeRecord;
import com.mivonia.JTClient.model.Response.RspExchangeRecords;
import com.mivonia.JTClient.model.Response.RspOrderTracks;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

/**
 * The view fields stay null until onCreateView runs, and the request callbacks and click handlers
 * rely on them being set.
 */
public class ExchangeGoodsFragment extends BaseFragment<FragmentExchangeGoodsBinding> {

    private Activity mActivity;
    /**
     * Cached root view: once it is set, onCreateView returns it as is, so the lookups, the first
     * request and the listener setup happen only on the first call for this instance.
     */
    private View view;
    private SmartRefreshLayout mRefreshLayout;
    private LoadingView mLoadingView;
    private RecyclerView myGoodsRv;
    private ExchangeHistoryAdapter exchangeHistoryAdapter;
    /**
     * Filled by the request callbacks and handed to the adapter; the click handlers read records
     * from it by adapter position, so its order has to match the rows shown.
     */
    private ArrayList<RspExchangeRecord> rspExchangeRecordList = new ArrayList<>();
    private AnimationDrawable animationDrawable;
    private ImageView headerIv;
    /**
     * Sent with tracking requests; set once in onCreateView.
     */
    private String language;

    /**
     * One-based page index. Load-more advances it once the requested page arrives and refresh resets
     * it to 1.
     */
    private int mPageNumber = 1;
    /**
     * Page size as a string: it is sent as pageSize and parsed to 10 for the paging check in both
     * callbacks.
     */
    private final String LIST_TAKE_NUMBER = "10";

    public static ExchangeGoodsFragment newInstance() {
        ExchangeGoodsFragment fragment = new ExchangeGoodsFragment();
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
            view = inflater.inflate(R.layout.fragment_exchange_goods, container, false);
            mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
            mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
            myGoodsRv = view.findViewById(R.id.my_goods_rv);
            headerIv = view.findViewById(R.id.header_iv);

            // hasProgressBar is true only for this first request, so only page 1 shows the
            // LoadingView progress and only an empty page 1 can mark the LoadingView as having no
            // data.
            getExchangeRecords(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);

            // The cast needs the header image's drawable to be an AnimationDrawable, otherwise it
            // throws ClassCastException here.
            animationDrawable = ((AnimationDrawable) headerIv.getDrawable());
            animationDrawable.start();

            // Starts as the device locale's language and is then read back through
            // SharePreferenceUitls.get under the key "language", with the locale value as its last
            // argument.
            language = getResources().getConfiguration().locale.getLanguage();
            language = (String) SharePreferenceUitls.get(JtApplication.getInstance().getApplicationContext(), "language", language);

            initRecycleView();

            mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Load-more runs only when no refresh is in flight; otherwise its spinner is
                    // closed at once, so a refresh that clears the list and resets the page cannot
                    // be mixed with an appended page.
                    if (!mRefreshLayout.isRefreshing()) {
                        // Asks for the page after the last one that arrived. mPageNumber moves
                        // only in the callback, so after page 2 this sends "3", and if that
                        // request fails, the next load-more sends "3" again.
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
        // The last argument is 1 here, while the voucher list passes 2; this list also registers
        // the three click listeners below.
        exchangeHistoryAdapter = new ExchangeHistoryAdapter(mActivity, rspExchangeRecordList, 1);
        myGoodsRv.setLayoutManager(new WrapContentLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        myGoodsRv.setAdapter(exchangeHistoryAdapter);

        exchangeHistoryAdapter.setOnButtonClickListener(new ExchangeHistoryAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {
                // Tracking is requested for the tapped record's billCode in the language read in
                // onCreateView.
                getOrderTrack(rspExchangeRecordList.get(position).billCode, language);
            }
        });

        exchangeHistoryAdapter.setOnCopyClickListener(new ExchangeHistoryAdapter.OnCopyClickListener() {
            @Override
            public void onCopyClick(View view, int position) {
                ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(mActivity.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setPrimaryClip(ClipData.newPlainText("text", rspExchangeRecordList.get(position).billCode));

                // Confirms the copy with a short centred toast.
                ToastUtils.SingletonToastShortCenter(mActivity, getString(R.string.copy_awb));
            }
        });

        exchangeHistoryAdapter.setOnDetailClickListener(new ExchangeHistoryAdapter.OnDetailClickListener() {
            @Override
            public void onDetailClick(View view, int position) {
                Intent intent = new Intent(mActivity, ExchangeDetailActivity.class);
                // The tapped record is passed whole under the key "ExchangeDetail".
                intent.putExtra("ExchangeDetail", rspExchangeRecordList.get(position));
                startActivity(intent);
            }
        });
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
                                // The requested page becomes the current one only here, after a
                                // non-null parse.
                                mPageNumber = Integer.valueOf(pageNumber);
                                if (rspExchangeRecords.rows != null && rspExchangeRecords.rows.size() > 0) {
                                    // Load-more appends, so earlier pages stay in the list.
                                    rspExchangeRecordList.addAll(rspExchangeRecords.rows);
                                }

                                exchangeHistoryAdapter.notifyDataSetChanged();

                                // Only a first load with an empty rows list marks the LoadingView
                                // as empty; an empty load-more page sets hasData to true.
                                if (hasProgressBar && rspExchangeRecords.rows != null && rspExchangeRecords.rows.size() == 0) {
                                    mLoadingView.hasData = false;
                                } else {
                                    mLoadingView.hasData = true;
                                }

                                // More pages exist while total exceeds pageSize * pages loaded.
                                // Example: total 25 allows load-more after pages 1 and 2 (25 > 10,
                                // 25 > 20) and blocks it after page 3 (25 > 30 is false).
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
        // goodsType "1" is what separates this request from the voucher list's, which sends "2".
        reqExchangeRecords.goodsType = "1";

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
                        // Ends the pull-to-refresh spinner before any checks, as the load-more
                        // callback does.
                        mRefreshLayout.finishRefresh();
                        if (ResponseEntity.validateNotException(getActivity(), newsEntityResponse) && newsEntityResponse.body() != null
                                && !TextUtils.isEmpty(newsEntityResponse.body().data)) {
                            RspExchangeRecords rspExchangeRecords = ResponseEntity.fromJson(newsEntityResponse, RspExchangeRecords.class);

                            if (rspExchangeRecords != null) {
                                // Resets to the requested page "1" and clears the list, so a
                                // successful refresh replaces the rows instead of appending them.
                                mPageNumber = Integer.valueOf(pageNumber);
                                rspExchangeRecordList.clear();

                                if (rspExchangeRecords.rows != null && rspExchangeRecords.rows.size() > 0) {
                                    rspExchangeRecordList.addAll(rspExchangeRecords.rows);
                                }

                                exchangeHistoryAdapter.notifyDataSetChanged();

                                // Refresh always passes false, so this branch always sets hasData
                                // to true, even when page 1 comes back empty.
                                if (hasProgressBar && rspExchangeRecords.rows != null && rspExchangeRecords.rows.size() == 0) {
                                    mLoadingView.hasData = false;
                                } else {
                                    mLoadingView.hasData = true;
                                }

                                // With mPageNumber now 1, load-more is enabled only when total
                                // exceeds 10: a total of 8 turns it off, and 11 turns it on.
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
        reqExchangeRecords.goodsType = "1";

        RequestDataEntity requestDataEntity = new RequestDataEntity(reqExchangeRecords);

        String requestMemberRequest = requestDataEntity.toString();
        if (hasProgressBar){
            request.getExchangeRecords(requestMemberRequest, new ProgressSubscriber<>(soapResultCallback, mActivity, mLoadingView));
        }else {
            request.getExchangeRecords(requestMemberRequest, new ProgressSubscriber<>(soapResultCallback, mActivity, mRefreshLayout));
        }
    }

    private void getOrderTrack(String awbno, String language) {
        SubscriberOnNextListener<retrofit2.Response<ResponseEntity>> soapResultCallback =
                newsEntityResponse -> {
                    try {
                        // Uses the same validity checks as the list requests, but touches no
                        // loading indicator.
                        if (ResponseEntity.validateNotException(getActivity(), newsEntityResponse) && newsEntityResponse.body() != null
                                && !TextUtils.isEmpty(newsEntityResponse.body().data)) {
                            RspOrderTracks rspOrderTracks = ResponseEntity.fromJson(newsEntityResponse, RspOrderTracks.class);

                            // The tracking screen opens only when at least one bill comes back;
                            // otherwise the tap shows nothing from this code.
                            if (rspOrderTracks != null && rspOrderTracks.bills != null && rspOrderTracks.bills.size() > 0) {

                                Intent intent = new Intent(mActivity, TrackingOrderNewActivity.class);
                                // toArray() with no argument gives an Object array, which is
                                // passed under the key "OrderTrackList".
                                intent.putExtra("OrderTrackList", rspOrderTracks.bills.toArray());
                                startActivity(intent);
                                // The zoomin animation plays for the incoming screen, and 0 gives
                                // the outgoing screen no animation.
                                mActivity.overridePendingTransition(R.anim.zoomin, 0);
                            }
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                };

        ReqMassOrderTrack reqMassOrderTrack = new ReqMassOrderTrack();
        // A single bill code is sent in billCodes.
        reqMassOrderTrack.billCodes = awbno;
        reqMassOrderTrack.lang = language;

        RequestDataEntity requestDataEntity = new RequestDataEntity(reqMassOrderTrack);
        String getCodeRequest = requestDataEntity.toString();

        request.massOrderTrack(getCodeRequest, new ProgressSubscriber<>(soapResultCallback, mActivity, 1));
    }

}
