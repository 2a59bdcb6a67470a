/*
 * Shows the orders the user sent as a paged list under a row of six status tabs with counts, a
 * date range and a badge counting paid bills; the list and status-count requests send query type
 * "fromMe". onCreateView binds the views, sets default dates and status 0, then fires three
 * independent requests: findOrderStatusSum fills the tab counts, findMyBillsCount fills the badge,
 * and findOrderList loads page 1. Those methods read the shared filter fields mFromDate, mEndDate,
 * mSource and mStatus, and the list requests write into mOrderList, the same list the adapter
 * draws. Pull-to-refresh, status tabs, the filter screen, setFilter, the LoadingView retry,
 * onResume and a cancelled order all reload page 1 through refreshOrderList, which replaces the
 * rows, while load-more goes through findOrderList, which appends the next page. Row buttons
 * branch on their label to cancel, track, reorder or rate, and the call button dials the order's
 * sprinter number or a fixed hotline.
 */
package com.mivonia.JTClient.ui.order;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.MyOrderListAdapter;
import com.mivonia.JTClient.adapter.SelectStatusAdapter;
import com.mivonia.JTClient.application.ApplicationTrigger;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.bean.ReqBillListBean;
import com.mivonia.JTClient.bean.ReqOrderRecipientsInfoBean;
import com.mivonia.JTClient.bean.ReqOrderSenderInfoBean;
import com.mivonia.JTClient.bean.RspOrderCountBean;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.model.Request.ReqFindOrderNewList;
import com.mivonia.JTClient.model.Request.ReqFindOrderStatusSum;
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack;
import com.mivonia.JTClient.model.Request.ReqOrderID;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.model.Response.RspOrderList;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrderTracks;
import com.mivonia.JTClient.model.Response.RspStatusAmount;
import com.mivonia.JTClient.model.Response.RspStatusAmountList;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity;
import com.mivonia.JTClient.ui.orderpay.MyBillsActivity;
import com.mivonia.JTClient.ui_new.common.WebViewCommonNoTitleBarActivity;
import com.mivonia.JTClient.ui_new.phone_check.SetPhoneNumberTipsActivity;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.therouter.TheRouter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

/**
 * The request field used by every network method is inherited from BaseFragment and is filled from
 * JtApplication on first use.
 */
public class OrderListFromMeFragment extends BaseFragment {
    /**
     * Inflated once and kept, so a later onCreateView reuses the same view tree; refreshList also
     * treats a non-null view as the sign that the screen is ready.
     */
    private View view;
    private RecyclerView orderStatusRv;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mMyOrderListRv;
    private ImageView headerIv;
    private TextView fromDateTv;
    private TextView endDateTv;
    private LinearLayout myBillsLl;
    private TextView myBillsCountTv;
    private LinearLayout filterLl;

    /**
     * Shared by the hotline prompt and dial(); each writes a new dialog here, and the hotline
     * button dismisses its own dialog before calling dial, which then overwrites this field.
     */
    private AlertDialog dialog;
    /**
     * Set when a Cancel button is pressed and dismissed by the cancelOrder response handler, so
     * that handler relies on the Cancel click having happened first.
     */
    private CancelOrderWindow cancelOrderWindow;

    private RspUserProfile userProfile;

    /**
     * Page size, sent as a string in list requests and parsed back to 10 for the load-more check.
     */
    private final String LIST_TAKE_NUMBER = "10";

    private SelectStatusAdapter mSelectStatusAdapter;
    /**
     * Status tabs drawn by mSelectStatusAdapter; padded to statuses 0 to 5 in onCreateView and
     * changed in place, so the adapter keeps seeing the same list object.
     */
    private ArrayList<RspStatusAmount> mStatusList = new ArrayList<>();
    /**
     * Status of the selected tab, sent with list requests; 0 is the default, and any value above 1
     * hides the bills row and skips the bill count.
     */
    private int mStatus = 0;

    private MyOrderListAdapter mOrderListAdapter;
    /**
     * Rows shown by mOrderListAdapter; handlers clear, append and remove in place instead of
     * assigning a new list, because the adapter holds this reference.
     */
    private ArrayList<RspOrder> mOrderList = new ArrayList<>();
    /**
     * Last page shown: load-more asks for mPageNumber + 1, and findOrderList stores the page only
     * after rows arrive, so a failed load-more asks for the same page next time.
     */
    private int mPageNumber = 1;

    private LoadingView mLoadingView;
    private AnimationDrawable animationDrawable;
    private LinearLayoutManager linearLayoutManager;

    private String mFragmentType;

    /**
     * Comma-separated source filter; defaults to 1 through 6 in onCreateView and is replaced by
     * the filter screen result or setFilter.
     */
    private String mSource;
    private String mFromDate;
    private String mEndDate;

    /**
     * Time of the last successful list load; it starts at construction, so onResume forces an
     * auto-refresh only after more than 300000 ms (five minutes) without one.
     */
    private long lastUpdateTimeMillis = System.currentTimeMillis();

    /**
     * 筛选
     */
    private int FILTER_ORDER_FROM_ME = 9;
    /**
     * Request code for MyBillsActivity; an OK result only recounts the bills badge.
     */
    private int REFRSH_BILL = 10;

    public OrderListFromMeFragment() {
    }

    /**
     * Stores the type under the "fragmentType" argument, which onCreate reads back.
     */
    public static OrderListFromMeFragment newInstance(String param1) {
        Bundle bundle = new Bundle();
        OrderListFromMeFragment fragment = new OrderListFromMeFragment();
        bundle.putString("fragmentType", param1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read without a null check, so the arguments set by newInstance must be present.
        mFragmentType = getArguments().getString("fragmentType");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the first call inflates; later calls look up the same views again and set every
        // listener again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_from_me_order_list, container, false);
        }

        orderStatusRv = view.findViewById(R.id.order_status_rv);
        mRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        mMyOrderListRv = view.findViewById(R.id.my_order_list_rv);
        mLoadingView = view.findViewById(R.id.loading_view);
        headerIv = view.findViewById(R.id.header_iv);
        fromDateTv = view.findViewById(R.id.from_date_tv);
        endDateTv = view.findViewById(R.id.end_date_tv);
        myBillsLl = view.findViewById(R.id.my_bills_ll);
        myBillsCountTv = view.findViewById(R.id.my_bills_count_tv);
        filterLl = view.findViewById(R.id.filter_ll);

        // Default range uses getDate with offsets -6 and 0 from now; both labels and the first
        // three requests use it.
        Date nowDate = new Date();
        mFromDate = StringFormatUtils.getDate(nowDate, -6);
        mEndDate = StringFormatUtils.getDate(nowDate, 0);
        fromDateTv.setText(mFromDate);
        endDateTv.setText(mEndDate);

        // Starts at the current size, so statuses 0 to 5 are added only when the list is short,
        // and a second onCreateView on the same fragment adds none.
        for (int i = mStatusList.size(); i < 6; i++) {
            RspStatusAmount statusBean = new RspStatusAmount();
            statusBean.status = i;
            statusBean.amount = "0";
            statusBean.selected = false;
            mStatusList.add(statusBean);
        }

        //默认选中状态0
        for (int i = 0; i < mStatusList.size(); i++) {
            // Every flag is cleared and only the entry whose status equals mStatus is marked, so a
            // rebuilt view keeps the tab chosen earlier instead of returning to status 0.
            mStatusList.get(i).selected = false;
            if (mStatusList.get(i).status == mStatus) {
                mStatusList.get(i).selected = true;
            }
        }

        mSource = "1,2,3,4,5,6";

        // Both adapters must exist before the requests below, because their handlers call
        // notifyDataSetChanged on them.
        initStatus();

        initRecycleView();

        // The three requests run independently and may answer in any order; each handler updates
        // only its own views.
        findOrderStatusSum(mFromDate, mEndDate, mSource);
        findMyBillsCount(mFromDate, mEndDate, mSource);
        // First load uses showDialog true, so the LoadingView takes the progress and an empty
        // answer leaves hasData false.
        findOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true, mFromDate, mEndDate, mSource, mStatus);

        // The header image's drawable must be an AnimationDrawable for this cast; onPause stops it
        // and onResume starts it again.
        animationDrawable = (AnimationDrawable) headerIv.getDrawable();
        animationDrawable.start();

        // Opens the filter screen with the current source and dates and query type fromMe; the
        // chosen values come back in onActivityResult under FILTER_ORDER_FROM_ME.
        filterLl.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), OrderFilterActivity.class);
            intent.putExtra("SOURCE", mSource);
            intent.putExtra("FROMDATE", mFromDate);
            intent.putExtra("ENDDATE", mEndDate);
            intent.putExtra("QUERYTYPE", "fromMe");
            startActivityForResult(intent, FILTER_ORDER_FROM_ME);
        });

        // Load-more and refresh exclude each other: each checks whether the other is running and,
        // if so, only ends its own animation after 100 ms.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshlayout) {
                if (!mRefreshLayout.isRefreshing()) {
                    findOrderStatusSum(mFromDate, mEndDate, mSource);
                    findMyBillsCount(mFromDate, mEndDate, mSource);
                    // Asks for the next page without changing mPageNumber; findOrderList advances
                    // it only when rows arrive. Example: with pages 1 and 2 shown, this requests
                    // "3" and refreshes the tab counts and badge as well.
                    findOrderList(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER, false, mFromDate, mEndDate, mSource, mStatus);
                } else {
                    mRefreshLayout.finishLoadmore(100);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (!mRefreshLayout.isLoading()) {
                    // Reset before the request because refreshOrderList never sets mPageNumber,
                    // yet its load-more check multiplies by it.
                    mPageNumber = 1;
                    findOrderStatusSum(mFromDate, mEndDate, mSource);
                    findMyBillsCount(mFromDate, mEndDate, mSource);
                    refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, false, mFromDate, mEndDate, mSource, mStatus);
                } else {
                    mRefreshLayout.finishRefresh(100);
                }
            }
        });

        // Retry from the LoadingView reloads page 1 with showDialog true, so the LoadingView takes
        // the progress again.
        mLoadingView.setOnRefreshListener(() -> {
            mPageNumber = 1;
            refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true, mFromDate, mEndDate, mSource, mStatus);
            findOrderStatusSum(mFromDate, mEndDate, mSource);
            findMyBillsCount(mFromDate, mEndDate, mSource);
        });

        // Opens the bills screen with the current filters and status; an OK result under
        // REFRSH_BILL recounts the badge.
        myBillsLl.setOnClickListener(v -> {
            if (ViewClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(requireActivity(), MyBillsActivity.class);
            intent.putExtra("SOURCE", mSource);
            intent.putExtra("FROMDATE", mFromDate);
            intent.putExtra("ENDDATE", mEndDate);
            intent.putExtra("STATUS", mStatus);
            startActivityForResult(intent, REFRSH_BILL);
        });

        // A View can have only one parent, so the cached view is detached from its previous
        // container before it is returned again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * The adapter is created once and reused; the layout manager and click listener are set on
     * every call because orderStatusRv is looked up again in onCreateView.
     */
    private void initStatus() {
        if (mSelectStatusAdapter == null) {
            mSelectStatusAdapter = new SelectStatusAdapter(requireActivity(), mStatusList);
        }
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        orderStatusRv.setLayoutManager(linearLayoutManager);
        orderStatusRv.setAdapter(mSelectStatusAdapter);

        mSelectStatusAdapter.setOnItemClickListener((view, pos) -> {
            // The tab's status field is used, not its position; the two match while the list holds
            // statuses 0 to 5 in order.
            mStatus = mStatusList.get(pos).status;
            // Bills row shows only for status 0 or 1, matching findMyBillsCount, which returns
            // early for any higher status.
            if (mStatus == 0 || mStatus == 1) {
                myBillsLl.setVisibility(View.VISIBLE);
            } else {
                myBillsLl.setVisibility(View.GONE);
            }
            for (int i = 0; i < mStatusList.size(); i++) {
                mStatusList.get(i).selected = false;
            }
            mStatusList.get(pos).selected = true;
            mSelectStatusAdapter.notifyDataSetChanged();
            // A new status starts again from page 1 with the LoadingView; tab counts are not
            // requested again here, since the count request does not include the status.
            mPageNumber = 1;
            findMyBillsCount(mFromDate, mEndDate, mSource);
            refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true, mFromDate, mEndDate, mSource, mStatus);
        });
    }

    /**
     * 获取订单的各种状态总数量反射更新到按钮上
     */
    private void findOrderStatusSum(String fromDate, String endDate, String source) {
        // Response counts are merged into the existing tabs by status, so tabs missing from the
        // response keep their previous amount.
        SubscriberOnNextListener findOrderStatusSumListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    if (ResponseEntity.validateNotException(requireActivity(), response)) {
                        //若请求的数据异常，则response.body()为空，此时请求是失败的
                        if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                            return;
                        }

                        RspStatusAmountList spStatusAmountList = ResponseEntity.fromJson(response, RspStatusAmountList.class);

                        if (spStatusAmountList == null || spStatusAmountList.amounts == null || spStatusAmountList.amounts.size() <= 0) {
                            return;
                        }

                        // Example: a response holding only status 2 with amount "7" changes the
                        // tab whose status is 2 and leaves the other five as they were; a status
                        // with no tab is ignored.
                        for (int i = 0; i < spStatusAmountList.amounts.size(); i++) {
                            RspStatusAmount statusAmountBean = spStatusAmountList.amounts.get(i);
                            for (int j = 0; j < mStatusList.size(); j++) {
                                if (mStatusList.get(j).status == statusAmountBean.status) {
                                    mStatusList.get(j).amount = statusAmountBean.amount;
                                }
                            }
                        }

                        mSelectStatusAdapter.notifyDataSetChanged();
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };

        ReqFindOrderStatusSum statusSumRequest = new ReqFindOrderStatusSum();
        statusSumRequest.fromDate = fromDate;
        statusSumRequest.endDate = endDate;
        statusSumRequest.queryType = "fromMe";
        statusSumRequest.source = source;
        // The same four payment status values are also sent by both list requests.
        statusSumRequest.payPaymentStatusList.add(0);
        statusSumRequest.payPaymentStatusList.add(1);
        statusSumRequest.payPaymentStatusList.add(3);
        statusSumRequest.payPaymentStatusList.add(4);
        RequestDataEntity requestDataEntity = new RequestDataEntity(statusSumRequest);

        String req = requestDataEntity.toString();

        // If request is still null after asking JtApplication, the call is skipped and no handler
        // runs.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.findOrderStatusSum(req, new ProgressSubscriber(findOrderStatusSumListener, getActivity()));
        }
    }

    /**
     * 初始化订单列表
     */
    private void initRecycleView() {
        if (mOrderListAdapter == null) {
            if (mOrderList == null) {
                mOrderList = new ArrayList<>();
            }
            // Adapter is created once over mOrderList, so later list edits only need a notify
            // call.
            mOrderListAdapter = new MyOrderListAdapter(requireActivity(), mOrderList, 1);
        }
        mMyOrderListRv.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        mMyOrderListRv.setAdapter(mOrderListAdapter);

        // Row tap opens the order details route with the row's queryType, orderID and billcode;
        // the bounds check skips a position that no longer exists after the list changed.
        mOrderListAdapter.setOnItemClickListener((view, pos) -> {
            try {
                // A second tap within 100 ms is ignored.
                if (ViewClickUtils.isFastClickCustom(100)) {
                    return;
                }
                if (mOrderList == null || mOrderList.size() <= pos || mOrderList.get(pos) == null) {
                    return;
                }
                TheRouter.build("http://route/path/orderDetails")
                        .withString("queryType", mOrderList.get(pos).queryType)
                        .withString("orderID", mOrderList.get(pos).orderID)
                        .withString("billCodes", mOrderList.get(pos).billcode)
                        .navigation();

            } catch (Exception e) {
                e.printStackTrace();
            }

        });

        // The button's label picks the action by comparison with the localized strings, so the
        // adapter's button text must come from exactly these resources.
        mOrderListAdapter.setOnButtonClickListener((view, pos) -> {
            try {
                if (ViewClickUtils.isFastClickCustom(100)) {
                    return;
                }
                if (mOrderList == null || mOrderList.size() <= pos || mOrderList.get(pos) == null) {
                    return;
                }
                RspOrder order = mOrderList.get(pos);
                if (order == null) {
                    return;
                }

                // Cancel opens CancelOrderWindow anchored on the activity's llMainParent view; its
                // confirm callback calls cancelOrder with this row's order ID and position.
                if (Objects.equals(view.getText(), getString(R.string.Cancel))) {
                    cancelOrderWindow = new CancelOrderWindow(requireActivity(), requireActivity().findViewById(R.id.llMainParent), order.orderID, v -> cancelOrder(order.orderID, pos));

                } else if (Objects.equals(view.getText(), getString(R.string.tracking))) {
                    // Tracking looks up this order's billcode in the language of the current
                    // locale.
                    getOrderTrack(order.billcode, getResources().getConfiguration().locale.getLanguage());

                }
                // This continues the Cancel and tracking branches, so the final else-if below
                // runs only for labels other than those two.
                else if (Objects.equals(view.getText(), getString(R.string.Reorder))) {
                    // Reorder copies sender and recipient fields into new beans that are passed to
                    // the single express route with isUpdateOrEditGoodsInfo true.
                    ReqOrderSenderInfoBean senderInfo = new ReqOrderSenderInfoBean();
                    ReqOrderRecipientsInfoBean recipientsInfo = new ReqOrderRecipientsInfoBean();

                    senderInfo.setSender(order.sender);
                    senderInfo.setSenderPhone(order.senderPhone);
                    senderInfo.setSenderAddr(order.senderAddr);
                    senderInfo.setSenderArea(order.senderArea);
                    recipientsInfo.setReceiver(order.receiver);
                    recipientsInfo.setReceiverPhone(order.receiverPhone);
                    recipientsInfo.setReceiverAddr(order.receiverAddr);
                    recipientsInfo.setReceiverArea(order.receiverArea);
                    recipientsInfo.setGoodsType(order.goodsType);
                    recipientsInfo.setGoodsName(order.goodsName);
                    recipientsInfo.setWeight(order.weight);
                    // Volume fields are filled only when all three dimensions are above zero;
                    // otherwise they are set to null and the volume switch is turned off.
                    if (!(order.dimensionL <= 0) && !(order.dimensionW <= 0) && !(order.dimensionH <= 0)) {
                        recipientsInfo.setDimensionL(order.dimensionL.toString());
                        recipientsInfo.setDimensionW(order.dimensionW.toString());
                        recipientsInfo.setDimensionH(order.dimensionH.toString());
                        // Volume weight is length times width times height divided by 6000, at two
                        // decimals rounding half up. Example: 25, 17 and 13 give 5525 / 6000 =
                        // 0.9208..., stored as "0.92".
                        recipientsInfo.setVolumeWeight(new BigDecimal(order.dimensionL.toString())
                                .multiply(new BigDecimal(order.dimensionW.toString()))
                                .multiply(new BigDecimal(order.dimensionH.toString()))
                                .divide(new BigDecimal("6000"), 2, BigDecimal.ROUND_HALF_UP)
                                .setScale(2, BigDecimal.ROUND_HALF_UP)
                                .toString()
                        );
                        recipientsInfo.setOpenVolumeSwitch(true);
                    } else {
                        recipientsInfo.setDimensionL(null);
                        recipientsInfo.setDimensionW(null);
                        recipientsInfo.setDimensionH(null);
                        recipientsInfo.setVolumeWeight(null);
                        recipientsInfo.setOpenVolumeSwitch(false);
                    }
                    recipientsInfo.setQuantity(order.quantity);
                    recipientsInfo.setNote(order.note);
                    recipientsInfo.setProductType(order.productType);
                    recipientsInfo.setProductTypeName(order.productTypeName);

                    // Tab 0 for orders whose isDropoff is "pickup", tab 1 for any other value
                    // including null, since Objects.equals accepts null.
                    int tabOperationType = 1;
                    if (Objects.equals(order.isDropoff, "pickup")) {
                        tabOperationType = 0;
                    }
                    // Copied into a final local because the lambda below may capture only
                    // effectively final values, and tabOperationType is reassigned above.
                    final int finalTabOperationType = tabOperationType;
                    // The route opens only when the profile has a phone number; otherwise
                    // checkPhoneNumber shows the phone tips screen and this reorder is not opened.
                    checkPhoneNumber(tabOperationType, () -> {
                        TheRouter.build("http://route/path/singleExpress")
                                .withSerializable("sender_info_bean", senderInfo)
                                .withSerializable("receiver_info_bean", recipientsInfo)
                                .withInt("tabOperationType", finalTabOperationType)
                                .withBoolean("isUpdateOrEditGoodsInfo", true)
                                .navigation();
                    });

                } else if (Objects.equals(view.getText(), getString(R.string.Rating))) {
                    // Rating goes through evaluatingOperation, the same path as the adapter's rate
                    // click.
                    evaluatingOperation(pos);

                } else if (Boolean.valueOf(order.hasRate) && !TextUtils.isEmpty(order.billcode)) {
                    getOrderTrack(order.billcode, getResources().getConfiguration().locale.getLanguage());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Rate clicks go straight to evaluatingOperation, which does its own fast-click and bounds
        // checks.
        mOrderListAdapter.setOnRateClickListener((view, pos) -> evaluatingOperation(pos));

        mOrderListAdapter.setmOnCallClickListener((view, pos) -> {
            try {
                if (ViewClickUtils.isFastClickCustom(100)) {
                    return;
                }
                if (mOrderList == null || mOrderList.size() <= pos || mOrderList.get(pos) == null) {
                    return;
                }
                RspOrder order = mOrderList.get(pos);
                if (order == null) {
                    return;
                }

                // Number comes from the order's sprinter; with none, the user is offered the fixed
                // hotline instead, and either way the call still goes through dial's own confirm
                // dialog.
                String driverNo = order.sprinter.phoneNumber;
                if (TextUtils.isEmpty(driverNo)) {
                    dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
                    DialogUtils.showCustomOKCancelDialog(dialog, requireActivity().getResources().getString(R.string.Dial_Hotline_tips),
                            requireActivity().getResources().getString(R.string.Dial), v -> {
                                // The hotline dialog is dismissed before dial runs, because dial
                                // replaces the dialog field with its own dialog.
                                dialog.dismiss();
                                dial("02100000000");
                            });
                    return;
                }
                dial(order.sprinter.phoneNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 评分
     */
    private void evaluatingOperation(int currentPosition) {
        // Opens the score page for the order at currentPosition in
        // WebViewCommonNoTitleBarActivity, passing the page address under "dynamicUrl".
        try {
            if (ViewClickUtils.isFastClickCustom(100)) {
                return;
            }
            if (mOrderList == null || mOrderList.size() <= currentPosition || mOrderList.get(currentPosition) == null) {
                return;
            }
            RspOrder order = mOrderList.get(currentPosition);
            if (order == null) {
                return;
            }

            /**
             * waybillNo  单号
             * type  固定传1
             * createTime 订单创建时间
             */
            String evaluationUrl = "https://h5.courier.example/customer/#/customer/Score?waybillNo=" + order.billcode + "&type=1&createTime=" + order.orderTime + "&orderID=" + order.orderID;

            // The address also carries orderID, and each value is concatenated into the query as
            // it is.
            Intent intent = new Intent(requireActivity(), WebViewCommonNoTitleBarActivity.class);
            intent.putExtra("dynamicUrl", evaluationUrl);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从服务器上获取订单列表
     */

    private void findOrderList(String pageNumber, String pageSize, Boolean showDialog, String fromUtcDate, String toUtcDate, String source, int status) {
        // Content touches are blocked while the request runs; each exit of the handler below lifts
        // the block and ends both the refresh and load-more animations.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);

        SubscriberOnNextListener findOrderListListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    // A rejected or empty response only ends the animations; with showDialog an
                    // empty list marks the LoadingView as having no data, while rows already shown
                    // stay.
                    if (!ResponseEntity.validateNotException(requireActivity(), response)
                            || response.body() == null || TextUtils.isEmpty(response.body().data)) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        if (showDialog) {
                            if (mOrderList == null || mOrderList.size() <= 0) {
                                mLoadingView.hasData = false;
                            }
                        }
                        return;
                    }
                    RspOrderList rspOrderList = ResponseEntity.fromJson(response, RspOrderList.class);

                    // A page with no rows keeps the current rows and mPageNumber, so a load-more
                    // past the end changes nothing.
                    if (rspOrderList == null || rspOrderList.rows == null || rspOrderList.rows.size() <= 0) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        if (showDialog) {
                            if (mOrderList == null || mOrderList.size() <= 0) {
                                mLoadingView.hasData = false;
                            }
                        }
                        return;
                    }

                    // Later pages are appended to the rows already held; page 1 replaces them, so the
                    // first load and the refresh of onResume, answered in either order, show it once.
                    if ("1".equals(pageNumber)) mOrderList.clear();
                    mOrderList.addAll(rspOrderList.rows);
                    // Records the page just shown, which the load-more check below and the next
                    // load-more use.
                    mPageNumber = Integer.valueOf(pageNumber);

                    // Here the list always has rows, so hasData ends true in both branches.
                    if (showDialog) {
                        if (mOrderList == null || mOrderList.size() <= 0) {
                            mLoadingView.hasData = false;
                        } else {
                            mLoadingView.hasData = true;
                        }
                    } else {
                        mLoadingView.hasData = true;
                    }

                    mOrderListAdapter.notifyDataSetChanged();

                    // Unblocking and ending the animations wait 100 ms on the main looper.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                    }, 100);

                    // More pages exist while total exceeds 10 rows per page times the pages shown.
                    // Example: total 25 on page 2 gives 25 > 20, so load-more stays on; on page 3,
                    // 25 > 30 fails and load-more is turned off.
                    if (rspOrderList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                        mRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRefreshLayout.setEnableLoadmore(false);
                    }

                    // Marks a successful load for the five-minute check in onResume.
                    lastUpdateTimeMillis = System.currentTimeMillis();

                } catch (RuntimeException e) {
                    System.out.println("hgz_, 请求订单列表数据异常：" + e);
                    e.printStackTrace();
                    // A runtime failure is printed and the layout unblocked; rows already added
                    // stay in the list.
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                }
            }
        };

        // Request body: page number and size as strings, query type fromMe, the date range,
        // source, status as a string and four payment status values.
        ReqFindOrderNewList orderListRequest = new ReqFindOrderNewList();
        orderListRequest.pageNum = pageNumber;
        orderListRequest.pageSize = pageSize;
        orderListRequest.queryType = "fromMe";
        orderListRequest.fromDate = fromUtcDate;
        orderListRequest.endDate = toUtcDate;
        orderListRequest.source = source;
        orderListRequest.status = String.valueOf(status);
        orderListRequest.payPaymentStatusList.add(0);
        orderListRequest.payPaymentStatusList.add(1);
        orderListRequest.payPaymentStatusList.add(3);
        orderListRequest.payPaymentStatusList.add(4);
        RequestDataEntity requestDataEntity = new RequestDataEntity(orderListRequest);

        String req = requestDataEntity.toString();

        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        System.out.println("hgz_, 请求订单数据列表：" + requestDataEntity);
        if (request != null) {
            // showDialog picks whether ProgressSubscriber receives the LoadingView or the refresh
            // layout.
            if (showDialog) {
                //用LoadingView接管
                request.findOrderNewList(req, new ProgressSubscriber(findOrderListListener, requireActivity(), mLoadingView));
            } else {
                request.findOrderNewList(req, new ProgressSubscriber(findOrderListListener, requireActivity(), mRefreshLayout));
            }
        }
    }

    /**
     * 获得账目已付款的订单数量总和
     */
    private void findMyBillsCount(String fromDate, String endDate, String source) {
        // Only status 0 and 1, the tabs that show the bills row, count bills; a higher status
        // leaves the badge as it was.
        if (mStatus > 1) {
            return;
        }

        SubscriberOnNextListener findOrderStatusSumListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    if (ResponseEntity.validateNotException(requireActivity(), response)) {

                        //若请求的数据异常，则response.body()为空，此时请求是失败的
                        if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                            return;
                        }

                        // A total that is missing, empty or not above zero hides the badge and
                        // resets it to 0; a non-numeric total makes parseInt throw, which the
                        // catch below prints, leaving the badge unchanged.
                        RspOrderCountBean orderCountBean = ResponseEntity.fromJson(response, RspOrderCountBean.class);

                        String total = orderCountBean == null ? null : orderCountBean.getTotal();
                        if (TextUtils.isEmpty(total) || Integer.parseInt(total) <= 0) {
                            myBillsCountTv.setVisibility(View.GONE);
                            myBillsCountTv.setText(String.valueOf(0));
                            return;
                        }
                        myBillsCountTv.setVisibility(View.VISIBLE);
                        myBillsCountTv.setText(String.valueOf(orderCountBean.getTotal()));
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };

        ReqBillListBean requestBean = new ReqBillListBean();
        // Page number and size are sent as null, since only a count is requested.
        requestBean.setPageNum(null);
        requestBean.setPageSize(null);
        // The bill count covers the list's dates, as My bills lists them; the bill request has no
        // source.
        requestBean.setStartTime(fromDate);
        requestBean.setEndTime(endDate);

        RequestDataEntity requestDataEntity = new RequestDataEntity(requestBean);

        String billListJson = requestDataEntity.toString();

        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.orderBillPaidCount(billListJson, new ProgressSubscriber(findOrderStatusSumListener, getActivity()));
        }
    }

    /********************** 刷新订单列表 ********************/
    private void refreshOrderList(String pageNumber, String pageSize, Boolean showDialog, String fromDate, String endDate, String source, int status) {
        // Same blocking, failure handling and request body as findOrderList, but it never sets
        // mPageNumber, so every caller sets it to 1 first.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);

        SubscriberOnNextListener refreshOrderListListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    if (!ResponseEntity.validateNotException(requireActivity(), response)
                            || response.body() == null || TextUtils.isEmpty(response.body().data)) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        if (showDialog) {
                            if (mOrderList == null || mOrderList.size() <= 0) {
                                mLoadingView.hasData = false;
                            }
                        }
                        return;
                    }

                    RspOrderList rspOrderList = ResponseEntity.fromJson(response, RspOrderList.class);

                    // A missing body object ends the animations and keeps the current rows, unlike
                    // an empty rows list, which clears them below.
                    if (rspOrderList == null) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        if (showDialog) {
                            if (mOrderList == null || mOrderList.size() <= 0) {
                                mLoadingView.hasData = false;
                            }
                        }
                        return;
                    }

                    // A refresh replaces the list, unlike findOrderList, which appends later pages. A response
                    // with no rows clears the list and shows nothing, instead of keeping the old
                    // rows.
                    mOrderList.clear();
                    if (rspOrderList.rows != null && rspOrderList.rows.size() > 0) {
                        mOrderList.addAll(rspOrderList.rows);
                    }

                    if (showDialog) {
                        if (mOrderList == null || mOrderList.size() <= 0) {
                            mLoadingView.hasData = false;
                        } else {
                            mLoadingView.hasData = true;
                        }
                    } else {
                        // Without showDialog hasData is set true even when the list was just
                        // emptied.
                        mLoadingView.hasData = true;
                    }

                    mOrderListAdapter.notifyDataSetChanged();

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                    }, 100);

                    // Uses mPageNumber as the caller set it, normally 1, so load-more turns on
                    // when total exceeds 10.
                    if (rspOrderList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {
                        mRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRefreshLayout.setEnableLoadmore(false);
                    }

                    lastUpdateTimeMillis = System.currentTimeMillis();

                } catch (RuntimeException e) {
                    System.out.println("hgz_, 请求订单列表数据异常：" + e);
                    e.printStackTrace();
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                }
            }
        };

        ReqFindOrderNewList orderListRequest = new ReqFindOrderNewList();
        orderListRequest.pageNum = pageNumber;
        orderListRequest.pageSize = pageSize;
        orderListRequest.queryType = "fromMe";
        orderListRequest.fromDate = fromDate;
        orderListRequest.endDate = endDate;
        orderListRequest.source = source;
        orderListRequest.status = String.valueOf(status);
        orderListRequest.payPaymentStatusList.add(0);
        orderListRequest.payPaymentStatusList.add(1);
        orderListRequest.payPaymentStatusList.add(3);
        orderListRequest.payPaymentStatusList.add(4);
        RequestDataEntity requestDataEntity = new RequestDataEntity(orderListRequest);

        String req = requestDataEntity.toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            if (showDialog) {
                //用LoadingView接管
                request.findOrderNewList(req, new ProgressSubscriber(refreshOrderListListener, requireActivity(), mLoadingView));
            } else {
                request.findOrderNewList(req, new ProgressSubscriber(refreshOrderListListener, requireActivity(), mRefreshLayout));
            }
        }
    }


    /********************** 取消订单 ********************/

    /**
     * 取消订单
     */
    public void cancelOrder(String orderId, int position) {

        // The window is dismissed first, whatever the outcome; a failed or empty response shows
        // the failure toast and removes nothing.
        SubscriberOnNextListener listener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    cancelOrderWindow.dismiss();
                    if (!ResponseEntity.validate(response) || response.body() == null) {
                        ToastUtils.SingletonToastShortCenter(requireActivity(), getString(R.string.order_cancel_failed));
                        return;
                    }

                    // The row is removed only if its position still exists, then counts, badge and
                    // page 1 reload through refreshList after 100 ms; with the position gone, no
                    // toast or reload follows.
                    if (mOrderList.size() > position) {
                        mOrderList.remove(position);
                        mOrderListAdapter.notifyItemRemoved(position);

                        ToastUtils.SingletonToastShortCenter(requireActivity(), getString(R.string.order_has_cancelled));
                        // Handler() with no argument binds to the looper of the thread running
                        // this handler.
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            refreshList(false);
                        }, 100);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };

        ReqOrderID orderIdRequest = new ReqOrderID();
        orderIdRequest.orderID = orderId;
        RequestDataEntity requestDataEntity = new RequestDataEntity(orderIdRequest);
        String req = requestDataEntity.toString();

        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.cancelOrder(req, new ProgressSubscriber(listener, getActivity()));
        }
    }

    /**
     * 刷新数据
     */
    public void refreshList(Boolean showDialog) {
        // Does nothing until onCreateView has built the view and a request object exists; it
        // resets to page 1 and reloads counts, badge and rows.
        if (view != null && request != null) {
            mPageNumber = 1;
            findOrderStatusSum(mFromDate, mEndDate, mSource);
            findMyBillsCount(mFromDate, mEndDate, mSource);
            refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, showDialog, mFromDate, mEndDate, mSource, mStatus);
        }
    }

    /**
     * 拨打电话
     */
    public void dial(String driverNo) {
        // Confirm dialog shows the number; confirming dismisses it and asks for CALL_PHONE,
        // placing an ACTION_CALL with the trimmed number only when granted, and otherwise showing
        // the permission message.
        dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
        DialogUtils.showCustomOKCancelDialog(dialog, driverNo,
                (String) getResources().getText(R.string.Dial), (view) -> {
                    dialog.dismiss();
                    PermissionUtil.requestPermission(requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, (granted) -> {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + driverNo.trim()));
                            startActivity(intent);
                        } else {
                            DialogUtils.showOKDialog(requireActivity(), getString(R.string.permission_phone));
                        }
                    });

                });
    }

    /**
     * 订单跟踪
     */
    private void getOrderTrack(String billCodes, String language) {
        // Each returned bill with non-empty process text is saved to search history, then every
        // returned bill, with or without process, goes to TrackingOrderNewActivity under
        // "OrderTrackList".
        SubscriberOnNextListener getOrderTrackListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    if (ResponseEntity.validateNotException(requireActivity(), response)) {

                        //若请求的数据异常，则response.body()为空，此时请求是失败的
                        if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                            return;
                        }

                        RspOrderTracks orderTracks = ResponseEntity.fromJson(response, RspOrderTracks.class);

                        // With no bills nothing opens, so the tap has no visible result.
                        if (orderTracks == null || orderTracks.bills == null || orderTracks.bills.size() <= 0) {
                            return;
                        }
                        for (RspOrderTrack orderTrack : orderTracks.bills) {
                            if (!TextUtils.isEmpty(orderTrack.process)) {
                                saveTrackingNum(orderTrack.billCode);
                            }
                        }
                        Intent intent = new Intent(requireActivity(), TrackingOrderNewActivity.class);
                        intent.putExtra("OrderTrackList", orderTracks.bills.toArray());
                        startActivity(intent);
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };

        ReqMassOrderTrack trackRequest = new ReqMassOrderTrack();
        // Request carries the billcode string and the language code passed in.
        trackRequest.billCodes = billCodes;
        trackRequest.lang = language;
        RequestDataEntity requestDataEntity = new RequestDataEntity(trackRequest);

        String req = requestDataEntity.toString();

        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (request != null) {
            request.massOrderTrack(req, new ProgressSubscriber(getOrderTrackListener, getContext(), 1));
        }
    }

    /**
     * Moves trackingNum to the front of the stored "searchHistory" list, removing an equal entry
     * first and keeping at most 10. Example: [A, B, C] with B gives [B, A, C]; ten entries plus a
     * new X keep X and the first nine.
     */
    public void saveTrackingNum(String trackingNum) {
        List<String> searchHistory = SharePreferenceUitls.getDataList(getContext(), "searchHistory");
        ArrayList<String> newSearchHistory = new ArrayList<String>();
        // Copied so the edits below work on a new ArrayList.
        for (int i = 0; i < searchHistory.size(); i++) {
            newSearchHistory.add(searchHistory.get(i));
        }
        // Only the first match is removed, which is enough while the list is written only through
        // this method, as each save leaves one copy.
        for (int i = 0; i < newSearchHistory.size(); i++) {
            if (newSearchHistory.get(i).equals(trackingNum)) {
                newSearchHistory.remove(i);
                break;
            }
        }
        newSearchHistory.add(0, trackingNum);
        int size = newSearchHistory.size() > 10 ? 10 : newSearchHistory.size();
        ArrayList<String> saveSearchHistory = new ArrayList<String>();
        for (int i = 0; i < size; i++) {
            saveSearchHistory.add(newSearchHistory.get(i));
        }
        SharePreferenceUitls.setDataList(getContext(), "searchHistory", saveSearchHistory);
        // Raises the shared ApplicationTrigger flag after the history is written.
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 20009 carries Position, Rate and EvaluateType; type 1 with a position inside
        // the list marks that row's senderHasRate as "true" and stores Rate as senderScore, and
        // anything else is ignored.
        if (requestCode == 20009 && resultCode == Activity.RESULT_OK) {
            int currentPosition = data.getIntExtra("Position", -1);
            int scoreStar = data.getIntExtra("Rate", 0);
            int evaluateType = data.getIntExtra("EvaluateType", 0);
            if (evaluateType == 1) {
                //寄件-----已评估
                if (currentPosition >= 0 && currentPosition < mOrderList.size()) {
                    //评分、评价已提交过
                    mOrderList.get(currentPosition).senderHasRate = Boolean.toString(true);
                    mOrderList.get(currentPosition).senderScore = String.valueOf(scoreStar);
                    mOrderListAdapter.notifyDataSetChanged();
                }

            }
        }
        // Filter result: takes the new source and dates, shows them, and reloads counts, badge and
        // page 1 with the LoadingView; the selected status tab is kept.
        if (requestCode == FILTER_ORDER_FROM_ME && resultCode == Activity.RESULT_OK) {
            mSource = data.getStringExtra("SOURCE");
            mFromDate = data.getStringExtra("FROMDATE");
            mEndDate = data.getStringExtra("ENDDATE");
            fromDateTv.setText(mFromDate);
            endDateTv.setText(mEndDate);
            mPageNumber = 1;
            findOrderStatusSum(mFromDate, mEndDate, mSource);
            findMyBillsCount(mFromDate, mEndDate, mSource);
            // Reloaded in place (refreshOrderList replaces the rows), as the to-me list does.
            refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true, mFromDate, mEndDate, mSource, mStatus);
        }
        if (requestCode == REFRSH_BILL && resultCode == Activity.RESULT_OK) {
            findMyBillsCount(mFromDate, mEndDate, mSource);
        }
    }

    /**
     * Applies filter values from outside like the filter result above, and also redraws the tabs;
     * onCreateView must have run first, since this writes the date labels and uses
     * mSelectStatusAdapter.
     */
    public void setFilter(String source, String fromDate, String endDate) {
        mSource = source;
        mFromDate = fromDate;
        mEndDate = endDate;
        fromDateTv.setText(mFromDate);
        endDateTv.setText(mEndDate);
        mPageNumber = 1;
        mSelectStatusAdapter.notifyDataSetChanged();
        findOrderStatusSum(mFromDate, mEndDate, mSource);
        findMyBillsCount(mFromDate, mEndDate, mSource);
        refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true, mFromDate, mEndDate, mSource, mStatus);
    }

    @Override
    public void onPause() {
        // Stops the header animation while paused; onResume starts it again.
        super.onPause();
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("hgz_, onResume().");
        if (animationDrawable != null) {
            animationDrawable.start();
            System.out.println("hgz_, onResume(). 开启动画");
        }
        // Every resume quietly reloads page 1; when more than 300000 ms passed since the last
        // successful load, autoRefresh also starts the pull animation, whose onRefresh reloads
        // again. Example: 360000 ms since the last load is above 300000, so both run.
        refreshList(false);

        if (System.currentTimeMillis() - lastUpdateTimeMillis <= 300000) {
            //5分钟内，不刷新
        } else {
            // mRefreshLayout is still null if onCreateView has not run.
            if (mRefreshLayout != null) {
                mRefreshLayout.autoRefresh();
            }
        }
    }

    /**
     * 检测是否存在手机号码
     */
    private void checkPhoneNumber(int tabOperationType, Callback callback) {
        // Uses the cached profile when present; otherwise fetches it, caches it with setUser and
        // applies the same check. The callback runs only for a non-empty phone number; without
        // one, SetPhoneNumberTipsActivity opens with operationType and the callback is not run,
        // and a failed fetch runs neither.
        if (JtApplication.getInstance().getUserProfile() != null) {
            userProfile = JtApplication.getInstance().getUserProfile();
            if (TextUtils.isEmpty(userProfile.phoneNumber)) {
                Intent intent = new Intent(getContext(), SetPhoneNumberTipsActivity.class);
                intent.putExtra("operationType", tabOperationType);
                startActivity(intent);
            } else {
                callback.callback();
            }
        } else {
            SubscriberOnNextListener getAccountBalanceListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
                @Override
                public void onNext(Response<ResponseEntity> response) {
                    try {
                        if (ResponseEntity.validateNotException(requireActivity(), response)) {
                            //若请求的数据异常，则response.body()为空，此时请求是失败的
                            if (response.body() == null || TextUtils.isEmpty(response.body().data)) {
                                return;
                            }

                            RspUserProfile user = ResponseEntity.fromJson(response, RspUserProfile.class);

                            if (user == null) {
                                return;
                            }
                            //保存用户信息
                            userProfile = user;
                            JtApplication.getInstance().setUser(user);

                            if (TextUtils.isEmpty(userProfile.phoneNumber)) {
                                Intent intent = new Intent(requireActivity(), SetPhoneNumberTipsActivity.class);
                                intent.putExtra("operationType", tabOperationType);
                                startActivity(intent);
                            } else {
                                callback.callback();
                            }
                        }
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            };

            // The profile request sends an empty data entity.
            RequestDataEntity requestDataEntity = new RequestDataEntity();
            String req = requestDataEntity.toString();

            if (request == null) {
                request = JtApplication.getInstance().getRequest();
            }
            if (request != null) {
                request.getUserPorfile(req, new ProgressSubscriber(getAccountBalanceListener, getContext()));
            }
        }
    }

    /**
     * Single-method callback that checkPhoneNumber runs once a phone number is confirmed.
     */
    interface Callback {
        void callback();
    }
}
