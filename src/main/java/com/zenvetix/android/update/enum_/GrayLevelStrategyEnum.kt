/*
 * Enumerates gray-release level strategies, each with an integer code and description.
 */
package com.zenvetix.android.update.enum_

enum class GrayLevelStrategyEnum(var code:Int,var des:String) {
    ALL(0, "全量更新"),
    PERCENT(1, "百分比灰度"),
    VERSION(2, "版本灰度")
}
