// Stand-in for the analytics SDK's UriConfig: the register, send and settings addresses of an instance.
package com.bytedance.applog;

/**
 * Keeps only the addresses set on its builder; any address not set stays null, with no default
 * filled in.
 */
public class UriConfig {

    public final String registerUri;
    public final String[] sendUris;
    public final String settingUri;

    private UriConfig(Builder b) {
        registerUri = b.registerUri;
        sendUris = b.sendUris;
        settingUri = b.settingUri;
    }

    public static class Builder {
        private String registerUri;
        private String[] sendUris;
        private String settingUri;

        public Builder setRegisterUri(String uri) {
            registerUri = uri;
            return this;
        }

        public Builder setSendUris(String[] uris) {
            sendUris = uris;
            return this;
        }

        public Builder setSettingUri(String uri) {
            settingUri = uri;
            return this;
        }

        public UriConfig build() {
            return new UriConfig(this);
        }
    }
}
