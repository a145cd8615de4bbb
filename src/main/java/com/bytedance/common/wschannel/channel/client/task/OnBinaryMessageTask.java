/*
 * Runnable that delivers one binary websocket frame. It first passes the bytes to
 * WsClient.handleBinaryMessage, then, if the client has a callback, sends the same bytes to the
 * IWsChannelClient held by that callback.
 */
package com.bytedance.common.wschannel.channel.client.task;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.channel.IWsChannelClient;

import okio.ByteString;

public class OnBinaryMessageTask implements Runnable {
    public final WsClient.SocketListener listener;
    public final ByteString message;

    @Override
    public void run() {
        Logger.d("WsChannelSdk_ok", "----------onMessage--------");
        // A failure in handleBinaryMessage is printed and swallowed, so the callback below still
        // receives the frame.
        try {
            WsClient.handleBinaryMessage(this.listener.client, this.message.toByteArray());
        } catch (Throwable th) {
            th.printStackTrace();
        }
        WsClient.Callback callback = this.listener.client.callback;
        if (callback != null) {
            ByteString message = this.message;
            // The callback is cast to ClientCallback, so any other Callback implementation throws
            // ClassCastException here.
            ClientCallback clientCallback = (ClientCallback) callback;
            Logger.d("WsChannelSdk_ok", "onMessage() : " + message.toString());
            IWsChannelClient client = clientCallback.client;
            if (client != null) {
                client.onMessage(message.toByteArray());
            }
        }
    }

    public OnBinaryMessageTask(WsClient.SocketListener listener, ByteString byteString) {
        this.listener = listener;
        this.message = byteString;
    }
}
