/*
 * Exposes one int result code; OnInfoEventListener.onEvent receives instances of it.
 */
package com.zalroro.ad.yzz.config;

public interface EventResult {
    int getResultCode();
}
