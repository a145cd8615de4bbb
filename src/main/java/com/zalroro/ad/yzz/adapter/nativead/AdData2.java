/*
 * Empty class; PageDataStore.AdLoadListener receives lists of it on success.
 */
package com.zalroro.ad.yzz.adapter.nativead;

public class AdData2 {
}
