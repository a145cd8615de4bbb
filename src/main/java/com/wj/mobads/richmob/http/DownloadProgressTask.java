/*
 * Turns a byte count into a percentage and passes it to the main-thread handler as a
 * ProgressUpdateTask for the download handler.
 */
package com.wj.mobads.richmob.http;

public final class DownloadProgressTask implements Runnable {
    public final ResponseHandler.FileDownloadHandler handler;
    public final long loaded;
    public final long total;

    @Override
    public final void run() {
        ResponseHandler.FileDownloadHandler fileDownloadHandler = handler;
        // Float math keeps the fraction until ProgressUpdateTask truncates it. Loaded 4096 of a
        // total of 16384 gives 25.0. A total of 0 gives NaN or Infinity.
        ResponseHandler.mainHandler.post(new ProgressUpdateTask(fileDownloadHandler, loaded * 100.0f / total));
    }

    public DownloadProgressTask(ResponseHandler.FileDownloadHandler fileDownloadHandler, long loaded, long total) {
        handler = fileDownloadHandler;
        this.loaded = loaded;
        this.total = total;
    }
}
