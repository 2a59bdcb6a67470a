// Stand-in for the analytics SDK's AppLog: the static front of the default instance.
package com.bytedance.applog;

import android.content.Context;

import org.json.JSONObject;

public class AppLog {

    /** Set by the dev tools; while off, instances hand nothing to the event bus. */
    static volatile boolean devToolsEnabled;

    private static final IAppLogInstance DEFAULT = new IAppLogInstance();

    public static IAppLogInstance newInstance() {
        return new IAppLogInstance();
    }

    public static void init(Context context, InitConfig config) {
        DEFAULT.init(context, config);
    }

    public static String getAppId() {
        return DEFAULT.getAppId();
    }

    public static String getDid() {
        return DEFAULT.getDid();
    }

    public static void onEventV3(String event, JSONObject params) {
        DEFAULT.onEventV3(event, params);
    }

    public static void setUserUniqueID(String id) {
        DEFAULT.setUserUniqueID(id);
    }

    public static void setDevToolsEnable(boolean enable) {
        devToolsEnabled = enable;
    }
}
