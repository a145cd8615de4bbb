package com.bytedance.common.wschannel.channel.client.task;

import com.bytedance.common.wschannel.channel.IWsChannelClient;

/**
 * The client's callback: forwards to the channel client given here.
 */
public class ClientCallback implements WsClient.Callback {
    public final IWsChannelClient client;

    public ClientCallback(IWsChannelClient client) {
        this.client = client;
    }
}
