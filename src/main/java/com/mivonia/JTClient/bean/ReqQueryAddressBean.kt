/*
 * Serializable wrapper for a single query string used as the criteria of an address search.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class ReqQueryAddressBean(
        var queryCriteria: String? = null,//查询条件，多个字段模糊检索
) : Serializable
