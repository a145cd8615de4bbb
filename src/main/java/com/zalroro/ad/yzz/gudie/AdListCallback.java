/*
 * Receives the outcome of a PageDataStore ad load for a GuideAdLoader. The constructor fixes a
 * loader and a list, and both listener methods pass this and their arguments to a static call on
 * A0e441261900a35f199a5577b926bef834f80ec68, which can reach the loader and the ads through the
 * fields.
 */
package com.zalroro.ad.yzz.gudie;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.network.api.PageDataStore;

import java.util.List;

public final class AdListCallback implements PageDataStore.AdLoadListener {
    /**
     * This is a raw List, so the element type is not checked when the list is stored or read here.
     */
    public final List ads;
    public final GuideAdLoader loader;

    public AdListCallback(GuideAdLoader guideAdLoader, List list) {
        this.loader = guideAdLoader;
        this.ads = list;
    }

    @Override
    public void loadAdError(int errorCode, String errorMessage) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13374, this, errorCode, errorMessage);
    }

    @Override
    public void loadAdSuccess(List<AdData2> successAds) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13373, this, successAds);
    }
}
