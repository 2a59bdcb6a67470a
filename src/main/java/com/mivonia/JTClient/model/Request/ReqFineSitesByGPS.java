/*
 * Request with latitude and longitude as doubles and an int radius, all defaulting to zero.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqFineSitesByGPS implements Serializable {

    public double latitude;
    public double longitude;
    public int radius;
}
