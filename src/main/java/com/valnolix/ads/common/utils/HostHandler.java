/*
 * Handler that forwards each message to a MessageHandler host, but only while the host reports
 * isValid(). When the host is null or invalid, the message is logged with its what code and
 * dropped. The one-argument constructor uses the calling thread's looper; the other uses the
 * looper it is given.
 */
package com.valnolix.ads.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valnolix.ads.common.log.Logger2;

/**
 * 将消息转交给宿主处理的 Handler
 */
public final class HostHandler extends Handler {
    public final MessageHandler host;

    public HostHandler(MessageHandler host) {
        this.host = host;
    }

    public HostHandler(Looper loop, MessageHandler host) {
        super(loop);
        this.host = host;
    }

    @Override
    public void handleMessage(Message msg) {
        if (host == null) {
            Logger2.info("HostHandler drop message because host is null, what=" + msg.what);
        } else {
            if (host.isValid()) {
                host.handleMessage(msg);
            } else {
                Logger2.info("HostHandler drop message because host is invalid, what=" + msg.what);
            }
        }
    }
}
