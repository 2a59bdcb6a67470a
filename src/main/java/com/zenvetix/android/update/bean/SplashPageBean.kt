/*
 * Holds one splash page record; every field is nullable, and isSkip is a nested TerminalEnumBean.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

/**
 * Has no defaults, so every field must be passed; Java serialization also requires the nested
 * TerminalEnumBean to be Serializable.
 */
data class SplashPageBean(
    var applicationCode: String?,
    var applicationName: String?,
    var createById: String?,
    var createByName: String?,
    var createTime: String?,
    var id: String?,
    var isSkip: TerminalEnumBean?,
    var jumpPath: String?,
    var showTime: String?,
    var updateById: String?,
    var updateByName: String?,
    var updateTime: String?,
    var url: String?,
): Serializable
