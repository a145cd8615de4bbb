/*
 * Drives one websocket channel on a dedicated handler thread. Connect and refresh requests are
 * posted there, and a ReconnectPolicy built from the url list picks each url to open; open adds
 * connectParams to it as query parameters. SocketListener posts OkHttp's callbacks back to that
 * thread. There, onDisconnected drops callbacks from a connection that is no longer current and
 * schedules the policy's next attempt on a separate scheduler. The heartbeat and the ping
 * compensator share the handler and one HeartbeatConfig, and both end a silent connection through
 * onPongTimeout.
 */
package com.bytedance.common.wschannel.channel.client.task;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.wschannel.channel.client.task.retry.DefaultBackoffPolicy;
import com.bytedance.common.wschannel.channel.client.task.websocket.RealWsConnection;
import com.bytedance.common.wschannel.heartbeat.HeartbeatPolicy;
import com.bytedance.common.wschannel.heartbeat.PingCompensator;
import com.bytedance.common.wschannel.heartbeat.impl.DefaultHeartbeatPolicy;
import com.bytedance.common.wschannel.heartbeat.impl.HeartbeatConfig;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Websocket channel client. Everything runs on its handler thread. States: 0 idle, 1 connecting,
 * 2 given up, 3 disconnected, 4 connected, 5 waiting to reconnect, 6 closing.
 */
public class WsClient {
    private static final int MAX_RETRIES = 3;

    public interface Callback {
    }

    /**
     * Written by the synchronized setState and read under the same lock in reconnect; the values
     * follow the class comment.
     */
    public int state = 0;
    /**
     * Copied from the constructor's map and left empty when that map is null; every url that open
     * builds gets each entry as a query parameter.
     */
    public final Map<String, Object> connectParams = new ConcurrentHashMap<>();
    public final Handler handler;
    public final Callback callback;
    public RealWsConnection connection;
    /**
     * Always a DefaultHeartbeatPolicy, which the cast in handleBinaryMessage relies on.
     */
    public final HeartbeatPolicy heartbeat;
    public final PingCompensator pingCompensator;
    private final Context context;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final HeartbeatConfig heartbeatConfig = new HeartbeatConfig();
    private ReconnectPolicy reconnectPolicy;
    private boolean reconnecting;

    /**
     * The handler thread is started before the heartbeat and compensator are built, because both
     * post to its handler.
     */
    public WsClient(Context context, Map<String, Object> params, Callback callback) {
        this.context = context;
        this.callback = callback;
        if (params != null) connectParams.putAll(params);
        HandlerThread thread = new HandlerThread("WsChannelSdk");
        thread.start();
        this.handler = new Handler(thread.getLooper());
        this.heartbeat = new DefaultHeartbeatPolicy(this, handler, heartbeatConfig);
        this.pingCompensator = new PingCompensator(this, handler, heartbeatConfig.pongTimeout);
    }

    public void connect(Map<String, Object> extras, List<String> urls) {
        handler.post(new ConnectTask(this, extras, urls));
    }

    /** Connects again with the given urls and extra parameters, even when connected. */
    public void refresh(Map<String, Object> extras, List<String> urls) {
        handler.post(new SendMessageTask(this, extras, urls));
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    public static void setReconnecting(WsClient client, boolean reconnecting) {
        client.reconnecting = reconnecting;
    }

    /**
     * Code 2 builds a fresh policy over the url list in msg.obj and opens its current url; code 7
     * does the same after closing the current connection. Each new policy gets its own backoff of
     * up to MAX_RETRIES (3) retries per url, and other codes are ignored.
     */
    @SuppressWarnings("unchecked")
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case 2:
                reconnectPolicy = new ReconnectPolicy((List<String>) msg.obj, new DefaultBackoffPolicy(context, MAX_RETRIES));
                open(reconnectPolicy.getCurrentUrl());
                break;
            case 7:
                closeConnection();
                reconnectPolicy = new ReconnectPolicy((List<String>) msg.obj, new DefaultBackoffPolicy(context, MAX_RETRIES));
                open(reconnectPolicy.getCurrentUrl());
                break;
            default:
                break;
        }
    }

    /** Runs when a scheduled retry is due: opens the url the reconnect policy chose. */
    public void reconnect() {
        int current;
        synchronized (this) {
            current = state;
        }
        // A due retry is skipped while connected (4) or connecting (1), or before any connect has
        // created a policy.
        if (current == 4 || current == 1 || reconnectPolicy == null) return;
        open(reconnectPolicy.getCurrentUrl());
    }

    public void onConnected() {
        reconnecting = false;
        if (reconnectPolicy != null) reconnectPolicy.reset();
    }

    /** A ping went unanswered: the connection is dropped and a reconnect scheduled. */
    public void onPongTimeout() {
        RealWsConnection dead = connection;
        if (dead == null) return;
        Logger.d("WsChannelSdk_ok", "pong timeout, reconnect");
        dead.close(1000, "pong timeout");
        // onDisconnected runs at once instead of waiting for OkHttp's close callback. When that
        // callback arrives later, it finds the field already changed and is dropped.
        onDisconnected(dead, null);
    }

    /** A frame from the server shows the connection alive, as a pong would. */
    public static void handleBinaryMessage(WsClient client, byte[] data) {
        ((DefaultHeartbeatPolicy) client.heartbeat).waitingPong.set(false);
    }

    private void open(String url) {
        // No url means state 2, given up, with no retry scheduled.
        if (url == null || url.isEmpty()) {
            setState(2);
            return;
        }
        HttpUrl parsed;
        try {
            // Request.Builder takes ws:// and wss:// urls, HttpUrl.parse does not.
            parsed = new Request.Builder().url(url).build().url();
        } catch (IllegalArgumentException e) {
            // A malformed url counts as a failed connection. onDisconnected accepts a null
            // connection only while none is held, and then lets the policy pick the next attempt.
            onDisconnected(null, null);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, Object> entry : connectParams.entrySet()) {
            builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // State 1 is set before the socket exists, so a retry that falls due meanwhile is skipped.
        // Replacing the field makes onDisconnected ignore the old connection's callbacks.
        setState(1);
        Logger.d("WsChannelSdk_ok", (reconnecting ? "reconnect " : "connect ") + url);
        connection = new RealWsConnection(httpClient, new Request.Builder().url(builder.build()).build(),
                new SocketListener(this), heartbeatConfig.pongTimeout);
    }

    /**
     * The field is nulled before OkHttp reports the close, so onDisconnected drops that report. A
     * deliberate close therefore schedules no retry and notifies no one.
     */
    private void closeConnection() {
        heartbeat.stopHeartbeat();
        if (connection != null) {
            connection.close(1000, "normal close");
            connection = null;
        }
        setState(3);
    }

    /** The connection closed or failed: the reconnect policy decides whether and when to retry. */
    void onDisconnected(RealWsConnection closed, Response response) {
        if (closed != connection) return;
        heartbeat.stopHeartbeat();
        connection = null;
        setState(3);
        notifyState(3);
        if (reconnectPolicy == null) return;
        // The policy sees the failed handshake's response (null otherwise) and returns a url with
        // a delay in ms; a delay of -1 means stop.
        Pair<String, Long> next = reconnectPolicy.nextAttempt(response);
        if (next.second == -1L) {
            Logger.d("WsChannelSdk_ok", "no url left to try");
            setState(2);
            return;
        }
        // State 5 while waiting; the delay runs on the scheduler thread, not on the handler.
        setState(5);
        scheduler.schedule(new ScheduleTask(this), next.second, TimeUnit.MILLISECONDS);
    }

    /**
     * Sends e.g. {"type":1,"state":3,"channel_type":2}, but only when the callback is a
     * ClientCallback holding a client. A throw while building or delivering it is printed and
     * swallowed.
     */
    private void notifyState(int state) {
        if (callback instanceof ClientCallback && ((ClientCallback) callback).client != null) {
            try {
                JSONObject object = new JSONObject();
                object.put("type", 1);
                object.put("state", state);
                object.put("channel_type", 2);
                ((ClientCallback) callback).client.onConnection(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * OkHttp's callbacks for one connection, each handed to the client's handler thread.
     */
    public static class SocketListener extends WebSocketListener {
        public final WsClient client;
        public RealWsConnection connection;

        public SocketListener(WsClient client) {
            this.client = client;
        }

        public void onPong() {
            client.handler.post(new PongTask(this, connection));
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            client.handler.post(new OnOpenTask(this, connection, response));
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            client.handler.post(new OnTextMessageTask(this, text));
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            client.handler.post(new OnBinaryMessageTask(this, bytes));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the peer's close with the same code and reason, so OkHttp can complete the
            // close and then report onClosed.
            client.handler.post(new OnClosingTask(this));
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Closing and failure both go through onDisconnected with this listener's connection;
            // only failure hands over a response.
            client.handler.post(() -> client.onDisconnected(connection, null));
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            client.handler.post(() -> client.onDisconnected(connection, response));
        }
    }
}
