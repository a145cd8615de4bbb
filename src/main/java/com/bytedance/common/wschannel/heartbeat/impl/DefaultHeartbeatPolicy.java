/*
 * Schedules pings on the client's handler. Each ping raises waitingPong and posts a pong timeout;
 * anything that clears the flag first, such as handleBinaryMessage, turns that timeout into a
 * no-op.
 */
package com.bytedance.common.wschannel.heartbeat.impl;

import android.os.Handler;

import com.bytedance.common.wschannel.channel.client.task.PingTask;
import com.bytedance.common.wschannel.channel.client.task.WsClient;
import com.bytedance.common.wschannel.heartbeat.HeartbeatPolicy;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Pings every config.pingInterval ms; a ping not answered within config.pongTimeout ms counts the
 * connection as dead.
 */
public class DefaultHeartbeatPolicy implements HeartbeatPolicy {
    public final HeartbeatConfig config;
    public final Handler handler;
    public final AtomicBoolean waitingPong = new AtomicBoolean(false);
    private final WsClient client;
    public final Runnable pongTimeout = new Runnable() {
        @Override
        public void run() {
            if (waitingPong.getAndSet(false)) client.onPongTimeout();
        }
    };
    private final Runnable ping = new Runnable() {
        @Override
        public void run() {
            waitingPong.set(true);
            handler.removeCallbacks(pongTimeout);
            handler.postDelayed(pongTimeout, config.pongTimeout);
            // The timeout is reposted before the ping is sent, so at most one timeout is pending
            // and it counts from this ping.
            new PingTask(client).run();
        }
    };

    public DefaultHeartbeatPolicy(WsClient client, Handler handler, HeartbeatConfig config) {
        this.client = client;
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void startHeartbeat() {
        stopHeartbeat();
        schedulePing();
    }

    @Override
    public void schedulePing() {
        // Removing first keeps a single queued ping however often this is called. A pingInterval
        // still at -1 is clamped to 0 by Handler, so the ping is posted at once.
        handler.removeCallbacks(ping);
        handler.postDelayed(ping, config.pingInterval);
    }

    @Override
    public void stopHeartbeat() {
        handler.removeCallbacks(ping);
        handler.removeCallbacks(pongTimeout);
        waitingPong.set(false);
    }
}
