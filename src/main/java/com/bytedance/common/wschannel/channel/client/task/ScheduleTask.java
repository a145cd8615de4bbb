/*
 * Runnable that does not reconnect by itself but posts a ReconnectTask to the client's handler, so
 * reconnect runs on that handler's thread.
 */
package com.bytedance.common.wschannel.channel.client.task;

public class ScheduleTask implements Runnable {
    public final WsClient channel;

    @Override
    public void run() {
        this.channel.handler.post(new ReconnectTask(this.channel));
    }

    public ScheduleTask(WsClient channel) {
        this.channel = channel;
    }
}
