package com.bytedance.common.wschannel.channel;

import org.json.JSONObject;

/**
 * Receives what a websocket channel delivers: messages and connection state changes.
 */
public interface IWsChannelClient {
    void onMessage(byte[] data);

    void onConnection(JSONObject state);
}
