/*
 * Registration request of ten public strings filled by the caller. This class does no encryption,
 * so password holds exactly what is assigned.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

/**
 * 注册
 */
public class ReqRegister implements Serializable{

    public String name;
    public String areaCode;
    public String phoneNumber;
    public String password;
    public String securityCode;
    public String email;
    public String city;
    public String postcode;
    public String address;
    public String username;

}
