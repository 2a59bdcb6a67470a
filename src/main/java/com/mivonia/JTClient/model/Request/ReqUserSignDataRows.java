/*
 * One row pairing a day number with its bonus points, both ints defaulting to 0.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqUserSignDataRows implements Serializable {

    public int days;//第几天
    public int bonusPoints;//积分
}
