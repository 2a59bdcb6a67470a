/*
 * Shows the user's orders as a paged list inside a pull-to-refresh layout, with row actions to
 * cancel an order, call its sprinter and track it. onCreateView inflates the view once, reuses it
 * later, wires the adapter and refresh callbacks, and loads page one while the shared mOrderList
 * is empty. findOrderList appends a page and advances mPageNumber, while refreshOrderList clears
 * and refills the same list. Both feed the one adapter built over mOrderList. cancelOrder removes
 * a row and broadcasts an update, and getOrderTrack fetches tracks, records bill codes through
 * saveTrackingNum and opens the tracking screen.
 */
package com.mivonia.JTClient.ui.order;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.adapter.MyOrderListAdapter;
import com.mivonia.JTClient.application.ApplicationTrigger;
import com.mivonia.JTClient.application.BroadCastManager;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.base.BaseFragment;
import com.mivonia.JTClient.component.WrapContentLinearLayoutManager;
import com.mivonia.JTClient.model.Request.ReqFindOrderList;
import com.mivonia.JTClient.model.Request.ReqMassOrderTrack;
import com.mivonia.JTClient.model.Request.ReqOrderID;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.model.Response.RspOrderList;
import com.mivonia.JTClient.model.Response.RspOrderTrack;
import com.mivonia.JTClient.model.Response.RspOrderTracks;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.home.TrackingOrderNewActivity;
import com.mivonia.JTClient.util.DialogUtils;
import com.mivonia.JTClient.util.PermissionUtil;
import com.mivonia.JTClient.util.SharePreferenceUitls;
import com.mivonia.JTClient.util.ToastUtils;
import com.mivonia.JTClient.widget.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class MyOrderListFragment extends BaseFragment {
    /**
     * Set from the "fragmentType" argument in onCreate.
     */
    private String mFragmentType;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mMyOrderListRv;
    private LoadingView mLoadingView;
    private ImageView headerIv;
    private AlertDialog dialog;
    private MyOrderListAdapter mOrderListAdapter;
    /**
     * Page size sent with every list request. It is also parsed as an int to decide whether
     * another page exists.
     */
    private final String LIST_TAKE_NUMBER = "10";
    /**
     * Root view kept across onCreateView calls, so the inflated layout and its rows survive view
     * recreation. It is detached from any old parent before being returned.
     */
    private View view;
    /**
     * The adapter is built on this same instance, so each change here must be followed by a notify
     * call on mOrderListAdapter.
     */
    private ArrayList<RspOrder> mOrderList = new ArrayList<>();
    /**
     * Last page successfully appended, or the page a refresh starts from. It starts at 1 and is
     * reset to 1 before each refresh.
     */
    private int mPageNumber = 1;

    /**
     * Set at construction, so onResume does not auto-refresh until five minutes have passed. It is
     * updated after each successful list load.
     */
    private long lastUpdateTimeMillis = System.currentTimeMillis();


    /**
     * Stores the type under the "fragmentType" key, which onCreate reads back.
     */
    public static MyOrderListFragment newInstance(String fragmentType) {
        Bundle args = new Bundle();
        MyOrderListFragment fragment = new MyOrderListFragment();
        args.putString("fragmentType", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless the fragment was given arguments, as newInstance does, so
        // this line needs that precondition.
        mFragmentType = getArguments().getString("fragmentType");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when view is null keeps the same hierarchy and its rows when the
        // fragment's view is created again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        }
        // The lookups run on every call because the fields are bound again even when the cached
        // view is reused.
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        mMyOrderListRv = (RecyclerView) view.findViewById(R.id.my_order_list_rv);
        mLoadingView = (LoadingView) view.findViewById(R.id.loading_view);
        headerIv = (ImageView) view.findViewById(R.id.header_iv);

        // Sets the adapter before any load, so notifyDataSetChanged in the response handlers
        // reaches a bound RecyclerView.
        initRecycleView();

        // The first page loads only while the list is empty, so a cached view keeps its existing
        // rows instead of appending them again.
        if (mOrderList.isEmpty())
            findOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER, true);
        // Load-more and refresh exclude each other. Each callback goes ahead only when the other
        // spinner is idle, and otherwise closes its own spinner at once.
        mRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                if (!mRefreshLayout.isRefreshing()) {
                    // Asks for the next page without changing mPageNumber. The number only
                    // advances when the response appends rows, so a failed load-more is retried
                    // with the same page. For example, with page 2 shown this requests page 3.
                    findOrderList(String.valueOf(mPageNumber + 1), LIST_TAKE_NUMBER ,false);
                }else {
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                if (!mRefreshLayout.isLoading()) {
                    // Reset before the request because the has-next check in refreshOrderList
                    // multiplies the page size by mPageNumber.
                    mPageNumber = 1;
                    refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER ,false);
                }else {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
        // The LoadingView retry path refreshes with showLoading true, so progress goes to the
        // loading view and an empty result marks it as having no data.
        mLoadingView.setOnRefreshListener(()->{
            mPageNumber = 1;
            refreshOrderList(String.valueOf(mPageNumber), LIST_TAKE_NUMBER ,true);
        });

        // A reused view may still be attached to the previous container. Removing it first stops
        // the view from being added while it already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (null != parent) {
            parent.removeView(view);
        }
        return view;
    }

    /**
     * Creates the adapter only once, over mOrderList, but binds the layout manager, adapter and
     * listeners each time because the RecyclerView may be new.
     */
    private void initRecycleView() {
        if (null == mOrderListAdapter)
            mOrderListAdapter = new MyOrderListAdapter(requireActivity(), mOrderList, 1);

        mMyOrderListRv.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayout.VERTICAL, false));
        mMyOrderListRv.setAdapter(mOrderListAdapter);
        //item点击事件
        mOrderListAdapter.setOnItemClickListener((view, position) -> {
            // The size check skips the click when the position is no longer inside the list.
            if (mOrderList != null && mOrderList.size() > 0 && mOrderList.size() > position) {
                Intent intent = new Intent(requireActivity(), OrderDetailActivity.class);
                // Passes the RspOrder object itself as the "Order" extra for OrderDetailActivity.
                intent.putExtra("Order", mOrderList.get(position));
                startActivity(intent);
            }
        });
        //按钮点击事件
        mOrderListAdapter.setOnButtonClickListener((view, position) -> {
            if (mOrderList != null && mOrderList.size() > 0 && mOrderList.size() > position) {
                RspOrder rspOrder = mOrderList.get(position);
                if (null == rspOrder)
                    return;

                try {
                    // The action depends on the button's current label. The Cancel text opens a
                    // confirmation dialog. Any other label tracks the order, but only when
                    // orderStatus is "GOT".
                    if (Objects.equals(view.getText(), getString(R.string.Cancel))) {
                        //当前为未接单状态，点击为取消
                        AlertDialog alertDialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
                        DialogUtils.showCustomOKCancelDialog(alertDialog, (String) getResources().getText(R.string.Are_you_sure_cancel_this_order),
                                (String) getResources().getText(R.string.OK),
                                (View.OnClickListener) (view1) -> {
                                    alertDialog.dismiss();
                                    //取消当前订单
                                    if (!TextUtils.isEmpty(rspOrder.orderID)) {
                                        // Passes the position captured when the button was tapped.
                                        // cancelOrder checks it against the list size again before
                                        // removing.
                                        cancelOrder(rspOrder.orderID, position);
                                    }
                                });
                    } else {
                        //当前为其它状态，点击为Track
                        if ("GOT".equals(rspOrder.orderStatus)) {
                            if (!TextUtils.isEmpty(rspOrder.billcode)) {
                                // The language of the current locale goes into the request's lang
                                // field.
                                getOrderTrack(rspOrder.billcode, getResources().getConfiguration().locale.getLanguage());
                            }
                        }
                    }
                } catch (Resources.NotFoundException e) {
                    // Only a missing string resource is caught here, so other exceptions
                    // propagate.
                    e.printStackTrace();
                }
            }
        });
        //call点击事件
        mOrderListAdapter.setmOnCallClickListener((view, position) -> {
            if (mOrderList != null && mOrderList.size() > 0 && mOrderList.size() > position) {
                RspOrder rspOrder = mOrderList.get(position);
                if (null == rspOrder)
                    return;

                try {
                    // Reaching the phone number goes through sprinter, so a null sprinter is
                    // treated like a missing number. Only Resources.NotFoundException is caught here.
                    if (null == rspOrder.sprinter || TextUtils.isEmpty(rspOrder.sprinter.phoneNumber)) {
                        // Kept in the dialog field so the click lambda can dismiss it. dial later
                        // replaces the same field with its own dialog.
                        dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
                        DialogUtils.showCustomOKCancelDialog(dialog,
                                (String) getResources().getText(R.string.Dial_Hotline_tips),
                                (String) getResources().getText(R.string.Dial),
                                (View.OnClickListener) (view1) -> {
                                    dialog.dismiss();
                                    // Falls back to a fixed number in the code, which dial then
                                    // shows in a second confirmation dialog.
                                    dial("02100000000");
                                });

                    } else {
                        // Goes through dial, which asks for confirmation and the CALL_PHONE
                        // permission before calling.
                        dial(rspOrder.sprinter.phoneNumber);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        //Track点击事件
        mOrderListAdapter.setOnTrackClickListener((view, position) -> {
            // Unlike the button path, this tracks any order with a non-empty billcode, whatever
            // its status.
            if (mOrderList != null && mOrderList.size() > 0 && mOrderList.size() > position) {
                RspOrder rspOrder = mOrderList.get(position);
                if (null == rspOrder)
                    return;

                if (!TextUtils.isEmpty(rspOrder.billcode)) {
                    getOrderTrack(rspOrder.billcode, getResources().getConfiguration().locale.getLanguage());
                }
            }
        });
    }

    /**
     * Compares the time of the last successful load with now and refreshes when more than five
     * minutes have passed. mRefreshLayout is null until onCreateView has run, hence the check.
     */
    @Override
    public void onResume() {
        super.onResume();
        long currentTimeMillis = System.currentTimeMillis();

        // For example, returning 6 minutes after a load gives 360000 ms, more than 300000, so
        // autoRefresh fires onRefresh and page one is reloaded.
        if ((currentTimeMillis - lastUpdateTimeMillis) > (5 * 60 * 1000)) {
            if(null != mRefreshLayout) mRefreshLayout.autoRefresh();
        }
    }

    //获取OrderList接口(加载更多)
    private void findOrderList(String pageNumber, String take, Boolean showLoading) {
        // Touches on the content are blocked while the request runs. Each exit from onNext
        // re-enables them and finishes both spinners, since otherwise the list would stay frozen.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        SubscriberOnNextListener<Response> mSubscriberOnNextListener = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response rs) {
                try {
                    // Responses that fail the shared validation, have no body, or carry an empty
                    // data string only close the spinners. The list and mPageNumber stay
                    // unchanged.
                    if (!ResponseEntity.validateNotException(getActivity(), rs) || null == rs.body()
                            || TextUtils.isEmpty(((ResponseEntity) rs.body()).data)) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        return;
                    }

                    // Parses the data into RspOrderList. A null result is handled the same way as
                    // an empty response.
                    RspOrderList rspOrderList = ResponseEntity.fromJson(rs, RspOrderList.class);
                    if (null == rspOrderList) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        return;
                    }
                    System.out.println("dbg_, MyOrderListFragment rspOrderList.rows：" + rspOrderList.rows);
                    // An empty or null page re-enables content, finishes the spinners and sets
                    // hasData here before returning.
                    if (null == rspOrderList.rows || rspOrderList.rows.size() <= 0) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        mLoadingView.hasData = !showLoading;
                        return;
                    }
                    for (RspOrder rspOrder : rspOrderList.rows) {
                        System.out.println("dbg_, MyOrderListFragment 列表数据请求结果：" + rspOrder);
                    }
                    // Appends the rows in order, then records the requested page as current.
                    // Integer.valueOf throws NumberFormatException for a non-numeric page, and the
                    // RuntimeException catch handles that.
                    mOrderList.addAll(rspOrderList.rows);
                    mPageNumber = Integer.valueOf(pageNumber);
                    mOrderListAdapter.notifyDataSetChanged();

                    // The spinners are closed and content re-enabled 100 ms later on the main
                    // thread, after the adapter has been notified.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                    }, 100);

                    if (showLoading && (null == rspOrderList.rows || rspOrderList.rows.size() <= 0)) {      //没有数据
                        mLoadingView.hasData = false;
                    } else {
                        mLoadingView.hasData = true;
                    }
                    // Another page exists while total is greater than page size times pages
                    // loaded. For example, total 25 with page 2 loaded gives 25 > 20, so load-more
                    // stays on. After page 3, 25 > 30 is false and load-more is turned off.
                    if (rspOrderList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {   //是否有下一页
                        mRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    // Only a successful append resets the timer that onResume checks.
                    lastUpdateTimeMillis = System.currentTimeMillis();
                } catch (RuntimeException e) {
                    // Any runtime failure while applying the page still unblocks the list and ends
                    // both spinners.
                    e.printStackTrace();
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                }
            }

        };

        // Type is fixed to 1 for both list calls. The page number and size are sent as strings.
        ReqFindOrderList findOrderList = new ReqFindOrderList();
        findOrderList.pageNum = pageNumber;
        findOrderList.pageSize = take;
        findOrderList.Type = 1;
        String jsondata = new RequestDataEntity(findOrderList).toString();
        // request is fetched from JtApplication on first use. If it is still null, no call is
        // made.
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            if (showLoading) {
                // showLoading picks the progress target: the LoadingView on first load or retry,
                // otherwise the refresh layout.
                request.findOrderList(jsondata, new ProgressSubscriber<>(mSubscriberOnNextListener, requireActivity(), mLoadingView));
            } else {
                request.findOrderList(jsondata, new ProgressSubscriber<>(mSubscriberOnNextListener, requireActivity(), mRefreshLayout));
            }
        }
    }

    //获取OrderList接口(刷新)
    private void refreshOrderList(String pageNumber, String take, Boolean showLoading) {
        // Differs from findOrderList in two ways: it replaces the list instead of appending, and
        // it leaves mPageNumber alone because callers set it to 1 first.
        mRefreshLayout.setDisableContentWhenRefresh(true);
        mRefreshLayout.setDisableContentWhenLoading(true);
        SubscriberOnNextListener<Response> mSubscriberOnNextListener = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response rs) {
                try {
                    // On a rejected or empty response the existing rows stay as they were, and
                    // only the spinners are closed.
                    if (!ResponseEntity.validateNotException(getActivity(), rs) || null == rs.body()
                            || TextUtils.isEmpty(((ResponseEntity) rs.body()).data)) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        return;
                    }

                    RspOrderList rspOrderList = ResponseEntity.fromJson(rs, RspOrderList.class);
                    if (null == rspOrderList) {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                        return;
                    }
                    // The list is cleared and refilled in place so the adapter keeps the same
                    // instance. A null rows value leaves the list empty.
                    mOrderList.clear();
                    if (null != rspOrderList.rows)
                        mOrderList.addAll(rspOrderList.rows);
                    mOrderListAdapter.notifyDataSetChanged();

                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        mRefreshLayout.setDisableContentWhenRefresh(false);
                        mRefreshLayout.setDisableContentWhenLoading(false);
                        mRefreshLayout.finishRefresh(100);
                        mRefreshLayout.finishLoadmore(100);
                    }, 100);

                    // With showLoading true, null or empty rows mark the loading view as having no
                    // data. A pull-to-refresh with no rows leaves hasData true.
                    if (showLoading && (null == rspOrderList.rows || rspOrderList.rows.size() <= 0)) {      //没有数据
                        mLoadingView.hasData = false;
                    } else {
                        mLoadingView.hasData = true;
                    }
                    // mPageNumber is 1 on this path, so load-more is turned on only when total is
                    // more than one page of 10.
                    if (rspOrderList.total > Integer.valueOf(LIST_TAKE_NUMBER) * mPageNumber) {   //是否有下一页
                        mRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRefreshLayout.setEnableLoadmore(false);
                    }
                    lastUpdateTimeMillis = System.currentTimeMillis();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    mRefreshLayout.setDisableContentWhenRefresh(false);
                    mRefreshLayout.setDisableContentWhenLoading(false);
                    mRefreshLayout.finishRefresh(100);
                    mRefreshLayout.finishLoadmore(100);
                }
            }

        };

        ReqFindOrderList findOrderList = new ReqFindOrderList();
        findOrderList.pageNum = pageNumber;
        findOrderList.pageSize = take;
        findOrderList.Type = 1;
        String jsondata = new RequestDataEntity(findOrderList).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            if (showLoading) {
                request.findOrderList(jsondata, new ProgressSubscriber<>(mSubscriberOnNextListener, requireActivity(), mLoadingView));
            } else {
                request.findOrderList(jsondata, new ProgressSubscriber<>(mSubscriberOnNextListener, requireActivity(), mRefreshLayout));
            }
        }
    }

    /**
     * Sends the order ID to the cancel endpoint. On a validated response the row at the given
     * position is removed, and the adapter is told about that one position rather than the whole
     * data set.
     */
    public void cancelOrder(String orderID, int position) {
        SubscriberOnNextListener<Response> mSubscriberOnNextListener = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response rs) {
                try {
                    if (!ResponseEntity.validateNotException(getActivity(), rs))
                        return;

                    // An out-of-range position skips both the removal and the broadcast.
                    if (mOrderList != null && mOrderList.size() > position) {
                        mOrderList.remove(position);
                        mOrderListAdapter.notifyItemRemoved(position);
                        // One second after removal, a broadcast with type 2 on action
                        // "ui.order.OrderFragment" tells other order tabs to update.
                        // The activity is captured before posting, so a detached fragment does not matter.
                        final FragmentActivity activity = requireActivity();
                        // The no-argument Handler binds to the looper of the thread running
                        // onNext.
                        new Handler().postDelayed(() -> {
                            Intent intent = new Intent();
                            intent.putExtra("type", 2);
                            intent.setAction("ui.order.OrderFragment");
                            BroadCastManager.getInstance().sendBroadCast(activity, intent);
                        }, 1000);
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

        };

        ReqOrderID reqOrderID = new ReqOrderID();
        reqOrderID.orderID = orderID;
        String jsondata = new RequestDataEntity(reqOrderID).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            // Uses the ProgressSubscriber form that takes no progress view.
            request.cancelOrder(jsondata, new ProgressSubscriber<>(mSubscriberOnNextListener, requireActivity()));
        }
    }

    /**
     * Calling takes two steps. A dialog shows the number, and confirming dismisses it and requests
     * CALL_PHONE. If the permission is granted, an ACTION_CALL intent starts. If it is denied, a
     * short toast is shown.
     */
    public void dial(final String phoneNumber) {
        // Overwrites the shared dialog field, so the lambda below dismisses this dialog.
        dialog = new AlertDialog.Builder(requireActivity(), R.style.DialogStyle).create();
        DialogUtils.showCustomOKCancelDialog(dialog, phoneNumber,
                (String) getResources().getText(R.string.Dial),
                (View.OnClickListener) (view) -> {
                    dialog.dismiss();
                    PermissionUtil.requestPermission(requireActivity(), new String[]{Manifest.permission.CALL_PHONE}, isGranted -> {
                        if (isGranted) {
                            // trim strips surrounding whitespace before the number is put into the
                            // tel: URI.
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber.trim())));
                        } else {
                            ToastUtils.ToastShortCenter(requireActivity(), getResources().getString(R.string.permission_phone));
                        }
                    });
                });
    }

    //查询订单的轨迹
    private void getOrderTrack(String billCode, String language) {
        // Queries tracks for one bill code. The result opens TrackingOrderNewActivity only when at
        // least one bill comes back.
        SubscriberOnNextListener<Response> mSubscriberOnNextListener = new SubscriberOnNextListener<Response>() {
            @Override
            public void onNext(Response rs) {
                try {
                    if (!ResponseEntity.validateNotException(getActivity(), rs))
                        return;

                    // A missing body or empty data string ends quietly without opening anything.
                    if (null == rs.body() || TextUtils.isEmpty(((ResponseEntity) rs.body()).data)) {
                        return;
                    }

                    RspOrderTracks orderTracks = ResponseEntity.fromJson(rs, RspOrderTracks.class);

                    if (orderTracks != null) {
                        if (orderTracks.bills != null && orderTracks.bills.size() > 0) {
                            List<RspOrderTrack> orderTrackList = orderTracks.bills;
                            for (RspOrderTrack item : orderTrackList) {
                                // Only bills with a non-empty process string are saved to the
                                // search history, but every returned bill is still passed to the
                                // tracking screen.
                                if (!TextUtils.isEmpty(item.process)) {
                                    saveTrackingNum(item.billCode);
                                }
                            }

                            Intent intent = new Intent(getActivity(), TrackingOrderNewActivity.class);
                            // toArray returns Object[], which Java passes to the Serializable
                            // overload of putExtra.
                            intent.putExtra("OrderTrackList", orderTrackList.toArray());
                            startActivity(intent);
                        }

                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

        };

        ReqMassOrderTrack reqOrderTrack = new ReqMassOrderTrack();
        reqOrderTrack.billCodes = billCode;
        reqOrderTrack.lang = language;
        String jsondata = new RequestDataEntity(reqOrderTrack).toString();
        if (request == null) {
            request = JtApplication.getInstance().getRequest();
        }
        if (null != request) {
            // This ProgressSubscriber form takes the context and the flag 1 instead of a progress
            // view.
            request.massOrderTrack(jsondata, new ProgressSubscriber<>(mSubscriberOnNextListener, getContext(), 1));
        }
    }

    /**
     * Keeps a newest-first history of at most 10 entries under "searchHistory". The stored items
     * are copied, the first equal entry is dropped, the new value goes to the front, and the list
     * is cut to 10. For example, adding X to 10 entries without X pushes the old tenth entry out.
     * If X was third, it moves to the front and the size stays 10.
     */
    public void saveTrackingNum(String acceptAddressPhoneNumber) {
        List searchHistoryList = (List) SharePreferenceUitls.getDataList(getContext(), "searchHistory");
        List historyList = new ArrayList();
        // Each stored item is cast to String, so an item of any other type throws
        // ClassCastException.
        for (int i = 0; i < searchHistoryList.size(); i++) {
            String item = ((String) searchHistoryList.get(i)).toString();
            historyList.add(item);
        }
        for (int i = 0; i < historyList.size(); i++) {
            String item = ((String) historyList.get(i)).toString();
            if (item.equals(acceptAddressPhoneNumber)) {
                // Only the first match is removed. The loop stops there because indexes shift
                // after a removal.
                historyList.remove(i);
                break;
            }
        }
        historyList.add(0, acceptAddressPhoneNumber);
        // Caps the copy at 10 items. A list of 11 after the insert keeps indexes 0 to 9.
        int count = historyList.size() > 10 ? 10 : historyList.size();
        List newList = new ArrayList();
        for (int i = 0; i < count; i++) {
            String item = ((String) historyList.get(i)).toString();
            newList.add(item);
        }
        SharePreferenceUitls.setDataList(getContext(), "searchHistory", newList);
        // The flag is raised only after the new history has been written.
        ApplicationTrigger.IsNeedRefreshSearchHistoryList = true;
    }
}
