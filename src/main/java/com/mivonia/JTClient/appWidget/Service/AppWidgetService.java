/*
 * Builds the home-screen widget's button panel once and pushes it to every placed AppWidget
 * instance. onCreate calls updateWidget. updateWidget inflates the app_widget layout into a
 * RemoteViews, attaches four broadcast PendingIntents aimed at AppWidgetReceiver, and hands the
 * result to AppWidgetManager. There is no timer and no data fetch, so the widget is redrawn only
 * when the service is created again. onStartCommand and onDestroy just defer to Service.
 */
package com.mivonia.JTClient.appWidget.Service;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.mivonia.JTClient.R;
import com.mivonia.JTClient.appWidget.AppWidget;
import com.mivonia.JTClient.appWidget.AppWidgetReceiver;
import com.mivonia.JTClient.network.RetrofitRequest;

public class AppWidgetService extends Service {

    protected RetrofitRequest request;
    String TAG ="WidgetService ";

    @Override
    public void onCreate() {
        super.onCreate();
        // Drawing happens here rather than in onStartCommand, so a later start request to an
        // already running instance does not redraw the widget.
        updateWidget(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound; it can only be started.
        return null;
    }

    /**
     * Each button gets its own action and its own request code (0 to 3). The system therefore
     * keeps four separate PendingIntents, and AppWidgetReceiver can tell from the action which
     * button was tapped.
     */
    private void updateWidget(Context context) {
        //创建远程视图，加载布局
        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.app_widget);
        //获取PendingIntent
        Intent trackingintent = new Intent();
        trackingintent.setAction("com.mivonia.JTClient.intent.action.TACKING");
        trackingintent.setComponent(new ComponentName(context.getPackageName(),"com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        trackingintent.setClass(context, AppWidgetReceiver.class);
        // 创建 PendingIntent 对象
        PendingIntent trackingpi = PendingIntent.getBroadcast(context, 0, trackingintent, 0);
        //跳转快速查件界面
        updateViews.setOnClickPendingIntent(R.id.tacking_rl, trackingpi);

        Intent orderintent = new Intent();
        orderintent.setAction("com.mivonia.JTClient.intent.action.DELIVERORDER");
        orderintent.setComponent(new ComponentName(context.getPackageName(),"com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        orderintent.setClass(context, AppWidgetReceiver.class);
        // 创建 PendingIntent 对象
        PendingIntent orderpi = PendingIntent.getBroadcast(context, 1, orderintent, 0);
        //跳转下单界面
        updateViews.setOnClickPendingIntent(R.id.order_ll, orderpi);

        Intent rateintent = new Intent();
        rateintent.setAction("com.mivonia.JTClient.intent.action.CURRENTTAB");
        rateintent.setComponent(new ComponentName(context.getPackageName(),"com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        rateintent.setClass(context, AppWidgetReceiver.class);
        // 创建 PendingIntent 对象
        PendingIntent ratepi = PendingIntent.getBroadcast(context, 2, rateintent, 0);
        //跳转快递查询界面
        updateViews.setOnClickPendingIntent(R.id.rate_ll, ratepi);

        Intent nearbyintent = new Intent();
        nearbyintent.setAction("com.mivonia.JTClient.intent.action.NEARBY");
        nearbyintent.setComponent(new ComponentName(context.getPackageName(),"com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        nearbyintent.setClass(context, AppWidgetReceiver.class);
        // 创建 PendingIntent 对象
        PendingIntent nearbypi = PendingIntent.getBroadcast(context, 3, nearbyintent, 0);
        //跳转服务网点界面
        updateViews.setOnClickPendingIntent(R.id.nearby_ll, nearbypi);

        // Updating by ComponentName replaces the views of all placed AppWidget instances at once,
        // not of a single widget id.
        ComponentName appWidget = new ComponentName(this, AppWidget.class);

        //更新 Widget
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        appWidgetManager.updateAppWidget(appWidget, updateViews);
    }

}
