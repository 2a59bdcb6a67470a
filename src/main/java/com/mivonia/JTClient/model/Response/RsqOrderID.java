/*
 * Carries a single order ID together with a list of order id strings.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.List;

public class RsqOrderID implements Serializable {
    public List<String>  orderList;
    public String    orderID;
}
