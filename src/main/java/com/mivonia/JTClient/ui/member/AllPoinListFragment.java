/*
 * Shows a paged list of membership point history entries, requested from the server with a date
 * range from DateUtil.getTimeXMonth(6) to DateUtil.getTimeXMonth(0). findList appends the next
 * page for the first load and for load-more, while refreshList empties the list and loads it again
 * from page 1. Both loaders fill the same mPointList that the adapter was given, and both update
 * mPageNumber, the load-more switch and lastUpdateTimeMillis only after a valid response. The
 * swipe layout's listener does not start a refresh while a load-more is running, and does not
 * start a load-more while a refresh is running. onResume also starts a refresh when no load has
 * succeeded for more than 300000 ms.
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

import androidx.recyclerview.widget.LinearLayoutManager;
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

public class AllPoinListFragment extends BaseFragment {

    /**
     * Cached across onCreateView calls so the fragment keeps one inflated layout, and its rows,
     * for its whole life.
     */
    private View view;
    private AnimationDrawable animationDrawable;
    private String mFragmentType;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mListRv;

    private ImageView headerIv;
    private LoadingView mLoadingView;
    /**
     * Kept as a String because the request takes strings; the two loaders parse it back to an int
     * to check whether more pages exist.
     */
    private final String LIST_TAKE_NUMBER = "10";
    /**
     * Passed to the adapter in initRecycleView; the loaders change this same instance and then
     * call notifyDataSetChanged instead of assigning a new list.
     */
    private ArrayList<RspPointActivity> mPointList = new ArrayList<>();
    private Activity mActivity;

    /**
     * Number of the last page that loaded successfully, starting at 1; load-more asks for the page
     * after it.
     */
    private int mPageNumber = 1;
    private PointActivityAdapter mPointActivityAdapter;

    /**
     * Set when the fragment is constructed, so onResume measures from creation until the first
     * load succeeds.
     */
    private long lastUpdateTimeMillis = System.currentTimeMillis();


    public AllPoinListFragment() {
        // Required empty public constructor
    }

    public static AllPoinListFragment newInstance(String fragmentType) {
        Bundle args = new Bundle();
        AllPoinListFragment fragment = new AllPoinListFragment();
        args.putString("fragmentType", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires creation through newInstance: getArguments() returns null for a fragment given
        // no arguments, and this call would then throw.
        mFragmentType = getArguments().getString("fragmentType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (view == null) {
            // Inflated only the first time; later calls return the cached view with its existing
            // state.
            view = inflater.inflate(R.layout.fragment_point_activity_list, container, false);
        }
        // A view can have only one parent, and adding it while it still has one throws
        // IllegalStateException, so it is detached from the old container first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This parameter hides the cached field, and the lookups below use the view passed in.
        if (view == null) {
            return;
        }
        mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mListRv = view.findViewById(R.id.my_order_list_rv);
        mLoadingView = view.findViewById(R.id.loading_view);
        headerIv = view.findViewById(R.id.header_iv);
        mActivity = getActivity();
        initRecycleView();
        // Runs only when the list is empty, so a view rebuilt after returning from the back stack
        // keeps its rows without a new request.
        if (mPointList.isEmpty()) {
            findList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
        }
        // Assumes header_iv's drawable is an AnimationDrawable; the cast throws otherwise.
        animationDrawable = (AnimationDrawable) headerIv.getDrawable();
        animationDrawable.start();
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!mRefreshLayout.isRefreshing()) {
                    // The next page is requested; the page number only advances when it loads.
                    findList(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER, false);
                } else {
                    // Closes the load-more indicator right away so it does not stay open while the
                    // refresh runs.
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (!mRefreshLayout.isLoading()) {
                    // Always page 1 with showLoading false, so progress shows in the swipe layout
                    // and not in the full-screen LoadingView.
                    refreshList("1", LIST_TAKE_NUMBER, false);
                } else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        mLoadingView.setOnRefreshListener(new SubscriberOnRefreshListener() {
            @Override
            public void refresh() {
                // Retry from the LoadingView error screen: starts again at page 1 and shows
                // progress in the LoadingView itself.
                mPageNumber = 1;
                refreshList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animationDrawable != null){
            animationDrawable.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animationDrawable != null){
            animationDrawable.start();
        }
        // 当前时间与上次更新时间大于5分钟
        long l = System.currentTimeMillis() - lastUpdateTimeMillis;
        // Example: with the last success at time T, resuming at T + 301000 gives l = 301000 >
        // 300000, so autoRefresh runs and the list reloads through onRefresh.
        if (l > 300000) {
            // The field is only assigned in onViewCreated, so this checks that it has been set.
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    private void initRecycleView() {
        mPointActivityAdapter = new PointActivityAdapter(mActivity, mPointList);
        mListRv.setLayoutManager(new WrapContentLinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        mListRv.setAdapter(mPointActivityAdapter);
    }

    /**
     * Appends one page. The page number is committed only in the success callback, and showLoading
     * picks where progress and errors show: the LoadingView for the first load, the swipe layout
     * for load-more.
     */
    private void findList(final String pageNum, final String pageSize, final Boolean showLoading) {
        SubscriberOnNextListener<Response<ResponseEntity>> listener = response -> {
            try {
                // Finished first so the indicator closes even when the response fails the checks
                // or parsing throws.
                mRefreshLayout.finishLoadmore();
                if (ResponseEntity.validateNotException(getActivity(), response) && response.body() != null
                        && !TextUtils.isEmpty(response.body().data)) {
                    RspPointActivityList respBody = ResponseEntity.fromJson(response, RspPointActivityList.class);
                    if (respBody != null) {
                        mPointList.addAll(respBody.rows);
                        mPointActivityAdapter.notifyDataSetChanged();
                        // The empty state is shown only for a first load with no rows; an empty
                        // load-more page keeps hasData true so the rows already shown remain.
                        if (showLoading && (respBody.rows == null || respBody.rows.size() <= 0)) {
                            mLoadingView.hasData = false;
                        } else {
                            mLoadingView.hasData = true;
                        }

                        // Example: with mPageNumber 2, load-more asks for "3"; on success this
                        // becomes 3, and on failure it stays 2, so the next load-more asks for
                        // page 3 again.
                        mPageNumber = Integer.parseInt(pageNum);
                        // More pages exist while total exceeds the rows covered so far: total 25
                        // on page 2 gives 25 > 20, so load-more stays on; on page 3, 25 > 30 is
                        // false and it turns off.
                        if (respBody.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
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
        ReqMembershipPointHistory point = new ReqMembershipPointHistory();
        point.pageNum = pageNum;
        point.pageSize = pageSize;
        point.increaseDecreaseFlag = 0;
        point.fromDate = DateUtil.getTimeXMonth(6);
        point.endDate = DateUtil.getTimeXMonth(0);
        String data = new RequestDataEntity(point).toString();
        // Progress host: the LoadingView when showLoading is true, otherwise the swipe layout.
        if (showLoading) {
            request.getMembershipPointHistory(data, new ProgressSubscriber<Response<ResponseEntity>>(listener, mActivity, mLoadingView));
        } else {
            request.getMembershipPointHistory(data, new ProgressSubscriber<Response<ResponseEntity>>(listener, mActivity, mRefreshLayout));
        }
    }

    /**
     * Uses the same request as findList, but the response replaces the list contents, and the
     * refresh indicator is the one closed.
     */
    private void refreshList(final String pageNum, final String pageSize, final Boolean showLoading) {
        SubscriberOnNextListener<Response<ResponseEntity>> listener = response -> {
            try {
                mRefreshLayout.finishRefresh();
                if (ResponseEntity.validateNotException(getActivity(), response) && response.body() != null
                        && !TextUtils.isEmpty(response.body().data)) {
                    RspPointActivityList respBody = ResponseEntity.fromJson(response, RspPointActivityList.class);
                    if (respBody != null) {
                        // Set from the requested page, normally "1", so later load-more calls
                        // continue from that page.
                        mPageNumber = Integer.parseInt(pageNum);
                        // Cleared only after a valid response, so a failed refresh leaves the old
                        // rows on screen; null rows leave the list empty.
                        mPointList.clear();
                        if (respBody.rows != null) {
                            mPointList.addAll(respBody.rows);
                        }
                        mPointActivityAdapter.notifyDataSetChanged();
                        if (showLoading && (respBody.rows == null || respBody.rows.size() <= 0)) {
                            mLoadingView.hasData = false;
                        } else {
                            mLoadingView.hasData = true;
                        }

                        if (respBody.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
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
        ReqMembershipPointHistory point = new ReqMembershipPointHistory();
        point.pageNum = pageNum;
        point.pageSize = pageSize;
        point.increaseDecreaseFlag = 0;
        point.fromDate = DateUtil.getTimeXMonth(6);
        point.endDate = DateUtil.getTimeXMonth(0);
        String data = new RequestDataEntity(point).toString();
        if (showLoading) {
            request.getMembershipPointHistory(data, new ProgressSubscriber<Response<ResponseEntity>>(listener, mActivity, mLoadingView));
        } else {
            request.getMembershipPointHistory(data, new ProgressSubscriber<Response<ResponseEntity>>(listener, mActivity, mRefreshLayout));
        }
    }

    /**
     * Entry point for callers outside the fragment. It does nothing before the view exists or
     * while request (from BaseFragment) is null, and it resets mPageNumber to 1 before the
     * response arrives.
     */
    public void refreshList() {
        if (view == null || request == null) return;
        mPageNumber = 1;
        refreshList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, false);
    }

}
