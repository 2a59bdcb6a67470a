/*
 * Shows the user's parcel summary on a widget: counts for orders sent by and sent to the user,
 * with one order shown on each side. Each update path (standard update, enable, and a custom
 * APPWIDGET_UPDATE_VIEW broadcast) does the same three things. It makes sure OrderWidgetService is
 * running, reads the cached ReqWidgetDate, and then either shows a login prompt when JtApplication
 * has no session id or fetches data. Fetching runs getUser, then getWidgetData, then updateWidget.
 * The profile is requested only when the cached request lacks a cusCode, and views are redrawn
 * only after a non-null RspWidgetData arrives.
 */
package com.mivonia.JTClient.appWidget;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.appWidget.Service.OrderWidgetService;
import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.model.Request.ReqWidgetDate;
import com.mivonia.JTClient.model.Response.RspOrder;
import com.mivonia.JTClient.model.Response.RspUserProfile;
import com.mivonia.JTClient.model.Response.RspWidgetData;
import com.mivonia.JTClient.network.ProgressSubscriber;
import com.mivonia.JTClient.network.RequestDataEntity;
import com.mivonia.JTClient.network.ResponseEntity;
import com.mivonia.JTClient.network.RetrofitRequest;
import com.mivonia.JTClient.network.SubscriberOnNextListener;
import com.mivonia.JTClient.ui.order.OrderDetailActivity;
import com.mivonia.JTClient.util.StringFormatUtils;

import java.util.List;

import retrofit2.Response;

/**
 * 快件widget
 */
public class OrderWidget extends AppWidgetProvider {

    /**
     * Set by getWidgetData's response handler and read by updateWidget, which assumes it is
     * non-null. The system creates a provider object for each broadcast, so these fields do not
     * carry over between callbacks.
     */
    private RspWidgetData mRspWidgetData;

    /**
     * Profile parsed from the getUserPorfile response. When it is null, no widget data is
     * requested.
     */
    private RspUserProfile userProfile;

    /**
     * Cached request values from JtApplication. Its cusCode, areaCode and cusMobile let getUser
     * skip the profile call.
     */
    private ReqWidgetDate reqWidgetDate;

    /**
     * Filled lazily from JtApplication at the start of each callback that may send requests.
     */
    private RetrofitRequest request;

    @Override
    public void onReceive(Context context, Intent intent) {
        // super routes the standard update, enable and disable broadcasts to the methods below.
        // Only the custom APPWIDGET_UPDATE_VIEW action is handled here.
        super.onReceive(context, intent);

        if(request==null){
            request = JtApplication.getInstance().getRequest();
        }
        // Exceptions from this refresh are caught and dropped, leaving the widget as it was.
        try {
            intent.getExtras();
            if ("android.appwidget.action.APPWIDGET_UPDATE_VIEW".equals(intent.getAction())) {
                // The service is started only if it is not found among running services, so
                // repeated broadcasts do not issue duplicate start calls.
                if (!isServiceExisted(context)) {
                    Intent serviceIntent = new Intent(context, OrderWidgetService.class);
                    context.startService(serviceIntent);
                }
                reqWidgetDate = JtApplication.getInstance().getReqWidgetDate();
                // An empty or null session id counts as logged out, which shows zero counts and a
                // login button.
                if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
                    updateUnLoginWidget(context);
                } else {
                    getUser(context);
                }

            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Same sequence as the custom broadcast in onReceive: ensure the service is running, then
        // draw the logged-out state or start fetching.
        if (!isServiceExisted(context)) {
            Intent intent = new Intent(context, OrderWidgetService.class);
            context.startService(intent);
        }

        if(request==null){
            request = JtApplication.getInstance().getRequest();
        }

        reqWidgetDate = JtApplication.getInstance().getReqWidgetDate();
        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
            updateUnLoginWidget(context);
        } else {
            getUser(context);
        }
    }


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        if (!isServiceExisted(context)) {
            Intent intent = new Intent(context, OrderWidgetService.class);
            context.startService(intent);
        }


        if(request==null){
            request = JtApplication.getInstance().getRequest();
        }

        // onEnabled fires when the first instance is placed, so the first draw happens without
        // waiting for the next update.
        reqWidgetDate = JtApplication.getInstance().getReqWidgetDate();
        if (TextUtils.isEmpty(JtApplication.getInstance().getSessionid())) {
            updateUnLoginWidget(context);
        } else {
            getUser(context);
        }

    }

    @Override
    public void onDisabled(Context context) {
        // Called after the last instance is removed, so OrderWidgetService, started by the
        // callbacks above, is stopped here.
        context.stopService(new Intent(context, OrderWidgetService.class));
    }


    /**
     * 检查服务是否已启动
     *
     * @param context
     * @return 已在运行则返回 true, 否则返回 false.
     */
    public static boolean isServiceExisted(Context context) {
        // Integer.MAX_VALUE as the limit means no practical cap on the list. The search compares
        // the full class name of OrderWidgetService, so renaming that class means changing this
        // string too.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(Integer.MAX_VALUE);
        // An empty list returns false at once; the loop would reach the same result.
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            ActivityManager.RunningServiceInfo serviceInfo = serviceList.get(i);
            ComponentName serviceName = serviceInfo.service;
            if (serviceName.getClassName().equals("com.mivonia.JTClient.appWidget.Service.OrderWidgetService")) {
                return true;
            }
        }
        return false;
    }


    /**
     * Counts are forced to 0 and no_login_ll is shown. The RemoteViews is built fresh, so views
     * not set here keep their layout defaults.
     */
    private void updateUnLoginWidget(Context context) {


        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.order_widget);
        views.setTextViewText(R.id.from_me_amount_tv,"0");
        views.setTextViewText(R.id.to_me_amount_tv,"0");
        views.setViewVisibility(R.id.no_login_ll, View.VISIBLE);

        //跳轉到登錄
        Intent loginIntent = new Intent();
        loginIntent.setAction("com.mivonia.JTClient.intent.action.LOGIN");
        loginIntent.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        loginIntent.setClass(context, AppWidgetReceiver.class);

        // Request code 4 and the LOGIN action keep this PendingIntent apart from AppWidget's four
        // buttons. AppWidgetReceiver turns it into a Login extra of 1.
        PendingIntent loginPendingIntent = PendingIntent
                .getBroadcast(context, 4, loginIntent, 0);
        views.setOnClickPendingIntent(R.id.login_tv, loginPendingIntent);

        ComponentName me = new ComponentName(context, OrderWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(me, views);
    }

    /**
     * Requires mRspWidgetData to be non-null, and for each side with a nonzero count, its order
     * must be set. getWidgetData calls this only after a non-null parse.
     */
    private void updateWidget(Context context) {

        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.order_widget);

        views.setTextViewText(R.id.from_me_amount_tv, String.valueOf(mRspWidgetData.fromMeCount));
        views.setTextViewText(R.id.to_me_amount_tv, String.valueOf(mRspWidgetData.toMeCount));
        views.setViewVisibility(R.id.no_login_ll, View.GONE);


        //内容为空,要加跳转
        if (mRspWidgetData.fromMeCount == 0 && mRspWidgetData.toMeCount == 0) {
            views.setViewVisibility(R.id.no_data_ll, View.VISIBLE);

            //跳轉到我的快件
            Intent orderIntent = new Intent();
            orderIntent.setAction("com.mivonia.JTClient.intent.action.DELIVERORDER");
            orderIntent.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
            orderIntent.setClass(context, AppWidgetReceiver.class);

            // This uses the same action and request code 1 as AppWidget's order button, so both
            // resolve to one shared PendingIntent.
            PendingIntent orderPendingIntent = PendingIntent
                    .getBroadcast(context, 1, orderIntent, 0);
            views.setOnClickPendingIntent(R.id
                    .order_tv, orderPendingIntent);
        } else {
            views.setViewVisibility(R.id.no_data_ll, View.GONE);

            if (mRspWidgetData.fromMeCount == 0) {
                // INVISIBLE rather than GONE keeps the empty side's space, so the other side stays
                // in place.
                views.setViewVisibility(R.id.from_my_detail_rl, View.INVISIBLE);
            } else {
                views.setViewVisibility(R.id.from_my_detail_rl, View.VISIBLE);

                RspOrder order = mRspWidgetData.fromMeOrder;
                views.setTextViewText(R.id.from_my_status_tv, StringFormatUtils.newFormatOrderStatus(order.serviceType, order.orderStatus, context));


                // The bill code is preferred; an empty or null billcode falls back to orderID.
                if (TextUtils.isEmpty(order.billcode)) {
                    views.setTextViewText(R.id.from_my_id_tv, order.orderID);
                } else {
                    views.setTextViewText(R.id.from_my_id_tv, order.billcode);
                }

                views.setTextViewText(R.id.from_my_address_tv, "To:" + order.receiver);
                views.setTextViewText(R.id.from_my_time_tv, order.orderTime);

                // orderSource codes 1 to 6 pick a logo, with 1 and 4 sharing the same image. Any
                // other value leaves the layout's default image.
                if ("1".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.from_my_id_logo_iv, R.mipmap.lazada_logo);
                } else if ("2".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.from_my_id_logo_iv, R.mipmap.shopee_logo);
                } else if ("3".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.from_my_id_logo_iv, R.mipmap.bukalapak_logo);
                } else if ("4".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.from_my_id_logo_iv, R.mipmap.lazada_logo);
                } else if ("5".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.from_my_id_logo_iv, R.mipmap.jt_logo);
                } else if ("6".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.from_my_id_logo_iv, R.mipmap.others_logo);
                }

                //跳转到快件详情
                Intent detailIntent = new Intent(context, OrderDetailActivity.class);
                // The extras carry the whole order, plus Type 1 on the sent side and 2 on the
                // received side. RspOrder must be Serializable or Parcelable for this putExtra to
                // compile.
                detailIntent.putExtra("Order", order);
                detailIntent.putExtra("Type", 1);
                // Both detail Intents target OrderDetailActivity with no action, which
                // Intent.filterEquals treats as equal. The distinct request codes 2 and 3 keep two
                // separate PendingIntents, and FLAG_UPDATE_CURRENT replaces their extras with the
                // order shown now.
                views.setOnClickPendingIntent(R.id.from_my_jump_tv,
                        PendingIntent.getActivity(context, 2, detailIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }

            if (mRspWidgetData.toMeCount == 0) {
                views.setViewVisibility(R.id.to_my_detail_rl, View.INVISIBLE);
            } else {
                views.setViewVisibility(R.id.to_my_detail_rl, View.VISIBLE);
                RspOrder order = mRspWidgetData.toMeOrder;
                views.setTextViewText(R.id.to_my_status_tv, StringFormatUtils.newFormatOrderStatus(order.serviceType, order.orderStatus, context));

                if (TextUtils.isEmpty(order.billcode)) {
                    views.setTextViewText(R.id.to_my_id_tv, order.orderID);
                } else {
                    views.setTextViewText(R.id.to_my_id_tv, order.billcode);
                }

                // The received side shows the sender, while the sent side shows the receiver.
                views.setTextViewText(R.id.to_my_address_tv, "From:" + order.sender);
                views.setTextViewText(R.id.to_my_time_tv, order.orderTime);

                if ("1".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.to_my_id_logo_iv, R.mipmap.lazada_logo);
                } else if ("2".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.to_my_id_logo_iv, R.mipmap.shopee_logo);
                } else if ("3".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.to_my_id_logo_iv, R.mipmap.bukalapak_logo);
                } else if ("4".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.to_my_id_logo_iv, R.mipmap.lazada_logo);
                } else if ("5".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.to_my_id_logo_iv, R.mipmap.jt_logo);
                } else if ("6".equals(order.orderSource)) {
                    views.setImageViewResource(R.id.to_my_id_logo_iv, R.mipmap.others_logo);
                }

                //跳转到快件详情
                Intent detailIntent = new Intent(context, OrderDetailActivity.class);
                detailIntent.putExtra("Order", order);
                detailIntent.putExtra("Type", 2);
                views.setOnClickPendingIntent(R.id.to_my_jump_tv,
                        PendingIntent.getActivity(context, 3, detailIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }


        // Applied to every instance of OrderWidget at once.
        ComponentName me = new ComponentName(context, OrderWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(me, views);
    }

    private void getUser(final Context context) {
        // A non-empty cached cusCode skips the profile request. For example, a set cusCode means
        // one network call, while an empty one means two calls in sequence.
        if (!TextUtils.isEmpty(reqWidgetDate.cusCode)) {
            getWidgetData(context, reqWidgetDate.cusCode, reqWidgetDate.areaCode, reqWidgetDate.cusMobile);
        } else {
            SubscriberOnNextListener<Response<ResponseEntity>> getUserPorfileOnNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
                @Override
                public void onNext(Response<ResponseEntity> result) {

                    userProfile = ResponseEntity.fromJson(result,
                            RspUserProfile.class);

                    // The profile is stored on JtApplication even when it is null. Only a non-null
                    // profile leads on to the widget data request.
                    JtApplication.getInstance().setUser(userProfile);
                    if (userProfile != null) {
                        getWidgetData(context, userProfile.id, userProfile.areaCode, userProfile.phoneNumber);
                    }

                }
            };

            // The body is the toString of a RequestDataEntity built with no arguments. The
            // response arrives through the listener above.
            String requestBean = new RequestDataEntity().toString();
            request.getUserPorfile(requestBean,
                    new ProgressSubscriber<Response<ResponseEntity>>(getUserPorfileOnNextListener, context));
        }
    }

    /**
     * Sends userCode, areaCode and cusMobile as a new ReqWidgetDate. The parsed RspWidgetData
     * replaces mRspWidgetData, and a null parse leaves the widget unchanged.
     */
    private void getWidgetData(final Context context, String userCode, String areaCode, String cusMobile) {
        SubscriberOnNextListener<Response<ResponseEntity>> onNextListener = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> result) {
                mRspWidgetData = ResponseEntity.fromJson(result,
                        RspWidgetData.class);
                if (mRspWidgetData != null) {
                    updateWidget(context);
                }
            }
        };

        ReqWidgetDate mReqWidgetDate = new ReqWidgetDate(userCode, areaCode, cusMobile);

        String requestBean = new RequestDataEntity(mReqWidgetDate).toString();
        request.queryWidgetData(requestBean,
                new ProgressSubscriber<Response<ResponseEntity>>(onNextListener, context));
    }

}
