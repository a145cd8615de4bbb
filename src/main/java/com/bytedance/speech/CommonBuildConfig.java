/*
 * Build-time constants for a library module; as static final primitives and strings they are
 * inlined into callers at compile time, so changing one only takes effect once callers are
 * rebuilt.
 */
package com.bytedance.speech;

public final class CommonBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.ss.ugc.effectplatform.kn_common";
    @Deprecated
    public static final String LIBRARY_PACKAGE_DEPRECATED = "com.ss.ugc.effectplatform.kn_common";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
