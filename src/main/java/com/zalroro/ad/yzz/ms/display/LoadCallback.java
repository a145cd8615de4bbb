/*
 * Implements AdResult.Callback by holding a config, a boolean flag, a list of views and a
 * listener, all final and set once in the constructor, and forwarding each onResult call with this
 * to a static call on A0e441261900a35f199a5577b926bef834f80ec68.
 */
package com.zalroro.ad.yzz.ms.display;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.display.model.AdViewConfig;
import com.zalroro.ad.yzz.ms.display.model.AdViewListener;

import java.util.List;

// Method bodies are executed by the protection runtime.
public class LoadCallback implements AdResult.Callback {
    public final AdViewConfig config;
    public final boolean flag;
    /**
     * Raw List, so element types are not checked at compile time; the caller's list reference is
     * stored, so later changes made through it are visible here.
     */
    public final List views;
    public final AdViewListener listener;

    public LoadCallback(ActivityAdHelper helper, AdViewConfig config, boolean flag, List views, AdViewListener listener) {
        this.config = config;
        this.flag = flag;
        this.views = views;
        this.listener = listener;
    }

    @Override
    public void onResult(AdResult result) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11697, this, result);
    }
}
