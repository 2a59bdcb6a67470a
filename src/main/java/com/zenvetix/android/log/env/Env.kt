/*
 * Declares integer codes for the test, UAT and production environments; with source retention the
 * annotation is gone after compilation, leaving only the constants.
 */
package com.zenvetix.android.log.env

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 *@describe---- [环境变量]
 *@describe---- [Environment]
 */
@Retention(AnnotationRetention.SOURCE)
annotation class Env {

    companion object {
        /**
         * 【测试环境】
         */
        const val TEST = 0

        /**
          【准生产环境】
         */
        const val UAT = 1

        /**
          【生产环境】
         */
        const val PRO = 2
    }
}
