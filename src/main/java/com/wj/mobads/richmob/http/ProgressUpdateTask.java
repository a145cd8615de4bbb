package com.wj.mobads.richmob.http;

/**
 * Delivers one progress value to the handler on whichever thread runs this task.
 */
public final class ProgressUpdateTask implements Runnable {
    public final ResponseHandler handler;
    public final float percent;

    @Override
    public final void run() {
        // The cast truncates the value, so 99.9 is reported as 99.
        handler.onProgress((int) percent);
    }

    public ProgressUpdateTask(ResponseHandler handler, float percent) {
        this.handler = handler;
        this.percent = percent;
    }
}
