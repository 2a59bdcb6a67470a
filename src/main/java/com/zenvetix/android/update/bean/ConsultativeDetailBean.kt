/*
 * Serializable holder for a consultative item's code, name, status and presentation URL, every
 * field nullable.
 */
package com.zenvetix.android.update.bean

import java.io.Serializable

data class ConsultativeDetailBean(
    var consultativeCode: String?,
    var consultativeName: String?,
    var consultativeStatus:TerminalEnumBean?,
    var presentationUrl: String?
) : Serializable
