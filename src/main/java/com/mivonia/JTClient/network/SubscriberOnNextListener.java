/*
 * Single-method callback that receives the typed result, so a lambda fits it.
 */
package com.mivonia.JTClient.network;

/**
 * 请求成功回调
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
