/*
 * Declares the values that BuriedPoint's common event parameters are built from, one method per
 * parameter.
 */
package com.mivonia.JTClient.util

interface BuriedPointData {

    // 用户是否为新用户
    fun isNewUser(): String
    fun isLogin(): Boolean

    /**
     * 用户唯一标识：登录为用户id，未登录为did
     */
    fun userUniqueId(): String
    fun appVersion(): String
    fun deviceModel(): String
    fun brand(): String
    fun osVersion(): String
    // 网络类型
    fun networkType(): String
    // 网络运营商
    fun networkCarrier(): String

    fun resolution(): String
    fun language(): String
    fun appId(): String
}
