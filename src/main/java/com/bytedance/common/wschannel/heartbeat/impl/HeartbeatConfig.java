package com.bytedance.common.wschannel.heartbeat.impl;

public class HeartbeatConfig {
    /** Ping interval in ms; -1 until configured or announced by the server. */
    public long pingInterval = -1L;
    /** How long to wait for a pong, in ms. */
    public long pongTimeout = 10000L;
}
