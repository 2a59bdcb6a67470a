/*
 * Exposes three key lookups implemented natively in the stationkey library, plus integer constants
 * naming station and cabinet variants. The library loads when the companion object first
 * initializes.
 */
package com.jt.keyso

import android.content.Context

class StationAppKey {
    external fun getHttpSignKey(contextObject: Context, env: Int, app: Int): String
    external fun getPwdSignKey(contextObject: Context, env: Int, app: Int): String
    external fun getTerminalConsoleHttpSignKey(env: Int): String

    companion object {
        const val THAI_STATION = 0
        const val MY_CABINET = 1
        const val MY_STATION = 2
        const val JTM = 3
        const val THAI_BOX = 4
        const val INDONESIA_STATION = 5
        const val PHILIPPINES_STATION = 6
        const val VIETNAM_STATION = 7
        const val MIDDLEEAST_STATION = 8
        const val LINLI_CABINET = 9

        /**
         * This runs in the class's static initialization, so it happens before any instance exists
         * to call a native method.
         */
        init {
            System.loadLibrary("stationkey")
        }
    }
}
