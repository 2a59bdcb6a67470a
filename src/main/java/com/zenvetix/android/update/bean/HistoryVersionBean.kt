package com.zenvetix.android.update.bean

/**
 * All fields are nullable and mutable, so a missing or null JSON field leaves the property null
 * rather than failing, and callers must null-check before use.
 */
data class HistoryVersionBean(
    var versionCode: String?,//版本编号
    var applicationCode: String?,//应用编号
    var upgradeStatus: TerminalEnumBean?,//上传状态
    var updateStrategy: TerminalEnumBean?,//更新策略
    var grayLevelStrategy: TerminalEnumBean?,//灰度策略
    var grayLevelParticulars: String?,//灰度详情
    var buildShortcutUrl: String?,//app链接
    var createByName: String?,//上传人
    var createTime: String?,//创建时间
    var updateByName: String?,//修改人
    var updateTime: String?,//修改时间
    var downloadLink: String?,//下载链接
    var updateBrief: String?,//更新简要
    var updatePresentation: String?,//更新展示
    var logoUrl: String?,//logo
    var buildNameApk: String? //版本名称
)
