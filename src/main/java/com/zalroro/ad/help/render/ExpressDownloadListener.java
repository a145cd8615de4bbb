package com.zalroro.ad.help.render;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Holds no state. Every callback forwards its arguments with this as the receiver.
 */
public final class ExpressDownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12437, this, null);
    }

    /**
     * Byte counts arrive as long. Narrowing them to int would overflow above Integer.MAX_VALUE
     * bytes, about 2 GB.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12441, this, totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12440, this, fileName, appName);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12438, this, totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12444, this, totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        // Only totalBytes is given here, with no current count.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12443, this, totalBytes, fileName, appName);
    }
}
