/*
 * Build constants for the IO library module; the compiler inlines them into callers, so changing
 * one only takes effect after callers are rebuilt.
 */
package com.bytedance.speech;

public final class IoBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "bytekn.foundation.io";
    @Deprecated
    public static final String LIBRARY_PACKAGE_DEPRECATED = "bytekn.foundation.io";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
