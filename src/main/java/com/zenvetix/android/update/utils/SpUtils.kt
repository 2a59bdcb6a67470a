/*
 * Stores skip choices in the private update_sp preferences: a skip flag per key and a day string
 * per version. init must run first; before it, saves do nothing and both getters return false.
 */
package com.zenvetix.android.update.utils

import android.content.Context
import android.content.SharedPreferences

object SpUtils {
    private var updateSp: SharedPreferences? = null

    fun init(context: Context) {
        updateSp = context.getSharedPreferences("update_sp", Context.MODE_PRIVATE)
    }

    fun saveSkipVersion(key: String) {
        updateSp?.edit()?.putBoolean(key, true)?.apply()
    }

    fun getSkipVersion(key: String): Boolean {
        return updateSp?.getBoolean(key, false) ?: false
    }

    fun saveSkipDay(version: String, day: String) {
        updateSp?.edit()?.putString("${version}_day", day)?.apply()
    }

    /**
     * True only when the stored "<version>_day" value equals nowDay exactly.
     */
    fun getSkipDay(version: String, nowDay: String): Boolean {
        return updateSp?.getString("${version}_day", "") == nowDay
    }
}
