/*
 * Holds one shared Lock created at class load.
 */
package com.bytedance.speech;

public final class InstanceHolder {
    public static final Lock instance = new Lock();

    public static final Lock getInstance() {
        return instance;
    }

    /**
     * Empty on purpose; calling it only forces class initialization.
     */
    public static void initialize() {

    }

}
