/*
 * Runnable that runs UserAgentCache.refreshUserAgent for the given cache and context on whatever
 * thread executes it.
 */
package com.valnolix.ads.common.utils;

import android.content.Context;

public final class StartTask implements Runnable {
    public final UserAgentCache owner;
    public final Context context;

    public StartTask(UserAgentCache cache, Context context) {
        this.owner = cache;
        this.context = context;
    }

    @Override
    public void run() {
        UserAgentCache.refreshUserAgent(this.owner, this.context);
    }
}
