/*
 * Holds a string in LiveData that updateTabCount sets through value, on the main thread, so active
 * observers receive each new message.
 */
package com.mivonia.JTClient.ui_new.orderlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OrderListViewModel : ViewModel() {

    // LiveData 持有通知数据
    private val _notification = MutableLiveData<String>()
    val notification: LiveData<String> = _notification

    // 方法用于更新数据并通知所有观察者
    fun updateTabCount(message: String) {
        _notification.value = message
    }
}
