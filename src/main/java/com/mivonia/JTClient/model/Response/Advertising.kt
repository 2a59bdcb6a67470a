/*
 * Holds one advertisement record as a read-only value. It carries the title, type and category,
 * the per-platform type strings, and the link and picture fields. It also holds the display
 * window, the upload and update details, status and frequency. Kotlin derives equals, hashCode,
 * toString and copy from all twenty-one constructor properties, so every field takes part in
 * comparison.
 */
package com.mivonia.JTClient.model.Response

/**
 * Every property is a non-null val, so building one in Kotlin needs all twenty-one arguments. The
 * four time fields use PictureTime, while loginRequired and userInfoCollected stay Strings.
 */
data class Advertising(/*id*/
                       val id:String,
                       /*广告标题*/
                       val advertisingTitle:String,
                       /*广告类型*/
                       val advertisingType:String,
                       /*广告分类*/
                       val category: String,
                       //ios广告类型
                       val ios:String,
                       //android广告类型
                       val android:String,
                       /*广告链接*/
                       val advertisingUrl:String,
                       /*广告图片*/
                       val advertisingPicture:String,
                       val advertisingPictureUrl:String,
                       /*图片启用时间*/
                       val pictureStartTime: PictureTime,
                       /*图片下架时间*/
                       val pictureEndTime: PictureTime,
                       /*备注*/
                       val remark:String,
                       /*详情*/
                       val advertisingDetail:String,
                       /*状态*/
                       val status:Int,
                       /*上传时间*/
                       val uploadingTime:PictureTime,
                       /*上传者*/
                       val uploadingUser:String,
                       /*上传者所在分公司*/
                       val uploadingBranch:String,
                       /*更新时间*/
                       val updateTime:PictureTime,
                       val frequency: Int,
                       val loginRequired:String,
                       val userInfoCollected:String)
