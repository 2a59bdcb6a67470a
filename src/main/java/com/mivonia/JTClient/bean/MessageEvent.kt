/*
 * Names the common MessageEvent type with an Any payload.
 */
package com.mivonia.JTClient.bean

typealias MessageEvent = com.zenvetix.android.common.event.MessageEvent<Any>
