/*
 * Listener for the start outcome of GDTAdSdk that reports success or a failure Exception through
 * static calls with this instance.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.qq.e.comm.managers.GDTAdSdk;

public class StartListener implements GDTAdSdk.OnStartListener {

    /**
     * The constructor body is empty, so no field is set from the manager argument.
     */
    public StartListener(AdSdkManager manager) {}

    @Override
    public void onStartSuccess() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15562, this, null);
    }

    @Override
    public void onStartFailed(Exception e) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15567, this, e);
    }
}
