/*
 * Pairs a product code with its list of application update entries; either may be null.
 */
package com.zenvetix.android.update.bean

data class AppInfoListResult(
    val productCode: String?,
    val applications: List<AppInfo>?,
)
