package com.hy.mobads.gromore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.hy.mobads.gromore";
    public static final String BUILD_TYPE = "release";

    /**
     * gromore广告SDK的版本名字
     */
    public static final String AD_GROMORE_SDK_VERSION_NAME = "4.0.1";

}
