package com.zenvetix.android.scan.camera

/**
 * @description:  相机配置
 */

data class JTCameraXConfig(
    //是否开启分析器
    var openImageAnalysis: Boolean = true,
)
