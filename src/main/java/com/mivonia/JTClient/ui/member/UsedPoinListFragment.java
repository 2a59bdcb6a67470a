/*
 * Shows a member's point history in a paged list, ten rows per page, inside a SmartRefreshLayout.
 * findList appends the next page and refreshList replaces the list starting from page 1. Both
 * reply handlers update mPageNumber, the LoadingView's empty flag, whether load-more is enabled,
 * and the last-update time. The root view is inflated once and reused on later onCreateView calls,
 * and onResume triggers an automatic refresh once more than five minutes have passed since the
 * last successful load. The public refreshList() lets other code reload once the view and request
 * exist.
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
import com.mivonia.JTClient.adapter.PointActivityAdapter;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.model.Request.ReqMembershipPointHistory;
import com.mivonia.JTClient.model.Response.RspPointActivity;
import com.mivonia.JTClient.model.Response.RspPointActivityList;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.network.SubscriberOnRefreshListener;
import com.mivonia.JTClient.util.DateUtil;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import retrofit2.Response;

public class UsedPoinListFragment extends BaseFragment {

    /**
     * Kept as a string because the request's page fields are strings; the has-next-page check
     * parses it back with Integer.valueOf.
     */
    private final String LIST_TAKE_NUMBER = "10";

    private String mFragmentType;

    private PointActivityAdapter mPointActivityAdapter;

    private RecyclerView mListRv;

    private SmartRefreshLayout mRefreshLayout;

    /**
     * Shared with the adapter, which was given this same list; the handlers change it in place and
     * then call notifyDataSetChanged, so it must not be reassigned.
     */
    private ArrayList<RspPointActivity> mPointList = new ArrayList<>();

    /**
     * One-based; reset to 1 on every refresh and advanced when a load-more response arrives.
     */
    private int mPageNumber = 1;

    private ImageView headerIv;
    private AnimationDrawable animationDrawable;
    /**
     * Starts at construction time, so the five-minute window in onResume counts from fragment
     * creation until the first successful load resets it.
     */
    private long lastUpdateTimeMillis = System.currentTimeMillis();

    private LoadingView mLoadingView;

    private Activity mActivity;
    /**
     * Cached root view; non-null means setup has already run, and the public refreshList checks it
     * before reloading.
     */
    private View view;

    /**
     * Stores the type in the arguments Bundle, which is the only place onCreate reads it from.
     */
    public static UsedPoinListFragment newInstance(String fragmentType ) {
        Bundle args = new Bundle();
        UsedPoinListFragment fragment = new UsedPoinListFragment();
        args.putString("fragmentType", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is set only when the fragment is created through newInstance; created any
        // other way, this dereference fails.
        mFragmentType = getArguments().getString("fragmentType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup, the first load and the listeners run only the first time; later calls return the
        // cached view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_point_activity_list, container, false);
            mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
            mListRv = view.findViewById(R.id.my_order_list_rv);
              mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
            headerIv = view.findViewById(R.id.header_iv);
            mActivity = getActivity();
            initRecycleView();
            // First load of page 1, shown through the LoadingView so an empty result can mark it
            // as having no data.
            findList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);


            // The header image's drawable must be an AnimationDrawable or this cast throws.
            animationDrawable = (AnimationDrawable) headerIv.getDrawable();
            animationDrawable.start();

            // 刷新列表
            mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    // Load-more is ignored while a refresh is in progress, and finishLoadmore
                    // stops the indicator so it does not keep spinning.
                    if (!mRefreshLayout.isRefreshing()) {
                        findList(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER, false);
                    } else {
                        mRefreshLayout.finishLoadmore();
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (!mRefreshLayout.isLoading()) {
                        // Pull-to-refresh asks for page "1"; mPageNumber is set to 1 only when the
                        // reply is parsed.
                        refreshList("1", LIST_TAKE_NUMBER, false);
                    } else {
                        mRefreshLayout.finishRefresh();
                    }
                }
            });
            mLoadingView.setOnRefreshListener(new SubscriberOnRefreshListener() {
                @Override
                public void refresh() {
                    // Retry from the LoadingView resets to page 1 and reloads with the LoadingView
                    // as the progress target.
                    mPageNumber = 1;
                    refreshList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
                }
            });

        }

        // A view can have only one parent, so the reused view is detached from its previous
        // container before being returned; adding it again while attached would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
    @Override
    public void onPause() {
        super.onPause();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
        // 300000 ms is five minutes; autoRefresh leads into the onRefresh listener, which reloads
        // page 1.
        if ((System.currentTimeMillis() - lastUpdateTimeMillis) > 300000) {
            if (null != mRefreshLayout) {
                mRefreshLayout.autoRefresh();
            }
        }
    }


    private void initRecycleView() {
        mPointActivityAdapter = new PointActivityAdapter(mActivity, mPointList);

        mListRv.setLayoutManager(new WrapContentLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mListRv.setAdapter(mPointActivityAdapter);
    }


    /**
     * ポイント履歴の取得（追加読み込み）
     */
    private void findList(String pageNumber, String pageSize, Boolean isInitial) {

        SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) response -> {

            try {
                // Stops the load-more indicator before any validation, so it ends even when the
                // reply is rejected.
                mRefreshLayout.finishLoadmore();

                if (ResponseEntity.validateNotException(getActivity(), response)) {
                    if (null == response.body() || TextUtils.isEmpty(response.body().data)) {
                        return;
                    }

                    RspPointActivityList pointRecordList = ResponseEntity.fromJson(response, RspPointActivityList.class);
                    if (null != pointRecordList) {
                        // The page number is committed only after a parsed reply, so a failed
                        // load-more leaves mPageNumber unchanged and the next attempt asks for the
                        // same page again.
                        mPageNumber = Integer.valueOf(pageNumber);
                        if (pointRecordList.rows != null) {
                            mPointList.addAll(pointRecordList.rows);
                        }
                        mPointActivityAdapter.notifyDataSetChanged();

                        // Only an initial load with no rows marks the view as empty; an empty
                        // later page still counts as having data.
                        if (isInitial && (pointRecordList.rows == null || pointRecordList.rows.size() <= 0)) {
                            mLoadingView.hasData = false;
                        } else {
                            mLoadingView.hasData = true;
                        }
                        // 判断是否有下一页
                        if (pointRecordList.total > (Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber)) {
                            // Load-more stays on while total exceeds pages loaded times 10, e.g.
                            // total 25 after page 2 gives 25 > 20, so page 3 can load; after page
                            // 3, 25 > 30 is false and it is turned off.
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRefreshLayout.setEnableLoadmore(false);
                        }
                        lastUpdateTimeMillis = System.currentTimeMillis();
                    }
                }

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqMembershipPointHistory reqMembershipPointHistory = new ReqMembershipPointHistory();
        reqMembershipPointHistory.pageNum = pageNumber;
        reqMembershipPointHistory.pageSize = pageSize;
        reqMembershipPointHistory.increaseDecreaseFlag = 2;
        reqMembershipPointHistory.fromDate = DateUtil.getTimeXMonth(6);
        reqMembershipPointHistory.endDate = DateUtil.getTimeXMonth(0);

        String json = new RequestDataEntity(reqMembershipPointHistory).toString();
        if (isInitial) {
            // An initial load reports progress through the LoadingView, and later loads report it
            // through the refresh layout.
            request.getMembershipPointHistory(json, new ProgressSubscriber<>(onNextListener, mActivity, mLoadingView));
        } else {
            request.getMembershipPointHistory(json, new ProgressSubscriber<>(onNextListener, mActivity, mRefreshLayout));
        }

    }


    /**
     * ポイント履歴の取得（再読み込み）
     */
    private void refreshList(String pageNumber, String pageSize, Boolean isInitial) {

        // Same handling as findList, except that the list is cleared before the rows are added, so
        // the reply replaces everything shown.
        SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response<ResponseEntity>>) response -> {

            try {
                mRefreshLayout.finishRefresh();

                if (ResponseEntity.validateNotException(getActivity(), response)) {
                    if (null == response.body() || TextUtils.isEmpty(response.body().data)) {
                        return;
                    }

                    RspPointActivityList pointRecordList = ResponseEntity.fromJson(response, RspPointActivityList.class);
                    if (null != pointRecordList) {
                        mPageNumber = Integer.valueOf(pageNumber);
                        // Cleared only after a valid parsed reply, so a failed refresh keeps the
                        // old rows on screen.
                        mPointList.clear();
                        if (pointRecordList.rows != null) {
                            mPointList.addAll(pointRecordList.rows);
                        }
                        mPointActivityAdapter.notifyDataSetChanged();

                        if (isInitial && (pointRecordList.rows == null || pointRecordList.rows.size() <= 0)) {
                            mLoadingView.hasData = false;
                        } else {
                            mLoadingView.hasData = true;
                        }
                        // 判断是否有下一页
                        if (pointRecordList.total > (Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber)) {
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRefreshLayout.setEnableLoadmore(false);
                        }
                        lastUpdateTimeMillis = System.currentTimeMillis();
                    }
                }


            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqMembershipPointHistory reqMembershipPointHistory = new ReqMembershipPointHistory();
        reqMembershipPointHistory.pageSize = pageSize;
        reqMembershipPointHistory.pageNum = pageNumber;
        reqMembershipPointHistory.increaseDecreaseFlag = 2;
        reqMembershipPointHistory.fromDate = DateUtil.getTimeXMonth(6);
        reqMembershipPointHistory.endDate = DateUtil.getTimeXMonth(0);

        String json = new RequestDataEntity(reqMembershipPointHistory).toString();
        if (isInitial) {
            request.getMembershipPointHistory(json, new ProgressSubscriber<>(onNextListener, mActivity, mLoadingView));
        } else {
            request.getMembershipPointHistory(json, new ProgressSubscriber<>(onNextListener, mActivity, mRefreshLayout));
        }

    }
    /**
     * Does nothing until the view is built and a request object exists; it passes false, so
     * progress shows on the refresh layout and an empty result does not mark the view as empty.
     */
    public void refreshList() {
        if (view != null && request != null) {
            mPageNumber = 1;
            refreshList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, false);
        }
    }

}
