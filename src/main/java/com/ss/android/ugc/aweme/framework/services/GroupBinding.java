/*
 * Registers a provider under a name within its service type's group in the shared groups map,
 * which ServiceManager.getNamed reads. The constructor registers at once; asSingleton then stores
 * a SingletonProvider wrapper under the same name.
 */
package com.ss.android.ugc.aweme.framework.services;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 按名称将服务提供者注册到对应类型的分组中
 **/
public final class GroupBinding<T> {
    Map<Class<?>, Map<String, ServiceProvider<?>>> groups;
    String name;
    Class<T> type;
    ServiceProvider<T> provider;

    @SuppressWarnings("unchecked")
    GroupBinding(Map<Class<?>, Map<String, ServiceProvider<?>>> groups, Class<T> type, String name, ServiceProvider<T> provider) {
        this.groups = groups;
        this.name = name;
        this.type = type;
        this.provider = provider;
        Map<String, ServiceProvider<?>> group = this.groups.get(type);
        if (group == null) {
            // A group is created on first use of a type; a later binding with the same name
            // replaces the earlier provider.
            group = Collections.synchronizedMap(new HashMap<String, ServiceProvider<?>>());
            this.groups.put(type, group);
        }
        group.put(name, provider);
    }

    /**
     * 注册的服务是单例
     **/
    @SuppressWarnings("unchecked")
    public GroupBinding<T> asSingleton() {
        // Skips wrapping when the provider is already a SingletonProvider; the put under the same
        // name overwrites the entry.
        if (!(this.provider instanceof SingletonProvider)) {
            Map<String, ServiceProvider<?>> group = this.groups.get(this.type);
            group.remove(this.provider);
            this.provider = new SingletonProvider<>(this.provider);
            group.put(name, this.provider);
        }
        return this;
    }
}
