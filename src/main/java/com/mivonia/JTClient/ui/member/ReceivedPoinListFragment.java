/*
 * Shows a paged list of membership point history, fetched for a date range with
 * increaseDecreaseFlag 1 on every request. findList appends the next page, and refreshList
 * replaces the list with page one. Both update the shared mPointList and mPageNumber, redraw the
 * adapter, and turn load-more on or off from the server total. Pull-to-refresh, load-more, the
 * loading view's retry, onResume after five minutes, and the public refreshList() all lead into
 * these two methods. The inflated view is kept across view recreation, so setup and the first load
 * happen once per fragment instance.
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

/**
 * @ClassName: ReceivedPoinListFragment
 */
public class ReceivedPoinListFragment extends BaseFragment {
    private ImageView headerIv;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Shows progress and the empty state for the first load and for its retry; hasData tells it
     * whether rows came back.
     */
    private LoadingView mLoadingView;
    private Activity mActivity;
    private RecyclerView mListRv;
    private PointActivityAdapter mPointActivityAdapter;
    /**
     * Tab title passed to newInstance and read back in onCreate.
     */
    private  String mFragmentType;
    /**
     * Kept after the first inflation and returned again on later onCreateView calls.
     */
    private View view;
    /**
     * Frame animation of the header image; it is started on creation and resume and stopped on
     * pause.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Page size as text for the request; it is also parsed with Integer.valueOf for the load-more
     * check.
     */
    private final String LIST_TAKE_NUMBER = "10"; //每次新加载出来的条数
    private ArrayList<RspPointActivity> mPointList = new ArrayList<>();
    /**
     * 1-based number of the last page whose rows were loaded.
     */
    private int mPageNumber = 1;               //当前页码
    /**
     * Time of the last successful load; onResume compares it with now to decide on an automatic
     * refresh.
     */
    private long lastUpdateTimeMillis = System.currentTimeMillis();
    public ReceivedPoinListFragment() {
        // Required empty public constructor
    }

    public static ReceivedPoinListFragment newInstance(String fragmentType) {
        Bundle args = new Bundle();
        ReceivedPoinListFragment fragment = new ReceivedPoinListFragment();
        // The title goes into the arguments Bundle so it survives when the system recreates the
        // fragment.
        args.putString("fragmentType",fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance; the empty constructor alone leaves getArguments
        // null.
        mFragmentType = getArguments().getString("fragmentType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Runs only on the first call, so the listeners and the first request are set up once
            // per instance.
            view = inflater.inflate(R.layout.fragment_point_activity_list, container, false);
            mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
            mListRv = view.findViewById(R.id.my_order_list_rv);
            mLoadingView = view.findViewById(R.id.loading_view);
            headerIv = view.findViewById(R.id.header_iv);
            mActivity = getActivity();
            initRecycleView();
            // The first page loads through the LoadingView path (true), which also decides whether
            // the empty state shows.
            findList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
            // The header image's drawable must be an AnimationDrawable, or this cast throws.
            animationDrawable = (AnimationDrawable) headerIv.getDrawable();
            animationDrawable.start();
            mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshLayout) {
                    //不是刷新中才可以去加载
                    if (!mRefreshLayout.isRefreshing()) {
                        // The page number goes up only once the response for the next page
                        // arrives, so a failed load-more asks for the same page again.
                        findList(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER, false);
                    } else {
                        // While a refresh runs, the load-more gesture is closed at once, so the
                        // two never change the list together.
                        mRefreshLayout.finishLoadmore();
                    }
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (!mRefreshLayout.isLoading()) {
                        // Pull-to-refresh reloads page 1 with progress shown in the refresh
                        // layout, not the LoadingView.
                        refreshList("1", LIST_TAKE_NUMBER, false);
                    } else {
                        // While a load-more runs, the refresh gesture is closed at once for the
                        // same reason.
                        mRefreshLayout.finishRefresh();
                    }
                }
            });
            mLoadingView.setOnRefreshListener(new SubscriberOnRefreshListener() {
                @Override
                public void refresh() {
                    // The retry from the loading view starts over at page 1 and shows progress in
                    // the LoadingView again.
                    mPageNumber = 1;
                    refreshList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
                }
            });
        }
        // A kept view may still be attached to its old container; detaching it avoids the
        // IllegalStateException raised when a view that already has a parent is added.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }
    @Override
    public void onPause() {
        super.onPause();
        if(animationDrawable!=null){
            animationDrawable.stop();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if(animationDrawable!=null){
            animationDrawable.start();
        }
        long now = System.currentTimeMillis();
        long period = now - lastUpdateTimeMillis;
        // 300000 ms is five minutes: after six minutes away, autoRefresh fires onRefresh above and
        // page 1 is reloaded; after four minutes nothing happens.
        if (period > 300000) { //如果后台超过5分钟，刷新列表
            if(mRefreshLayout!=null){
                mRefreshLayout.autoRefresh();
            }
        }
    }
    /**
     * 初始化recycleView
     */
    private void initRecycleView() {
        // The adapter is built over mPointList, and both loaders change that list and then call
        // notifyDataSetChanged.
        mPointActivityAdapter = new PointActivityAdapter(mActivity, mPointList);
        mListRv.setLayoutManager(new WrapContentLinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        mListRv.setAdapter(mPointActivityAdapter);
    }
    /**
     * Membership - Point History 列表查询
     */
    private void findList(String pageNum, String pageSize, Boolean isLoadingViewRefresh) {
        SubscriberOnNextListener<Response> onNextListener = (r)-> {
            try {
                // Closes the load-more spinner first, whatever the response turns out to be.
                mRefreshLayout.finishLoadmore();
                if (ResponseEntity.validateNotException(getActivity(), r)) {
                    if (r != null && r.body() != null && !TextUtils.isEmpty(((ResponseEntity) r.body()).data)) {
                        RspPointActivityList rspPointActivityList = ResponseEntity.fromJson(r, RspPointActivityList.class);
                        if (rspPointActivityList != null) {
                            // Adds the new page's rows after the rows already shown.
                            mPointList.addAll(rspPointActivityList.rows);
                            mPageNumber = Integer.valueOf(pageNum);
                            mPointActivityAdapter.notifyDataSetChanged();
                            // hasData becomes false only when the LoadingView path receives no
                            // rows; the load-more path always marks data as present.
                            if (isLoadingViewRefresh) {
                                if (rspPointActivityList.rows == null || rspPointActivityList.rows.size() <= 0) {
                                    mLoadingView.hasData = false;
                                } else {
                                    mLoadingView.hasData = true;
                                }
                            } else {
                                mLoadingView.hasData = true;
                            }
                            // Load-more stays on while rows remain: with total 25 and page size
                            // 10, after page 2 the check 25 > 20 keeps it on, and after page 3 the
                            // check 25 > 30 turns it off.
                            if (rspPointActivityList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                            // Restarts the five-minute interval that onResume checks.
                            lastUpdateTimeMillis = System.currentTimeMillis();
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        ReqMembershipPointHistory reqMembershipPointHistory = new ReqMembershipPointHistory();
        reqMembershipPointHistory.pageNum = pageNum;
        reqMembershipPointHistory.pageSize = pageSize;
        // Both loaders send the same flag and the same range, built from getTimeXMonth(6) for the
        // start and getTimeXMonth(0) for the end, so refresh and load-more page through the same
        // result set.
        reqMembershipPointHistory.increaseDecreaseFlag = 1;
        reqMembershipPointHistory.fromDate =DateUtil.getTimeXMonth(6);
        reqMembershipPointHistory.endDate = DateUtil.getTimeXMonth(0);

        String jsonStr = new RequestDataEntity(reqMembershipPointHistory).toString();
        // true routes progress and errors to the LoadingView; false routes them to the refresh
        // layout.
        if (isLoadingViewRefresh) {
            // Uses the inherited request directly; the public refreshList() checks that request is
            // non-null before calling in.
            request.getMembershipPointHistory(jsonStr, new ProgressSubscriber<>(onNextListener, mActivity, mLoadingView));
        } else {
            //使用smartRefreshLayout列表显示加载中和加载错误
            request.getMembershipPointHistory(jsonStr, new ProgressSubscriber<>(onNextListener, mActivity, mRefreshLayout));
        }
    }

    /**
     * Membership - Point History 列表刷新查询
     */
    private void refreshList(String pageNum, String pageSize, Boolean isLoadingViewRefresh) {
        SubscriberOnNextListener<Response> onNextListener = (r)-> {
            try {
                // Closes the refresh spinner first, whatever the response turns out to be.
                mRefreshLayout.finishRefresh();
                if (ResponseEntity.validateNotException(getActivity(), r)) {
                    if (r != null && r.body() != null && !TextUtils.isEmpty(((ResponseEntity) r.body()).data)) {
                        RspPointActivityList rspPointActivityList = ResponseEntity.fromJson(r, RspPointActivityList.class);
                        if (rspPointActivityList != null) {
                            // The list is cleared only after a parsed response, so a failed
                            // refresh keeps the old rows on screen.
                            mPageNumber = Integer.valueOf(pageNum);
                            mPointList.clear();
                            // A null rows field leaves an empty list rather than throwing.
                            if (rspPointActivityList.rows != null) {
                                mPointList.addAll(rspPointActivityList.rows);
                            }
                            mPointActivityAdapter.notifyDataSetChanged();
                            if (isLoadingViewRefresh) {
                                if (rspPointActivityList.rows == null || rspPointActivityList.rows.size() <= 0) {
                                    mLoadingView.hasData = false;
                                } else {
                                    mLoadingView.hasData = true;
                                }
                            } else {
                                mLoadingView.hasData = true;
                            }
                            // The same total check as findList, evaluated after the reset to page
                            // 1, so 25 rows turn load-more back on.
                            if (rspPointActivityList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                                mRefreshLayout.setEnableLoadmore(true);
                            } else {
                                mRefreshLayout.setEnableLoadmore(false);
                            }
                            lastUpdateTimeMillis = System.currentTimeMillis();
                        }
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqMembershipPointHistory reqMembershipPointHistory = new ReqMembershipPointHistory();
        reqMembershipPointHistory.pageNum = pageNum;
        reqMembershipPointHistory.pageSize = pageSize;
        reqMembershipPointHistory.increaseDecreaseFlag = 1;
        reqMembershipPointHistory.fromDate =DateUtil.getTimeXMonth(6);
        reqMembershipPointHistory.endDate = DateUtil.getTimeXMonth(0);

        String jsonStr = new RequestDataEntity(reqMembershipPointHistory).toString();
        if (isLoadingViewRefresh) {
            request.getMembershipPointHistory(jsonStr, new ProgressSubscriber<>(onNextListener, mActivity, mLoadingView));
        } else {
            //使用smartRefreshLayout列表显示加载中和加载错误
            request.getMembershipPointHistory(jsonStr, new ProgressSubscriber<>(onNextListener, mActivity, mRefreshLayout));
        }
    }

    /**
     * 刷新积分列表数据
     */
    public void refreshList() {
        // Does nothing before onCreateView has built the view or while request is null.
        if (view != null && request != null) {
            mPageNumber = 1;
            // Uses the refresh-layout path, so no full-screen loading view appears and hasData is
            // set to true.
            refreshList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, false);
        }
    }
}
