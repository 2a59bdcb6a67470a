/*
 * Pairs a function name with an RspExchangeRecord parameter; both start null.
 */
package com.mivonia.JTClient.bean

import com.mivonia.JTClient.model.Response.RspExchangeRecord

class JsToNativeBean {
    var func: String?=null
    var params: RspExchangeRecord? = null
}
