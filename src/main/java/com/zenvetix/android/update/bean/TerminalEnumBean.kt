/*
 * Serializable code, id and name triple, nested by SplashPageBean.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

data class TerminalEnumBean(var code: String?, var id: String?, var name: String?) : Serializable
