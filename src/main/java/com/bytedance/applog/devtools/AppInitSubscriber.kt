/*
 * On an init event carrying an app id other than the main one, marks that app's session as
 * initialized, creating the session if absent.
 */
package com.bytedance.applog.devtools

import com.bytedance.applog.log.EventBus

object AppInitSubscriber : EventBus.Subscription {
    override fun sub(data: Any?) {
        if (data != null) {
            val mainAppId = DevToolsUtils.getAppId()
            if (mainAppId != data) {
                AppSession.getOrCreate(data as String).initState.postValue("已初始化")
            }
        }
    }
}
