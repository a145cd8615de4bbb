/*
 * Wraps one OkHttp websocket, opened at construction, together with a single-thread executor for
 * pings. The wait for a pong therefore blocks neither the client's handler thread nor OkHttp.
 */
package com.bytedance.common.wschannel.channel.client.task.websocket;

import com.bytedance.common.wschannel.channel.client.task.WsClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.internal.ws.RealWebSocket;
import okio.ByteString;

/**
 * An OkHttp websocket; pings are written and their pongs awaited on its own executor.
 */
public class RealWsConnection implements WsConnection {
    public final Executor executor = Executors.newSingleThreadExecutor();
    private final WsClient.SocketListener listener;
    private final WebSocket webSocket;
    private final long pongWaitMs;

    public RealWsConnection(OkHttpClient httpClient, Request request, WsClient.SocketListener listener, long pongWaitMs) {
        this.listener = listener;
        this.pongWaitMs = pongWaitMs;
        // Linked before newWebSocket, so callbacks that OkHttp fires once the socket opens already
        // see this connection.
        listener.connection = this;
        this.webSocket = httpClient.newWebSocket(request, listener);
    }

    @Override
    public boolean send(byte[] data) {
        return webSocket.send(ByteString.of(data));
    }

    @Override
    public void close(int code, String reason) {
        // When OkHttp refuses a graceful close (returns false, e.g. because a close has already
        // started), cancel drops the socket at once.
        if (!webSocket.close(code, reason)) webSocket.cancel();
    }

    /**
     * Writes a ping frame and reports the pong to the listener if it comes within the wait.
     */
    public class PingRunnable implements Runnable {
        @Override
        public void run() {
            if (!(webSocket instanceof RealWebSocket)) return;
            RealWebSocket ws = (RealWebSocket) webSocket;
            // The pong count is read before the ping is written, so only a pong arriving
            // afterwards counts. It is polled every 50 ms, so a 10000 ms wait allows about 200
            // checks. If no pong arrives by the deadline, the method returns without a report.
            int pongs = ws.receivedPongCount();
            ws.writePingFrame$okhttp();
            long deadline = System.currentTimeMillis() + pongWaitMs;
            try {
                while (System.currentTimeMillis() < deadline) {
                    Thread.sleep(50L);
                    if (ws.receivedPongCount() > pongs) {
                        listener.onPong();
                        return;
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
