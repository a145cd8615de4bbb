/*
 * Maps the integer source passed to onCacheReady to a label: 1 is disk, 2 is network, and anything
 * else is "null".
 */
package com.valnolix.ads.common.video.cache;

/**
 * 缓存来源
 */
public abstract class CacheSource {
    public static String describeSource(int source) {
        switch (source) {
            case 1: // 磁盘
                return "DISK";
            case 2: // 网络
                return "NETWORK";
            default:
                return "null";
        }
    }
}
