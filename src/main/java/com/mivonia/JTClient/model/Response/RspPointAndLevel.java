/*
 * Holds a member's point balance and level with its logo and background image references, plus a
 * list of RspInterest entries; toString prints every field, and the list through each entry's own
 * toString.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspPointAndLevel implements Serializable {
    public String Id;
    public int point;
    public String memberLevel;
    public String logoIcon;
    public String backImage;
    public ArrayList<RspInterest> interestList;

    @Override
    public String toString() {
        return "RspPointAndLevel{" +
                "Id='" + Id + '\'' +
                ", point=" + point +
                ", memberLevel='" + memberLevel + '\'' +
                ", logoIcon='" + logoIcon + '\'' +
                ", backImage='" + backImage + '\'' +
                ", interestList=" + interestList +
                '}';
    }
}
