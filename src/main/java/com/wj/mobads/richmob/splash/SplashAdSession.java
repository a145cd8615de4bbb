/*
 * Wraps a SplashAdLoader, which is created only when both the activity and codeId are non-null.
 * When the activity or codeId is null, the loader stays null, so every method here does nothing or
 * reports the ad as invalid.
 */
package com.wj.mobads.richmob.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.util.CacheManager;

public final class SplashAdSession {
    public SplashAdLoader loader;

    public SplashAdSession(Activity activity, ViewGroup viewGroup, SplashCallback callback, String codeId, String slotId) {
        if (activity != null && codeId != null) {
            (this.loader = new SplashAdLoader(activity, codeId, slotId)).setCallback(callback);
            this.loader.setContainer(viewGroup);
        }
    }

    public final boolean isAdValid() {
        SplashAdLoader current = this.loader;
        boolean valid = false;
        if (current == null) {
            return false;
        }
        try {
            AdResponse.AdItem item = current.adItem;
            if (item != null) {
                // The ad is valid only while the cache still accepts its title. An exception
                // leaves valid as false.
                valid = CacheManager.isCacheValid(item.title);
            }
        } catch (Exception e) {
        }
        return valid;
    }

    public final void reportClose(Boolean isClose) {
        SplashAdLoader current = this.loader;
        // isClose is unboxed only after the loader checks pass, and a null value there throws.
        if (current != null && current.adItem != null && !isClose) {
            CacheManager.persistEntry(current.adItem.title, current.cacheKey);
        }
    }
}
