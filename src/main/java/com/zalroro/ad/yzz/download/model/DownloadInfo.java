/*
 * Title, description and icon URL of a download; a separate type from scene.DownloadInfo.
 */
package com.zalroro.ad.yzz.download.model;

public interface DownloadInfo {
    String getTitle();

    String getDesc();

    String getIconUrl();
}
