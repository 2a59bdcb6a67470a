/*
 * Request flag showThirdCoupon is true unless the caller sets it false.
 */
package com.mivonia.JTClient.model.Request

import java.io.Serializable

data class ReqUserInfo(var showThirdCoupon: Boolean = true):Serializable
