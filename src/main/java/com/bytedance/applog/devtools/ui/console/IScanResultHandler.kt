package com.bytedance.applog.devtools.ui.console

/**
 * 二维码扫码结果处理逻辑接口定义
 */
interface IScanResultHandler {

    /**
     * 处理扫码结果。return true表示处理了，否则会继续下一个handler
     */
    fun handleResult(result: String): Boolean
}
