package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * State is held in static fields, so it is shared process-wide.
 */
public class ReflectHelper {

    public static boolean initialized;
    public static boolean debug;

    public static boolean isReady() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12181, null, null);
    }

    public static void reset() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12183, null, null);
    }

    public static void init() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12184, null, null);
    }

    public static void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12178, null, null);
    }

    /**
     * InvocationHandler for a java.lang.reflect.Proxy. Every interface method called on the proxy
     * lands in invoke, which holds the target it forwards to.
     */
    public static class ProxyHandler implements InvocationHandler {
        public Object target;

        public ProxyHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            return A0e441261900a35f199a5577b926bef834f80ec68.l(-12182, this, proxy, method, args);
        }
    }
}
