// Stand-in for Huawei HMS Core's ConnectionResult, only the members the app uses.
package com.huawei.hms.api;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
