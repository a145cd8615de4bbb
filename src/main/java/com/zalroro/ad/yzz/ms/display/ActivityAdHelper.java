/*
 * Wraps an Activity passed at construction and exposes three entry points, show, showAnimated and
 * display, each of which hands this helper and its arguments to a static void call on
 * A0e441261900a35f199a5577b926bef834f80ec68. The activity field is public and not final, so other
 * code can read or replace it after construction.
 */
package com.zalroro.ad.yzz.ms.display;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.display.model.AdViewConfig;
import com.zalroro.ad.yzz.ms.display.model.AdViewListener;
import com.zalroro.ad.yzz.ms.query.ViewQuery;

// Method bodies are executed by the protection runtime.
public class ActivityAdHelper {
    
    public Activity activity;

    public ActivityAdHelper(@NonNull Activity context) {
        this.activity = context;
    }
    
    /**
     * widthPer and heightPer are passed on exactly as given; this body applies no range check to
     * them.
     */
    public void show(AdViewConfig config, AdViewListener l, boolean refreshCount, float widthPer, float heightPer) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11699, this, config, l, refreshCount, widthPer, heightPer);
    }

    public final void showAnimated(AdViewConfig config, AdViewListener l, boolean refresh, boolean animate, float widthPer, float heightPer) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11662, this, config, l, refresh, animate, widthPer, heightPer);
    }
    

    /**
     * fallbackId is a boxed Integer, so a caller may pass null; the value is forwarded without a
     * null check.
     */
    public final void display(ViewQuery query, String url, Integer fallbackId) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11700, this, query, url, fallbackId);
    }
}
