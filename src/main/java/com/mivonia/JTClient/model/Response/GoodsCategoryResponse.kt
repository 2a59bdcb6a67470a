/*
 * Holds a response's nullable list of goods categories, each with its count.
 */
package com.mivonia.JTClient.model.Response

data class GoodsCategoryResponse(
    val goodsCategoryAndCount: List<GoodsCategoryAndCount>?
)
