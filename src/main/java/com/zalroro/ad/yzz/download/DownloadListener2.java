/*
 * Abstract download listener; only onTotal has a default, empty body, so subclasses must implement
 * the other four methods.
 */
package com.zalroro.ad.yzz.download;

import com.zalroro.ad.yzz.download.scene.DownloadInfo;

public abstract class DownloadListener2 {
    public abstract void onProgress(int progress);

    public void onTotal(long length) {
    }

    public abstract void onError(DownloadInfo info);

    public abstract void onSuccess(DownloadInfo info);

    public abstract void onCancel();
}
