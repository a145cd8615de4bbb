/*
 * Immutable AdConfig that pairs a string key with a boolean default value.
 */
package com.zalroro.ad.yzz.bean;

public class SimpleConfigKey implements AdConfig {
    public final String key;
    public final boolean defaultValue;

    public SimpleConfigKey(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
