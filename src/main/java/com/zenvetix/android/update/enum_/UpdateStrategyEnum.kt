/*
 * Enumerates update prompt strategies, each with an integer code and description.
 */
package com.zenvetix.android.update.enum_

enum class UpdateStrategyEnum(var code:Int,var des:String) {
    CONSTRAINT(0, "强制升级"),
    STRENGTHEN(1, "强提示升级"),
    WEAK_HINT(2, "弱提示升级"),
    NO_PROMPT(3, "不提示升级")
}
