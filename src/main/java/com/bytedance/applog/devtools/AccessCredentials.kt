/*
 * Holds an access key and secret key pair behind plain getters.
 */
package com.bytedance.applog.devtools

class AccessCredentials(private val accessKey: String, private val secretKey: String) {
    fun getAccessKey(): String = accessKey
    fun getSecretKey(): String = secretKey
}
