/*
 * Compile-time build constants for the base module: a non-debug release build whose package name
 * is repeated in a deprecated field, with empty flavor and version name.
 */
package com.bytedance.speech;

public final class BaseBuildConfig {
  public static final boolean debug = false;

  public static final String packageName = "com.ss.ugc.effectplatform.base";

  @Deprecated public static final String legacyPackageName = "com.ss.ugc.effectplatform.base";

  public static final String buildType = "release";

  public static final String flavor = "";

  public static final int versionCode = -1;

  public static final String versionName = "";
}
