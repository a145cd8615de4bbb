/*
 * Gets and sets a request of type T and exposes its ConfigHolder.
 */
package com.zalroro.ad.yzz.ms.params.model;

public interface Holder<T> {
    void setRequest(T request);

    T getRequest();

    ConfigHolder getConfig();
}
