package com.bytedance.applog.devtools;

/**
 * 空占位类
 * Tag of the views a DialogBindView inflates.
 */
public final class DevToolsMarker {
}
