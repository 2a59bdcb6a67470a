package com.bytedance.applog.devtools

/**
 * key is a plain constructor argument, not a property, so it is not kept on the instance.
 */
class RequestConfig(
    key: String?,
    var name: String?,
    var code: Int,
    var params: MutableMap<String, StringHolder>
)
