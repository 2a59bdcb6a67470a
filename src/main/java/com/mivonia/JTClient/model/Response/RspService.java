/*
 * Describes one service offering as received: its code and names, weight bounds, order time,
 * insurance, picture, ETA and rate. All of these are strings, so comparing weights or rates needs
 * parsing first.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspService implements Serializable {
    public String code;
    public String name;
    public String remark;
    public String minWeight;
    public String maxWeight;
    public String orderTime;
    public String insurance;
    public String serviceTypePic;
    public String serviceTypeName;
    public String serviceTypeETA;
    public String rate;
    /**
     * selected and prohibit start false, so a service is unselected and allowed unless something
     * sets these flags after the object is built.
     */
    public boolean selected = false;
    public boolean prohibit = false;

    @Override
    public String toString() {
        return "RspService{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", minWeight='" + minWeight + '\'' +
                ", maxWeight='" + maxWeight + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", insurance='" + insurance + '\'' +
                ", serviceTypePic='" + serviceTypePic + '\'' +
                ", serviceTypeName='" + serviceTypeName + '\'' +
                ", serviceTypeETA='" + serviceTypeETA + '\'' +
                ", rate='" + rate + '\'' +
                ", selected=" + selected +
                ", prohibit=" + prohibit +
                '}';
    }
}
