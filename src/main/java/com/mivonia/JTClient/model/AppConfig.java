/*
 * Serializable holder with one public string field, guideAniVersion, and an empty no-argument
 * constructor.
 */
package com.mivonia.JTClient.model;

import java.io.Serializable;

public class AppConfig implements Serializable {

    public String guideAniVersion;
    public AppConfig() {
    }
}
