/*
 * Holds ad request settings as public fields. The constructor sets both timeouts to 5000, turns
 * enabled, caching and logging on, and sets threshold to Integer.MAX_VALUE. token and endpoint
 * start null and retryCount starts at 0. Static helpers read fields from a passed instance, and
 * toBuilder passes this instance to a new SlotConfig.
 */
package com.valnolix.ads.core.modle;

/**
 * 广告请求配置。
 */
public final class AdRequestConfig {
    /**
     * Final and assigned only in the constructor, so every instance keeps 5000.
     */
    public final int connectTimeout;

    public int readTimeout;

    public boolean enabled;

    /**
     * A double holding Integer.MAX_VALUE, which converts exactly to 2147483647.0.
     */
    public double threshold;

    public String token;

    public String endpoint;

    public boolean logEnabled;

    /**
     * Not set by the constructor, so it stays 0 until a caller assigns it.
     */
    public int retryCount;

    public boolean cacheEnabled;

    public AdRequestConfig() {
        // 连接超时时间，默认 5000
        this.connectTimeout = 5000;

        // 读取超时时间，默认 5000
        this.readTimeout = 5000;

        // 是否启用
        this.enabled = true;

        // 最大阈值
        this.threshold = (Integer.MAX_VALUE);

        // 是否启用缓存
        this.cacheEnabled = true;

        // 是否启用日志输出
        this.logEnabled = true;
    }

    public static void readConnectTimeout(AdRequestConfig config) {
        int connectTimeout = config.connectTimeout;
    }

    public static int getReadTimeout(AdRequestConfig config) {
        return config.readTimeout;
    }

    public static boolean isEnabled(AdRequestConfig config) {
        return config.enabled;
    }

    public static void readThreshold(AdRequestConfig config) {
        double threshold = config.threshold;
    }

    /**
     * Calling getClass() on a null reference throws NullPointerException, so this works as a null
     * check without a branch.
     */
    public static void checkNotNull(AdRequestConfig config) {
        config.getClass();
    }

    public static String getToken(AdRequestConfig config) {
        return config.token;
    }

    public static String getEndpoint(AdRequestConfig config) {
        return config.endpoint;
    }

    public static boolean isLogEnabled(AdRequestConfig config) {
        return config.logEnabled;
    }

    public static boolean isCacheEnabled(AdRequestConfig config) {
        return config.cacheEnabled;
    }

    public static int getRetryCount(AdRequestConfig config) {
        return config.retryCount;
    }

    /**
     * Builds a new SlotConfig from this config each time it is called.
     */
    public final SlotConfig toBuilder() {
        return new SlotConfig(this);
    }
}
