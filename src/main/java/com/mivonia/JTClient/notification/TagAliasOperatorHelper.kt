/*
 * One process-wide instance is created eagerly in the companion object. Both result handlers only
 * print the context and JPush message to standard output and keep no state.
 */
package com.mivonia.JTClient.notification

import android.content.Context
import cn.jpush.android.api.JPushMessage

/**
 * 接收 JPush 标签/别名操作的结果（由 MyJPushMessageService 转来）
 */
class TagAliasOperatorHelper private constructor() {

    private val TAG = "TagAliasOperatorHelper"

    companion object {
        private val instance = TagAliasOperatorHelper()

        /**
         * JvmStatic lets Java callers write TagAliasOperatorHelper.getInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun getInstance(): TagAliasOperatorHelper = instance
    }

    fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        println("$TAG, onTagOperatorResult() context：$context - jPushMessage：$jPushMessage")
    }

    fun onCheckTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        println("$TAG, onCheckTagOperatorResult() context：$context - jPushMessage：$jPushMessage")
    }
}
