/*
 * Pairs a nullable date and time, each defaulting to a new instance.
 */
package com.mivonia.JTClient.model.Response

import java.io.Serializable

data class ScanTime(
    var date: Date? = Date(),
    var time: Time? = Time()
) : Serializable
