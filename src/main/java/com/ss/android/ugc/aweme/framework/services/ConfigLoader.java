package com.ss.android.ugc.aweme.framework.services;

import java.util.Iterator;
import java.util.ServiceLoader;

/**
 * Loads the implementations a service type declares in META-INF/services.
 */
final class ConfigLoader {
    private ConfigLoader() {
    }

    static <T> Iterator<T> load(Class<T> cls) {
        return ServiceLoader.load(cls, cls.getClassLoader()).iterator();
    }
}
