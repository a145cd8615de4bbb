/*
 * Marker interface with no methods; AdConfigImpl and SimpleConfigKey implement it.
 */
package com.zalroro.ad.yzz.bean;

public interface AdConfig {
}
