/*
 * Registers a provider under its service type in ServiceManager.providersByType, the set that
 * ServiceManager.resolve and getAll read. The constructor registers at once; asSingleton can then
 * swap the stored provider for a SingletonProvider wrapper.
 */
package com.ss.android.ugc.aweme.framework.services;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 将服务提供者注册到 ServiceManager 中对应类型的提供者集合
 **/
public final class Binding<T> {
    ServiceManager serviceManager;
    Class<T> type;
    ServiceProvider<T> provider;

    @SuppressWarnings("unchecked")
    Binding(ServiceManager serviceManager, Class<T> type, ServiceProvider<T> provider) {
        this.serviceManager = serviceManager;
        this.type = type;
        this.provider = provider;
        // The per-type set keeps insertion order, so the first provider bound for a type is the
        // one resolve returns; binding the same provider twice leaves one entry.
        Set<ServiceProvider<?>> existingRelated = serviceManager.providersByType.get(type);
        if (existingRelated == null) {
            existingRelated = Collections.synchronizedSet(new LinkedHashSet<ServiceProvider<?>>());
            existingRelated.add(provider);
            serviceManager.providersByType.put(type, existingRelated);
        } else {
            existingRelated.add(provider);
        }
    }

    /**
     * 注册的服务是单例
     **/
    @SuppressWarnings("unchecked")
    public Binding<T> asSingleton() {
        Set<ServiceProvider<?>> existingRelated = serviceManager.providersByType.get(this.type);
        // The instanceof check prevents wrapping twice; the wrapper is re-added at the end of the
        // set's order.
        if (!(this.provider instanceof SingletonProvider)) {
            existingRelated.remove(this.provider);
            this.provider = new SingletonProvider<>(this.provider);
            existingRelated.add(this.provider);
        }
        return this;
    }
}
