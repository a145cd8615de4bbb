/*
 * Runnable with the same fields as ErrorRunnable (a task, a code and a message), but its run uses
 * a different constant in the static call.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class FailureRunnable implements  Runnable {
    public final AdRequestTask task;
    public final String code;
    public final String message;

    /**
     * All three values are stored unchanged and read only when run is called.
     */
    public FailureRunnable(AdRequestTask task, String code, String message) {
        this.task = task;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
       A0e441261900a35f199a5577b926bef834f80ec68.v(-15572, this, null);
    }
}
