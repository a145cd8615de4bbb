package com.bytedance.common.wschannel.heartbeat;

/**
 * Keeps a connection alive with pings.
 */
public interface HeartbeatPolicy {
    void startHeartbeat();

    void schedulePing();

    void stopHeartbeat();
}
