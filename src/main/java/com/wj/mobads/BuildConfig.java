package com.wj.mobads;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String AD_SDK_KEY = "";
    
    // 版本号
    public static final String AD_RICHMOB_SDK_VERSION_NAME = "4.0.1";
    
    // 标识运行的包名
    public static final String LIBRARY_PACKAGE_NAME = "";
}
