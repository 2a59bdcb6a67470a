/*
 * One-method callback interface; implementers supply onCancelProgress, which takes no arguments
 * and returns nothing.
 */
package com.mivonia.JTClient.network;

public interface ProgressCancelListener {
    void onCancelProgress();
}
