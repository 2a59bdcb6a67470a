// Stand-in for the analytics SDK's InitConfig: the settings an instance is initialized with.
package com.bytedance.applog;

public class InitConfig {

    public final String appId;
    public final String channel;
    public String appName;
    public UriConfig uriConfig;
    public boolean isAutoActive = true;
    public boolean isAutoStart = true;
    public boolean isAutoTrackEnabled = true;
    public boolean logEnable;
    public boolean handleLifeCycle = true;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
