/*
 * Response wrapping a list of DataDictionary entries, defaulting to an empty list.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespDictionaryDataBean(
    var dataDictionaryList: ArrayList<DataDictionary>? = arrayListOf(),
) : Serializable {

}
