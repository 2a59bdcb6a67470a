/*
 * Runtime-retained annotation giving a service method its own connect, read and write timeouts in
 * milliseconds.
 */
package com.zenvetix.android.http.timeout

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
annotation class TIMEOUT(
    val connectTimeout: Int = 10*1000,
    val readTimeout: Int = 10*1000,
    val writeTimeout: Int = 10*1000,
    val isEnable: Boolean = true
)
