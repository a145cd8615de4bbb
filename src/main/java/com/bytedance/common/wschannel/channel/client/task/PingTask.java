/*
 * Runnable for one heartbeat tick. If the client has a connection, it queues that connection's
 * PingRunnable on the connection's executor, then asks the heartbeat policy to schedule the next
 * ping.
 */
package com.bytedance.common.wschannel.channel.client.task;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.channel.client.task.websocket.RealWsConnection;

import java.util.concurrent.Executor;

public class PingTask implements Runnable {
    public final WsClient channel;

    public PingTask(WsClient channel) {
        this.channel = channel;
    }

    @Override
    public void run() {
        try {
            if (this.channel.connection != null) {
                Logger.d("WsChannelSdk_ok", "send ping");
                RealWsConnection connection = this.channel.connection;
                Executor executor = connection.executor;
                if (executor != null) {
                    executor.execute(connection.new PingRunnable());
                }
            }
        } catch (Throwable ignored) {
        }
        // This call sits outside the try, so the next ping is scheduled even when sending this one
        // fails or there is no connection.
        this.channel.heartbeat.schedulePing();
    }
}
