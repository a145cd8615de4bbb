/*
 * A one-method callback that receives a Throwable for the implementer to handle.
 */
package com.zalroro.ad.yzz.network.error;

public interface ErrorHandler {
    void handleError(Throwable throwable);
}
