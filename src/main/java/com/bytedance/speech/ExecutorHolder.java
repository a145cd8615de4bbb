/*
 * Exposes one shared Lock instance. Calling ensureLoaded does nothing except trigger static
 * initialization of INSTANCE.
 */
package com.bytedance.speech;

public final class ExecutorHolder {

    public static final Lock INSTANCE = new Lock();

    public static final Lock getInstance() {
        return INSTANCE;
    }

    public static void ensureLoaded() {}
}
