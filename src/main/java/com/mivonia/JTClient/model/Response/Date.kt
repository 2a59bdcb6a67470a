/*
 * Mutable, serializable day-month-year triple; each part is nullable and defaults to zero.
 */
package com.mivonia.JTClient.model.Response

import java.io.Serializable

data class Date(var day: Int?=0, var month: Int?=0, var year: Int?=0): Serializable
