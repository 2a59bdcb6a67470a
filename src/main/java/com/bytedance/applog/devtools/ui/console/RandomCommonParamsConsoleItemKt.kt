/*
 * Holds the key prefix shared by the add and remove common-parameter items.
 */
@file:JvmName("RandomCommonParamsConsoleItemKt")

package com.bytedance.applog.devtools.ui.console

const val randomCommonParamsKeyPrefix = "devrandom_"
