/*
 * Per-tick countdown callback that receives the milliseconds still left.
 */
package com.valnolix.ads.core.modle;

public interface CountdownTickListener {
    void onTick(long millisUntilFinished);
}
