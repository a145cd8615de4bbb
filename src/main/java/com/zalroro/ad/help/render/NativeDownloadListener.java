package com.zalroro.ad.help.render;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Holds no state. Each callback forwards its arguments with this as the receiver.
 */
public final class NativeDownloadListener implements TTAppDownloadListener {
    @Override
    public void onIdle() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12520, this, null);
    }

    @Override
    public void onDownloadActive(final long totalBytes, final long currBytes, final String fileName, final String appName) {
        // Byte counts are long. Keeping them long avoids overflow above Integer.MAX_VALUE bytes.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12524, this, totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onInstalled(final String fileName, final String appName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12519, this, fileName, appName);
    }

    @Override
    public void onDownloadPaused(final long totalBytes, final long currBytes, final String fileName, final String appName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12517, this, totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onDownloadFailed(final long totalBytes, final long currBytes, final String fileName, final String appName) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12523, this, totalBytes, currBytes, fileName, appName);
    }

    @Override
    public void onDownloadFinished(final long totalBytes, final String fileName, final String appName) {
        // Only totalBytes is given here, with no current count.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12518, this, totalBytes, fileName, appName);
    }
}
