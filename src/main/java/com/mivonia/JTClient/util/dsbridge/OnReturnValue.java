/*
 * Single-method callback that receives a returned value of type T.
 */
package com.mivonia.JTClient.util.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
