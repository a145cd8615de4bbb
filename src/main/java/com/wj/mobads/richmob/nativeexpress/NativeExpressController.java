/*
 * Creates a native express ad of the given width and height for a placement, attaches the
 * callback, and starts loading it into the given view group. reportClose later persists the ad
 * item's title under the placement key, unless the close flag is true.
 */
package com.wj.mobads.richmob.nativeexpress;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.richmob.util.CacheManager;

public final class NativeExpressController {
    public NativeExpressAd2 ad;

    public NativeExpressController(Activity activity, ViewGroup viewGroup, NativeAdCallback nativeAdCallback, String placementId, String adSlotId, int width, int height) {
        // A null activity or placement leaves ad null, and reportClose then does nothing.
        if (activity == null || placementId == null) {
            return;
        }
        NativeExpressAd2 nativeExpressAd2 = new NativeExpressAd2(activity, placementId, adSlotId, width, height);
        this.ad = nativeExpressAd2;
        nativeExpressAd2.setCallback(nativeAdCallback);
        this.ad.load(viewGroup);
    }

    public final void reportClose(Boolean isClose) {
        NativeExpressAd2 nativeExpressAd2 = this.ad;
        if (nativeExpressAd2 == null || nativeExpressAd2.adItem == null || isClose.booleanValue()) {
            return;
        }
        CacheManager.persistEntry(nativeExpressAd2.adItem.title, nativeExpressAd2.placementKey);
    }
}
