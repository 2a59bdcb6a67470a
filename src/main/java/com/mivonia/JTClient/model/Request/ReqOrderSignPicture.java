/*
 * Request holding a billCodes string, initialised to null and set by the caller.
 */
package com.mivonia.JTClient.model.Request;

import java.io.Serializable;

public class ReqOrderSignPicture implements Serializable{

    /**
     *运单号
     *
     */
    public String billCodes = null;
}
