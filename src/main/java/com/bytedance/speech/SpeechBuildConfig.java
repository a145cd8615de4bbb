/*
 * Build constants for the speech module: release type, debug off, an empty flavor, version code 1
 * and version name 1.0.
 */
package com.bytedance.speech;

public final class SpeechBuildConfig {

    public static final String BUILD_TYPE = "release";

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.bytedance.speech.speechapi";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final String PACKAGE_NAME = "com.bytedance.speech.speechapi";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";
}
