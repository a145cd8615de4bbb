/*
 * Runnable that captures a task with an error code and message, to be handled when it runs.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ErrorRunnable implements Runnable {
    public final AdRequestTask task;
    public final String code;
    public final String message;

    /**
     * code and message are stored as given; neither is checked for null.
     */
    public ErrorRunnable(AdRequestTask task, String code, String message) {
        this.task = task;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15571, this, null);
    }
}
