package com.mivonia.JTClient.model.Response

/*
* “接收映射”
* */

data class GoodsResponse(
    val rows: List<RspGoods>,
    val total: Int,
)
