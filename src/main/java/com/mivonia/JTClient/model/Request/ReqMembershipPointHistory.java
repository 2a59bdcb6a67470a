/*
 * Paged, date-bounded points history query. The int flag defaults to 0, outside the two documented
 * values, until a caller sets it.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqMembershipPointHistory implements Serializable {

    public String pageNum;
    public String pageSize;
    public String fromDate;
    public String endDate;
    /**
    	1: 代表积分增加
    	-1：代表积分减少
     * */
    public int increaseDecreaseFlag;

}
