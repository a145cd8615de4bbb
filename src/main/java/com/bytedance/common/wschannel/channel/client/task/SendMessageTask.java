/*
 * Runnable that merges the caller's extras into the client's connectParams and passes the payload
 * to handleMsg as a message with what code 7. Unlike ConnectTask, it checks no state first.
 */
package com.bytedance.common.wschannel.channel.client.task;

import java.util.List;
import java.util.Map;

public class SendMessageTask implements Runnable {
    public final WsClient channel;
    public final Map extras;
    public final List payload;

    public SendMessageTask(WsClient channel, Map map, List list) {
        this.channel = channel;
        this.extras = map;
        this.payload = list;
    }

    @Override
    public void run() {
        WsClient client = this.channel;
        Map map = this.extras;
        if (map != null) {
            // channel_id is removed from the caller's map first, so putAll never writes it into
            // connectParams.
            map.remove("channel_id");
            client.connectParams.putAll(map);
        }
        WsClient sender = this.channel;
        sender.handleMsg(sender.handler.obtainMessage(7, this.payload));
    }
}
