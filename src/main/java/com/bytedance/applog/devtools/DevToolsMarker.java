package com.bytedance.applog.devtools;

/**
 * 空占位类
 */
public final class DevToolsMarker {
}
