package com.ss.android.ugc.aweme.framework.services;

/**
 * Wraps a provider so that its instance is created once, on first get(), and shared afterwards.
 */
public final class SingletonProvider<T> implements ServiceProvider<T> {
    private final ServiceProvider<T> provider;
    private volatile T instance;

    public SingletonProvider(ServiceProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = provider.get();
                }
            }
        }
        return instance;
    }
}
