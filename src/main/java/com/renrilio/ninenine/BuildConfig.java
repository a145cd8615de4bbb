package com.renrilio.ninenine;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ushaqi.zhuishushenqi.ninenine";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1011;
    public static final String VERSION_NAME = "1.5.4";
    public static final String DEFAULT_CHANNEL = "open.calmeno.reader";
    public static final String FLAVOR = "wtmfxs";
    public static final long BUILD_TIME = 202610101806L;
}
