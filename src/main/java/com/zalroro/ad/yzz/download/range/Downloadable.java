/*
 * Contract for a download job that runs as a Runnable and exposes listener hooks, a priority and a
 * content length that may be null.
 */
package com.zalroro.ad.yzz.download.range;

import com.zalroro.ad.yzz.download.DownloadListener2;

import org.jetbrains.annotations.Nullable;

public interface Downloadable extends Runnable {
    void addListener(@Nullable DownloadListener2 downloadListener);

    @Nullable
    Long getContentLength();

    int getPriority();

    void setListener(@Nullable DownloadListener2 downloadListener);
}
