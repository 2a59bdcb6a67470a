/*
 * Describes one application's update entry: its code and name, download links, MD5 checksums for
 * sixty-four and thirty-two bit builds, update texts, strategy and version, all nullable.
 */
package com.zenvetix.android.update.bean

data class AppInfo(
    val applicationCode: String?,
    val applicationName: String?,
    val downloadLink: String?,
    val sixtyFourDownloadLink: String?,
    val sixtyFourMd5: String?,
    val thirtyTwoMd5: String?,
    val updateBrief: String?,
    val updatePresentation: String?,
    val updateStrategy: UpdateStrategy?,
    val versionCode: String?,
)
