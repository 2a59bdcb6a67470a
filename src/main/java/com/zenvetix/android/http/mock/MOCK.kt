package com.zenvetix.android.http.mock

import kotlin.annotation.AnnotationRetention

/**
 * des ： mock 协议注解
 **/
@Retention(AnnotationRetention.RUNTIME)
annotation class MOCK(val asset: String="", val isEnable:Boolean = true)
