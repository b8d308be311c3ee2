/*
 * Stand-in for com.giphy.sdk.core.network.api.CompletionHandler (Giphy core SDK); not the real
 * library.
 */
package com.giphy.sdk.core.network.api;

public interface CompletionHandler<T> {
    void onComplete(T result, Throwable e);
}
