/*
 * Process-wide registry from a service type to a set of implementation objects. getInstance gives
 * the single instance, getService picks one implementation and getServices copies all of them.
 */
package com.ss.android.ugc.aweme.framework.services;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of implementations fixed at build time, keyed by service type.
 */
public final class StaticServiceImplManager {
    /**
     * ConcurrentHashMap allows concurrent reads; it rejects null keys, so passing a null class
     * throws NullPointerException.
     */
    private final Map<Class<?>, Set<Object>> impls = new ConcurrentHashMap<>();

    /**
     * The holder class is initialised on the first call, so the instance is created lazily and the
     * JVM's class initialisation makes it thread-safe.
     */
    public static StaticServiceImplManager getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final StaticServiceImplManager INSTANCE = new StaticServiceImplManager();
    }

    /**
     * The first implementation registered for the type, or null.
     */
    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> cls) {
        Set<Object> set = impls.get(cls);
        if (set == null || set.isEmpty()) return null;
        // "First" means first in the stored set's iteration order.
        return (T) set.iterator().next();
    }

    @SuppressWarnings("unchecked")
    public <T> Set<T> getServices(Class<T> cls) {
        Set<Object> set = impls.get(cls);
        // A copy keeps the set's iteration order and can be changed without touching the registry.
        // An unknown type gets the immutable empty set.
        return set == null ? Collections.<T>emptySet() : (Set<T>) new LinkedHashSet<>(set);
    }
}
