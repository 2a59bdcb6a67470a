/*
 * Gives a list of RspOrder items its own type by subclassing ArrayList.
 */
package com.mivonia.JTClient.model.Response

class RspOrderDetailsListBean : ArrayList<RspOrder>()
