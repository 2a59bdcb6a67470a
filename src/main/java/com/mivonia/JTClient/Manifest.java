/*
 * Holds the fully qualified name of an app-defined permission as a constant.
 */
package com.mivonia.JTClient;

@SuppressWarnings({"ALL", "unused"})
public final class Manifest {

    public final static class permission {
        public static final String JPUSH_MESSAGE = "com.mivonia.JTClient.permission.JPUSH_MESSAGE";
    }
}
