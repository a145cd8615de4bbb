/*
 * Callback fired when a countdown reaches its end.
 */
package com.valnolix.ads.core.modle;

public interface CountdownListener {
    void onCountdownFinished();
}
