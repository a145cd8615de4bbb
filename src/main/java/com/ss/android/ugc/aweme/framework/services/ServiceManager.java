/*
 * Single shared registry that resolves a service implementation for a type from several sources in
 * a fixed order: a switch-enabled alternative from DowngradeImplManager, providers added through
 * bind, StaticServiceImplManager, ConfigLoader for listed type names, and finally a dynamic proxy.
 * Binding and GroupBinding write straight into providersByType and groupsByType, so those maps are
 * shared state. Types resolved from the bind, static or config sources are recorded in
 * loadedTypes, and enableImpl consults that record to refuse switching a type already in use.
 */
package com.ss.android.ugc.aweme.framework.services;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.framework.services.plugin.PluginInstaller;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务管理类，以单例形式管理服务的注册与获取
 **/
public final class ServiceManager {
    /**
     * Providers added through bind, in registration order per type; Binding writes here directly.
     */
    final ConcurrentHashMap<Class<?>, Set<ServiceProvider<?>>> providersByType = new ConcurrentHashMap<>();
    final Map<Class<?>, Map<String, ServiceProvider<?>>> groupsByType = Collections.synchronizedMap(new HashMap<Class<?>, Map<String, ServiceProvider<?>>>());
    /**
     * Class names allowed to load through ConfigLoader; types not listed here are never passed to
     * it.
     */
    final Set<String> configNames = Collections.synchronizedSet(new HashSet<String>());

    public volatile boolean dynamicProxyEnabled = true;
    // 标记所有已经加载过的服务类型
    final Set<String> loadedTypes = Collections.synchronizedSet(new HashSet<String>());

    public static ServiceManager getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final ServiceManager INSTANCE = new ServiceManager();
    }

    /**
     * Uses only the first config result; an empty iterator gives null.
     */
    private <T> T loadFromConfig(Class<T> cls) {
        if (!configNames.contains(cls.getName())) return null;
        Iterator<T> configs = ConfigLoader.load(cls);
        return configs.hasNext() ? configs.next() : null;
    }

    private void recordLoaded(Class cls) {
        loadedTypes.add(cls.getName());
    }

    public void addConfigName(String name) {
        configNames.add(name);
    }

    public void addConfigNames(Set<String> set) {
        configNames.addAll(set);
    }

    public <T> Binding bind(Class<T> cls, ServiceProvider<T> serviceProvider) {
        return new Binding<>(this, cls, serviceProvider);
    }

    public <T> GroupBinding bindGroup(Class<T> cls, String name, ServiceProvider<T> serviceProvider) {
        return new GroupBinding<>(this.groupsByType, cls, name, serviceProvider);
    }

    public <T> void register(Class<T> cls, ServiceProvider<T> serviceProvider) {
        registerProvider(cls, serviceProvider, true);
    }

    /**
     * These providers go to DowngradeImplManager, not providersByType, so resolve reaches them
     * through its switch step or its late fallback; a second registration for the same class name
     * replaces the first.
     */
    public <T> void registerProvider(Class<T> cls, ServiceProvider<T> serviceProvider, boolean singleton) {
        ServiceProvider<T> providerToUse;
        if (singleton) {
            providerToUse = new SingletonProvider<>(serviceProvider);
        } else {
            providerToUse = serviceProvider;
        }
        DowngradeImplManager.getInstance().registerProvider(cls, providerToUse);
    }

    /**
     * 启用指定的实现，若其对应的服务已被加载则不启用
     **/
    public boolean enableImpl(String implName) {
        return enableImplChecked(implName, false);
    }

    /**
     * 启用指定的实现
     * @param implName 要启用的实现名
     * @param force 为 true 时跳过对已加载服务的检查
     * @return 是否启用成功
     */
    public boolean enableImplChecked(String implName, boolean force) {
        // Example: if implNames maps service name S to N and S is in loadedTypes, enableImpl(N)
        // returns false and leaves N off, while enableImplChecked(N, true) switches it on.
        if (!force) {
            Map<String, String> map = DowngradeImplManager.getInstance().implNames;
            Set<String> keySet = map.keySet();
            for (String next : keySet) {
                if (loadedTypes.contains(next) && TextUtils.equals(map.get(next), implName)) {
                    return false;
                }
            }
        }
        DowngradeImplManager.getInstance().enableImpl(implName);
        return true;
    }

    public Map<Class<?>, Map<String, ServiceProvider<?>>> getGroups() {
        return this.groupsByType;
    }

    public <T> Set<T> getAllFromConfig(Class<T> cls) {
        Set<T> synchronizedSet = Collections.synchronizedSet(new LinkedHashSet<T>());
        if (!configNames.contains(cls.getName())) return synchronizedSet;
        Iterator<T> configs = ConfigLoader.load(cls);
        while (configs.hasNext()) synchronizedSet.add(configs.next());
        return synchronizedSet;
    }

    public <T> T getService(Class<T> cls) {
        return getService(cls, false);
    }

    /**
     * ignoreConfig skips only the providers added through bind; ConfigLoader is still consulted.
     */
    public <T> T getService(Class<T> cls, boolean ignoreConfig) {
        return getService(cls, ignoreConfig, this.dynamicProxyEnabled);
    }

    /**
     * 获取已注册的服务类
     * @param cls 目标服务类类型
     * @param ignoreConfig 为 true 时跳过通过 bind 注册的提供者
     * @param useProxy 找不到实现时是否返回动态代理
     */
    public <T> T getService(Class<T> cls, boolean ignoreConfig, boolean useProxy) {
        return resolve(cls, ignoreConfig, useProxy, false);
    }

    /**
     * Tries sources in order and stops at the first non-null result; strict skips the switch step,
     * config and every fallback after the static source.
     */
    public <T> T resolve(Class<T> type, boolean ignoreConfig, boolean useProxy, boolean strict) {
        T result = null;
        boolean foundNewImpl = false;
        //如果当前由开关打开了新实现
        if (!strict && DowngradeImplManager.getInstance().isEnabled(type)) {
            result = DowngradeImplManager.getInstance().resolve(type);
            if (result != null) return result;
            foundNewImpl = true;
        }
        Set<ServiceProvider<?>> providers = providersByType.get(type);
        if (providers != null && !providers.isEmpty() && !ignoreConfig) {
            Object[] array = providers.toArray();
            if (array.length > 0) {
                // Only the first provider in insertion order is used, even when several are bound.
                result = ((ServiceProvider<T>) array[0]).get();
            }
        }
        // Only the bind, static and config steps record the type as loaded, which later blocks
        // enableImpl for an implementation mapped to it.
        if (result != null) {
            recordLoaded(type);
            return result;
        }
        //尝试从静态注册的实现中获取
        result = StaticServiceImplManager.getInstance().getService(type);
        if (result != null) {
            recordLoaded(type);
            return result;
        }
        if (strict) return null;
        result = loadFromConfig(type);
        if (result != null) {
            recordLoaded(type);
            return result;
        }
        //若开关未尝试过新实现，则从 DowngradeImplManager 获取
        if (!foundNewImpl) {
            result = DowngradeImplManager.getInstance().resolve(type);
        }
        // With useProxy, a miss yields a proxy from DynamicProxy.create instead of null.
        if (result == null && useProxy) {
            new DynamicProxy();
            result = DynamicProxy.create(type);
        }
        return result;
    }

    public <T> T getNamed(Class<T> cls, String name) {
        Map<String, ServiceProvider<?>> group = groupsByType.get(cls);
        // Null when the type has no group or the name is absent.
        return (group == null || !group.containsKey(name)) ? null : ((ServiceProvider<T>) group.get(name)).get();
    }

    public <T> T getStrict(Class<T> cls) {
        return resolve(cls, false, this.dynamicProxyEnabled, true);
    }

    public ConcurrentHashMap getProviders() {
        return this.providersByType;
    }

    public <T> Set<T> getAll(Class<T> cls) {
        return getAll(cls, false);
    }

    /**
     * Bound providers take priority: when none exist, static implementations are returned, or
     * config results if there are none; includeStatic only matters when providers exist, and then
     * appends static implementations.
     */
    public <T> Set<T> getAll(Class<T> cls, boolean includeStatic) {
        Set<ServiceProvider<?>> providers = providersByType.get(cls);
        if (providers == null || providers.isEmpty()) {
            Set staticImpls = StaticServiceImplManager.getInstance().getServices(cls);
            return (staticImpls == null || staticImpls.isEmpty()) ? getAllFromConfig(cls) : staticImpls;
        }
        Set<T> synchronizedSet = Collections.synchronizedSet(new LinkedHashSet<T>());
        // toArray on the synchronized set copies it under its lock, so concurrent binds do not
        // disturb this loop; equal instances collapse into one entry.
        for (Object obj : providers.toArray()) {
            synchronizedSet.add(((ServiceProvider<T>) obj).get());
        }
        if (includeStatic) {
            Set<T> staticImpls = StaticServiceImplManager.getInstance().getServices(cls);
            if (staticImpls != null && !staticImpls.isEmpty()) {
                synchronizedSet.addAll(staticImpls);
            }
        }
        return synchronizedSet;
    }

    public boolean isPluginInstalled(String pluginName) {
        return PluginInstaller.INSTANCE.isInstalled(pluginName);
    }

    public void setDynamicProxyEnabled(boolean enabled) {
        dynamicProxyEnabled = enabled;
    }

    private ServiceManager() {
    }
}
