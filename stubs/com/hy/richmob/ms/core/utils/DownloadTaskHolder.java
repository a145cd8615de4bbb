// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.utils;

import com.hy.richmob.ms.core.bquery.DownloadHost;

/** A download in progress and whom to tell when it starts. */
public class DownloadTaskHolder implements DownloadHost {
    public DownloadListeners.DownloadStartListener startListener;
}
