/*
 * Groups optional upgrade status, strategy, and gray-release level and scope strings, each
 * defaulting to null.
 */
package com.zenvetix.android.update.bean

data class UpdateOptionReq
(
    // 升级状态
    var upgradeStatus: String? = null,
    // 升级策略
    var updateStrategy: String? = null,
    // 灰度等级
    var grayLevelStrategy: String? = null,
    // 灰度范围
    var grayScopeStrategy: String? = null

)
