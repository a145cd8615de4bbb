/*
 * Runnable template whose final run calls execute and prints any Exception instead of letting it
 * reach the thread; Errors still propagate.
 */
package com.valnolix.ads.common.utils;

public abstract class SafeRunnable implements Runnable {
    @Override
    public final void run() {
        try {
            execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public abstract void execute();
}
