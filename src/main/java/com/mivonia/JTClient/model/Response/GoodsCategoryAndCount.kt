/*
 * Pairs a goods classification id and name with its item count.
 */
package com.mivonia.JTClient.model.Response

data class GoodsCategoryAndCount (
    val goodsClassifyId:String,
    val goodsClassify:String,
    val goodsCount:Int
)
