/*
 * Download lifecycle events; onError gets the scene DownloadInfo with task id and file path, while
 * progress and cost get an int.
 */
package com.zalroro.ad.yzz.download;

import com.zalroro.ad.yzz.download.scene.DownloadInfo;

public interface ApkDownloadListener {
    void onProgress(int value);

    void onComplete();

    void onError(DownloadInfo downloadInfo);

    void onCost(int value);

    void onPause();

    void onResume();

    void onCancel();

    void onInstalled();
}
