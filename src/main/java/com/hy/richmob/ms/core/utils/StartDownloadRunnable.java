/*
 * Calls the start listener of a download task when both the owner and its listener are present.
 * The owner is cast to DownloadTaskHolder before the listener is read, so it must be one.
 */
package com.hy.richmob.ms.core.utils;

import com.hy.richmob.ms.core.bquery.DownloadHost;
import com.hy.richmob.ms.core.safe.SafeRunnable;

/**
 *  通知下载开始的监听
 */
public class StartDownloadRunnable extends SafeRunnable {

    public final DownloadHost owner;

    public StartDownloadRunnable(DownloadHost onwer){
        this.owner = onwer;
    }

    @Override
    public void safeRun() {
        if(owner!=null) {
            DownloadListeners.DownloadStartListener startListener = ((DownloadTaskHolder)owner).startListener;
            if(startListener!=null) {
                startListener.onStartDownload();
            }
        }
    }
}
