package com.ss.android.ugc.aweme.framework.services;

public final class Defaults {
    private static final Float zeroFloat = 0.0f;
    private static final Double zeroDouble = 0.0d;

    private Defaults() {
    }

    public static <T> T checkNonNull(T t) {
        if (t == null) {
            throw new NullPointerException();
        }
        return t;
    }

    @SuppressWarnings("unchecked")
    public static <T> T defaultOf(Class<T> cls) {
        checkNonNull(cls);
        if (cls == Boolean.TYPE) {
            return (T) Boolean.FALSE;
        }
        if (cls == Character.TYPE) {
            return (T) Character.valueOf('\u0000');
        }
        if (cls == Byte.TYPE) {
            return (T) ((Byte) (byte) 0);
        }
        if (cls == Short.TYPE) {
            return (T) ((Short) (short) 0);
        }
        if (cls == Integer.TYPE) {
            return (T) Integer.valueOf(0);
        }
        if (cls == Long.TYPE) {
            return (T) Long.valueOf(0L);
        }
        if (cls == Float.TYPE) {
            return (T) zeroFloat;
        }
        if (cls == Double.TYPE) {
            return (T) zeroDouble;
        }
        return null;
    }
}
