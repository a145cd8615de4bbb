/*
 * Start and cancel methods, plus a nested CountDownCallback that declares nothing.
 */
package com.zalroro.ad.yzz.counttimer;

public interface CountDownController {
    void start();

    void cancel();

    interface CountDownCallback {
    }
}
