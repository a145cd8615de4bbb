/*
 * Sends one ping outside the heartbeat schedule. If the flag is still set when the timeout fires,
 * the connection is ended through onPongTimeout.
 */
package com.bytedance.common.wschannel.heartbeat;

import android.os.Handler;

import com.bytedance.common.wschannel.channel.client.task.WsClient;
import com.bytedance.common.wschannel.channel.client.task.websocket.RealWsConnection;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An extra ping outside the heartbeat (e.g. after the network changed): no pong within timeoutMs
 * counts the connection as dead.
 */
public class PingCompensator {
    public final AtomicBoolean compensating = new AtomicBoolean(false);
    public final Handler handler;
    public final Runnable timeoutRunnable;
    private final WsClient client;
    private final long timeoutMs;

    public PingCompensator(final WsClient client, Handler handler, long timeoutMs) {
        this.client = client;
        this.handler = handler;
        this.timeoutMs = timeoutMs;
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                if (compensating.getAndSet(false)) client.onPongTimeout();
            }
        };
    }

    public void compensate() {
        RealWsConnection connection = client.connection;
        // Nothing is sent when there is no connection or a compensating ping is already pending,
        // so at most one is outstanding. The ping waits on the connection's executor, while the
        // timeout is posted to the handler.
        if (connection == null || compensating.getAndSet(true)) return;
        connection.executor.execute(connection.new PingRunnable());
        handler.postDelayed(timeoutRunnable, timeoutMs);
    }
}
