package com.bytedance.common.wschannel.channel.client.task.retry;

/**
 * How retries of one url are spaced; ReconnectPolicy reads the state of the default one.
 */
public interface BackoffPolicy {
}
