// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.bquery;

/** Owner of a download, told when it starts. */
public interface DownloadHost {
}
