/*
 * Holds an order's decrypted sender and receiver details and derives display phone numbers without
 * the +62 or 62 country prefix, recomputed on every read.
 */
package com.mivonia.JTClient.bean

import java.io.Serializable

data class RespDecryptBean(
    var decryptReceiver: String? = null,
    var decryptReceiverPhone: String? = null,
    var decryptSender: String? = null,
    var decryptSenderPhone: String? = null,
    var orderID: String? = null
) : Serializable{
    //去掉国家前缀只显示手机号码
    val receiverPhone: String get() {
        // Null gives an empty string; "+62812" and "62812" both give "812", while "0812" stays
        // unchanged.
        decryptReceiverPhone?.let {
            if (it.startsWith("+62")){
                return it.removePrefix("+62")
            }
            if (it.startsWith("62")){
                return it.removePrefix("62")
            }
            return it
        }
        return ""
    }

    //去掉国家前缀只显示手机号码
    val senderPhone: String get() {
        // Same rule as receiverPhone, applied to decryptSenderPhone.
        decryptSenderPhone?.let {
            if (it.startsWith("+62")){
                return it.removePrefix("+62")
            }
            if (it.startsWith("62")){
                return it.removePrefix("62")
            }
            return it
        }
        return ""
    }
}
