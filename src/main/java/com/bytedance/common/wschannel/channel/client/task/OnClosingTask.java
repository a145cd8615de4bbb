/*
 * Runnable run when the socket reports that it is closing. It logs the event and moves the
 * listener's client to state 6.
 */
package com.bytedance.common.wschannel.channel.client.task;

import com.bytedance.common.utility.Logger;

public class OnClosingTask implements Runnable {
    public final WsClient.SocketListener listener;

    public OnClosingTask(WsClient.SocketListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Logger.d("WsChannelSdk_ok", "----------onClosing--------");
        this.listener.client.setState(6);
    }
}
