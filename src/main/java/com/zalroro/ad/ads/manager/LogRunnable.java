/*
 * A Runnable carrying a StringBuilder. run passes only this object to the protection SDK, so the
 * text is reached through the builder field.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class LogRunnable implements Runnable {
    /**
     * Stored by reference, so appends made by any other holder before run executes land in the
     * same builder.
     */
    public final StringBuilder builder;

    public LogRunnable(StringBuilder builder) {
        this.builder = builder;
    }

    @Override
    public final void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11536, this, null);
    }
}
