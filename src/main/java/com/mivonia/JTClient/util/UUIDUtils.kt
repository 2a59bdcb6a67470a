/*
 * Device identifier helpers built on the DeviceIdentifier library. changeableDevId returns a new
 * random value on every call. getUniqueDeviceId returns the ID stored under the "uuid" preference
 * key, and on first use builds one from hashes of the Android ID, Widevine ID and pseudo ID, then
 * saves it.
 */
package com.mivonia.JTClient.util

import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceID
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import java.util.UUID

object UUIDUtils {
    private val TAG = this.javaClass.simpleName

    /**
     * 每次随机生成唯一的ID
     */
    fun changeableDevId():String{
        var sid = UUID.randomUUID().toString()
        // Removing the dashes leaves the 32 hex digits of the random UUID.
        sid = sid.replace("-", "")
        return sid
    }

    // GUID
    private fun getGuid(context: Context):String?{
        return DeviceIdentifier.getGUID(context)
    }

    fun getAndroidId(context: Context):String?{
        return DeviceIdentifier.getAndroidID(context)
    }

    fun getImei(context: Context): String {
        val imei = DeviceIdentifier.getIMEI(context)
        return imei
    }

    /**
     * 获取设备的唯一标示
     */
    fun getUniqueDeviceId(context: Context):String{
        var uniqueDeviceId = SharePreferenceUitls.get(context,"uuid", "") as String

        // An empty stored value means no ID was saved yet; after the first save, later calls
        // return the stored string without reading any device IDs.
        if (uniqueDeviceId.isEmpty()){
            val supportedOAID = DeviceID.supportedOAID(context)
            println("$TAG, supportedOAID：$supportedOAID")
            var oaid = ""
            if (supportedOAID) {
                oaid = DeviceIdentifier.getOAID(context) ?: ""
                println("$TAG, oaid：$oaid")
            }
            var androidId = getAndroidId(context) ?: ""
            println("$TAG, androidId：$androidId")
            var widevineID = DeviceIdentifier.getWidevineID() ?: ""
            println("$TAG, widevineID：$widevineID")
            var pseudoID = DeviceIdentifier.getPseudoID() ?: ""
            println("$TAG, pseudoID：$pseudoID")

            // 高32位取 widevineID 的哈希，低位取 pseudoID 的哈希
            val id =
                pseudoID.hashCode().toLong() or (widevineID.hashCode().toLong() shl 32)
            // The most significant bits are the Android ID hash and the least significant bits are
            // the combined id. Missing IDs are hashed as empty strings, so an ID is still built
            // when some sources return null.
            val deviceUuid = UUID(
                androidId.hashCode().toLong(), id
            )

            println("$TAG, deviceUuid：$deviceUuid")
            SharePreferenceUitls.put(context,"uuid", deviceUuid)
            // The method returns the same UUID text it has just saved, so the first call and later
            // calls give the same ID.
            uniqueDeviceId = deviceUuid.toString()
        }
        return uniqueDeviceId
    }
}
