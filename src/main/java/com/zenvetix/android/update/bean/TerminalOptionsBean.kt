/*
 * Holds update client settings: identifiers, credentials, APK location and download-failure
 * fallback.
 */
package com.zenvetix.android.update.bean

import com.zenvetix.android.update.enum_.PlanBEnum

/**
 * Six fields lack defaults; positional calls must also pass apkFilePath to reach deviceNumber.
 */
data class TerminalOptionsBean // 产品code
    (
    var productCode: String,
    var appCode: String,
    var version: String,
    // apk所在的文件位置名称
    var apkFilePath: String = "jt_common_app",
    var deviceNumber: String,
    var appKey: String,
    var appSecret: String,
    var fileProviderPath: String? = null,
    // 下载失败的方案B 默认失败时没有兜底
    var downFailOpenBrowser: PlanBEnum = PlanBEnum.NONE,
    // 应用市场包名
    var customMarketPackage: String? = null
)
