/*
 * Holds one shared Lock, created when the class loads and returned by getInstance; init does
 * nothing.
 */
package com.bytedance.speech;

public final class EffectHolder {
    public static final Lock instance = new Lock();

    public static final Lock getInstance() {
        return instance;
    }

    public static void init() {
    }
}
