/*
 * Holds alternative service implementations that are only chosen once a switch turns them on.
 * Providers and instances are looked up by service class name, implNames maps a service class name
 * to the implementation name that enableImpl switches on, and isEnabled joins the two.
 * ServiceManager asks isEnabled before its other sources and calls resolve here again as a late
 * fallback.
 */
package com.ss.android.ugc.aweme.framework.services;

import android.text.TextUtils;

import com.ss.android.ugc.dex.maindexslimming.annotation.MainDexIgnore;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存可通过开关启用的替代实现的提供者与实例，并记录已启用的实现
 */
public class DowngradeImplManager {
    private Map<String, ServiceProvider> providers = new ConcurrentHashMap<>();
    private Map<String, Object> instances = new ConcurrentHashMap<>();
    final Map<String, String> implNames = new ConcurrentHashMap<>();
    final Set<String> enabledImpls = Collections.synchronizedSet(new HashSet<String>());
    final Set<String> missingNames = Collections.synchronizedSet(new HashSet<String>());

    private void mapImplName(String originName, String implName) {
        implNames.put(originName, implName);
    }

    public static DowngradeImplManager getInstance() {
        return SingleInstanceHolder.INSTANCE;
    }

    private static class SingleInstanceHolder {
        private static final DowngradeImplManager INSTANCE = new DowngradeImplManager();
    }

    @MainDexIgnore
    private <T> T markMissing(Class<T> cls) {
        missingNames.add(cls.getName());
        return null;
    }

    private void putInstance(String originName, Object impl) {
        instances.put(originName, impl);
    }

    public <T> void registerProvider(Class<T> type, ServiceProvider<T> provider) {
        providers.put(type.getName(), provider);
    }

    public void enableImpl(String implName) {
        // Null or empty names are ignored.
        if (!TextUtils.isEmpty(implName) && !enabledImpls.contains(implName)) {
            enabledImpls.add(implName);
        }
    }

    /**
     * A provider registered for the class name wins over a cached instance; with no instance the
     * result is null either way, and the first miss adds the class name to missingNames.
     */
    public <T> T resolve(Class<T> cls) {
        String chainName = cls.getName();
        ServiceProvider<T> provider = providers.get(chainName);
        if (provider != null) {
            return provider.get();
        } else {
            Object instance = instances.get(chainName);
            return (instance == null && !missingNames.contains(chainName)) ? markMissing(cls) : (T) instance;
        }
    }

    public boolean isEnabled(Class cls) {
        // Returns false when no implementation name is mapped for the type.
        String implName = implNames.get(cls.getName());
        if (!TextUtils.isEmpty(implName)) {
            return enabledImpls.contains(implName);
        }
        return false;
    }
}
