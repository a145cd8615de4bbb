/*
 * Runnable that first marks the WsClient as reconnecting through setReconnecting and then calls
 * its reconnect method.
 */
package com.bytedance.common.wschannel.channel.client.task;

public class ReconnectTask implements Runnable {
    public final WsClient channel;

    @Override
    public void run() {
        WsClient.setReconnecting(this.channel, true);
        this.channel.reconnect();
    }

    public ReconnectTask(WsClient channel) {
        this.channel = channel;
    }
}
