/*
 * Holds a user's profile as one response returns it: identity and contact fields, linked Facebook
 * and Google user ids, point and voucher counts, a referral code and several flags. Every field is
 * a string, so counts and flags must be parsed or compared as text.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspUserProfile implements Serializable {
    public String id;
    public String cusCode;
    public String areaCode;
    public String username;
    public String email;
    public String phoneNumber;
    public String name;
    public String city;
    public String address;
    public String postcode;
    public String oldPwdFlag;
    public String newUserFlag;
    public String facebookUserId;
    public String googleUserId;
    public String voucherQty;
    /**
     * currentPoint and totalPoint are strings, so adding or comparing them needs Integer parsing
     * first, and a null or non-numeric value would fail there.
     */
    public String currentPoint;
    public String totalPoint;
    public String referralCode;
    public String pinCodeFlag;

    public String expirePoints;
    public String expireTime;

    /**
     * toString leaves out newUserFlag, pinCodeFlag, expirePoints and expireTime, so a logged
     * profile will not show those four values.
     */
    @Override
    public String toString() {
        return "RspUserProfile{" +
                "id='" + id + '\'' +
                ", cusCode='" + cusCode + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", username='" + username + '\'' +
                ", email='" + email + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", name='" + name + '\'' +
                ", city='" + city + '\'' +
                ", address='" + address + '\'' +
                ", postcode='" + postcode + '\'' +
                ", oldPwdFlag='" + oldPwdFlag + '\'' +
                ", facebookUserId='" + facebookUserId + '\'' +
                ", googleUserId='" + googleUserId + '\'' +
                ", voucherQty='" + voucherQty + '\'' +
                ", currentPoint='" + currentPoint + '\'' +
                ", totalPoint='" + totalPoint + '\'' +
                ", referralCode='" + referralCode + '\'' +
                '}';
    }
}
