package com.zalroro.ad.yzz.ms.f.download;

/**
 * Static, mutable and shared across the process. enabled is false and logTag is null until set.
 */
public class Settings2 {
    public static String logTag;
    public static boolean enabled;
}
