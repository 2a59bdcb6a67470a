/*
 * Request with public version and system strings, both null until a caller fills them.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqMyMessage implements Serializable {

    public String version;
    public String system;
}
