/*
 * Response describing a floating button and its large banner image, with a shortened toString.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespFloatingBtnBean(
    var jumpUrl:String?=null,//跳转地址
    var imgUrl:String?=null,//图片地址
    var isShow:Boolean?=null,//是否展示小图标
    var activityCode:String?=null,
    var imgUrlBigBanner:String?=null//大图横幅图片地址

) : Serializable {
    // imgUrlBigBanner 不输出到 toString
    override fun toString(): String {
        // Generated equals, hashCode and copy still use all five properties.
        return "RespFloatingBtnBean(jumpUrl=$jumpUrl, imgUrl=$imgUrl, isShow=$isShow, activityCode=$activityCode)"
    }
}
