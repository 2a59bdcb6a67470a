/*
 * Wraps the user's language for a request; toString prints it in single quotes, including when it
 * is null.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class ReqParamLangBean(
        var lang: String? = null,//用户语言
) : Serializable {

    override fun toString(): String {
        return "ReqParamLangBean(lang='$lang')"
    }
}
