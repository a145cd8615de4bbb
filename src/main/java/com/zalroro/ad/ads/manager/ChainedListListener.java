/*
 * AdListListener that keeps a downstream AdListListener together with the PageConfig it was
 * created for. Each incoming AdCreative list is forwarded to the dispatcher with this object, and
 * so both captured values, as the receiver.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.model.AdCreative;

import java.util.List;

public final class ChainedListListener implements AdCacheManager.AdListListener {
    public final PageConfig pageConfig;
    public final AdCacheManager.AdListListener listener;

    /**
     * The parameter order (listener, config) is the reverse of the field declaration order.
     */
    public ChainedListListener(AdCacheManager.AdListListener adListListener, PageConfig pageConfig) {
        this.listener = adListListener;
        this.pageConfig = pageConfig;
    }

    @Override
    public void onAdList(List<AdCreative> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11970, this, list);
    }
}
