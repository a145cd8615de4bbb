package com.wj.mobads.manager.utils;

import java.lang.reflect.Field;

/** Reads fields of platform ad objects for the play reports; null where a field is absent. */
public final class AdPlayReporter {
    public static Object getFieldValue(Object target, String name) {
        if (target == null) {
            return null;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    /** Logs the played ad's object. */
    public static void report(Object ad) {
        LogUtil.log("play " + ad);
    }
}
