/*
 * One point-activity record; every value, including the increase-or-decrease flag, is held as a
 * plain string.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspPointActivity implements Serializable {
    public String activitySource;//来源
    public String amount;//金额
    public String activityTime;//时间
    public String increaseDecreaseFlag;

}
