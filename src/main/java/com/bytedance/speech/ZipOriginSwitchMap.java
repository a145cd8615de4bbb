package com.bytedance.speech;

/**
 * Lookup from a ResourceMode ordinal to a switch case index; any other format maps to 0, the
 * default case.
 */
public final class ZipOriginSwitchMap {
    // Maps ResourceMode ordinals to switch case indices.
    public static final int[] SWITCH_MAP = new int[ResourceMode.values().length];

    static {
        // Keyed by ordinal, so reordering ResourceMode constants is safe, but new constants fall
        // to 0.
        SWITCH_MAP[ResourceMode.ZIP.ordinal()] = 1;
        SWITCH_MAP[ResourceMode.ORIGIN.ordinal()] = 2;
    }

    public ZipOriginSwitchMap() {
    }
}
