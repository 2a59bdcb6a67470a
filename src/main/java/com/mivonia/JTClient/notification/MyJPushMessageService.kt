/*
 * Reacts to push events from the JPush SDK. Custom messages are only logged, tag and alias
 * operation results go to TagAliasOperatorHelper, and an opened notification starts an activity
 * that carries the notification's extras string. Each callback prints its arguments and calls the
 * base implementation, either before or after its own work. processCustomMessage builds the
 * intent: MainActivity directly when JtApplication reports the app as present, the package's
 * launcher intent otherwise.
 */
package com.mivonia.JTClient.notification

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageService

import com.mivonia.JTClient.application.JtApplication
import com.mivonia.JTClient.ui_new.MainActivity

class MyJPushMessageService : JPushMessageService() {

    /**
     * Prefixes every printed line so that this service's callbacks can be told apart in the
     * console.
     */
    private val TAG = "MyJPushMessageService"

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        println("$TAG, onMessage() context：$context - customMessage：$customMessage")
    }

    /**
     * 点击通知消息
     */
    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageOpened(context, notificationMessage)
        println("$TAG, onNotifyMessageOpened() context：$context - notificationMessage：$notificationMessage")
        // When the context or the message is null, nothing is launched, but the base call and the
        // log above still run.
        if (context != null && notificationMessage != null) {
            processCustomMessage(context,  notificationMessage.notificationExtras)
        }
    }

    override fun onTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        println("$TAG, onTagOperatorResult() context：$context - jPushMessage：$jPushMessage")
        // The helper singleton handles each result before the base class sees it.
        if (context != null && jPushMessage != null) {
            TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage)
        }
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onCheckTagOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        println("$TAG, onCheckTagOperatorResult() context：$context - jPushMessage：$jPushMessage")
        if (context != null && jPushMessage != null) {
            TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        }
        super.onCheckTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        println("$TAG, onAliasOperatorResult() context：$context - jPushMessage：$jPushMessage")
        if (context != null && jPushMessage != null) {
            TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage)
        }
        super.onAliasOperatorResult(context, jPushMessage)
    }

    private fun processCustomMessage(context: Context?, extra: String?) {
        if (context != null) {
            var intent: Intent?
            if (JtApplication.getInstance().isAppExist()) {
                // CLEAR_TOP brings an existing MainActivity forward and drops the activities
                // stacked above it. NEW_TASK is needed because the start comes from a service
                // context rather than from an activity.
                intent = Intent(context, MainActivity::class.java)
                // TextUtils.isEmpty is true for both null and an empty string, so the extra is
                // attached only when there is text to carry.
                if (!TextUtils.isEmpty(extra)) {
                    intent.putExtra("cn.jpush.android.EXTRA", extra)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            } else {
                // The launcher intent may be null, so attaching the extra, setting the flags and
                // starting the activity are each guarded against null.
                intent = context.packageManager.getLaunchIntentForPackage("com.mivonia.JTClient")
                if (!TextUtils.isEmpty(extra) && intent != null) {
                    intent.putExtra("cn.jpush.android.EXTRA", extra)
                }
                intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            }
            if (intent != null) {
                context.startActivity(intent)
            }
        }
    }
}
