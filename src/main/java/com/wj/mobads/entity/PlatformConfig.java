/*
 * Keys of one ad platform, matched to config items by platformId.
 */
package com.wj.mobads.entity;

public final class PlatformConfig {
    public String platformId;
    public String appKey;
    public String appSecret;
}
