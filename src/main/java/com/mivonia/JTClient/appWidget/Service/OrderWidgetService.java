/*
 * Keeps the order widget showing the signed-in user's parcel counts and latest sent and received
 * orders by polling the server once a second. onCreate takes the shared request client and cached
 * widget parameters from JtApplication, then starts a Timer. On each tick the timer checks the
 * session id: with none it draws the logged-out view, otherwise refreshWidgetData fetches data,
 * loading the user profile first when no customer code is cached. A parsed response is stored in
 * mRspWidgetData and drawn by updateWidget. The timer runs until onDestroy cancels it and
 * broadcasts to OrderWidget.
 */
package com.mivonia.JTClient.appWidget.Service;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.appWidget.AppWidgetReceiver;
import com.mivonia.JTClient.appWidget.OrderWidget;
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

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class OrderWidgetService extends Service {
    protected RetrofitRequest request;
    String TAG ="WidgetService ";
    private RspUserProfile userProfile;
    /**
     * Read once in onCreate; only its cusCode decides whether the profile lookup is skipped.
     */
    private ReqWidgetDate reqWidgetDate;
    /**
     * Written by getWidgetData's callback and read by updateWidget.
     */
    private RspWidgetData mRspWidgetData;
    private Timer mTimer;

    @Override
    public void onCreate() {
        super.onCreate();
        request = JtApplication.getInstance().getRequest();
        reqWidgetDate = JtApplication.getInstance().getReqWidgetDate();
        //创建定时刷新 Widget 的任务
        mTimer = new Timer();
        // Zero delay and a 1000 ms period mean the first check runs at once and then once per
        // second on the Timer's background thread. Each logged-in tick sends a new network
        // request.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Login state is re-read on every tick, so logging in or out switches the widget
                // between the two views within about a second.
                if(TextUtils.isEmpty(JtApplication.getInstance().getSessionid())){
                    updateUnLoginWidget(OrderWidgetService.this);
                }else {
                    refreshWidgetData();
                }
            }

        }, 0, 1000);// 每1000ms刷新一次


    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after killing it, which starts a
        // new timer through onCreate.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        //服务销毁时停止定时任务，并向 OrderWidget 发送广播
        mTimer.cancel();
        mTimer = null;
        // setClass names OrderWidget as the explicit receiver, so the custom update action goes to
        // that provider once ticks have stopped.
        Intent brdIntent = new Intent();
        brdIntent.setAction("android.appwidget.action.APPWIDGET_UPDATE_VIEW");
        brdIntent.setComponent(new ComponentName(getApplicationContext().getPackageName(),"com.mivonia.JTClient.appWidge.OrderWidgetService"));
        brdIntent.setClass(getApplicationContext(),OrderWidget.class);
        sendBroadcast(brdIntent);
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Shows zero in both counts plus the login panel, whose button broadcasts the LOGIN action to
     * AppWidgetReceiver. Request code 0 is also used for the tracking button in AppWidgetService,
     * but the different action keeps the two PendingIntents apart.
     */
    private void updateUnLoginWidget(Context context) {
        //创建远程视图，加载布局
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.order_widget);
        updateViews.setTextViewText(R.id.from_me_amount_tv,"0");
        updateViews.setTextViewText(R.id.to_me_amount_tv,"0");
        updateViews.setViewVisibility(R.id.no_login_ll, View.VISIBLE);

        Intent loginintent = new Intent();
        loginintent.setAction("com.mivonia.JTClient.intent.action.LOGIN");
        loginintent.setComponent(new ComponentName(context.getPackageName(),"com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        loginintent.setClass(context, AppWidgetReceiver.class);
        // 创建 PendingIntent 对象
        PendingIntent loginpi = PendingIntent.getBroadcast(context, 0, loginintent, 0);
        //跳转登录界面
        updateViews.setOnClickPendingIntent(R.id.login_tv, loginpi);

        
        ComponentName appWidget = new ComponentName(this, OrderWidget.class);

        //更新 Widget
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(appWidget, updateViews);
    }
    /**
     * This runs only after a non-null response, so mRspWidgetData is set. A fresh RemoteViews is
     * built each call and pushed whole, so any view not set below shows its layout default.
     */
    private void updateWidget(Context context) {
        //创建远程视图，加载布局
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.order_widget);
        updateViews.setTextViewText(R.id.from_me_amount_tv, String.valueOf(mRspWidgetData.fromMeCount));
        updateViews.setTextViewText(R.id.to_me_amount_tv,String.valueOf(mRspWidgetData.toMeCount));
        updateViews.setViewVisibility(R.id.no_login_ll, View.GONE);
        // When both counts are zero, the empty state shows the no-data panel with an order button
        // and leaves both detail blocks untouched. With counts 0 and 3, for example, the else
        // branch hides the sent block and fills the received one.
        if(mRspWidgetData.fromMeCount == 0 && mRspWidgetData.toMeCount ==0){
            //展示没数据界面

            updateViews.setViewVisibility(R.id.no_data_ll, View.VISIBLE);

            Intent nodataintent = new Intent();
            nodataintent.setAction("com.mivonia.JTClient.intent.action.DELIVERORDER");
            nodataintent.setComponent(new ComponentName(context.getPackageName(),"com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
            nodataintent.setClass(context, AppWidgetReceiver.class);
            // 创建 PendingIntent 对象
            PendingIntent loginpi = PendingIntent.getBroadcast(context, 1, nodataintent, 0);
            //跳转下单界面
            updateViews.setOnClickPendingIntent(R.id.order_tv, loginpi);
        }else {
            updateViews.setViewVisibility(R.id.no_data_ll, View.GONE);
            // A zero count uses INVISIBLE rather than GONE, so the empty block keeps its space and
            // the other block does not shift. fromMeOrder is read only when the count is nonzero.
            if(mRspWidgetData.fromMeCount ==0){
                //隐藏我寄的明细信息
                updateViews.setViewVisibility(R.id.from_my_detail_rl,View.INVISIBLE);
            }else {
                updateViews.setViewVisibility(R.id.from_my_detail_rl,View.VISIBLE);
                RspOrder fromMeDetail = mRspWidgetData.fromMeOrder;
                updateViews.setTextViewText(R.id.from_my_status_tv,StringFormatUtils.newFormatOrderStatus(fromMeDetail.serviceType,fromMeDetail.orderStatus,context));
                // When a bill code is present it is shown in preference to the order id.
                if(TextUtils.isEmpty(fromMeDetail.billcode)){
                    updateViews.setTextViewText(R.id.from_my_id_tv, fromMeDetail.orderID );
                }else {
                    updateViews.setTextViewText(R.id.from_my_id_tv, fromMeDetail.billcode );
                }
                updateViews.setTextViewText(R.id.from_my_address_tv,"To:" + fromMeDetail.receiver );
                updateViews.setTextViewText(R.id.from_my_time_tv,fromMeDetail.orderTime );
                // orderSource values "1" to "6" pick a logo, and "1" and "4" share the same one.
                // Any other value, including null, leaves the layout's default image, because
                // equals is called on the literal.
                if("1".equals(fromMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.from_my_id_logo_iv,R.mipmap.lazada_logo);
                }else if("2".equals(fromMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.from_my_id_logo_iv,R.mipmap.shopee_logo);
                }else if("3".equals(fromMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.from_my_id_logo_iv,R.mipmap.bukalapak_logo);
                }else if("4".equals(fromMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.from_my_id_logo_iv,R.mipmap.lazada_logo);
                }else if("5".equals(fromMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.from_my_id_logo_iv,R.mipmap.jt_logo);
                }else if("6".equals(fromMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.from_my_id_logo_iv,R.mipmap.others_logo);
                }


                // Tapping opens OrderDetailActivity with the order and Type 1 for sent orders
                // (Type 2 below for received). FLAG_UPDATE_CURRENT replaces the extras on each
                // refresh, so the tap carries the latest order. Request codes 2 and 3 keep the two
                // intents separate.
                Intent frommeintent = new Intent(OrderWidgetService.this, OrderDetailActivity.class);
                frommeintent.putExtra("Order",fromMeDetail);
                frommeintent.putExtra("Type",1);
                updateViews.setOnClickPendingIntent(R.id.from_my_jump_tv,
                        PendingIntent.getActivity(context, 2, frommeintent,  PendingIntent.FLAG_UPDATE_CURRENT));


            }
            if(mRspWidgetData.toMeCount ==0){
                //隐藏寄给我的明细信息
                updateViews.setViewVisibility(R.id.to_my_detail_rl,View.INVISIBLE);
            }else {
                updateViews.setViewVisibility(R.id.to_my_detail_rl,View.VISIBLE);
                RspOrder toMeDetail = mRspWidgetData.toMeOrder;

                updateViews.setTextViewText(R.id.to_my_status_tv,StringFormatUtils.newFormatOrderStatus(toMeDetail.serviceType,toMeDetail.orderStatus,context));
                if(TextUtils.isEmpty(toMeDetail.billcode)){
                    updateViews.setTextViewText(R.id.to_my_id_tv, toMeDetail.orderID );
                }else {
                    updateViews.setTextViewText(R.id.to_my_id_tv, toMeDetail.billcode );
                }
                updateViews.setTextViewText(R.id.to_my_address_tv,"From:" + toMeDetail.sender );
                updateViews.setTextViewText(R.id.to_my_time_tv,toMeDetail.orderTime );

                // Same source-to-logo mapping as the sent block.
                if("1".equals(toMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.to_my_id_logo_iv,R.mipmap.lazada_logo);
                }else if("2".equals(toMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.to_my_id_logo_iv,R.mipmap.shopee_logo);
                }else if("3".equals(toMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.to_my_id_logo_iv,R.mipmap.bukalapak_logo);
                }else if("4".equals(toMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.to_my_id_logo_iv,R.mipmap.lazada_logo);
                }else if("5".equals(toMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.to_my_id_logo_iv,R.mipmap.jt_logo);
                }else if("6".equals(toMeDetail.orderSource)){
                    updateViews.setImageViewResource(R.id.to_my_id_logo_iv,R.mipmap.others_logo);
                }

                Intent tomeintent = new Intent(OrderWidgetService.this, OrderDetailActivity.class);
                tomeintent.putExtra("Order",toMeDetail);
                tomeintent.putExtra("Type",2);
                updateViews.setOnClickPendingIntent(R.id.to_my_jump_tv,
                        PendingIntent.getActivity(context, 3, tomeintent,  PendingIntent.FLAG_UPDATE_CURRENT));
            }
        }


        ComponentName appWidget = new ComponentName(this, OrderWidget.class);

        //更新 Widget
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(appWidget, updateViews);
    }

    private void refreshWidgetData() {

        // With a cached customer code the widget data is queried straight away. Otherwise the
        // profile is fetched first, and its id, area code and phone number take the place of the
        // cached values.
        if(!TextUtils.isEmpty(reqWidgetDate.cusCode)){
            getWidgetData(reqWidgetDate.cusCode,reqWidgetDate.areaCode,reqWidgetDate.cusMobile);
        }else {
            SubscriberOnNextListener<retrofit2.Response<ResponseEntity>> getUserOnNext = new SubscriberOnNextListener<retrofit2.Response<ResponseEntity>>() {
                @Override
                public void onNext(retrofit2.Response<ResponseEntity> responseBody) {
                    // If parsing yields null, this tick ends without a widget request and the next
                    // tick tries again.
                    userProfile = ResponseEntity.fromJson(responseBody, RspUserProfile.class);
                    if (userProfile == null) {
                        return;
                    }
                    // The profile is stored on JtApplication before its fields drive the widget
                    // request.
                    JtApplication.getInstance().setUser(userProfile);
                    getWidgetData(userProfile.id,userProfile.areaCode,userProfile.phoneNumber);
                }
            };

            RequestDataEntity dataEntity = new RequestDataEntity();
            String requestBean = dataEntity.toString();
            request.getUserPorfile(requestBean, new ProgressSubscriber<>(getUserOnNext,OrderWidgetService.this));
        }

    }
    /**
     * Each call sends one query. The parameters go into a new local ReqWidgetDate that shadows the
     * field, so the cached field is not changed here.
     */
    private void getWidgetData(String cusCode,String areaCode,String cusMobile) {

        SubscriberOnNextListener<Response<ResponseEntity>> mOnNext = new SubscriberOnNextListener<Response<ResponseEntity>>() {
            @Override
            public void onNext(Response<ResponseEntity> responseBody) {
                // A null parse still overwrites mRspWidgetData, but the check below skips
                // updateWidget, so the widget keeps its previous views.
                mRspWidgetData = ResponseEntity.fromJson(responseBody, RspWidgetData.class);
                //json返回数据可能为空
                if (mRspWidgetData != null){
                    updateWidget(OrderWidgetService.this);
                }
            }


        };
        ReqWidgetDate reqWidgetDate = new ReqWidgetDate(cusCode,areaCode,cusMobile);
        String requestBean = new RequestDataEntity(reqWidgetDate).toString();
        request.queryWidgetData(requestBean, new ProgressSubscriber<>(mOnNext, OrderWidgetService.this));
    }

}
