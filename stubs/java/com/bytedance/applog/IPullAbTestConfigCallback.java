// Stand-in for the analytics SDK's callback of IAppLogInstance.pullAbTestConfigs.
package com.bytedance.applog;

import org.json.JSONObject;

public interface IPullAbTestConfigCallback {
    void onRemoteConfig(JSONObject config);

    void onTimeoutError();

    void onThrottle(long interval);
}
