/*
 * Receives the outcome of a PageDataStore ad load for a GuideController and keeps the controller,
 * the PageConfig and the GuideListener given at construction. loadAdSuccess and loadAdError pass
 * this and their arguments to a static call on A0e441261900a35f199a5577b926bef834f80ec68, which
 * can reach all three through this.
 */
package com.zalroro.ad.yzz.gudie;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.PageDataStore;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;

import java.util.List;

public final class GuideLoadCallback implements PageDataStore.AdLoadListener {
    public final GuideController controller;
    public final PageConfig config;
    public final GuideController.GuideListener listener;

    public GuideLoadCallback(GuideController controller, PageConfig config, GuideController.GuideListener listener) {
        this.controller = controller;
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void loadAdSuccess(List<AdData2> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12919, this, list);
    }

    @Override
    public void loadAdError(int i, String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12920, this, i, str);
    }
}
