/*
 * Runnable that captures a task, a key and an AdResponseData, the same pair that
 * AdRequestTask.onResultWithKey and ResultHolder.deliver take.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdResponseData;

public class ResultRunnable implements Runnable {
    public final AdRequestTask task;
    public final String key;
    public final AdResponseData data;

    /**
     * Stores the three values unchanged; key and data are not checked for null.
     */
    public ResultRunnable(AdRequestTask task, String key, AdResponseData data) {
        this.task = task;
        this.key = key;
        this.data = data;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15569, this, null);
    }
}
