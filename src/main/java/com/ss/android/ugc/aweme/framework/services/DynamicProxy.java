/*
 * Builds a JDK dynamic proxy for an interface, whose handler answers every call without delegating
 * to any implementation.
 */
package com.ss.android.ugc.aweme.framework.services;

import java.lang.reflect.Proxy;

/**
 * Stands in for a service with no implementation: every method returns its type's default value
 * (false, 0 or null).
 */
final class DynamicProxy {
    @SuppressWarnings("unchecked")
    static <T> T create(Class<T> type) {
        // Proxy can only implement interfaces, so a class type gets null rather than an exception.
        if (!type.isInterface()) return null;
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // equals, hashCode and toString are answered by identity, so proxies behave
                    // sanely as map keys and in logs.
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals": return proxy == args[0];
                            case "hashCode": return System.identityHashCode(proxy);
                            case "toString": return "DynamicProxy(" + type.getName() + ")";
                        }
                    }
                    // Any other method, and any Object method not matched above, falls through
                    // here.
                    return Defaults.defaultOf(method.getReturnType());
                });
    }
}
