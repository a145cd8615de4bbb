/*
 * Runnable that delivers a text websocket frame to the IWsChannelClient behind the client's
 * callback. It encodes the string as UTF-8, so text and binary frames both reach onMessage as
 * bytes. Unlike the binary task, it does not pass the frame to WsClient.handleBinaryMessage.
 */
package com.bytedance.common.wschannel.channel.client.task;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.channel.IWsChannelClient;

import java.io.UnsupportedEncodingException;

public class OnTextMessageTask implements Runnable {
    public final WsClient.SocketListener listener;
    public final String message;

    @Override
    public void run() {
        Logger.d("WsChannelSdk_ok", "----------onMessage--------");
        WsClient.Callback callback = this.listener.client.callback;
        if (callback != null) {
            String message = this.message;
            ClientCallback clientCallback = (ClientCallback) callback;
            Logger.d("WsChannelSdk_ok", "onMessage():" + message);
            IWsChannelClient client = clientCallback.client;
            if (client != null) {
                try {
                    // Every Java platform supports UTF-8, so the catch below only satisfies the
                    // checked exception.
                    client.onMessage(message.getBytes("UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public OnTextMessageTask(WsClient.SocketListener listener, String text) {
        this.listener = listener;
        this.message = text;
    }
}
