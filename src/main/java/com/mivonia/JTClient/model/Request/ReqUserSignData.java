/*
 * Sign-in summary holding a rows list, which starts null, plus two int counters that default to 0.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;
import java.util.ArrayList;

public class ReqUserSignData implements Serializable {

    public ArrayList<ReqUserSignDataRows> rows;
    public int signCount;//连续签到天数
    public int currentDaySign;//0：未签到，1：已签到

}
