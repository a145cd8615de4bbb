/*
 * Stateless AdListListener that passes each AdCreative list to the dispatcher with itself as the
 * receiver.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdCreative;

import java.util.List;

public final class LoggingListListener implements AdCacheManager.AdListListener {
    @Override
    public void onAdList(List<AdCreative> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11969, this, list);
    }
}
