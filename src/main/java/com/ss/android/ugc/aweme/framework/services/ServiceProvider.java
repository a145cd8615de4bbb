package com.ss.android.ugc.aweme.framework.services;

/**
 * Supplies an implementation of a service type.
 */
public interface ServiceProvider<T> {
    T get();
}
