/*
 * Holds one process-wide debug flag, on by default; the instance accessors read and write the
 * static field.
 */
package com.bytedance.speech;

public final class DebugSwitch {
    public static boolean enabled = true;
    public static final DebugSwitch INSTANCE = new DebugSwitch();

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean m) {
        enabled = m;
    }
}
