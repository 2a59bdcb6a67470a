/*
 * Holds hour, minute, second and nano as nullable ints, all defaulting to zero.
 */
package com.mivonia.JTClient.model.Response

import java.io.Serializable

data class Time(
    var hour: Int? = 0,
    var minute: Int? = 0,
    var nano: Int? = 0,
    var second: Int? = 0
) : Serializable
