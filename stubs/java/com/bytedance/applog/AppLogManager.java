// Stand-in for the analytics SDK's AppLogManager: the initialized instances by app id.
package com.bytedance.applog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppLogManager {

    private static final Map<String, IAppLogInstance> instances = new ConcurrentHashMap<>();

    public static IAppLogInstance getInstance(String appId) {
        return appId == null ? null : instances.get(appId);
    }

    static void register(IAppLogInstance instance) {
        instances.put(instance.getAppId(), instance);
    }
}
