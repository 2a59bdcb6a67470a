package com.zenvetix.android.common.event

/**
 * EventBus 消息，T 为消息携带的数据类型
 */
class MessageEvent<T>(val message: String)
