/*
 * Runnable that handles a pong frame for one connection, and it ignores pongs from a connection
 * that is no longer current. If a compensating ping is outstanding, the pong clears the
 * compensator's flag and timeout. Otherwise it clears the heartbeat policy's waitingPong flag and
 * pong timeout. Each pong clears only one of the two.
 */
package com.bytedance.common.wschannel.channel.client.task;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.channel.client.task.websocket.WsConnection;
import com.bytedance.common.wschannel.heartbeat.PingCompensator;
import com.bytedance.common.wschannel.heartbeat.impl.DefaultHeartbeatPolicy;

public class PongTask implements Runnable {
    public final WsConnection connection;
    public final WsClient.SocketListener listener;

    @Override
    public void run() {
        WsConnection connection = this.connection;
        WsClient client = this.listener.client;
        if (connection != client.connection) {
            return;
        }
        // The compensator is checked first, so a pong that answers a compensating ping leaves the
        // regular heartbeat's pong timeout running.
        if (client.pingCompensator.compensating.get()) {
            PingCompensator compensator = this.listener.client.pingCompensator;
            Logger.d("WsChannelSdk_ok", "After compensating for ping, received pong");
            compensator.compensating.set(false);
            compensator.handler.removeCallbacks(compensator.timeoutRunnable);
            return;
        }
        DefaultHeartbeatPolicy heartbeat = (DefaultHeartbeatPolicy) this.listener.client.heartbeat;
        Logger.d("WsChannelSdk_ok", "receive pong");
        heartbeat.waitingPong.set(false);
        heartbeat.handler.removeCallbacks(heartbeat.pongTimeout);
    }

    public PongTask(WsClient.SocketListener listener, WsConnection connection) {
        this.listener = listener;
        this.connection = connection;
    }
}
