/*
 * Waybill number entry with an edit or tag status, editing by default.
 */
package com.mivonia.JTClient.adapter;

public class InputOrder {

    public static final int STATUS_EDIT = 0;
    public static final int STATUS_TAG = 1;

    public String waybillNum ;
    public int status = STATUS_EDIT ;

}
