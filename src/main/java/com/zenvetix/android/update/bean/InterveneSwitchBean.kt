/*
 * Holds one intervene switch's settings and derives its on/off and gray-scale state from the code
 * of its enum fields.
 */
package com.zenvetix.android.update.bean

data class InterveneSwitchBean(
    val applicationCode: String?,
    val interveneCode: String?,
    val enableStatus: TerminalEnumBean?,//是否开启 0=关闭；1=打开
    val interveneName: String?,
    val introduction: String?,
    val defaultValue: String?,
    val diyContent: String?,
    val grayScaleStatus: TerminalEnumBean?,//灰度状态
    val grayScaleStrategy: TerminalEnumBean?,//灰度策略
    val grayScaleValue: String?,//灰度值
    val grayScaleRange: String?//灰度策略百分比范围
) {
    /**
     * True only when the code is "1"; a null status gives false.
     */
    fun enable(): Boolean = enableStatus?.code == "1"

    /**
     * True only for code "0"; a null status gives false.
     */
    fun grayStatus(): Boolean = grayScaleStatus?.code == "0"

    fun getGrayStrategy(): String? = grayScaleStrategy?.code  //灰度策略编码
}
