/*
 * Callback contract for finishing an operation, with or without a result, or reporting progress
 * values.
 */
package com.mivonia.JTClient.util.dsbridge;

public interface CompletionHandler<T> {
    void complete();
    void complete(T retValue);
    void setProgressData(T value);
}
