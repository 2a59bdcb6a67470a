/*
 * Base row model for the settings list, holding only the row's label.
 */
package com.bytedance.applog.devtools.ui.sub

open class SettingsItem(val label: String)
