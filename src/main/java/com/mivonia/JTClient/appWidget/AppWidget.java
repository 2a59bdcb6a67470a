package com.mivonia.JTClient.appWidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.mivonia.JTClient.R;

/**
 * Home-screen widget whose four tap targets each send a distinct broadcast action to
 * AppWidgetReceiver, which opens the matching screen.
 */
public class AppWidget extends AppWidgetProvider {


    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast to this provider, not just updates, rebuilds the views, so the click
        // handlers are re-attached whatever arrives.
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
       Intent mIntent1 = new Intent();
        mIntent1.setAction("com.mivonia.JTClient.intent.action.TACKING");
        // setClass below replaces this component, so the receiver that gets the broadcast is the
        // AppWidgetReceiver class itself.
        mIntent1.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        mIntent1.setClass(context, AppWidgetReceiver.class);

        // Each button uses its own request code (0 to 3) so the system keeps four separate
        // PendingIntents rather than reusing one.
        PendingIntent broadintent2 = PendingIntent
                .getBroadcast(context, 0, mIntent1, 0);
        views.setOnClickPendingIntent(R.id
                .tacking_rl, broadintent2);


//        跳轉到我的快件

       Intent mIntent2 = new Intent();
        mIntent2.setAction("com.mivonia.JTClient.intent.action.DELIVERORDER");
        mIntent2.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        mIntent2.setClass(context, AppWidgetReceiver.class);

        PendingIntent broadintent = PendingIntent
                .getBroadcast(context, 1, mIntent2, 0);
        views.setOnClickPendingIntent(R.id
                .order_ll, broadintent);

//        跳转到费率

       Intent mIntent3 = new Intent();
        mIntent3.setAction("com.mivonia.JTClient.intent.action.CURRENTTAB");
        mIntent3.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        mIntent3.setClass(context, AppWidgetReceiver.class);

        PendingIntent broadintent3 = PendingIntent
                .getBroadcast(context, 2, mIntent3, 0);
        views.setOnClickPendingIntent(R.id
                .rate_ll, broadintent3);



//        跳转到附近网点

       Intent mIntent4 = new Intent();
        mIntent4.setAction("com.mivonia.JTClient.intent.action.NEARBY");
        mIntent4.setComponent(new ComponentName(context.getPackageName(), "com.mivonia.JTClient.appWidge.AppWidgetReceiver"));
        mIntent4.setClass(context, AppWidgetReceiver.class);

        PendingIntent broadintent4 = PendingIntent
                .getBroadcast(context, 3, mIntent4, 0);
        views.setOnClickPendingIntent(R.id
                .nearby_ll, broadintent4);


        // Pushes the views to every instance of this provider at once, not per widget id.
        ComponentName me = new ComponentName(context, AppWidget.class);
        AppWidgetManager.getInstance(context).updateAppWidget(me, views);
    }
}
