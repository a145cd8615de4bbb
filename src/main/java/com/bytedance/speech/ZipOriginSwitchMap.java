package com.bytedance.speech;

/**
 * Lookup from a ResourceFormat ordinal to a switch case index; any other format maps to 0, the
 * default case.
 */
public final class ZipOriginSwitchMap {
    // Maps ResourceFormat ordinals to switch case indices.
    public static final int[] SWITCH_MAP = new int[ResourceFormat.values().length];

    static {
        // Keyed by ordinal, so reordering ResourceFormat constants is safe, but new constants fall
        // to 0.
        SWITCH_MAP[ResourceFormat.ZIP.ordinal()] = 1;
        SWITCH_MAP[ResourceFormat.ORIGIN.ordinal()] = 2;
    }

    public ZipOriginSwitchMap() {
    }
}
