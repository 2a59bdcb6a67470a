package com.zenvetix.android.update.enum_

/**
 * 方案B（用浏览器打开） 开启策略枚举
 */
public enum class PlanBEnum {
    // 不开启用浏览器打开
    NONE,
    // 在弹窗时提示用浏览器打开
    DIALOG_HINT,
}
