/*
 * Shows the orders addressed to the current user as a paged list with pull-to-refresh, under a row
 * of six status tabs that each show a count, filtered by a source list and a from/end date pair.
 * onCreateView wires the views and asks for the status counts and the first page. Tab clicks,
 * pull-to-refresh, the loading view's retry, filter results and setFilter all go to
 * refreshOrderList, which replaces the list, while load-more goes to findOrderList, which appends
 * to it. mOrderList and mStatusList are the lists the two adapters draw from, so each response
 * changes them in place and then notifies the adapter. Row buttons lead to cancelling, tracking,
 * the rating web page and phone calls.
 */
package com.mivonia.JTClient.ui.order;

import android.content.Intent;
import android.content.res.Resources;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetix.android.common.utils.ViewClickUtils;
import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.MyOrderListAdapter;
import com.mivonia.JTClient.adapter.SelectStatusAdapter;
import com.mivonia.JTClient.application.ApplicationTrigger;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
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
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity;
import com.mivonia.JTClient.ui_new.common.WebViewCommonNoTitleBarActivity;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.StringFormatUtils;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.therouter.TheRouter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class OrderListToMeFragment extends BaseFragment {

    /**
     * Page size is kept as a string because the request fields are strings; the load-more check
     * turns it back into an int with Integer.valueOf.
     */
    private final String LIST_TAKE_NUMBER = "10";
    private RecyclerView orderStatusRv;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mMyOrderListRv;
    private LoadingView mLoadingView;
    private ArrayList<RspStatusAmount> mStatusList = new ArrayList<>();
    private SelectStatusAdapter mSelectStatusAdapter;
    /**
     * Status code of the selected tab. Every order-list request sends it, and only a tab click
     * changes it.
     */
    private int mStatus = 0;
    /**
     * Kept across onCreateView calls so the same inflated tree, with its adapters and list
     * contents, is reused when the view is recreated.
     */
    private View view;//总的View
    private MyOrderListAdapter mOrderListAdapter;
    private ArrayList<RspOrder> mOrderList = new ArrayList<>();
    /**
     * Load-more advances this once the requested page arrives; refreshList and a tab click reset it
     * to 1.
     */
    private int mPageNumber = 1;//分页查找的页码，默认从 1 页开始
    /**
     * Shared by the hotline confirmation and dial(). dial() puts its own dialog here, so the
     * hotline dialog must be dismissed before dial() runs.
     */
    private AlertDialog dialog;
    /**
     * mSource is a comma-separated list of source codes. onCreateView resets all three values, so
     * a filter chosen earlier does not survive a recreated view.
     */
    private String mSource,mFromDate,mEndDate;
    private ImageView headerIv;
    private TextView fromDateTv,endDateTv;
    private LinearLayout filterLl;
    /**
     * The header image's drawable must be an AnimationDrawable, or the cast in onCreateView throws
     * ClassCastException.
     */
    private AnimationDrawable animationDrawable;
    private String mFragmentType;
    /**
     * Set when the fragment is constructed, so the first onResume does not trigger a refresh. It
     * is updated only after a successful list response, and onResume compares it against five
     * minutes.
     */
    private long lastUpdateTimeMillis= System.currentTimeMillis();

    /**
     * Request code for OrderFilterActivity. onActivityResult matches it to apply the returned
     * filter.
     */
    private int FILTER_ORDER_TO_ME = 10;//跳转到筛选页面的请求码

    /**
     * The type is stored under "fragmentType", which onCreate reads back. Creating the fragment
     * without arguments would make getArguments() null there and throw NullPointerException.
     */
    public static OrderListToMeFragment newInstance(String fragmentType){
        Bundle args = new Bundle();
        OrderListToMeFragment f = new OrderListToMeFragment();
        args.putString("fragmentType", fragmentType);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentType = getArguments().getString("fragmentType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call. Later calls reuse the cached tree and only look up and
        // rebind the child views.
        if(view == null){
            view = inflater.inflate(R.layout.fragment_all_order_list, container, false);
        }
        orderStatusRv = (RecyclerView) view.findViewById(R.id.order_status_rv);
        mRefreshLayout = (SmartRefreshLayout)view.findViewById(R.id.smart_refresh_layout);
        mMyOrderListRv = (RecyclerView)view.findViewById(R.id.my_order_list_rv);
        mLoadingView = (LoadingView)view.findViewById(R.id.loading_view);
        headerIv = (ImageView) view.findViewById(R.id.header_iv);
        fromDateTv = (TextView) view.findViewById(R.id.from_date_tv);
        endDateTv = (TextView) view.findViewById(R.id.end_date_tv);
        filterLl = (LinearLayout)view.findViewById(R.id.filter_ll);
        // Both dates come from the same Date instance, so the from and end dates use the same
        // current time. They are stored as the strings StringFormatUtils returns, which are shown
        // as they are and sent as they are.
        Date date = new Date();
        mFromDate = StringFormatUtils.getDate(date,-6);
        mEndDate = StringFormatUtils.getDate(date,0);
        fromDateTv.setText(mFromDate);
        endDateTv.setText(mEndDate);
        // Adds six placeholder tabs, statuses 0 to 5, each with count "0". A recreated view on the
        // same instance keeps the tabs it already has.
        for(int i=mStatusList.size();i<6;i++){
            RspStatusAmount tempStatus = new RspStatusAmount();
            tempStatus.status = i;
            tempStatus.amount = "0";
            tempStatus.selected = false;
            mStatusList.add(tempStatus);
        }
        // Selects the tab of mStatus, status 0 at the start.
        for(int i=0;i<mStatusList.size();i++){
            mStatusList.get(i).selected = false;
            if(mStatusList.get(i).status == mStatus){
                mStatusList.get(i).selected = true;
            }
        }

        // Defaults to six source codes. This value is sent with the count request and the list
        // requests, and it is passed to the filter screen.
        mSource = "1,2,3,4,5,6";
        initStatus();
        initRecycleView();
        //查找订单列表数据
        findOrderStatusSum(mFromDate,mEndDate,mSource);
        // The first page is fetched only when the list is empty. findOrderList appends, so a
        // recreated view over retained rows would otherwise duplicate them.
        if(mOrderList.isEmpty())
            findOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER,true, mFromDate,mEndDate,mSource,mStatus);
        animationDrawable = (AnimationDrawable)headerIv.getDrawable();
        animationDrawable.start();
        //筛选功能
        filterLl.setOnClickListener(v -> {
            Intent intent = new Intent(requireActivity(),OrderFilterActivity.class);
            intent.putExtra("SOURCE",mSource);
            intent.putExtra("FROMDATE",mFromDate);
            intent.putExtra("ENDDATE",mEndDate);
            intent.putExtra("QUERYTYPE","toMe");
            startActivityForResult(intent,FILTER_ORDER_TO_ME);
        });
        //下拉刷新，上拉加载功能
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for page mPageNumber + 1 in non-first-load mode. mPageNumber moves only if
                // that page arrives with rows, so after a failure on page 2 the next pull asks for
                // page 2 again. The counts are refreshed alongside.
                if (!mRefreshLayout.isRefreshing()){
                    findOrderStatusSum(mFromDate,mEndDate,mSource);
                    findOrderList(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER,false, mFromDate,mEndDate,mSource,mStatus);
                }else{
                    // A refresh is already replacing the list, so the load-more footer is closed
                    // at once instead of starting a second request.
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh is skipped while load-more is running, so the two responses cannot clear
                // and append to mOrderList in between each other.
                if(!mRefreshLayout.isLoading()){
                    refreshList(false);
                }else{
                    mRefreshLayout.finishRefresh();
                }

            }
        });
        //设置总的加载view进行刷新界面
        mLoadingView.setOnRefreshListener(() -> refreshList(true));
        // The cached view may still be attached to the container of an earlier creation. A view
        // that already has a parent cannot be added to a new one, so it is detached first.
        ViewGroup parent = (ViewGroup)view.getParent();
        if(parent != null){
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Does nothing until the view exists and the inherited request client is set; the request
     * methods assign that client on their first call. It resets to page 1 and asks for new counts
     * and a replacement first page. isRefresh picks the progress target and whether the empty
     * state may be shown.
     */
    public void refreshList(Boolean isRefresh){
        if(view!=null && request!=null){
            mPageNumber = 1;
            findOrderStatusSum(mFromDate,mEndDate,mSource);
            refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER,isRefresh, mFromDate,mEndDate,mSource,mStatus);
        }
    }

    /**
     * 第一行状态展示
     */
    private void initStatus() {
        // Created once and kept across view recreations. It is bound to mStatusList, so changing
        // those items and then notifying the adapter updates the tabs.
        if(mSelectStatusAdapter==null){
            mSelectStatusAdapter = new SelectStatusAdapter(requireActivity(),mStatusList);
        }
        orderStatusRv.setLayoutManager(new LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL,false));
        orderStatusRv.setAdapter(mSelectStatusAdapter);
        // Selecting a tab clears every other selection, resets to page 1 and replaces the list
        // with the orders of the tab's status.
        mSelectStatusAdapter.setOnItemClickListener((view1, position) -> {
            for(int i=0;i<mStatusList.size();i++){
                mStatusList.get(i).selected = false;
            }
            mStatusList.get(position).selected = true;
            // The status code is read from the tab item, not from the position. With the
            // placeholder tabs, 0 to 5 in order, the two coincide.
            mStatus = mStatusList.get(position).status;
            mSelectStatusAdapter.notifyDataSetChanged();
            mPageNumber=1;
            // Counts are not requested again here, because the count request does not depend on
            // the selected status.
            refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER,true,mFromDate,mEndDate,mSource,mStatus);
        });
    }

    /**
     * 查询订单数据的统计
     */
    private void findOrderStatusSum(String fromDate,String endDate,String source){
        // Copies returned amounts into the existing tabs by matching status codes. For example, an
        // entry with status 2 and amount "7" sets tab 2 to "7". Statuses with no tab are ignored,
        // and tabs missing from the response keep their old amount.
        SubscriberOnNextListener onNextListener = (SubscriberOnNextListener<Response>) response -> {
            try {
                if (!ResponseEntity.validateNotException(getActivity(), response)) {
                    return;
                }
                // The data string is checked before parsing, so an empty payload leaves the tabs
                // as they are.
                if(response.body() != null && !TextUtils.isEmpty(((ResponseEntity) response.body()).data)){
                    RspStatusAmountList rspStatusAmountList = ResponseEntity.fromJson(response, RspStatusAmountList.class);
                    if(rspStatusAmountList!=null&&rspStatusAmountList.amounts!=null&&rspStatusAmountList.amounts.size()>0){
                        for(int i=0;i<rspStatusAmountList.amounts.size();i++){
                            RspStatusAmount rspStatusAmount = rspStatusAmountList.amounts.get(i);
                            for(int j=0;j<mStatusList.size();j++){
                                if(mStatusList.get(j).status == rspStatusAmount.status){
                                    mStatusList.get(j).amount = rspStatusAmount.amount;
                                }
                            }
                        }
                        mSelectStatusAdapter.notifyDataSetChanged();
                    }
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        };
        ReqFindOrderStatusSum requestEntity = new ReqFindOrderStatusSum();
        requestEntity.fromDate = fromDate;
        requestEntity.endDate = endDate;
        requestEntity.queryType = "toMe";
        requestEntity.source = source;

        // Every request here is wrapped in RequestDataEntity and sent as its string form.
        RequestDataEntity data = new RequestDataEntity(requestEntity);
        String content = data.toString();
        // The client is taken from the application on demand. If it is still null, nothing is sent
        // and no callback will run.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }

        if (request != null) {
            ProgressSubscriber<Response> subscriber = new ProgressSubscriber<>(onNextListener,
                    requireActivity());
            request.findOrderStatusSum(content, subscriber);
        }
    }

    /**
     * 订单数据展示
     */
    private void initRecycleView() {
        // Built once over mOrderList. Later responses clear or append to that same list object
        // rather than replacing it, so the adapter keeps seeing the current rows.
        if(mOrderListAdapter == null){
            if (mOrderList == null){
                mOrderList = new ArrayList<>();
            }
            mOrderListAdapter = new MyOrderListAdapter(requireActivity(),mOrderList,2);
        }

        mMyOrderListRv.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(),
                LinearLayoutManager.VERTICAL,  // 设置列表样式
                false));
        mMyOrderListRv.setAdapter(mOrderListAdapter);
        // 订单列表点击后查看订单详情
        mOrderListAdapter.setOnItemClickListener((view, position) -> {
            try {
                if (ViewClickUtils.isFastClickCustom(100)) {
                    return;
                }
                // The position is checked against the current list, because rows can be removed by
                // a cancel after the view was bound.
                if (mOrderList == null || mOrderList.size() <= position) {
                    return;
                }
                if(mOrderList.get(position)!=null){
                    // Opens the order detail route with the row's queryType, orderID and bill
                    // code. The bill code goes under the key "billCodes".
                    TheRouter.build("http://route/path/orderDetails")
                            .withString("queryType",mOrderList.get(position).queryType)
                            .withString("orderID",mOrderList.get(position).orderID)
                            .withString("billCodes",mOrderList.get(position).billcode)
                            .navigation();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        //订单列表点击按钮后实现取消和跟踪功能
        mOrderListAdapter.setOnButtonClickListener((view, position) -> {
            try {
                if (ViewClickUtils.isFastClickCustom(100)) {
                    return;
                }
                if (mOrderList == null && mOrderList.size() <= 0 ){
                    return;
                }
                RspOrder rspOrder = mOrderList.get(position);
                if (rspOrder == null) {
                    return;
                }
                if(Objects.equals(view.getText(), getString(R.string.Cancel))){
                    //点击以后才去确定是否取消弹窗
                    AlertDialog dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
                    DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Are_you_sure_cancel_this_order), (String) getResources().getText(R.string.OK), v -> {
                        dialog.dismiss();
                        // Checked again on confirm, because the list may have shrunk while the
                        // dialog was open. The position captured at tap time is what cancelOrder
                        // removes.
                        if (mOrderList != null && mOrderList.size() > position) {
                            if(rspOrder!=null) {
                                //真正的取消订单
                                cancelOrder(rspOrder.orderID,position);
                            }
                        }
                    });
                }else if (view.getText().equals(getString(R.string.tracking))){//塞入对应的数据值至新的activity中进行下一步的跟踪
                    if(!TextUtils.isEmpty(rspOrder.billcode)){
                        //获取订单的跟踪轨迹
                        String billCodes = rspOrder.billcode;
                        // The language code of the current configuration locale is sent as the
                        // track request's lang.
                        getOrderTrack(billCodes, getResources().getConfiguration().locale.getLanguage());
                    }
                }
                if(view.getText().equals(getString(R.string.Rating))){//Evaluating
                    evaluatingOperation(position);
                }
                else{
                    // Boolean.parseBoolean gives true only for "true", ignoring case, and gives
                    // false for null. So only rows marked as rated and having a bill code request
                    // their track here.
                    if(Boolean.parseBoolean(rspOrder.hasRate)&&rspOrder.billcode!=null){//运单已评价
                        //获取订单的跟踪轨迹
                        String billCode = rspOrder.billcode;
                        //跳转到页面
                        getOrderTrack(billCode, getResources().getConfiguration().locale.getLanguage());
                    }
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        });

        //点击评价按钮进入评价页面
        mOrderListAdapter.setOnRateClickListener((view, position) -> {
            evaluatingOperation(position);
        });

        mOrderListAdapter.setmOnCallClickListener((view, position) -> {
            try {
                if (ViewClickUtils.isFastClickCustom(100)) {
                    return;
                }
                if (mOrderList == null && mOrderList.size() <= 0 ){
                    return;
                }
                RspOrder rspOrder = mOrderList.get(position);
                if (rspOrder == null) {
                    return;
                }
                // With no sprinter or no phone number, the user is offered the hotline after a
                // confirmation.
                if(null == rspOrder.sprinter || TextUtils.isEmpty(rspOrder.sprinter.phoneNumber)){

                    // Kept in the field and dismissed before dial() runs. dial() then puts its own
                    // confirmation dialog in the same field, so the user confirms twice before the
                    // hotline is called.
                    dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
                    DialogUtils.showCustomOKCancelDialog(dialog, (String) getResources().getText(R.string.Dial_Hotline_tips), (String) getResources().getText(R.string.Dial), view1 -> {
                        dialog.dismiss();
                        dial("02155550100");
                    });
                }
                else{
                    // With a sprinter number there is no hotline prompt. dial() shows the number
                    // itself for confirmation.
                    dial(rspOrder.sprinter.phoneNumber);
                }
            }catch (Resources.NotFoundException e) {e.printStackTrace(); }
        });
    }

    /**
     * 评价运单操作
     */
    private void evaluatingOperation(int position){
        // Builds the rating page address from the row's bill code, order time and order ID plus a
        // fixed type parameter. It opens in the web view activity under the "dynamicUrl" extra.
        // Rows that are out of range or null are ignored.
        try {
            if (ViewClickUtils.isFastClickCustom(100)) {
                return;
            }
            if ((mOrderList == null || mOrderList.size() <= position)) {
                return;
            }
            RspOrder rspOrder = mOrderList.get(position);
            if (rspOrder == null) {
                return;
            }

            String url = "https://h5.app.example/customer/#/customer/Score"+"?waybillNo="
                    + rspOrder.billcode +"&type=2"+"&createTime=" + rspOrder.orderTime + "&orderID=" + rspOrder.orderID;

            Intent intent = new Intent(requireActivity(),WebViewCommonNoTitleBarActivity.class);
            intent.putExtra("dynamicUrl",url);
            startActivity(intent);

        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * 查找MyOrderList的分页数据
     */
    private void findOrderList(String Page, String PageTakeNumber,Boolean isFirstLoad, String fromDate,String endDate,String source,int status){
        // Blocks the list content while a request is in flight. Every exit path of the callback
        // below turns this back off.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    // On a failed or empty response, the spinners stop and the rows already shown
                    // stay. In first-load mode, the no-data flag is cleared only when the list is
                    // still empty.
                    if (!ResponseEntity.validateNotException(getActivity(), response) || response.body() == null
                            || TextUtils.isEmpty(response.body().data)) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        if(isFirstLoad){
                            if (mOrderList == null || mOrderList.size() <= 0) {
                                mLoadingView.hasData = false;
                            }
                        }
                        return;
                    }
                    RspOrderList rspOrderList = ResponseEntity.fromJson(response, RspOrderList.class);
                    // An empty page is treated like a failure: nothing is appended, mPageNumber
                    // does not advance, and load-more stays as it was.
                    if (rspOrderList == null || rspOrderList.rows == null || rspOrderList.rows.size() <= 0) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        if(isFirstLoad){
                            if (mOrderList == null || mOrderList.size() <= 0) {
                                mLoadingView.hasData = false;
                            }
                        }
                        return;
                    }
                    // Rows are appended before the page is recorded, so mPageNumber always names
                    // the last page that actually arrived with rows.
                    mOrderList.addAll(rspOrderList.rows);
                    mPageNumber = Integer.valueOf(Page);
                    //当isFirstLoad是true，并且订单数量为零时才会去显示没有数据状态
                    if(isFirstLoad){
                        if (mOrderList != null && mOrderList.size() > 0) {
                            mLoadingView.hasData = true;
                        }
                        else {
                            mLoadingView.hasData = false;
                        }
                    }
                    else{
                        mLoadingView.hasData = true;
                    }
                    mOrderListAdapter.notifyDataSetChanged();

                    //延迟结束刷新和加载状态
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                    }, 100);

                    int totalInt = rspOrderList.total;
                    // Load-more stays on while the total is larger than the rows the loaded pages
                    // cover. For example, total 25 on page 2 gives 25 > 20, so it stays enabled;
                    // on page 3 it gives 25 > 30, so it is disabled.
                    if(totalInt>Integer.valueOf(LIST_TAKE_NUMBER)*mPageNumber){
                        mRefreshLayout.setEnableLoadmore(true);
                    }else{
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    lastUpdateTimeMillis = System.currentTimeMillis();
                } catch (RuntimeException e) {
                    String tempMessage = "请求订单列表数据异常：" + e;
                    System.out.println("log_, "+ tempMessage);
                    e.printStackTrace();
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                }
            }
        };

        // All paging and filter values are sent as strings, including the status code.
        ReqFindOrderNewList requestEntity = new ReqFindOrderNewList();
        requestEntity.pageNum = Page;
        requestEntity.pageSize = PageTakeNumber;
        requestEntity.queryType = "toMe";
        requestEntity.fromDate = fromDate;
        requestEntity.endDate = endDate;
        requestEntity.source = source;
        requestEntity.status = String.valueOf(status);


        RequestDataEntity data = new RequestDataEntity(requestEntity);
        String content = data.toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        String tempMessage = "请求订单数据列表："+ data;
        System.out.println("log_, "+ tempMessage);

        if (request != null) {
            // First loads hand mLoadingView to the subscriber, and later loads hand it
            // mRefreshLayout. The progress UI therefore follows the mode.
            if(isFirstLoad){
                ProgressSubscriber<Response> subscriber = new ProgressSubscriber<>(onNextListener,
                        requireActivity(), mLoadingView);
                request.findOrderNewList(content, subscriber);
            }
            else{
                ProgressSubscriber<Response> subscriber = new ProgressSubscriber<>(onNextListener,
                        requireActivity(), mRefreshLayout);
                request.findOrderNewList(content, subscriber);
            }
        }
    }

    /**
     * 刷新MyOrderList的第一页数据
     */
    private void refreshOrderList(String Page, String PageTakeNumber,Boolean isFirstLoad, String fromDate,String endDate,String source,int status){
        // Same request and error handling as findOrderList. The difference is that a valid
        // response replaces the whole list, and mPageNumber is left to the caller.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    if (!ResponseEntity.validateNotException(getActivity(), response) || response.body() == null
                            || TextUtils.isEmpty(response.body().data)) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        if(isFirstLoad){
                            if (mOrderList == null || mOrderList.size() <= 0) {
                                mLoadingView.hasData = false;
                            }
                        }
                        return;
                    }
                    RspOrderList rspOrderList = ResponseEntity.fromJson(response, RspOrderList.class);
                    // Unlike findOrderList, an empty or null rows list is not treated as failure
                    // here; the list is cleared and the empty state can show.
                    if (rspOrderList == null) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        if(isFirstLoad){
                            if (mOrderList == null || mOrderList.size() <= 0) {
                                mLoadingView.hasData = false;
                            }
                        }
                        return;
                    }
                    // The list is cleared only after a response parses. A failed refresh therefore
                    // keeps the old rows on screen.
                    mOrderList.clear();
                    if(rspOrderList.rows != null)
                        mOrderList.addAll(rspOrderList.rows);
                    //当isFirstLoad是true，并且订单数量为零时才会去显示没有数据状态
                    if(isFirstLoad){
                        if (mOrderList != null && mOrderList.size() > 0) {
                            mLoadingView.hasData = true;
                        }
                        else {
                            mLoadingView.hasData = false;
                        }
                    }
                    else{
                        mLoadingView.hasData = true;
                    }
                    mOrderListAdapter.notifyDataSetChanged();

                    //延迟结束刷新和加载状态
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                    }, 100);

                    int totalInt = rspOrderList.total;
                    // Uses the mPageNumber the caller set, which is 1 on every refresh path. A
                    // total of 10 gives 10 > 10, which is false, so load-more is disabled; a total
                    // of 11 enables it.
                    if(totalInt>Integer.valueOf(LIST_TAKE_NUMBER)*mPageNumber){
                        mRefreshLayout.setEnableLoadmore(true);
                    }else{
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    lastUpdateTimeMillis = System.currentTimeMillis();
                } catch (RuntimeException e) {
                    String tempMessage = "请求订单列表数据异常：" + e;
                    System.out.println("log_, "+ tempMessage);
                    e.printStackTrace();
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                }
            }
        };

        ReqFindOrderNewList requestEntity = new ReqFindOrderNewList();
        requestEntity.pageNum = Page;
        requestEntity.pageSize = PageTakeNumber;
        requestEntity.queryType = "toMe";
        requestEntity.fromDate = fromDate;
        requestEntity.endDate = endDate;
        requestEntity.source = source;
        requestEntity.status = String.valueOf(status);


        RequestDataEntity data = new RequestDataEntity(requestEntity);
        String content = data.toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }

        if (request != null) {
            if(isFirstLoad){
                ProgressSubscriber<Response> subscriber = new ProgressSubscriber<>(onNextListener,
                        requireActivity(), mLoadingView);
                request.findOrderNewList(content, subscriber);
            }
            else{
                ProgressSubscriber<Response> subscriber = new ProgressSubscriber<>(onNextListener,
                        requireActivity(), mRefreshLayout);
                request.findOrderNewList(content, subscriber);
            }
        }
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String orderID,int position){
        // Removes the row by index once the server accepts the cancel, only if that index is still
        // in range. notifyItemRemoved animates just that row, and the broadcast below follows.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    if (!ResponseEntity.validateNotException(getActivity(), response)) {
                        return;
                    }
                    if(mOrderList.size()>position){
                        mOrderList.remove(position);
                        mOrderListAdapter.notifyItemRemoved(position);
                        // Other order screens are told about the cancel a second later through a
                        // broadcast with type 2. The Handler is created without a Looper, so it
                        // uses the main thread's looper where this callback runs. The activity is
                        // taken before posting, so a fragment detached by then does not matter.
                        final FragmentActivity activity = requireActivity();
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent();
                            intent.putExtra("type",2);
                            intent.setAction("ui.order.OrderFragment");
                            BroadCastManager.getInstance().sendBroadCast(activity, intent);
                        },1000);
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };

        ReqOrderID requestEntity = new ReqOrderID();
        requestEntity.orderID = orderID;

        RequestDataEntity data = new RequestDataEntity(requestEntity);
        String content = data.toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }

        if (request != null) {
            ProgressSubscriber<Response> subscriber = new ProgressSubscriber<>(onNextListener,
                    requireActivity());
            // The cancel call shows the subscriber's progress with the activity only.
            request.cancelOrder(content, subscriber);
        }
    }

    /************************************************ 电话拨打 *************************************************************/
    public void dial(String phone) {
        // Shows the number for confirmation. On confirm it asks for CALL_PHONE, then starts
        // ACTION_CALL with the trimmed number, or shows the permission message if the request is
        // refused.
        dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
        DialogUtils.showCustomOKCancelDialog(dialog, phone, (String) getResources().getText(R.string.Dial), view -> {
            dialog.dismiss();
            String[] permissions = {"android.permission.CALL_PHONE"};
            PermissionUtil.requestPermission(requireActivity(), permissions, isOpen -> {
                if (isOpen) {
                    // ACTION_CALL places the call without going through the dialer screen, which
                    // is why CALL_PHONE is requested first.
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone.trim())));
                }
                else {
                    DialogUtils.showOKDialog(requireActivity(), getString(R.string.permission_phone));
                }
            });

        });
    }

    /**
     * 请求获取订单的跟踪轨迹
     */
    private void getOrderTrack(String billcodes, String language) {
        // On a non-empty result, each bill with a non-empty process is saved to the search
        // history. The tracking screen then opens with every returned bill, including those
        // without a process.
        SubscriberOnNextListener onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> response) {
                try {
                    if (!ResponseEntity.validateNotException(getActivity(), response)) {
                        return;
                    }
                    if(response.body() != null && !TextUtils.isEmpty(response.body().data)){
                        RspOrderTracks rspOrderTracks = ResponseEntity.fromJson(response, RspOrderTracks.class);
                        if (rspOrderTracks != null && rspOrderTracks.bills != null && rspOrderTracks.bills.size() > 0) {
                            for (RspOrderTrack tempRspOrderTrack : rspOrderTracks.bills) {
                                //保存运单号至本地
                                if(!TextUtils.isEmpty(tempRspOrderTrack.process)){
                                    //添加本地保存运单号的功能
                                    saveTrackingNum(tempRspOrderTrack.billCode);
                                }
                            }

                            //调用跟踪轨迹页面
                            Intent intent = new Intent(getActivity(), TrackingOrderNewActivity.class);
                            // toArray() passes the bills as an Object[] extra under
                            // "OrderTrackList". Nothing opens if the bills list is null or empty.
                            intent.putExtra("OrderTrackList", rspOrderTracks.bills.toArray());
                            startActivity(intent);
                        }
                    }

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        };

        ReqMassOrderTrack requestEntity = new ReqMassOrderTrack();

        requestEntity.billCodes = billcodes;
        requestEntity.lang = language;

        RequestDataEntity data = new RequestDataEntity(requestEntity);
        String content = data.toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }

        if (request != null) {
            ProgressSubscriber<Response> subscriber = new ProgressSubscriber<>(onNextListener, getContext(), 1);
            request.massOrderTrack(content, subscriber);
        }
    }

    /*
        *保存运单号至本地
        * */
    public void saveTrackingNum(String TrackingNum){
        //获取SharePreCacheToken进行保存历史记录
        List<String> SharePreCacheToken= SharePreferenceUitls.getDataList(getContext(), "searchHistory");
        //旧数据复制
        ArrayList<String> listNew = new ArrayList<>();
        // Keeps the history most-recent-first, without duplicates, and capped at 10 entries. For
        // example, saving B over [A, B, C] removes B and puts it in front, giving [B, A, C]. A new
        // number added to a full list of 10 pushes out the last entry. getDataList must return a
        // non-null list. The global flag set at the end asks history screens to reload.
        for(int i=0;i<SharePreCacheToken.size();i++){
            listNew.add(SharePreCacheToken.get(i));
        }
        //判断是否已经存在相同的元素，如果有指定位置移除该元素
        for(int i=0;i<listNew.size();i++){
            String oldElement= listNew.get(i);
            if(oldElement.equals(TrackingNum)){
                listNew.remove(i);
                break;
            }
        }
        //在 listNew 的第一个元素位置写入运单号
        listNew.add(0,TrackingNum);
        //====================== 替换本地保存内容 ===========================//
        // 确保保存的历史记录不超过10条
        int endElem = 10;
        // 如果listNew长度不超过10就用原来的长度
        if (listNew.size() <= 10) {
            endElem = listNew.size();
        }
        //进行赋值处理，准备保存的历史记录数组
        ArrayList<String> listFin = new ArrayList<>();
        //开始从头依次替换指定个数元素
        for (int i = 0; i < endElem; i++) {
            // 对listFin进行赋值处理
            listFin.add(listNew.get(i));
        }
        //新数组保存至本地
        SharePreferenceUitls.setDataList(getContext(), "searchHistory", listFin);
        // 全局设置当需要刷新运单历史记录时
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true;
    }


    //刷新对应页面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two cases: a rating result and a filter result. Any other request code, or a
        // result code other than RESULT_OK (-1), is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        //评价页面返回
        if(requestCode == 20009 && resultCode == -1){

            // A missing position defaults to -1. The bounds check below then skips the update.
            int position = data.getIntExtra("Position",-1);
            int rate = data.getIntExtra("Rate",0);
            int evaluateType = data.getIntExtra("EvaluateType",0);
            //评价成功刷新对应页面
            if( evaluateType== 2){
                //收件人已评价
                //评价成功后修改状态
                if(position >= 0 && position < mOrderList.size()){
                    // Only the local row is changed, to "true" and the score as a string, and the
                    // list is redrawn. Nothing is sent to the server from here.
                    mOrderList.get(position).receiverHasRate = Boolean.toString(true);
                    mOrderList.get(position).receiverScore = String.valueOf(rate);

                    mOrderListAdapter.notifyDataSetChanged();
                }
            }
        }
        else if(requestCode == FILTER_ORDER_TO_ME && resultCode == -1){
            // Replaces the whole filter with the returned extras. Any extra that is missing
            // becomes null and is sent as null. refreshList(true) then starts again from page 1.
            mSource = data.getStringExtra("SOURCE");
            mFromDate = data.getStringExtra("FROMDATE");
            mEndDate = data.getStringExtra("ENDDATE");

            fromDateTv.setText(mFromDate);
            endDateTv.setText(mEndDate);
            refreshList(true);

        }
    }

    //设置筛选条件，进行刷新界面信息
    public void setFilter(String source, String fromDate, String endDate){
        // Same effect as a filter result, for outside callers. It needs the views from
        // onCreateView; before that the text views are null.
        mSource = source;
        mFromDate = fromDate;
        mEndDate = endDate;

        fromDateTv.setText(mFromDate);
        endDateTv.setText(mEndDate);
        refreshList(true);
    }

    //距上次更新超过5分钟时自动刷新
    @Override
    public void onResume() {
        super.onResume();
        long currTime = System.currentTimeMillis();
        // Five minutes is 300,000 ms. autoRefresh starts the refresh header, which goes through
        // onRefresh to refreshList(false). The layout is null until the view exists, so the check
        // skips it.
        if(currTime - lastUpdateTimeMillis > 5 * 60 * 1000){
            if(mRefreshLayout != null){
                mRefreshLayout.autoRefresh();
            }
        }
    }
}
