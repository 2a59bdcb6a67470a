/*
 * Groups a version number with its list of intervene switch settings.
 */
package com.zenvetix.android.update.bean

data class InterveneConfigBean(
    val version: Int?,
    val list: List<InterveneSwitchBean>?
)
