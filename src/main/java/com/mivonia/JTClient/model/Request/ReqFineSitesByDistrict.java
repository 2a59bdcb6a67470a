/*
 * Request naming a province, city and district as three public strings.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqFineSitesByDistrict implements Serializable {

    public String province;
    public String city;
    public String district;

}
