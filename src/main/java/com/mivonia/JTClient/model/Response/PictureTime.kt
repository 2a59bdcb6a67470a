/*
 * Pairs a Date value with a Time value; neither may be null.
 */
package com.mivonia.JTClient.model.Response

data class PictureTime(
    val date: Date,
    val time: Time,
)
