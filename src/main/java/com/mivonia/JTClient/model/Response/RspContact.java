package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

/**
 * Old address-book contact; field names are capitalised like the response keys.
 */
public class RspContact implements Serializable {
  /**
   * Gson matches keys case-sensitively by default, so "name" would not fill Name.
   */
  public String Name;
  public String areaCode;
  public String PhoneNumber;
  public String City;
  public String Address;
  public String Postcode;
}
