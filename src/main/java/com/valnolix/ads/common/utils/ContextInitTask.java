/*
 * Runnable that runs UserAgentCache.loadUserAgent for the given cache and context on whatever
 * thread executes it.
 */
package com.valnolix.ads.common.utils;

import android.content.Context;

public final class ContextInitTask implements Runnable {
    public final UserAgentCache owner;
    public final Context context;


    public ContextInitTask(UserAgentCache cache, Context context) {
        this.owner = cache;
        this.context = context;
    }

    @Override
    public void run() {
        UserAgentCache.loadUserAgent(this.owner, this.context);
    }
}
