/*
 * Receives the widget button broadcasts and opens the app on the matching screen. The target is
 * passed as an int extra whose name comes from the action: CurrentTab carries 3, and Tacking,
 * DeliveryOrder, Nearby and Login carry 1.
 */
package com.mivonia.JTClient.appWidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivonia.JTClient.application.JtApplication;
import com.mivonia.JTClient.ui.MainActivity;

/**
 * 广播接收器
 */

public class AppWidgetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Anything thrown while dispatching or starting the activity is caught and dropped, so a
        // failed launch leaves the tap with no effect.
        try {

            intent.getExtras();
            if ("com.mivonia.JTClient.intent.action.TACKING".equals(intent.getAction())) {
                processAction(context, intent, "Tacking", 1);
            } else if ("com.mivonia.JTClient.intent.action.DELIVERORDER".equals(intent.getAction())) {
                processAction(context, intent, "DeliveryOrder", 1);
            } else if ("com.mivonia.JTClient.intent.action.CURRENTTAB".equals(intent.getAction())) {
                processAction(context, intent, "CurrentTab", 3);
            } else if ("com.mivonia.JTClient.intent.action.NEARBY".equals(intent.getAction())) {
                processAction(context, intent, "Nearby", 1);
            } else if ("com.mivonia.JTClient.intent.action.LOGIN".equals(intent.getAction())) {
                processAction(context, intent, "Login", 1);
            } else {
                // An unrecognised action still opens the app, with value 0 under an empty extra
                // name.
                processAction(context, intent, "", 0);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 打开主界面（或启动应用），并带上对应的动作参数
     */
    private void processAction(Context context, Intent intent, String param, int actiontype) {
        // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
        // CLEAR_TOP reuses a MainActivity already in the task and drops the activities above it,
        // while the launch-intent branch lets the system reset the task if needed.
        if (JtApplication.getInstance().isAppExist()) {
            Intent mainIntent = new Intent(context, MainActivity.class);
            mainIntent.putExtra(param, actiontype);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        } else {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage("com.mivonia.JTClient");
            launchIntent.putExtra(param, actiontype);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(launchIntent);
        }
    }
}
