/*
 * Process-wide holder for a string state. setValueIfChanged posts a new value only when it differs
 * from the current one.
 */
package com.bytedance.applog.devtools

import androidx.lifecycle.MutableLiveData

class UiStateHolder {

    companion object SingletonAccessor {
        private var instance: UiStateHolder? = null

        @Synchronized
        fun getInstance(): UiStateHolder {
            if (instance == null) {
                instance = UiStateHolder()
            }
            return instance ?: throw NullPointerException()
        }

        fun getAppLogState() = getInstance()
    }

    val liveData = MutableLiveData<String>()

    /**
     * postValue is applied later on the main thread, so liveData.value may still hold the old
     * value when a second call compares against it.
     */
    @Synchronized
    fun setValueIfChanged(v: String) {
        val originValue = liveData.value
        if (v?.equals(originValue) == true) {
            return
        }
        liveData.postValue(v)
    }

}
