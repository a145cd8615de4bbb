package com.bytedance.common.wschannel.channel.client.task.retry;

import android.content.Context;

/**
 * Exponential backoff state: up to maxRetries retries per url.
 */
public class DefaultBackoffPolicy implements BackoffPolicy {
    public final Context context;
    public final int maxRetries;
    public int attempt;
    public int retryCount;

    public DefaultBackoffPolicy(Context context, int maxRetries) {
        this.context = context;
        this.maxRetries = maxRetries;
    }
}
