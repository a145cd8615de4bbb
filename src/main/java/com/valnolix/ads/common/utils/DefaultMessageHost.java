/*
 * MessageHandler that is always valid and ignores every message. The no-argument constructor wraps
 * itself in a HostHandler; the two-argument one binds the handler to the given looper and forwards
 * to another host.
 */
package com.valnolix.ads.common.utils;

import android.os.Looper;
import android.os.Message;

public final class DefaultMessageHost implements MessageHandler {
    public final HostHandler handler;

    public DefaultMessageHost() {
        handler = new HostHandler(this);
    }

    public DefaultMessageHost(Looper loop, MessageHandler host) {
        handler = new HostHandler(loop, host);
    }

    @Override
    public void handleMessage(Message msg) {
    }

    public HostHandler getHandler() {
        return handler;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
