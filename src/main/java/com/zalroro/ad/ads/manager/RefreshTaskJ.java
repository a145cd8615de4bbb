/*
 * Stateless Runnable that AdViewManager creates once as showTask; run forwards itself to the
 * dispatcher.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class RefreshTaskJ implements Runnable {
    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11438, this, null);
    }
}
