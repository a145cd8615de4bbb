/*
 * Build constants for the effect module: release type, debug off, an empty flavor and version
 * name, and a version code of -1.
 */
package com.bytedance.speech;

public final class EffectBuildConfig {

    public static final String BUILD_TYPE = "release";

    @Deprecated
    public static final String LEGACY_MODEL_PACKAGE = "com.ss.ugc.effectplatform.model";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final String MODEL_PACKAGE = "com.ss.ugc.effectplatform.model";

    public static final int VERSION_CODE = -1;

    public static final String VERSION_NAME = "";
}
