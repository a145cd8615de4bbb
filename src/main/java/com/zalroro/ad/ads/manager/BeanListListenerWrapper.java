/*
 * Adapts AdBeanListListener callbacks onto a ListListenerWrapper, which in turn holds a
 * SceneCallbackHolder. Each AdData2 list goes to the dispatcher with this wrapper as the receiver.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;

import java.util.List;

public final class BeanListListenerWrapper implements AdCacheManager.AdBeanListListener {
    /**
     * Set once in the constructor, and null is not rejected.
     */
    public final ListListenerWrapper wrapper;

    public BeanListListenerWrapper(ListListenerWrapper listListenerWrapper) {
        this.wrapper = listListenerWrapper;
    }

    @Override
    public void onAdBeanList(List<AdData2> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11974, this, list);
    }
}
