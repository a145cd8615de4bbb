/*
 * Mutable record of one request's timestamps and error. A request counts as successful exactly
 * when no error is set. Timestamps stay 0 until set, and no unit is enforced, so every writer must
 * use the same clock and unit.
 */
package com.bytedance.speech;

import org.jetbrains.annotations.Nullable;

public final class RequestMetrics {
    /**
     * Null means success; setting any exception makes isSuccess return false.
     */
    @Nullable
    public Exception error;
    public long startTime;
    public long endTime;
    public long finishTime;
    public long responseTime;
    public long requestTime;

    @Nullable
    public final Exception getError() {
        return error;
    }

    public final void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public final void setError(@Nullable Exception error) {
        this.error = error;
    }

    public final long getStartTime() {
        return this.startTime;
    }

    public final void setEndTime(long value) {
        this.endTime = value;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final void setFinishTime(long value) {
        this.finishTime = value;
    }

    public final long getFinishTime() {
        return this.finishTime;
    }

    public final void setResponseTime(long value) {
        this.responseTime = value;
    }

    public final long getResponseTime() {
        return this.responseTime;
    }

    public final void setRequestTime(long value) {
        this.requestTime = value;
    }

    public final long getRequestTime() {
        return this.requestTime;
    }

    public final boolean isSuccess() {
        // Depends only on error and not on any timestamp, so a request whose times are all zero
        // still reports success.
        return this.error == null;
    }
}
