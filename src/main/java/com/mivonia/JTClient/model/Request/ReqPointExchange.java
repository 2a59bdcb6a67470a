/*
 * Points-exchange request. Its constructors encrypt the password with DESUtils.encrypt before
 * storing it, while every other field is kept as given. The full form also carries recipient and
 * address details. The short form sets only the goods id and password, and the empty form leaves
 * everything null.
 */
package com.mivonia.JTClient.model.Request;

import com.mivonia.JTClient.util.DESUtils;

import java.io.Serializable;

/**
 * 积分对换请求参数
 */
public class ReqPointExchange implements Serializable {

    /**
     * 商品ID
     */
    public String goodsId;

    /**
     * 收货人姓名
     */
    public String name;

    /**
     * 收货人电话
     */
    public String phone;

    /**
     * 省份
     */
    public String prov;

    /**
     * 城市
     */
    public String city;

    /**
     * 区
     */
    public String area;

    /**
     * 地址
     */
    public String address;

    /**
     * 密码
     */
    public String password;

    public ReqPointExchange(String goodsId, String name, String phone, String prov, String city, String area, String address, String password) {
        this.goodsId = goodsId;
        this.name = name;
        this.phone = phone;
        this.prov = prov;
        this.city = city;
        this.area = area;
        this.address = address;
        // Encryption runs last, so if it throws the trace is printed and password stays null while
        // the other seven fields are already set.
        try {
            this.password = DESUtils.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves name, phone and all address fields null.
     */
    public ReqPointExchange(String goodsId, String password) {
        this.goodsId = goodsId;
        try {
            this.password = DESUtils.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves every field null, including password, so no encryption runs.
     */
    public ReqPointExchange() {
    }
}
