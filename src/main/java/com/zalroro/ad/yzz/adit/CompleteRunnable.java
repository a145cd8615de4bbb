/*
 * Runnable that pairs an AdRequestTask with one AdResponseData, so the result can be handled on
 * whichever thread runs it.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdResponseData;

public class CompleteRunnable implements Runnable  {
    public final AdRequestTask task;
    public final AdResponseData data;

    /**
     * Stores both references unchanged; data is not checked for null.
     */
    public CompleteRunnable(AdRequestTask task, AdResponseData data) {
        this.task = task;
        this.data = data;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15662, this, null);
    }
}
