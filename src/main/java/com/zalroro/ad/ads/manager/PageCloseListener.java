/*
 * Releasable whose release call forwards only itself to the runtime dispatch call.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class PageCloseListener implements Releasable {
    @Override
    public void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12085, this, null);
    }
}
