package com.bytedance.applog.devtools

object KeyValidator {
    // 字母数字._-，不超过255个字符
    val keyPattern = Regex("^[A-Za-z0-9._-]{1,255}$")
}
