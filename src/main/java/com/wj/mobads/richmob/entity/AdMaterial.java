/*
 * Plain holder pairing an integer kind with a link and its fallback URL.
 */
package com.wj.mobads.richmob.entity;

public final class AdMaterial {
    public int kind;
    public AdLink link;

    public static final class AdLink{
        public String url;
        public String fallbackUrl;
    }
}
