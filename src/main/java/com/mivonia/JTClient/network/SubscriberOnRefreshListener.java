/*
 * Single no-argument callback, so a lambda or method reference fits it.
 */
package com.mivonia.JTClient.network;

/**
 * 加载失败后点击刷新
 */
public interface SubscriberOnRefreshListener {
    void refresh();
}
