/*
 * Wraps the advertisement list; the list itself may be null.
 */
package com.mivonia.JTClient.model.Response

import java.util.ArrayList

data class AdvertisingResponse(val advertising: ArrayList<Advertising>?)
