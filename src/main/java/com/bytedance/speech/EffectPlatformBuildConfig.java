/*
 * Build constants for the effect platform module, including its SDK version string; being
 * compile-time constants, they are copied into callers when those compile.
 */
package com.bytedance.speech;

public final class EffectPlatformBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.ss.ugc.effectplatform";
    @Deprecated
    public static final String LIBRARY_PACKAGE_DEPRECATED = "com.ss.ugc.effectplatform";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    public static final String SDK_VERSION = "760.0.0.229-ailab";
}
