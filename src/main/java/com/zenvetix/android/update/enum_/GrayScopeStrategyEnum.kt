/*
 * Enumerates gray-release scope strategies, each with an integer code and description.
 */
package com.zenvetix.android.update.enum_

enum class GrayScopeStrategyEnum (var code:Int,var des:String) {
    ALL(0, "全量升级"),
    AREA_GRAY(1, "区域灰度"),
    WEBSITE_GRAY(2, "网点灰度"),
    USER_GRAY(3, "用户灰度")
}
