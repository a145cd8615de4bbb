// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.utils;

public final class DownloadListeners {
    private DownloadListeners() {
    }

    public interface DownloadStartListener {
        void onStartDownload();
    }
}
