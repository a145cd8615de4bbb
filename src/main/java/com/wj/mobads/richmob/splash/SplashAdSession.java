package com.wj.mobads.richmob.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.util.CacheManager;

/**
 * Wraps one splash loader. The loader stays null when the activity or the code id is null.
 */
public final class SplashAdSession {
    public SplashAdLoader loader;

    public SplashAdSession(Activity activity, ViewGroup viewGroup, SplashCallback callback, String str, String str2) {
        if (activity != null && str != null) {
            (this.loader = new SplashAdLoader(activity, str, str2)).setCallback(callback);
            this.loader.setContainer(viewGroup);
        }
    }

    /**
     * The ad is valid only while its cache entry, keyed by title, is valid. Exceptions count as
     * invalid.
     */
    public final boolean isAdValid() {
        SplashAdLoader current = this.loader;
        boolean z = false;
        if (current == null) {
            return false;
        }
        try {
            AdResponse.AdItem item = current.adItem;
            if (item != null) {
                z = CacheManager.isCacheValid(item.title);
            }
        } catch (Exception e) {
        }
        return z;
    }

    public final void reportClose(Boolean bool) {
        SplashAdLoader current = this.loader;
        // The cache entry is kept only when the flag is false. Unboxing a null Boolean throws
        // NullPointerException.
        if (current != null && current.adItem != null && !bool) {
            CacheManager.persistEntry(current.adItem.title, current.cacheKey);
        }
    }
}
