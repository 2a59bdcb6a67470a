/*
 * Request of four non-null strings (name, read time, code, operation type); unlike the sibling
 * beans, it is not Serializable.
 */
package com.zenvetix.android.update.bean

data class ConsultativeRecordReq(
    var consultativeName:String,
    var consultativeReadTime:String,
    var consultativeCode:String,
    var operationType:String
)
