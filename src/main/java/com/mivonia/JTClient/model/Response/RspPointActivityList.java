/*
 * A page of point-activity rows, together with the total count reported alongside them.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspPointActivityList implements Serializable {
    public int total;
    public ArrayList<RspPointActivity> rows;
}
