/*
 * Base for holders that pair a request of type T, an AdRequest2 subtype, with its RequestContext
 * and a ConfigHolder of its own. The constructor stores the context and creates a fresh
 * ConfigHolder, whose builder starts null. The accessors pass a fixed key and the receiver to a
 * static call on the imported helper class.
 */
package com.zalroro.ad.yzz.ms.params.model;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.ms.params.request.AdRequest2;
import com.zalroro.ad.yzz.ms.params.request.RequestContext;

public abstract class AbstractHolder<T extends AdRequest2> implements Holder<T> {

    /**
     * The constructor does not set this field, so it starts null.
     */
    public T request;

    public RequestContext context;

    public ConfigHolder config;


    public AbstractHolder(RequestContext context, String extra) {
        this.context = context;
        this.config = new ConfigHolder();
    }

    @Override
    public void setRequest(T request) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11673, this, request);
    }

    @Override
    public T getRequest() {
        // The cast to T is unchecked, so a wrong type shows up only where the caller uses the
        // value as T.
        return (T) A0e441261900a35f199a5577b926bef834f80ec68.l(-11676, this, null);
    }

    @Override
    public ConfigHolder getConfig() {
        return (ConfigHolder) A0e441261900a35f199a5577b926bef834f80ec68.l(-11675, this, null);
    }
}
