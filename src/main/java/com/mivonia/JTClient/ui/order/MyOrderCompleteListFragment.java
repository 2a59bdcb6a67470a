/*
 * Shows a paged list of completed orders with pull-to-refresh and load-more. Pages of ten come
 * through the inherited request and collect in mOrderList, which is the same list object
 * MyOrderListAdapter was built with. findOrderList appends a page and advances mPageNumber only
 * when rows arrive, while refreshOrderList clears the list and refills it from page 1 after a 100
 * ms delay. onResume triggers an auto-refresh once the last load is more than five minutes old.
 * Row actions open order details, prefill a new shipment, open a rating page or fetch tracking,
 * and tracking results put the bill code at the front of a ten-entry search history.
 */
package com.mivonia.JTClient.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.MyOrderListAdapter;
import com.mivonia.JTClient.application.ApplicationTrigger;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean;
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.model.Request.ReqFindOrderList;
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.model.Response.RspOrderList;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrderTracks;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity;
import com.mivonia.JTClient.ui_new.common.WebViewCommonNoTitleBarActivity;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.therouter.TheRouter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * 我的订单-已完成
 */
public class MyOrderCompleteListFragment extends BaseFragment {

    /**
     * Page size sent with every list request. It is kept as a string for the request and parsed
     * back to 10 when deciding whether more pages exist.
     */
    private final String LIST_TAKE_NUMBER = "10";

    /**
     * Inflated once and reused, so a recreated view hierarchy keeps the same widgets and list
     * contents.
     */
    private View view;

    private ImageView headerIv;

    private LoadingView mLoadingView;
    private RecyclerView mMyOrderListRv;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Created once in initRecycleView and bound to mOrderList itself, so edits to that list are
     * what the adapter shows.
     */
    private MyOrderListAdapter mOrderListAdapter;

    // 上次更新数据的时间
    private long lastUpdateTimeMillis = System.currentTimeMillis();
    /**
     * Read from the "fragmentType" argument in onCreate.
     */
    private String mFragmentType;
    /**
     * Collects every loaded page. Load-more appends to it, and the refresh paths clear it before
     * refilling.
     */
    private ArrayList<RspOrder> mOrderList = new ArrayList<>();
    /**
     * One-based page counter. It is advanced when a load-more page arrives and reset to 1 by every
     * refresh path.
     */
    private int mPageNumber = 1;

    /**
     * onCreate reads the "fragmentType" key from the arguments, so instances need the bundle this
     * factory sets.
     */
    public static MyOrderCompleteListFragment newInstance(String fragmentType) {
        Bundle bundle = new Bundle();
        MyOrderCompleteListFragment fragment = new MyOrderCompleteListFragment();
        bundle.putString("fragmentType", fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mFragmentType = args.getString("fragmentType");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // 初始化
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        }
        // The lookups run on every call, so the fields point at the cached view's widgets even
        // when onCreateView runs again.
        mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mMyOrderListRv = view.findViewById(R.id.my_order_list_rv);
        mLoadingView = view.findViewById(R.id.loading_view);
        headerIv = view.findViewById(R.id.header_iv);

        // 初始化RecycleView
        initRecycleView();
        // 请求获取第1页的数据
        if (mOrderList.isEmpty()) {
            // Only a visit with an empty list triggers the page-1 load, with the LoadingView as
            // progress indicator. A recreated view whose mOrderList already holds data shows it
            // without refetching.
            findOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
        }

        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more is skipped while a refresh runs, and the footer is closed after 100
                // ms, so the two requests do not overlap on mPageNumber.
                if (!mRefreshLayout.isRefreshing()) {
                    // 加载下一页，页码数+1
                    findOrderList(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER, false);
                } else {
                    mRefreshLayout.finishLoadmore(100);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Mirror guard for refresh: a pull-down during a load-more is closed rather than
                // resetting mPageNumber under an in-flight page request.
                if (!mRefreshLayout.isLoading()) {
                    // 刷新第1页数据，所以页码设置为1
                    mPageNumber = 1;
                    refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, false);
                } else {
                    // 正在上拉加载，直接关闭刷新
                    mRefreshLayout.finishRefresh(100);
                }
            }
        });

        // Retry hook of the LoadingView: reloads page 1 through refreshOrderList, passing true so
        // that progress shows in the LoadingView and hasData follows the list.
        mLoadingView.setOnRefreshListener(() -> {
            // 刷新第1页数据，所以页码设置为1
            mPageNumber = 1;
            // LoadingView刷新
            refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
        });

        // Because view is cached, it may still be attached to the previous container. Detaching it
        // avoids returning a view that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();
        long diff = currentTimeMillis - lastUpdateTimeMillis;
        // 五分钟没刷新数据则刷新数据
        if (diff > 30 * 10000) {
            // 设置自动刷新
            if (mRefreshLayout != null) {
                // mRefreshLayout stays null until onCreateView runs, hence the check. autoRefresh
                // leads into onRefresh above.
                mRefreshLayout.autoRefresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result carrying a rating for request code 20009. The "Position" extra picks the row and
        // "Rate" gives the star grade, defaulting to 0.
        if (requestCode == 20009) {
            if (resultCode == Activity.RESULT_OK) {
                int bundleInt = data.getIntExtra("Position", -1);
                int starGrade = data.getIntExtra("Rate", 0);

                // 没有位置就无法去获取对应的position，及后续的订单信息等
                if (!(bundleInt >= 0 && bundleInt < mOrderList.size())) {
                    return;
                }
                // The row is marked rated by storing the string "true", which the button listener
                // later reads with Boolean.parseBoolean. The grade is stored as text on the
                // sprinter.
                mOrderList.get(bundleInt).hasRate = Boolean.toString(true);
                mOrderList.get(bundleInt).sprinter.rate = String.valueOf(starGrade);

                // A whole-list notify, because only the list object was changed in place.
                mOrderListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs on every onCreateView. The adapter survives, and only the layout manager and adapter
     * binding are set again on the newly looked-up RecyclerView.
     */
    private void initRecycleView() {
        if (mOrderListAdapter == null) {
            mOrderListAdapter = new MyOrderListAdapter(requireActivity(), mOrderList, 1);
        }

        mMyOrderListRv.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(),
                RecyclerView.VERTICAL, false));

        mMyOrderListRv.setAdapter(mOrderListAdapter);

        // The bounds and null checks reject positions outside the current list. The detail route
        // gets the order's queryType, orderID, and billcode under the key "billCodes".
        mOrderListAdapter.setOnItemClickListener((clickedView, position) -> {
            if (mOrderList != null && mOrderList.size() > position && mOrderList.get(
                    position) != null) {
                TheRouter.build("http://route/path/orderDetails")
                        .withString("queryType", mOrderList.get(position).queryType)
                        .withString("orderID", mOrderList.get(position).orderID)
                        .withString("billCodes", mOrderList.get(position).billcode)
                        .navigation();
            }
        });

        // Dispatch goes by the button's visible text. The Reorder label prefills a new shipment
        // and the Rating label opens the rating page. Any other label opens tracking, but only
        // when the order's hasRate string parses as true.
        mOrderListAdapter.setOnButtonClickListener((clickedView, position) -> {
            if (mOrderList != null && mOrderList.size() > position && mOrderList.get(
                    position) != null) {

                RspOrder curOrder = mOrderList.get(position);
                if (curOrder == null) {
                    return;
                }

                if (Objects.equals(clickedView.getText(), getString(R.string.Reorder))) {
                    // Sender and receiver beans copy the order's fields one to one, so the
                    // shipment screen opens prefilled.
                    ReqOrderSenderInfoBean senderInfoBean = new ReqOrderSenderInfoBean();
                    senderInfoBean.setSender(curOrder.sender);
                    senderInfoBean.setSenderPhone(curOrder.senderPhone);
                    senderInfoBean.setSenderAddr(curOrder.senderAddr);
                    senderInfoBean.setSenderArea(curOrder.senderArea);

                    ReqOrderRecipientsInfoBean receiverInfoBean = new ReqOrderRecipientsInfoBean();
                    receiverInfoBean.setReceiver(curOrder.receiver);
                    receiverInfoBean.setReceiverPhone(curOrder.receiverPhone);
                    receiverInfoBean.setReceiverAddr(curOrder.receiverAddr);
                    receiverInfoBean.setReceiverArea(curOrder.receiverArea);

                    receiverInfoBean.setGoodsType(curOrder.goodsType);
                    receiverInfoBean.setGoodsName(curOrder.goodsName);
                    receiverInfoBean.setWeight(curOrder.weight);
                    // Dimensions are kept only when all three are positive. A single zero or
                    // negative side, e.g. 30×0×10, clears all dimensions and the volume weight and
                    // turns the volume switch off.
                    boolean lengthNotPass = curOrder.dimensionL <= 0;
                    boolean widthNotPass = curOrder.dimensionW <= 0;
                    boolean heightNotPass = curOrder.dimensionH <= 0;
                    if (lengthNotPass || widthNotPass || heightNotPass) {
                        receiverInfoBean.setDimensionL(null);
                        receiverInfoBean.setDimensionW(null);
                        receiverInfoBean.setDimensionH(null);
                        receiverInfoBean.setVolumeWeight(null);

                        receiverInfoBean.setOpenVolumeSwitch(false);
                    } else {
                        receiverInfoBean.setDimensionL(String.valueOf(curOrder.dimensionL));
                        receiverInfoBean.setDimensionW(String.valueOf(curOrder.dimensionW));
                        receiverInfoBean.setDimensionH(String.valueOf(curOrder.dimensionH));
                        // Volume weight is L×W×H / 6000 in BigDecimal built from the string forms,
                        // rounded half-up to two places. For example, 30×20×10 gives 6000/6000 =
                        // "1.00", and 25×15×10 gives 3750/6000 = 0.625, stored as "0.63".
                        BigDecimal volWeightBigD = new BigDecimal(String.valueOf(curOrder.dimensionL));
                        volWeightBigD = volWeightBigD.multiply(new BigDecimal(String.valueOf(curOrder.dimensionW)));
                        volWeightBigD = volWeightBigD.multiply(new BigDecimal(String.valueOf(curOrder.dimensionH)));
                        volWeightBigD = volWeightBigD.divide(new BigDecimal("6000"), 2, BigDecimal.ROUND_HALF_UP);
                        String volWeight = volWeightBigD.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                        receiverInfoBean.setVolumeWeight(volWeight);

                        receiverInfoBean.setOpenVolumeSwitch(true);
                    }

                    receiverInfoBean.setQuantity(curOrder.quantity);
                    receiverInfoBean.setNote(curOrder.note);
                    receiverInfoBean.setProductType(curOrder.productType);
                    receiverInfoBean.setProductTypeName(curOrder.productTypeName);

                    // Any isDropoff value other than exactly "pickup", including null, counts as
                    // drop-off and selects tab 1. "pickup" selects tab 0.
                    boolean isDropoffItem = !Objects.equals(curOrder.isDropoff, "pickup");
                    int tabOperationType = isDropoffItem ? 1 : 0;
                    // 这里明确为true则表明是订单的编辑或添加物品信息
                    TheRouter.build("http://route/path/singleExpress")
                            .withSerializable("sender_info_bean", senderInfoBean)
                            .withSerializable("receiver_info_bean", receiverInfoBean)
                            .withInt("tabOperationType", tabOperationType)
                            .withBoolean("isUpdateOrEditGoodsInfo", true)
                            .navigation();
                } else if (Objects.equals(clickedView.getText(), getString(R.string.Rating))) {
                    evaluatingOperation(position);
                } else if (Boolean.parseBoolean(curOrder.hasRate)) {
                    // Tracking is requested with the bill code and the current locale's language
                    // code as lang.
                    if (mOrderList.get(position).billcode != null) {
                        // 跳转查看跟踪
                        Configuration config = getResources().getConfiguration();
                        String language = config.locale.getLanguage();
                        getOrderTrack(mOrderList.get(position).billcode, language);
                    }
                }
            }
        });

        // Track taps go straight to getOrderTrack with the row's bill code and locale language,
        // without the hasRate condition the button path applies.
        mOrderListAdapter.setOnTrackClickListener((clickedView, position) -> {
            if (mOrderList != null && mOrderList.get(position) != null) {
                if (mOrderList.get(position).billcode != null) {
                    // 跳转查看跟踪
                    Configuration config = getResources().getConfiguration();
                    String language = config.locale.getLanguage();
                    getOrderTrack(mOrderList.get(position).billcode, language);
                }
            }
        });
    }

    /**
     * 评价相关操作
     */
    private void evaluatingOperation(int position) {
        try {
            // A click repeated within the ViewClickUtils window of 100 is ignored, so a double tap
            // does not open two rating pages.
            boolean isFastClick = ViewClickUtils.isFastClickCustom(100);
            if (isFastClick) {
                return;
            }

            if (mOrderList != null && mOrderList.size() > position && mOrderList.get(
                    position) != null) {
                RspOrder curOrder = mOrderList.get(position);
                if (curOrder == null) {
                    return;
                }

                // The rating page query carries the bill code as waybillNo, a fixed type=2, the
                // order time as createTime, and the orderID. The page receives the address through
                // the "dynamicUrl" extra.
                String scoreUrl = "https://h5-app.parcel.example/customer/#/customer/Score";
                scoreUrl += "?waybillNo=" + curOrder.billcode + "&type=2" + "&createTime=" + curOrder.orderTime + "&orderID=" + curOrder.orderID;

                Intent intent = new Intent(requireActivity(), WebViewCommonNoTitleBarActivity.class);
                intent.putExtra("dynamicUrl", scoreUrl);
                startActivity(intent);
            }

        } catch (Exception e) {
            // Any exception while building or starting the page is printed and dropped, leaving
            // the list untouched.
            e.printStackTrace();
        }
    }

    /**
     * Initial-load and load-more path: it requests one page and appends its rows to mOrderList,
     * and only then moves mPageNumber to the requested page. A failed or empty page leaves the
     * counter where it was, so the next pull asks for the same page again. showLoadingView picks
     * which widget the ProgressSubscriber drives and how LoadingView.hasData is set.
     */
    private void findOrderList(String pageNum, String pageSize, Boolean showLoadingView) {
        // Content touch is disabled during the request. Every exit of the callback below,
        // including the catch, re-enables it and finishes both header and footer.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);

        SubscriberOnNextListener orderList = (SubscriberOnNextListener<Response>) response -> {
            try {
                // An invalid response, a missing body, or an empty data string all end the same
                // way, without touching the list or the page counter.
                if (!ResponseEntity.validateNotException(getActivity(), response) ||
                        response.body() == null ||
                        TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                    // 关闭上拉下拉
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                    return;
                }

                RspOrderList rspOrderList = ResponseEntity.fromJson(response, RspOrderList.class);
                if (rspOrderList == null) {
                    // 关闭上拉下拉
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);

                    return;
                }

                System.out.println("hgz_, MyOrderCompleteListFragment rspOrderList.rows：" + rspOrderList.rows);
                if (rspOrderList.rows == null || rspOrderList.rows.size() <= 0) {
                    // 关闭上拉下拉
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                    // An empty page leaves hasData true for pull loads. On the LoadingView path it
                    // becomes false, e.g. on a first visit with no completed orders.
                    mLoadingView.hasData = !showLoadingView;
                    return;
                }

                for (RspOrder elementItem : rspOrderList.rows) {
                    System.out.println("hgz_, MyOrderCompleteListFragment 列表数据请求结果：" + elementItem);
                }

                mOrderList.addAll(rspOrderList.rows);
                // Only reached with at least one row, so mPageNumber follows the last page that
                // delivered data. For example, a page-3 request returning 4 rows sets it to 3.
                mPageNumber = Integer.valueOf(pageNum);

                if (mOrderList == null || mOrderList.size() <= 0) {
                    return;
                }
                for (RspOrder elementItem : mOrderList) {
                    System.out.println("hgz_, MyOrderCompleteListFragment 展示结果：" + elementItem);
                }

                // Passes the same mOrderList object the adapter was built with.
                mOrderListAdapter.updateAllData(mOrderList);

                // 延迟100毫秒后关闭上拉下拉
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // 关闭上拉下拉
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                }, 100);

                if (showLoadingView) {
                    if (mOrderList == null || mOrderList.size() <= 0) {
                        mLoadingView.hasData = false;
                    } else {
                        mLoadingView.hasData = true;
                    }
                } else {
                    mLoadingView.hasData = true;
                }

                // 当页面数据量大于页面容量的时候，允许上拉加载更多
                if (rspOrderList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                    // With total 23, after page 2 the check 23 > 10×2 holds and load-more stays
                    // on. After page 3, 23 > 30 fails and the else branch turns it off.
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    // 不允许（如果数据没有填充满页面，也不允许出现）
                    mRefreshLayout.setEnableLoadmore(false);
                }

                // Marks the data fresh for onResume's five-minute check. The empty-page and error
                // exits return before this line.
                lastUpdateTimeMillis = System.currentTimeMillis();
            } catch (RuntimeException e) {
                // Parsing or UI errors are logged and swallowed after the refresh widgets are
                // re-enabled and finished.
                System.out.println("hgz_, 请求订单列表数据异常：" + e);
                e.printStackTrace();
                // 关闭上拉下拉
                mRefreshLayout.setDisableContentWhenRefresh(false);
                mRefreshLayout.setDisableContentWhenLoading(false);
                mRefreshLayout.finishRefresh(100);
                mRefreshLayout.finishLoadmore(100);
            }
        };

        ReqFindOrderList findOrderList = new ReqFindOrderList();
        findOrderList.pageNum = pageNum;
        findOrderList.pageSize = pageSize;
        findOrderList.Type = 2;
        String requestJson = new RequestDataEntity(findOrderList).toString();

        if (request == null) {
            // request is inherited. It is fetched from JtApplication when still null, and the call
            // below is skipped when none is available.
            request = JtApplication.getInstance().getRequest();
        }

        if (request != null) {
            if (showLoadingView) {
                request.findOrderList(requestJson, new ProgressSubscriber<>(orderList, requireActivity(), mLoadingView));
            } else {
                request.findOrderList(requestJson, new ProgressSubscriber<>(orderList, requireActivity(), mRefreshLayout));
            }
        }
    }

    /**
     * Page-1 reload used by pull-to-refresh, the LoadingView retry and refreshList. Unlike
     * findOrderList, it empties mOrderList as soon as a parsed response arrives and refills it
     * inside a 100 ms delayed post. The adapter update and the closing of the widgets happen in
     * that post.
     */
    private void refreshOrderList(String pageNum, String pageSize, Boolean showLoadingView) {
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);

        SubscriberOnNextListener orderList = (SubscriberOnNextListener<Response>) response -> {
            try {
                if (!ResponseEntity.validateNotException(getActivity(), response) ||
                        response.body() == null ||
                        TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                    // 关闭上拉下拉
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                    return;
                }

                RspOrderList rspOrderList = ResponseEntity.fromJson(response, RspOrderList.class);
                if (rspOrderList == null) {
                    // 关闭上拉下拉
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);

                    return;
                }

                // The rows are added back only inside the delayed task below, so code running
                // before that post sees an empty mOrderList.
                mOrderList.clear();

                // 延迟100毫秒后填充数据
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    System.out.println("hgz_, MyOrderCompleteListFragment rspOrderList.rows：" + rspOrderList.rows);
                    if (rspOrderList.rows == null || rspOrderList.rows.size() <= 0) {
                        // An empty result still pushes the now-empty list to the adapter, so the
                        // old rows disappear.
                        mOrderListAdapter.updateAllData(mOrderList);
                        // 关闭上拉下拉
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        return;
                    }

                    for (RspOrder elementItem : rspOrderList.rows) {
                        System.out.println("hgz_, MyOrderCompleteListFragment 列表数据请求结果：" + elementItem);
                    }

                    mOrderList.addAll(rspOrderList.rows);

                    if (mOrderList == null || mOrderList.size() <= 0) {
                        return;
                    }
                    for (RspOrder elementItem : mOrderList) {
                        System.out.println("hgz_, MyOrderCompleteListFragment 展示结果：" + elementItem);
                    }

                    mOrderListAdapter.updateAllData(mOrderList);

                    // 关闭上拉下拉
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                }, 100);

                if (showLoadingView) {
                    if (mOrderList == null || mOrderList.size() <= 0) {
                        mLoadingView.hasData = false;
                    } else {
                        mLoadingView.hasData = true;
                    }
                } else {
                    mLoadingView.hasData = true;
                }

                // 当页面数据量大于页面容量的时候，允许上拉加载更多
                if (rspOrderList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                    // The comparison uses mPageNumber, which every caller resets to 1 beforehand.
                    // With total 15, load-more is on (15 > 10), and with total 10 it is off.
                    mRefreshLayout.setEnableLoadmore(true);
                } else {
                    // 不允许（如果数据没有填充满页面，也不允许出现）
                    mRefreshLayout.setEnableLoadmore(false);
                }

                // Stamped for onResume even when the result has no rows.
                lastUpdateTimeMillis = System.currentTimeMillis();
            } catch (RuntimeException e) {
                System.out.println("hgz_, 请求订单列表数据异常：" + e);
                e.printStackTrace();
                // 关闭上拉下拉
                mRefreshLayout.setDisableContentWhenRefresh(false);
                mRefreshLayout.setDisableContentWhenLoading(false);
                mRefreshLayout.finishRefresh(100);
                mRefreshLayout.finishLoadmore(100);
            }
        };

        ReqFindOrderList findOrderList = new ReqFindOrderList();
        findOrderList.pageNum = pageNum;
        findOrderList.pageSize = pageSize;
        findOrderList.Type = 2;
        String requestJson = new RequestDataEntity(findOrderList).toString();

        // Relies on request being set, which findOrderList does on the first load and refreshList
        // checks before calling.
        if (showLoadingView) {
            request.findOrderList(requestJson, new ProgressSubscriber<>(orderList, requireActivity(), mLoadingView));
        } else {
            request.findOrderList(requestJson, new ProgressSubscriber<>(orderList, requireActivity(), mRefreshLayout));
        }
    }

    /**
     * Public page-1 reload for callers outside the fragment. It does nothing before the view
     * exists or before request is set, and it uses the refresh header rather than the LoadingView.
     */
    public void refreshList() {
        if (view == null || request == null) {
            return;
        }
        // 刷新第1页数据，所以页码设置为1
        mPageNumber = 1;
        refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, false);
    }

    /**
     * Looks up tracking for one bill code and opens TrackingOrderNewActivity with the returned
     * bills as the array extra "OrderTrackList". Each bill whose process text is non-empty is
     * first saved to the search history.
     */
    private void getOrderTrack(String billCodes, String lang) {
        SubscriberOnNextListener orderTrackList = (SubscriberOnNextListener<Response>) response -> {
            try {
                if (!ResponseEntity.validateNotException(getActivity(), response) ||
                        response.body() == null || TextUtils.isEmpty(((ResponseEntity) response.body()).data)) {
                    // Invalid or empty responses, and responses without bills, return silently
                    // with no screen opened.
                    return;
                }

                RspOrderTracks orderTracks = ResponseEntity.fromJson(response, RspOrderTracks.class);
                if (orderTracks == null || orderTracks.bills == null || orderTracks.bills.size() <= 0) {
                    return;
                }

                for (RspOrderTrack iterator : orderTracks.bills) {
                    if (!TextUtils.isEmpty(iterator.process)) {
                        saveTrackingNum(iterator.billCode);
                    }
                }

                Intent intent = new Intent(getActivity(), TrackingOrderNewActivity.class);
                intent.putExtra("OrderTrackList", orderTracks.bills.toArray());
                startActivity(intent);

            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };

        ReqMassOrderTrack massOrderTrack = new ReqMassOrderTrack();
        massOrderTrack.billCodes = billCodes;
        massOrderTrack.lang = lang;

        String requestJson = new RequestDataEntity(massOrderTrack).toString();

        request.massOrderTrack(requestJson, new ProgressSubscriber<>(orderTrackList, getContext(), 1));
    }

    /**
     * Keeps the "searchHistory" preference list most-recent-first, with at most 10 entries. With
     * [A, B, C] and B it saves [B, A, C]. With ten stored entries and a new X, it saves X plus the
     * first nine.
     */
    public void saveTrackingNum(String billCode) {
        List<String> list = SharePreferenceUitls.getDataList(getContext(), "searchHistory");

        // Elements are copied one by one into a new ArrayList, and all edits below go to that
        // copy.
        ArrayList<String> trackingNumList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            trackingNumList.add(list.get(i));
        }

        for (int i = 0; i < trackingNumList.size(); i++) {
            // Only the first equal entry is removed before the code reinserts it at the front.
            if (trackingNumList.get(i).equals(billCode)) {
                trackingNumList.remove(i);
                break;
            }
        }

        trackingNumList.add(0, billCode);
        // The cap is applied after insertion, so the oldest entry falls off when the list would
        // grow past 10.
        int loadTotal = trackingNumList.size() > 10 ? 10 : trackingNumList.size();

        ArrayList<String> willSaveList = new ArrayList<>();
        for (int i = 0; i < loadTotal; i++) {
            willSaveList.add(trackingNumList.get(i));
        }

        SharePreferenceUitls.setDataList(getContext(), "searchHistory", willSaveList);
        // Raised after every save, even when the bill code was already at the front.
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true;
    }

}
