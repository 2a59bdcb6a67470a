/*
 * Describes an available version: download link, notes, strategy, version code and package size,
 * all nullable.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

data class VersionBean
(
    var downloadLink: String?,
    var updatePresentation: String?,
    var updateStrategy: TerminalEnumBean?,
    var versionCode: String?,
    var upgradePackageSize: String?
) : Serializable
