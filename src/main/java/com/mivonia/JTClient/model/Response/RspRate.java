/*
 * Holds one shipping rate quote: a product type code and its display name, the rate and the
 * estimated days, all as strings; toString prints every field.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspRate implements Serializable{
    public String productType;
    public String productTypeName;
    public String shippingRate;
    public String estimateDays;

    @Override
    public String toString() {
        return "RspRate{" +
                "productType='" + productType + '\'' +
                ", productTypeName='" + productTypeName + '\'' +
                ", shippingRate='" + shippingRate + '\'' +
                ", estimateDays='" + estimateDays + '\'' +
                '}';
    }


}
