/*
 * Request pairing a message statusType with a messFlag string, both public and null by default.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqMessageOptions implements Serializable {

    /**
     * 消息类型
     * */
    public String statusType;

    /**
     * 是否可用：0-可用 1-不可用
     * */
    public String messFlag;
}
