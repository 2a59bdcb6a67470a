/*
 * A product's consultative record with a presentation URL and creator and updater names and times,
 * all nullable strings; unlike the catalogue beans, it is not Serializable.
 */
package com.zenvetix.android.update.bean

data class ConsultativeBean(
    var productCode: String?,
    var consultativeCode: String?,
    var consultativeName: String?,
    var presentationUrl: String?,
    var createByName: String?,
    var createTime: String?,
    var updateByName: String?,
    var updateTime: String?,
)
