/*
 * Renders the home-screen shortcut widget. Each time the provider gets a broadcast, it builds a
 * RemoteViews from app_widget and wires four areas (tacking_rl, order_ll, rate_ll, nearby_ll) to
 * broadcasts for AppWidgetReceiver, which turns each action into an activity launch. The views
 * hold no data, so every rebuild gives the same result, and it is pushed to all placed instances
 * at once.
 */
package com.mivonia.JTClient.appWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.mivonia.JTClient.R;

public class AppWidget extends AppWidgetProvider {


    @Override
    public void onReceive(Context context, Intent intent) {
        // super routes standard widget broadcasts to onUpdate, onEnabled or onDisabled, which also
        // rebuild, so such a broadcast rebuilds twice. Because updateWidget reads no state, the
        // outcome is the same. Any other broadcast sent to this provider also triggers a rebuild.
        super.onReceive(context, intent);
        updateWidget(context);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        updateWidget(context);
    }

    @Override
    public void onEnabled(Context context) {
        updateWidget(context);
    }

    @Override
    public void onDisabled(Context context) {
        updateWidget(context);
    }

    private void updateWidget(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.app_widget);


        //跳轉到首页
       Intent trackingIntent = new Intent();
        trackingIntent.setAction("com.mivonia.JTClient.intent.action.TACKING");
        trackingIntent.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        // setClass runs last and sets the component, so the broadcast goes explicitly to
        // AppWidgetReceiver in this package.
        trackingIntent.setClass(context, AppWidgetReceiver.class);

        // Request codes 0 to 3 and distinct actions give each button its own PendingIntent. With
        // flags 0, an existing matching PendingIntent is reused as it is.
        PendingIntent trackingPendingIntent = PendingIntent
                .getBroadcast(context, 0, trackingIntent, 0);
        views.setOnClickPendingIntent(R.id
                .tacking_rl, trackingPendingIntent);


//        跳轉到我的快件

       Intent orderIntent = new Intent();
        orderIntent.setAction("com.mivonia.JTClient.intent.action.DELIVERORDER");
        orderIntent.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        orderIntent.setClass(context, AppWidgetReceiver.class);

        PendingIntent orderPendingIntent = PendingIntent
                .getBroadcast(context, 1, orderIntent, 0);
        views.setOnClickPendingIntent(R.id
                .order_ll, orderPendingIntent);

//        跳转到费率

       Intent rateIntent = new Intent();
        rateIntent.setAction("com.mivonia.JTClient.intent.action.CURRENTTAB");
        rateIntent.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        rateIntent.setClass(context, AppWidgetReceiver.class);

        PendingIntent ratePendingIntent = PendingIntent
                .getBroadcast(context, 2, rateIntent, 0);
        views.setOnClickPendingIntent(R.id
                .rate_ll, ratePendingIntent);



//        跳转到附近网点

       Intent nearbyIntent = new Intent();
        nearbyIntent.setAction("com.mivonia.JTClient.intent.action.NEARBY");
        nearbyIntent.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        nearbyIntent.setClass(context, AppWidgetReceiver.class);

        PendingIntent nearbyPendingIntent = PendingIntent
                .getBroadcast(context, 3, nearbyIntent, 0);
        views.setOnClickPendingIntent(R.id
                .nearby_ll, nearbyPendingIntent);


        // Updating by ComponentName applies these views to every placed instance of AppWidget,
        // ignoring the ids passed to onUpdate.
        ComponentName me = new ComponentName(context, AppWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(me, views);
    }
}
