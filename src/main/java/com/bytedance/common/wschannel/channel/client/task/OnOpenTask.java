/*
 * Runnable that handles a websocket open event, and it acts only if the opened connection is still
 * the client's current one. It then sets state 4, calls onConnected, settles the heartbeat ping
 * interval and starts the heartbeat. An interval that is already set is kept. Otherwise the
 * interval comes from a ping-interval entry, in seconds, in the Handshake-Options response header,
 * or defaults to 270000 ms. Finally it reports a JSON connection event with the request URL to the
 * IWsChannelClient behind the callback.
 */
package com.bytedance.common.wschannel.channel.client.task;

import android.text.TextUtils;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.channel.client.task.websocket.WsConnection;
import com.bytedance.common.wschannel.heartbeat.HeartbeatPolicy;
import com.bytedance.common.wschannel.heartbeat.impl.DefaultHeartbeatPolicy;
import com.bytedance.common.wschannel.heartbeat.impl.HeartbeatConfig;

import okhttp3.Response;

import org.json.JSONObject;

public class OnOpenTask implements Runnable {
    public final WsConnection connection;
    public final WsClient.SocketListener listener;
    public final Response response;

    @Override
    public void run() {
        Logger.d("WsChannelSdk_ok", "----------onOpen--------");
        WsClient client = this.listener.client;
        // An open event from a replaced connection is ignored entirely, so it cannot change the
        // state or start a second heartbeat.
        if (client.connection == this.connection) {
            client.setState(4);
            this.listener.client.onConnected();
            HeartbeatPolicy heartbeat = this.listener.client.heartbeat;
            DefaultHeartbeatPolicy policy = (DefaultHeartbeatPolicy) heartbeat;
            Logger.d("WsChannelSdk_ok", "connect success\uff0cready to send ping");
            HeartbeatConfig config = policy.config;
            // -1 marks an interval that has not been chosen yet. A value set earlier, such as by a
            // previous open, is reused as it is.
            if (config.pingInterval == -1L) {
                if (this.response == null) {
                    config.pingInterval = 270000L;
                } else {
                    // The server may announce its ping interval (in seconds) in the handshake options
                    String options = this.response.header("Handshake-Options");
                    long interval;
                    if (options != null) {
                        // Example: the header "a=1;ping-interval=30" splits into two entries, the
                        // second gives 30, and the interval becomes 30000 ms.
                        String[] entries = options.split(";");
                        interval = -1L;
                        for (String entry : entries) {
                            if (!TextUtils.isEmpty(entry)) {
                                // parts[0] is the key and parts[1] is the value text.
                                String[] parts = entry.split("=");
                                if ("ping-interval".equals(parts[0])) {
                                    String value = parts[1];
                                    // The interval is preset to the 270000 ms default, so a value
                                    // that is not a number keeps the default and the loop goes on
                                    // to later entries.
                                    interval = 270000L;
                                    try {
                                        // The loop breaks only after a successful parse, so the
                                        // first ping-interval that parses wins.
                                        interval = Long.parseLong(value) * 1000L;
                                        break;
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                            }
                        }
                    } else {
                        interval = -1L;
                    }
                    if (interval == -1L) {
                        policy.config.pingInterval = 270000L;
                    } else {
                        policy.config.pingInterval = interval;
                    }
                }
            }
            policy.startHeartbeat();
            WsClient.Callback callback = this.listener.client.callback;
            if (callback != null) {
                ClientCallback clientCallback = (ClientCallback) callback;
                // This block calls methods on response without the null check used above, so the
                // callback path expects a non-null response.
                Logger.d("WsChannelSdk_ok", "onOpen(): " + this.response.toString());
                if (clientCallback.client != null) {
                    JSONObject object = new JSONObject();
                    try {
                        // The event holds the fixed numbers type 1, state 4 and channel_type 2,
                        // plus the request URL. Any failure while building or sending it is
                        // printed and dropped.
                        object.put("type", 1);
                        object.put("state", 4);
                        object.put("url", this.response.request().url().toString());
                        object.put("channel_type", 2);
                        clientCallback.client.onConnection(object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public OnOpenTask(WsClient.SocketListener listener, WsConnection connection, Response response) {
        this.listener = listener;
        this.connection = connection;
        this.response = response;
    }
}
