/*
 * Runnable that starts a connection on a WsClient unless the client is in state 4, 1 or 5.
 * Otherwise it merges the caller's extras into the client's connectParams and passes the payload
 * to handleMsg as a message with what code 2, obtained from the client's handler.
 */
package com.bytedance.common.wschannel.channel.client.task;

import android.util.Log;

import java.util.List;
import java.util.Map;

public class ConnectTask implements Runnable {
    public final WsClient channel;
    public final Map extras;
    public final List payload;

    public ConnectTask(WsClient channel, Map map, List list) {
        this.channel = channel;
        this.extras = map;
        this.payload = list;
    }

    @Override
    public void run() {
        WsClient client = this.channel;
        int state;
        // The state is read under the client's monitor, but the steps below run outside it, so the
        // state can change after this check.
        synchronized (client) {
            state = client.state;
        }
        if (state == 4 || state == 1 || state == 5) {
            StringBuilder sb = new StringBuilder();
            sb.append("cancel connect :,current state = ");
            sb.append(state);
            Log.d("WsChannelSdk_ok", sb.toString());
            return;
        }
        WsClient target = this.channel;
        Map map = this.extras;
        if (map != null) {
            // channel_id is removed from the caller's own map, so putAll can never write a
            // channel_id into connectParams.
            map.remove("channel_id");
            target.connectParams.putAll(map);
        }
        WsClient sender = this.channel;
        sender.handleMsg(sender.handler.obtainMessage(2, this.payload));
    }
}
