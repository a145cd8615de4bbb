/*
 * Generic helpers: identity returns its argument unchanged, and alwaysTrue accepts any value.
 */
package com.bytedance.speech;

public final class Identity {
    public static final <T> T identity(T it) {
        return it;
    }

    public static final <T> boolean alwaysTrue(T it) {
        return true;
    }
}
