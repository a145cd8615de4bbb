package com.bytedance.common.wschannel.channel.client.task.websocket;

/**
 * One websocket connection of a client.
 */
public interface WsConnection {
    boolean send(byte[] data);

    void close(int code, String reason);
}
